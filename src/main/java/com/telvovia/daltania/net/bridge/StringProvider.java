/*
 * Declares string lookup by resource id or key, and reading a stream to text.
 */
package com.telvovia.daltania.net.bridge;

import java.io.IOException;
import java.io.InputStream;

public interface StringProvider {
  String resolveId(int resId);

  String readStream(InputStream stream) throws IOException;

  String translate(String key);

}
