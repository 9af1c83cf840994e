// Stand-in for the ad SDK's API 14 platform level (nothing differs from API 13).
package com.appbrain.core;

public class PlatformApi14 extends PlatformApi13 {
}
