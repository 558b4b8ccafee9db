/*
 * One transaction item that can be parcelled together with its nested Category. writeToParcel and
 * the Parcel constructor handle the seven fields in the same order, with ints and strings
 * interleaved and the category last. Both must change together, or every later field reads the
 * wrong value.
 */
package com.welvano.mitrapengepul.model.response.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a transaction. status is "" until the item is verified or rejected; sub_total is
 * the price of one unit.
 */
public class Item implements Parcelable {

    private int id;
    private String name;
    private int qty;
    private int sub_total;
    private String description;
    private String status;
    private Category category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQty() {
        return qty;
    }

    public int getSub_total() {
        return sub_total;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public Category getCategory() {
        return category;
    }

    protected Item(Parcel in) {
        id = in.readInt();
        name = in.readString();
        qty = in.readInt();
        sub_total = in.readInt();
        description = in.readString();
        status = in.readString();
        // readParcelable needs Category's class loader to find its CREATOR. A null category
        // written by writeParcelable comes back as null.
        category = in.readParcelable(Category.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(qty);
        dest.writeInt(sub_total);
        dest.writeString(description);
        dest.writeString(status);
        // flags are passed on so the nested category is written under the same conditions as the
        // item.
        dest.writeParcelable(category, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * The item's category, of which only the type name is kept; it is parcelable so Item can nest
     * it in its own parcel.
     */
    public static class Category implements Parcelable {

        private String type_name;

        public String getType_name() {
            return type_name;
        }

        protected Category(Parcel in) {
            type_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }
}
