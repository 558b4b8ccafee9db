package com.welvano.mitrapengepul.model.post.transaction;

/**
 * One item (id_item set) or the whole transaction (id_item empty); the pick-up date and time go
 * only with an approval that MitraPickUpDialog confirms.
 */
public class VerifyTransactionBody {

    private String id_transaction;
    private String id_item;
    private String status;
    private String reason;
    private String pickup_date;
    private String pickup_time;
    private Integer qty;
    private String notes;

    public VerifyTransactionBody(String id_transaction, String id_item, String status, String reason) {
        this.id_transaction = id_transaction;
        this.id_item = id_item;
        this.status = status;
        this.reason = reason;
    }

    public VerifyTransactionBody(String id_transaction, String id_item, String status, String reason,
                                 String pickup_date, String pickup_time) {
        this(id_transaction, id_item, status, reason);
        this.pickup_date = pickup_date;
        this.pickup_time = pickup_time;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
