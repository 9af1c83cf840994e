// Turns each STB bridge object into a plain JS object: GETTER_x / SETTER_x become property x,
// GETTER_JSON_x a property holding the parsed JSON, JSON_x a method x returning parsed JSON.
(function () {
    function wrap(bridge) {
        var names = JSON.parse(bridge.__methods()), api = {}, props = {};
        names.forEach(function (name) {
            var m;
            if ((m = /^GETTER_JSON_(.+)$/.exec(name))) {
                (props[m[1]] = props[m[1]] || {}).get = function () { return JSON.parse(bridge[name]()); };
            } else if ((m = /^GETTER_(.+)$/.exec(name))) {
                (props[m[1]] = props[m[1]] || {}).get = function () { return bridge[name](); };
            } else if ((m = /^SETTER_(.+)$/.exec(name))) {
                (props[m[1]] = props[m[1]] || {}).set = function (value) { bridge[name](value); };
            } else if ((m = /^JSON_(.+)$/.exec(name))) {
                api[m[1]] = function () { return JSON.parse(bridge[name].apply(bridge, arguments)); };
            } else {
                api[name] = function () { return bridge[name].apply(bridge, arguments); };
            }
        });
        Object.keys(props).forEach(function (p) {
            props[p].configurable = true;
            props[p].enumerable = true;
            Object.defineProperty(api, p, props[p]);
        });
        return api;
    }

    Object.keys(window).concat(Object.getOwnPropertyNames(window)).forEach(function (key) {
        var bridge;
        try {
            bridge = window[key];
            if (bridge && typeof bridge.__methods === 'function' && !bridge.__wrapped) {
                window[key] = wrap(bridge);
                window[key].__wrapped = true;
            }
        } catch (e) {
            retraceError(e);
        }
    });

    var players = [];
    for (var i = 0; window['stbPlayer' + i]; i++) {
        players.push(window['stbPlayer' + i]);
    }
    if (window.stbPlayerManager) {
        window.stbPlayerManager.list = players;
    }
    window.stbEvent = window.stbEvent || {
        onEvent: function () {},
        onMessage: function () {},
        onBroadcastMessage: function () {}
    };
})();
