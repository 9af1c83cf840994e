// Stand-in for the ad SDK's fetch error.
package com.appbrain.fetch;

public class FetchException extends Exception {
}
