/*
 * Request body for a profile update. It is built empty and filled through one setter per field.
 * Any string field that is never set stays null. regency and district are ints, so they start at 0
 * and always carry a number.
 */
package com.welvano.mitrapengepul.model.post.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileBody {

    /**
     * The name is split into first and last here, though the Profile response carries a single
     * name.
     */
    private String first_name;
    private String last_name;
    private String email;
    private String phone_number;
    private String address;
    private String zipcode;
    private String lat;
    /**
     * "long" is a Java keyword, so the field has another name and keeps the JSON key.
     */
    @SerializedName("long")
    private String longX;
    private String gender;
    /**
     * birthdate and gender are plain strings; no format is checked here.
     */
    private String birthdate;
    private int regency;
    private int district;
    private String member_code;
    private String mitra_network;

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * This fills the field that is written under the "long" key.
     */
    public void setLongX(String longX) {
        this.longX = longX;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setRegency(int regency) {
        this.regency = regency;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public void setMitra_network(String mitra_network) {
        this.mitra_network = mitra_network;
    }
}
