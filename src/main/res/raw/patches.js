// Portal compatibility: release.js is served with localStorage renamed to $$locStorage.
window.$$locStorage = window.localStorage;
