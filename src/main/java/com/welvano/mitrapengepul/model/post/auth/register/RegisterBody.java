/*
 * Every value is fixed in the constructor and there are no setters. Gson takes the JSON keys from
 * the field names, except for longX.
 */
package com.welvano.mitrapengepul.model.post.auth.register;

import com.google.gson.annotations.SerializedName;

/**
 * The registration form of RegisterAct, with the first bank account.
 */
public class RegisterBody {

    private String name;
    private String email;
    private String phone_number;
    private String address;
    private String lat;
    /**
     * Gson writes this field under the key "long" instead of longX.
     */
    @SerializedName("long")
    private String longX;
    /**
     * regency and district are ints, so an unset one goes out as 0 rather than being left out.
     */
    private int regency;
    private int district;
    /**
     * The bank id travels as text here, while the Bank response holds id_bank as an int.
     */
    private String id_bank_dict;
    private String bank_name;
    private String account_number;
    private String account_name;
    private String member_code;
    private String mitra_network;

    public RegisterBody(String name, String email, String phone_number, String address, String lat,
                        String longX, int regency, int district, String id_bank_dict,
                        String bank_name, String account_number, String account_name,
                        String member_code, String mitra_network) {
        this.name = name;
        this.email = email;
        this.phone_number = phone_number;
        this.address = address;
        this.lat = lat;
        this.longX = longX;
        this.regency = regency;
        this.district = district;
        this.id_bank_dict = id_bank_dict;
        this.bank_name = bank_name;
        this.account_number = account_number;
        this.account_name = account_name;
        this.member_code = member_code;
        this.mitra_network = mitra_network;
    }
}
