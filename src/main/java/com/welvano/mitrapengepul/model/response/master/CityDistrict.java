/*
 * An id and a name from a master list, read through getters only.
 */
package com.welvano.mitrapengepul.model.response.master;

public class CityDistrict {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
