/*
 * Carries the data that postSendOTP returns: send_to, expired_at, sms_code and sms_status, each
 * kept as the raw string the JSON gives.
 */
package com.welvano.mitrapengepul.model.response.otp;

public class SendOTP {

    private String send_to;
    /**
     * expired_at is not parsed, so any time comparison must first parse it in the server's format.
     */
    private String expired_at;
    private String sms_code;
    private String sms_status;

    public String getSend_to() {
        return send_to;
    }

    public void setSend_to(String send_to) {
        this.send_to = send_to;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getSms_status() {
        return sms_status;
    }

    public void setSms_status(String sms_status) {
        this.sms_status = sms_status;
    }
}
