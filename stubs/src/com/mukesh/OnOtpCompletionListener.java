// Stand-in for the OtpView library's completion listener.
package com.mukesh;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
