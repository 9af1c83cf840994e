/*
 * Persisted channel child: parent, position and name are set-only, while height and label are
 * read-only.
 */
package com.telvovia.daltania.model;

public interface Entry extends Persistable {
    void setParent(Channel channel);

    void setPosition(Integer num);

    void setName(String str);

    Integer getWidth();

    void setWidth(Integer num);

    Integer getHeight();

    String getLabel();
}
