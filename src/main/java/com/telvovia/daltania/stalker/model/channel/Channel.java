/*
 * Gson model of one stalker channel, mapped from the JSON keys id, name, number, count, status,
 * logo, modified, open and lock. Only id, name and logo have getters.
 */
package com.telvovia.daltania.stalker.model.channel;

import com.google.gson.annotations.SerializedName;

public final class Channel {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private Integer number;
    @SerializedName("count")
    private String count;
    @SerializedName("status")
    private String status;
    @SerializedName("logo")
    private String logo;
    @SerializedName("modified")
    private String modified;
    @SerializedName("open")
    private Integer open;
    @SerializedName("lock")
    private Integer lock;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLogo() {
        return this.logo;
    }

    @Override
    public final String toString() {
        // Prints the class name, hash code, id and name; a null id prints as null.
        return String.format("%s@%s {id: %d, name: %s}", this.getClass().getSimpleName(), this.hashCode(), this.id, this.name);
    }

}
