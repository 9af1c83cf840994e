/*
 * Supplies the pair of app ids by calling AppProperties.createAppIds each time get is called.
 */
package com.appbrain.core;

final class AppIdsSupplier implements Supplier {
    @Override
    public Object get() {
        return AppProperties.createAppIds();
    }
}
