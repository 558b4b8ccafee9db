/*
 * The profile from the server, read through getters only; nothing here parses or checks the
 * values.
 */
package com.welvano.mitrapengepul.model.response.profile;

/**
 * The logged-in mitra. The server sends gender and birthdate as "" when unknown, never null; lat
 * and lon are numbers in text, "" or null where no position is known.
 */
public class Profile {

    private int id;
    private String name;
    private String email;
    private String phone;
    private String address;
    private String origin_address;
    private String gender;
    private String birthdate;
    /**
     * Double.parseDouble on these throws NumberFormatException for "" and NullPointerException for
     * null, so both cases must be checked before parsing.
     */
    private String lat;
    private String lon;
    /**
     * The flags are primitives, so one the response never sets stays false.
     */
    private boolean is_active;
    private boolean is_verify;
    /**
     * These ids are ints, so one that is never set reads as 0.
     */
    private int id_regencies_dict;
    private int id_districts_dict;
    private String member_code;
    private String mitra_network;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getOrigin_address() {
        return origin_address;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_verify() {
        return is_verify;
    }

    public int getId_regencies_dict() {
        return id_regencies_dict;
    }

    public int getId_districts_dict() {
        return id_districts_dict;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getMitra_network() {
        return mitra_network;
    }
}
