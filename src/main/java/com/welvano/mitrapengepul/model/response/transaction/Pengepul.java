/*
 * Carries the collector's name, address, phone and position as five strings, parcelable so it can
 * go in a Bundle. writeToParcel and the constructor list the fields in the same order. lat and lon
 * stay text, so any caller that needs numbers must parse them.
 */
package com.welvano.mitrapengepul.model.response.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The collector who brought a transaction.
 */
public class Pengepul implements Parcelable {

    private String name;
    private String address;
    private String phone;
    private String lat;
    private String lon;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, address, phone, lat, lon.
     */
    protected Pengepul(Parcel in) {
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        lat = in.readString();
        lon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(lat);
        dest.writeString(lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this CREATOR by name when it rebuilds a Pengepul.
     */
    public static final Creator<Pengepul> CREATOR = new Creator<Pengepul>() {
        @Override
        public Pengepul createFromParcel(Parcel in) {
            return new Pengepul(in);
        }

        @Override
        public Pengepul[] newArray(int size) {
            return new Pengepul[size];
        }
    };
}
