// Transparent page background, so the video layer under the web view shows.
document.addEventListener('DOMContentLoaded', function () {
    document.documentElement.style.backgroundColor = 'transparent';
    document.body.style.backgroundColor = 'transparent';
});
