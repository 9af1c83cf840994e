// Reports script errors of the page and of the glue to the console (the app logs console errors).
window.retraceError = function (e) {
    console.error((e && e.stack) ? e.stack : String(e));
};
