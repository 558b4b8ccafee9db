/*
 * A withdrawal request: an integer amount, the chosen bank account's id as text, and a code.
 */
package com.welvano.mitrapengepul.model.post.withdrawal;

public class WithdrawalBody {

    private int amount;
    private String id_bank;
    private String code;

    public WithdrawalBody(int amount, String id_bank, String code) {
        this.amount = amount;
        this.id_bank = id_bank;
        this.code = code;
    }
}
