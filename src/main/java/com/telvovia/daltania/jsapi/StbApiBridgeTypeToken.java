package com.telvovia.daltania.jsapi;

import java.util.Map;

final class StbApiBridgeTypeToken extends com.google.b.c.a_2<Map<String, String>> {
}
