/*
 * A Parcelable wrapper for one string, written and read as a single value so it can be passed in a
 * Bundle.
 */
package com.welvano.mitrapengepul.model.response.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a transaction; file_name is the address Picasso loads.
 */
public class ImageResponse implements Parcelable {

    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    /**
     * A null file_name survives the round trip, since writeString and readString both carry null.
     */
    protected ImageResponse(Parcel in) {
        file_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageResponse> CREATOR = new Creator<ImageResponse>() {
        @Override
        public ImageResponse createFromParcel(Parcel in) {
            return new ImageResponse(in);
        }

        @Override
        public ImageResponse[] newArray(int size) {
            return new ImageResponse[size];
        }
    };
}
