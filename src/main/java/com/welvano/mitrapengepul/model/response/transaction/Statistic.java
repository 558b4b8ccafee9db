/*
 * Holds the two counts from getStatistic, verified_item and all_item; a key missing from the JSON
 * leaves its count at 0.
 */
package com.welvano.mitrapengepul.model.response.transaction;

public class Statistic {

    private int verified_item;
    private int all_item;

    public int getVerified_item() {
        return verified_item;
    }

    public void setVerified_item(int verified_item) {
        this.verified_item = verified_item;
    }

    public int getAll_item() {
        return all_item;
    }

    public void setAll_item(int all_item) {
        this.all_item = all_item;
    }
}
