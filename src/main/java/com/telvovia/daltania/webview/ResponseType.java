package com.telvovia.daltania.webview;

/**
 * Kind of an XHR reply body, by its content type: JSON, other text, or none.
 */
public enum ResponseType {
    JSON,
    TEXT,
    EMPTY
}
