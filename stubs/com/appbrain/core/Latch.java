// Stand-in for the ad SDK's latch (only constructed).
package com.appbrain.core;

final class Latch {
}
