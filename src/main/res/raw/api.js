// Key input: the app hands each key as JSON key data ({keyCode, which, alt, ctrl, shift,
// keyCodeKeyDown, whichKeyDown}) to stb_injector.fireEvent, which sends keydown, keypress and keyup.
window.stb_injector = {
    fireEvent: function (data) {
        var key;
        try {
            key = typeof data === 'string' ? JSON.parse(data) : data;
        } catch (e) {
            console.log('stb_injector: not key data: ' + data);
            return;
        }
        var target = document.activeElement || document.body || document;
        [['keydown', key.keyCodeKeyDown, key.whichKeyDown],
         ['keypress', key.keyCode, key.which],
         ['keyup', key.keyCodeKeyDown, key.whichKeyDown]].forEach(function (t) {
            var event = document.createEvent('Event');
            event.initEvent(t[0], true, true);
            event.keyCode = t[1];
            event.which = t[2];
            event.charCode = t[0] === 'keypress' ? t[2] : 0;
            event.altKey = !!key.alt;
            event.ctrlKey = !!key.ctrl;
            event.shiftKey = !!key.shift;
            target.dispatchEvent(event);
        });
    }
};
