package com.appbrain.core;

/**
 * A value read with get that refresh updates when the implementation decides it is due.
 */
public interface RefreshableValue {
    /**
     * Refreshes the stored value if needed.
     */
    void refresh();

    /**
     * Get the value of the cache.
     */
    Object get();
}
