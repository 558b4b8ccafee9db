/*
 * An id and a name, read-only through getters.
 */
package com.welvano.mitrapengepul.model.response.mitra;

public class Mitra {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
