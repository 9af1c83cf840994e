package com.telvovia.daltania.codec;

public interface DurationParser {
  /**
   * Turns a duration string into a long; the unit belongs to the implementation.
   */
  long parseDuration2(String duration);
}
