package com.welvano.mitrapengepul.model.response.pengepul;

/**
 * Whether the mitra is open; a closed one carries the reason it gave.
 */
public class MitraStatus {

    private boolean is_open;
    private String status_text;
    private String reason;

    public boolean isIs_open() {
        return is_open;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getReason() {
        return reason;
    }
}
