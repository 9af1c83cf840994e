/*
 * Gives page JavaScript a bridge to a PlayerView with only what JsInterfaceBase supplies.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

public class DefaultBridge extends JsInterfaceBase {

    public DefaultBridge(PlayerView activity) {
        super(activity);
    }
}
