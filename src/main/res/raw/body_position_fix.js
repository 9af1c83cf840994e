// The page body starts at the web view's top left corner.
document.addEventListener('DOMContentLoaded', function () {
    document.body.style.margin = '0';
    document.body.style.position = 'absolute';
    document.body.style.left = '0';
    document.body.style.top = '0';
});
