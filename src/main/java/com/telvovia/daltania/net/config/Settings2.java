/*
 * Declares read access to an entry's id, name, tags, enabled flag, URL, host, port and timeout.
 */
package com.telvovia.daltania.net.config;

public interface Settings2 {
  int getId();

  String getName();

  String[] getTags();

  boolean isEnabled();

  
  String getUrl();

  String getHost();

  int getPort();

  int getTimeout();
}
