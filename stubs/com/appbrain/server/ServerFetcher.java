// Stand-in for the ad SDK's server fetcher: posts a message's request to the ad server hosts.
package com.appbrain.server;

import com.appbrain.core.RequestSender;
import com.appbrain.core.UrlList;
import com.appbrain.fetch.FetchException;
import com.appbrain.http.Http;
import com.appbrain.proto.ProtoMessage;

public abstract class ServerFetcher {
    private final RequestSender sender;

    protected ServerFetcher(UrlList hosts) {
        sender = new RequestSender(hosts);
    }

    protected abstract Http.Exchange.Request createRequest(ProtoMessage message, String action);

    /** The response body, or null when the server has no content (HTTP 204). */
    protected byte[] fetchBytes(ProtoMessage message, String action) throws FetchException {
        Http.Exchange.Request request = createRequest(message, action);
        return sender.post(request.getPath(), request.getBody());
    }
}
