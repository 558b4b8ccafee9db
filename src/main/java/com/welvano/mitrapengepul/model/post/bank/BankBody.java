/*
 * Request body for a bank account, filled field by field through setters; any field never set
 * stays null.
 */
package com.welvano.mitrapengepul.model.post.bank;

public class BankBody {

    /**
     * The bank's id is a string here, though Bank and MasterBank hold it as an int.
     */
    private String id_bank_dict;
    private String bank_name;
    private String account_number;
    private String account_name;

    public void setId_bank_dict(String id_bank_dict) {
        this.id_bank_dict = id_bank_dict;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
