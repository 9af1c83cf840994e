/*
 * Generic page of results read from JSON: total item count, page size, current page, selected
 * index and the items under "data". It also implements InstanceProvider, with get() returning the
 * Context held by its ContextModule field.
 */
package com.telvovia.daltania.injection;

import android.content.Context;

import com.dependency.injection.internal.InstanceProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PagedData<T> implements InstanceProvider {

    @Expose
    @SerializedName("total_items")
    private Integer totalItems;

    /**
     * Paging values are Integer, so a missing key reads as null rather than 0.
     */
    @Expose
    @SerializedName("max_page_items")
    private Integer maxPageItems;

    @Expose
    @SerializedName("selected_item")
    private Integer selectedItem;

    @Expose
    @SerializedName("cur_page")
    private Integer curPage;

    @Expose
    @SerializedName("data")
    private List<T> data;

    private ContextModule contextModule;

    /**
     * The list is created here, so an absent "data" key leaves getData() returning an empty list,
     * not null.
     */
    public PagedData() {
        this.data = new ArrayList<>();
    }

    @Override
    public final Object get() {
        Context obj = contextModule.context;
        android.support.v4.a.a.a_2.a(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public final List<T> getData() {
        return data;
    }
}
