/*
 * Declares four string operations: plain encoding, byte encoding, keyed encoding and decoding.
 */
package com.telvovia.daltania.codec;

public interface Encoder {

  String encode(String decoded);

  String encodeBytes(byte[] source);

  String encodeWithKey(String source, String key);

  String decode(String encoded);

}
