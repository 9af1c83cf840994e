/*
 * Sends ad-related protocol requests to the server and parses the replies, through one lazily
 * created shared instance. Each public fetch method picks a URL path ("ev", "ai" or "ba") and a
 * parser, then calls fetch, which gets raw bytes from the inherited fetchBytes and parses them. If
 * no bytes come back, the result is null. Request building is handed to an EventResponseHandler
 * through the createRequest override.
 */
package com.appbrain.ads;

import com.appbrain.fetch.FetchException;
import com.appbrain.http.Http;
import com.appbrain.proto.ProtoMessage;
import com.appbrain.proto.ProtoParseException;
import com.appbrain.proto.ProtoParser;
import com.appbrain.protocol.AdInfoRequest;
import com.appbrain.protocol.AdRequest;
import com.appbrain.protocol.AdResponse;
import com.appbrain.protocol.EventRequest;
import com.appbrain.protocol.ServerProtos;
import com.appbrain.server.ServerFetcher;

/**
 * Fetches stuff from the server.
 */
public final class AdResponseFetcher extends ServerFetcher {
  private static AdResponseFetcher instance = null;
  private final ResponseHandler loader;

  private AdResponseFetcher() {
    super(ServerEndpoints.pServerUrls);
    loader = new EventResponseHandler();
  }

  /**
   * Synchronized so that callers arriving at the same time on first use still create only one
   * instance.
   */
  public static synchronized AdResponseFetcher getInstance() {
    if (instance == null) {
      instance = new AdResponseFetcher();
    }
    return instance;
  }

  /**
   * Fetches some kind of response from the server using the given request
   * parameters.
   * 
   * @return The parsed response, or null if no response was received.
   */
  private Object fetch(ProtoMessage request, String path,
      ProtoParser responseParser)
      throws ProtoParseException, FetchException {
    byte[] response = fetchBytes(request, path);
    // A null byte array becomes a null result and is not parsed; parse failures surface as
    // ProtoParseException.
    return (response == null) ? null : responseParser.parse(response);
  }

  public final ServerProtos.Response fetchEvent(EventRequest request)
      throws ProtoParseException, FetchException {
    return (ServerProtos.Response) fetch(request, "ev",
        ServerProtos.Response.parser());
  }

  public final ServerProtos.Response fetchAdInfo(AdInfoRequest request)
      throws ProtoParseException, FetchException {
    return (ServerProtos.Response) fetch(request, "ai",
        ServerProtos.Response.parser());
  }

  public final AdResponse fetchBannerAd(AdRequest adRequest)
      throws ProtoParseException, FetchException {
    // Banner replies use their own AdResponse parser, while the event and ad-info paths share the
    // generic Response type.
    return (AdResponse) fetch(adRequest, "ba", AdResponse.parser());
  }

  @Override
  protected final Http.Exchange.Request createRequest(ProtoMessage info,
      String urlPath) {
    return loader.buildRequest(info, urlPath);
  }
}
