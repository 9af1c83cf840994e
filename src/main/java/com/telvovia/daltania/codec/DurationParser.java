/*
 * Declares one operation that turns a duration string into a long value.
 */
package com.telvovia.daltania.codec;

public interface DurationParser {
  long parseDuration(String duration);
}
