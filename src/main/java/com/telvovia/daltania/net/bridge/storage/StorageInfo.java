/*
 * Holds descriptive fields for one storage entry. It defaults to empty texts, category "storage",
 * location "Internal" and number 0, while path, mount and type keep Java defaults.
 */
package com.telvovia.daltania.net.bridge.storage;

import android.annotation.SuppressLint;

public final class StorageInfo {

  public String category;

  public String name;

  public String details;

  public String location;

  public String note;

  public String path;

  public String mount;

  public int number;

  public int type;

  public StorageInfo() {
    this.name = "";
    this.details = "";
    this.category = "storage";
    this.location = "Internal";
    this.note = "";
    
    this.number = 0;
    
    Boolean.valueOf(false);
    Boolean.valueOf(false);
  }

  @Override
  @SuppressLint("DefaultLocale")
  public final String toString() {
    // The printed form shows only path, mount, number and type, tagged with the class name and
    // hash code.
    return String.format("%s@%s {path: %s, mount: %s, number: %d, type: %d}",
            this.getClass().getSimpleName(), this.hashCode(), this.path, this.mount, this.number, this.type);
  }
}
