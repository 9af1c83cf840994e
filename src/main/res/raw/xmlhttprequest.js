// XMLHttpRequest through the app (MyXMLHttpRequestHelper): the app sends the request with the
// portal's cookies and user agent and pushes each readyState change as
// XMLHttpRequest._requests[id].readyState = N (1 opened; 2, 3, 4 reply; -1 failure).
(function () {
    var helper = window.MyXMLHttpRequestHelper;
    if (!helper) {
        return;
    }
    var count = 0;

    function Request() {
        this._id = 'xhr' + (++count);
        this._native = helper.createRequest(this._id, location.href);
        this._state = 0;
        this._listeners = {};
        this.status = 0;
        this.statusText = '';
        this.responseText = '';
        this.response = '';
        this.responseXML = null;
        this.responseType = '';
        this.onreadystatechange = null;
        this.onload = null;
        this.onerror = null;
        Request._requests[this._id] = this;
    }

    Request._requests = {};
    Request.UNSENT = 0;
    Request.OPENED = 1;
    Request.HEADERS_RECEIVED = 2;
    Request.LOADING = 3;
    Request.DONE = 4;

    function fire(xhr, type) {
        var handler = xhr['on' + type];
        var event = {type: type, target: xhr, currentTarget: xhr};
        if (typeof handler === 'function') {
            handler.call(xhr, event);
        }
        (xhr._listeners[type] || []).forEach(function (listener) {
            listener.call(xhr, event);
        });
    }

    Object.defineProperty(Request.prototype, 'readyState', {
        get: function () {
            return this._state;
        },
        set: function (state) {
            var failed = state < 0;
            this._state = failed ? 4 : state;
            if (this._state >= 2) {
                this.status = failed ? 0 : this._native.getStatus();
                this.statusText = failed ? '' : this._native.getStatusText();
            }
            if (this._state === 4 && !failed) {
                this.responseText = this._native.getResponseText();
                this.response = this.responseText;
                var type = this.getResponseHeader('Content-Type') || '';
                if (helper.convertAjaxXmlResponse() && type.indexOf('xml') >= 0 && window.DOMParser) {
                    this.responseXML = new DOMParser().parseFromString(this.responseText, 'text/xml');
                }
                if (this.responseType === 'json') {
                    try {
                        this.response = JSON.parse(this.responseText);
                    } catch (e) {
                        this.response = null;
                    }
                }
            }
            fire(this, 'readystatechange');
            if (this._state === 4) {
                fire(this, failed ? 'error' : 'load');
                fire(this, 'loadend');
                delete Request._requests[this._id];
            }
        }
    });

    Object.defineProperty(Request.prototype, 'withCredentials', {
        get: function () {
            return this._native.getWithCredentials();
        },
        set: function (value) {
            this._native.setWithCredentials(!!value);
        }
    });

    Request.prototype.open = function (method, url, async, user, password) {
        this._async = async !== false;
        Request._requests[this._id] = this;
        if (user !== undefined || password !== undefined) {
            this._native.open(method, String(url), this._async, user || '', password || '');
        } else {
            this._native.open(method, String(url), this._async);
        }
        if (!this._async) {
            this._state = 1;
        }
    };

    Request.prototype.send = function (data) {
        if (data === undefined || data === null) {
            this._native.send();
        } else {
            this._native.send(String(data));
        }
        if (!this._async) {
            this.readyState = this._native.getReadyState();
        }
    };

    Request.prototype.abort = function () {
        this._native.abort();
    };

    Request.prototype.setRequestHeader = function (name, value) {
        this._native.setRequestHeader(name, String(value));
    };

    Request.prototype.overrideMimeType = function (type) {
        this._native.overrideMimeType(type);
    };

    Request.prototype.getResponseHeader = function (name) {
        return this._native.getResponseHeader(name) || null;
    };

    Request.prototype.getAllResponseHeaders = function () {
        return this._native.getAllResponseHeaders();
    };

    Request.prototype.addEventListener = function (type, listener) {
        (this._listeners[type] = this._listeners[type] || []).push(listener);
    };

    Request.prototype.removeEventListener = function (type, listener) {
        this._listeners[type] = (this._listeners[type] || []).filter(function (l) {
            return l !== listener;
        });
    };

    window.XMLHttpRequest = Request;
})();
