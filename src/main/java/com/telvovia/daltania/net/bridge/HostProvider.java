/*
 * Declares one getter for a source of StorageStatus values.
 */
package com.telvovia.daltania.net.bridge;

import com.telvovia.daltania.net.bridge.storage.StorageStatus;

public interface HostProvider {
  b.b.g.a_2<StorageStatus> getHostSource();
}
