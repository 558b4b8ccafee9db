/*
 * Two integer codes, a status and a reason, fixed at construction.
 */
package com.welvano.mitrapengepul.model.post.status;

public class CloseStatus {

    private int status;
    private int reason;

    public CloseStatus(int status, int reason) {
        this.status = status;
        this.reason = reason;
    }
}
