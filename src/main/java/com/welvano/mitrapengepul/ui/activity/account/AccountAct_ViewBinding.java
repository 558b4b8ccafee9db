/*
 * Connects AccountAct's annotated fields and click handlers to views found under a root view, and
 * releases them in unbind. The one-argument constructor uses the activity's decor view as that
 * root. Each lookup is required, so a missing id or wrong view type fails during binding rather
 * than later. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before
 * calling the activity method.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.widget.CustomMapView;

public class AccountAct_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind.
     */
    private AccountAct target;

    /**
     * These button views are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View editNoRekeningView;
    private View editProfileView;
    private View editPasswordView;
    private View navigateToFAQView;
    private View navigateToTNCView;
    private View logoutView;
    private View privacyPolicyView;

    @UiThread
    public AccountAct_ViewBinding(AccountAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAct_ViewBinding(final AccountAct target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the error message when the view is missing or has the
        // wrong type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", CustomMapView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvFullName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
        target.linRekening = Utils.findRequiredViewAsType(source, R.id.lin_rekening, "field 'linRekening'", LinearLayout.class);
        // One local is reused for every button because each reference is also stored in its own
        // field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        backView = view;
        // The anonymous listener captures the final target, so it keeps the activity reachable
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_rekening, "method 'editNoRekening'");
        editNoRekeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editNoRekening();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_profile, "method 'editProfile'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_password, "method 'editPassword'");
        editPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_faq, "method 'navigateToFAQ'");
        navigateToFAQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToFAQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tnc, "method 'navigateToTNC'");
        navigateToTNCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToTNC();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_kebijakan_privasi, "method 'privacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacyPolicy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAct target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.mMapView = null;
        target.tvFullName = null;
        target.tvEmail = null;
        target.tvPhoneNumber = null;
        target.tvAddress = null;
        target.tvGender = null;
        target.tvBirthDate = null;
        target.linRekening = null;

        // Removing each listener drops its captured reference to the activity, so the view
        // hierarchy no longer keeps AccountAct reachable.
        backView.setOnClickListener(null);
        backView = null;
        editNoRekeningView.setOnClickListener(null);
        editNoRekeningView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        editPasswordView.setOnClickListener(null);
        editPasswordView = null;
        navigateToFAQView.setOnClickListener(null);
        navigateToFAQView = null;
        navigateToTNCView.setOnClickListener(null);
        navigateToTNCView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
