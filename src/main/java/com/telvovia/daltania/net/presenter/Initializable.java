/*
 * Declares two lifecycle calls, init and release.
 */
package com.telvovia.daltania.net.presenter;

public interface Initializable {
  void release();

  void init();
}
