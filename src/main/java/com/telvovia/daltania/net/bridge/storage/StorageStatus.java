/*
 * Holds an immutable pair of status code and path; only the status has a getter, while toString
 * prints both with the class name and hash code.
 */
package com.telvovia.daltania.net.bridge.storage;

import android.annotation.SuppressLint;

public final class StorageStatus {
  private final int status;
  private final String path;

  public StorageStatus(int status, String path) {
    this.status = status;
    this.path = path;
  }

  public final int getStatus() {
    return this.status;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public final String toString() {
    return String.format("%s@%s {status: %d, path: %s}", this.getClass().getSimpleName(), this.hashCode(), this.status, this.path);
  }
}
