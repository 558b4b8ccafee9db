/*
 * One withdrawal record holding both a status and a status_text; the id has no getter.
 */
package com.welvano.mitrapengepul.model.response.withdrawal;

public class Withdrawal {

    private int id;
    private int amount;
    private String date;
    private String status;
    private String status_text;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
