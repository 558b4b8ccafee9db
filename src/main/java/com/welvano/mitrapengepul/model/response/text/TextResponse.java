/*
 * Holds the strings getText returns, one per JSON key; Gson leaves a field null when its key is
 * missing, so callers must handle null before showing the text.
 */
package com.welvano.mitrapengepul.model.response.text;

public class TextResponse {

    private String activate;
    private String cancel_transporter;
    private String region_limit;

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public String getCancel_transporter() {
        return cancel_transporter;
    }

    public void setCancel_transporter(String cancel_transporter) {
        this.cancel_transporter = cancel_transporter;
    }

    public String getRegion_limit() {
        return region_limit;
    }

    public void setRegion_limit(String region_limit) {
        this.region_limit = region_limit;
    }
}
