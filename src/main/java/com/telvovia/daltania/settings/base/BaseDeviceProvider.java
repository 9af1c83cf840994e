/*
 * Abstract base for device providers that keeps a map from names to Initializable classes, filled
 * by subclasses such as StbConfig, and leaves session creation and listener registration to them.
 */
package com.telvovia.daltania.settings.base;

import android.content.Context;

import com.telvovia.daltania.net.presenter.Initializable;
import com.telvovia.daltania.net.presenter.NetPresenter;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsSessionHost;

import java.util.HashMap;

public abstract class BaseDeviceProvider implements NetPresenter {

  final HashMap<String, Class<? extends Initializable>> classes = new HashMap<>();

  public abstract JsSessionHost createSession(Context context);

  public abstract void addListener(JsComponentInjector listener);
}
