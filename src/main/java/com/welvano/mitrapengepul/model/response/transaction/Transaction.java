/*
 * Holds one transaction as Gson reads it from the transactions endpoints, and lets it be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel work as a
 * pair that must handle the same fields in the same order, because a Parcel stores values by
 * position, not by name. Nested Pengepul, ImageResponse and Item objects are written through their
 * own Parcelable code, and CREATOR is what Android uses to rebuild a Transaction.
 */
package com.welvano.mitrapengepul.model.response.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Transaction implements Parcelable {

    private int id;
    private int id_loak;
    private int total;
    private int total_item;
    private int total_self;
    private int total_price;
    private String date;
    private String description;
    private Pengepul pengepul;
    private String status;
    private String status_text;
    private boolean is_loakin;
    private boolean show_only_total;
    /**
     * Both lists stay null when the JSON lacks the key, and the Parcel round trip keeps that null.
     */
    private List<ImageResponse> images;
    private List<Item> items;

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Pengepul getPengepul() {
        return pengepul;
    }

    public void setPengepul(Pengepul pengepul) {
        this.pengepul = pengepul;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ImageResponse> getImages() {
        return images;
    }

    public void setImages(List<ImageResponse> images) {
        this.images = images;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId_loak() {
        return id_loak;
    }

    public void setId_loak(int id_loak) {
        this.id_loak = id_loak;
    }

    public boolean isIs_loakin() {
        return is_loakin;
    }

    public void setIs_loakin(boolean is_loakin) {
        this.is_loakin = is_loakin;
    }

    public int getTotal_self() {
        return total_self;
    }

    public void setTotal_self(int total_self) {
        this.total_self = total_self;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public boolean isShow_only_total() {
        return show_only_total;
    }

    public void setShow_only_total(boolean show_only_total) {
        this.show_only_total = show_only_total;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or moving a field on only
     * one side shifts every later read and garbles the remaining fields.
     */
    protected Transaction(Parcel in) {
        id = in.readInt();
        id_loak = in.readInt();
        total = in.readInt();
        total_item = in.readInt();
        total_self = in.readInt();
        total_price = in.readInt();
        date = in.readString();
        description = in.readString();
        // readParcelable needs a class loader that can find the nested class, so the loader of
        // Pengepul is passed.
        pengepul = in.readParcelable(Pengepul.class.getClassLoader());
        status = in.readString();
        status_text = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads back as true, matching the
        // 1 or 0 that writeToParcel writes.
        is_loakin = in.readByte() != 0;
        show_only_total = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList stored a null list, and otherwise
        // builds each element through that class's CREATOR.
        images = in.createTypedArrayList(ImageResponse.CREATOR);
        items = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * flags is passed on to the Pengepul write, so the nested object is written under the same
     * context as this one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(id_loak);
        dest.writeInt(total);
        dest.writeInt(total_item);
        dest.writeInt(total_self);
        dest.writeInt(total_price);
        dest.writeString(date);
        dest.writeString(description);
        dest.writeParcelable(pengepul, flags);
        dest.writeString(status);
        dest.writeString(status_text);
        dest.writeByte((byte) (is_loakin ? 1 : 0));
        dest.writeByte((byte) (show_only_total ? 1 : 0));
        dest.writeTypedList(images);
        dest.writeTypedList(items);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild Transactions; newArray only sizes an
     * array and leaves every slot null.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
