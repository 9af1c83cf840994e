/*
 * Defines the fixed server endpoint lists, each built from a comma-separated host list, a server
 * key, an optional path with its path key, and a port. Several lists reuse another list's hosts
 * and port through toBuilder and add only a path.
 */
package com.appbrain.ads;

import com.appbrain.core.UrlList;

public final class ServerEndpoints {
   static final UrlList pServerUrls =
      UrlList.builder("http://sdk.adnetwork.example,http://sdk-b.adplatform.example")
         .setServerKey("pserver")
         .setPath("/api/pb?action=").setPathKey("ppath")
         .setPort(8086)
         .build();

   static final UrlList adServerUrls =
      UrlList.builder("https://offers-a.adplatform.example,https://offers-b.adplatform.example")
         .setServerKey("adserver")
         .noPath()
         .setPort(8092)
         .build();
   /**
    * Same hosts and port as adServerUrls, plus the same action path and path key that pServerUrls
    * uses.
    */
   static final UrlList pServerPathUrls =
      adServerUrls.toBuilder()
         .setPath("/api/pb?action=").setPathKey("ppath")
         .build();

   /**
    * Serves as the base for the two lists below and has no path of its own.
    */
   private static final UrlList offerWallServerUrls =
      UrlList.builder("https://offers-a.adplatform.example")
         .setServerKey("owserver")
         .noPath()
         .setPort(8092)
         .build();
   public static final UrlList offerWallUrls =
      offerWallServerUrls.toBuilder()
         .setPath("/offerwall/").setPathKey("offer_url")
         .build();

   static final UrlList noPlayUrls =
      offerWallServerUrls.toBuilder()
         .setPath("/no-google-play").setPathKey("noplaypath")
         .build();
   static final UrlList mediationUrls =
      UrlList.builder("http://mediation1.adplatform.example")
         .setServerKey("medserver")
         .setPath("/api/mediation?action=")
         .setPort(8113).build();
}
