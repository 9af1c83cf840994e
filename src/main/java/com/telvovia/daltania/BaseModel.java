/*
 * Base for persistable models: reset asks the app binding's DAO to refresh this object, and
 * toString renders the object's fields as JSON.
 */
package com.telvovia.daltania;

import com.google.gson.GsonBuilder;
import com.telvovia.daltania.model.Persistable;

public abstract class BaseModel implements Persistable {
    public static final long serialVersionUID = 21L;

    @Override
    @Deprecated
    public final void reset() {
        android.a.b.a_2.a_3.p().getAppBinding().getDao().refresh(this);
    }

    @Override
    public String toString() {
        // A new Gson is built on each call; by Gson's defaults, static and transient fields are
        // left out.
        return new GsonBuilder().create().toJson(this);
    }
}
