/*
 * A bank account from a response, made Parcelable so it can be passed between components. The
 * Parcel constructor and writeToParcel must keep the same order: the two ints first, then the
 * three strings. Changing one without the other shifts every later value.
 */
package com.welvano.mitrapengepul.model.response.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank account of the mitra; id_bank is the id of its bank in the master list.
 */
public class Bank implements Parcelable {

    private int id;
    private int id_bank;
    private String bank_name;
    private String account_number;
    private String account_name;

    public int getId() {
        return id;
    }

    public int getId_bank() {
        return id_bank;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getAccount_name() {
        return account_name;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected Bank(Parcel in) {
        id = in.readInt();
        id_bank = in.readInt();
        bank_name = in.readString();
        account_number = in.readString();
        account_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(id_bank);
        dest.writeString(bank_name);
        dest.writeString(account_number);
        dest.writeString(account_name);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Bank from a parcel.
     */
    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
