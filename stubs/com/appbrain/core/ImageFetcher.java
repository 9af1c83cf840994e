// Stand-in for the ad SDK's image download: an HTTP GET in the background, the result on the main thread.
package com.appbrain.core;

import com.appbrain.util.HttpClient;

public final class ImageFetcher {
    public static final class Result {
        private final byte[] data;

        Result(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }

    /** Calls back with null when the download fails. */
    public void fetch(final String url, final Callback callback) {
        new AsyncTask2() {
            @Override
            protected Object doInBackground() {
                try {
                    return new Result(HttpClient.getInstance().fetch(url).getBody());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                callback.onResult(result);
            }
        }.execute();
    }
}
