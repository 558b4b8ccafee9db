/*
 * Models one entry of the list that getNotifications returns: its read state, message text and
 * timestamps, plus a nested DetailBean for the record it points to. Gson fills each field from the
 * JSON key of the same snake_case name. A key missing from the JSON leaves ints at 0, booleans
 * false and references null. Timestamps stay strings, so no date parsing happens here.
 */
package com.welvano.mitrapengepul.model.response.notifications;

public class Notification {

    private int id;
    private String read_at;
    /**
     * is_unread and read_at are both stored as the server sends them, and nothing here keeps the
     * two consistent with each other.
     */
    private boolean is_unread;
    private int notifiable_id;
    private DetailBean detail;
    private String created_at;
    private String date;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRead_at() {
        return read_at;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public boolean isIs_unread() {
        return is_unread;
    }

    public void setIs_unread(boolean is_unread) {
        this.is_unread = is_unread;
    }

    public int getNotifiable_id() {
        return notifiable_id;
    }

    public void setNotifiable_id(int notifiable_id) {
        this.notifiable_id = notifiable_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static so Gson can create it without an enclosing Notification instance; detail
     * stays null when the JSON has no such object.
     */
    public static class DetailBean {

        /**
         * id_loak is a String here, and a JSON number still fits because Gson's String reading
         * accepts number tokens.
         */
        private String id_loak;
        private int id_users;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value: null stays null, a string
         * gives a String and a number gives a Double, so 7 comes back as 7.0; biaya_kirim and
         * courier_booking_at behave the same, and callers must check the type before casting.
         */
        private Object id_pengepul;
        private int id_pickup_method;
        private String status;
        private Object biaya_kirim;
        private Object courier_booking_at;

        public String getId_loak() {
            return id_loak;
        }

        public void setId_loak(String id_loak) {
            this.id_loak = id_loak;
        }

        public int getId_users() {
            return id_users;
        }

        public void setId_users(int id_users) {
            this.id_users = id_users;
        }

        public Object getId_pengepul() {
            return id_pengepul;
        }

        public void setId_pengepul(Object id_pengepul) {
            this.id_pengepul = id_pengepul;
        }

        public int getId_pickup_method() {
            return id_pickup_method;
        }

        public void setId_pickup_method(int id_pickup_method) {
            this.id_pickup_method = id_pickup_method;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getBiaya_kirim() {
            return biaya_kirim;
        }

        public void setBiaya_kirim(Object biaya_kirim) {
            this.biaya_kirim = biaya_kirim;
        }

        public Object getCourier_booking_at() {
            return courier_booking_at;
        }

        public void setCourier_booking_at(Object courier_booking_at) {
            this.courier_booking_at = courier_booking_at;
        }
    }
}
