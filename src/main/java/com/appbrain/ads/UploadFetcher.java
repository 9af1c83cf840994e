/*
 * Sends upload requests to the server under the path "up" and parses the reply as a generic
 * Response, through a lazily created shared instance that uses the path-style server URLs. Device
 * information is added by an UploadResponseHandler through the createRequest override.
 */
package com.appbrain.ads;

import com.appbrain.fetch.FetchException;
import com.appbrain.http.Http;
import com.appbrain.proto.ProtoMessage;
import com.appbrain.proto.ProtoParseException;
import com.appbrain.protocol.ServerProtos;
import com.appbrain.server.ServerFetcher;

/**
 * Fetches stuff from the server about uploads.
 */
public final class UploadFetcher extends ServerFetcher {
  private final ResponseHandler loader;
  private static UploadFetcher instance;

  UploadFetcher() {
    super(ServerEndpoints.pServerPathUrls);
    loader = new UploadResponseHandler();
  }

  public static synchronized UploadFetcher getInstance() {
    if (instance == null) {
      instance = new UploadFetcher();
    }
    return instance;
  }

  final ServerProtos.Response fetchUploadResult(
      ServerProtos.UploadRequest deviceInfo)
      throws ProtoParseException, FetchException {
    byte[] response = fetchBytes(deviceInfo, "up");
    // Returns null when no bytes came back, without parsing anything.
    return (response == null) ? null
        : ServerProtos.Response.parseFrom(response);
  }

  @Override
  protected final Http.Exchange.Request createRequest(ProtoMessage info,
      String urlPath) {
    return loader.buildRequest(info, urlPath);
  }
}
