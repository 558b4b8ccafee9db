/*
 * A bank from the master list, parcelable so it can travel in an Intent or Bundle. The id is
 * written before the name and must be read back in that order.
 */
package com.welvano.mitrapengepul.model.response.master;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterBank implements Parcelable {

    private int id;
    private String bank_name;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    protected MasterBank(Parcel in) {
        id = in.readInt();
        bank_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bank_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray lets the platform build typed arrays when it unpacks several MasterBank values.
     */
    public static final Creator<MasterBank> CREATOR = new Creator<MasterBank>() {
        @Override
        public MasterBank createFromParcel(Parcel in) {
            return new MasterBank(in);
        }

        @Override
        public MasterBank[] newArray(int size) {
            return new MasterBank[size];
        }
    };
}
