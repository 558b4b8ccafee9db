/*
 * Wires the registration screen's views into the fields of a RegisterAct and clears them again.
 * The constructor finds each required view under the given root and stores it in the matching
 * target field. It also attaches click listeners that call lookTerm for the terms text and
 * register for the send button. The binding keeps the target and the two clickable views so unbind
 * can detach their listeners; after one unbind the target's view fields are null.
 */
package com.welvano.mitrapengepul.ui.activity.auth.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.widget.CustomMapView;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private RegisterAct target;

  /**
   * Kept only so unbind can remove the click listener from the terms view.
   */
  private View tvViewTermView;

  private View btnSendView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception quoting its description string if the id is
    // absent. A layout missing any of these views therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tvViewTerm, "field 'tvViewTerm' and method 'lookTerm'");
    target.tvViewTerm = Utils.castView(view, R.id.tvViewTerm, "field 'tvViewTerm'", TextView.class);
    tvViewTermView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread runs again,
    // so a double tap calls lookTerm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookTerm();
      }
    });
    // The typed lookups also check the view's class, so an id bound to a different widget type
    // fails here rather than at first use.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvWordingAddress = Utils.findRequiredViewAsType(source, R.id.tv_wording_address, "field 'tvWordingAddress'", TextView.class);
    target.etRekeningName = Utils.findRequiredViewAsType(source, R.id.et_rekening_name, "field 'etRekeningName'", EditText.class);
    target.etRekeningNo = Utils.findRequiredViewAsType(source, R.id.et_rekening_no, "field 'etRekeningNo'", EditText.class);
    target.spinMasterBank = Utils.findRequiredViewAsType(source, R.id.spin_master_bank, "field 'spinMasterBank'", Spinner.class);
    target.spinMasterCity = Utils.findRequiredViewAsType(source, R.id.spin_master_city, "field 'spinMasterCity'", Spinner.class);
    target.spinMasterDistrict = Utils.findRequiredViewAsType(source, R.id.spin_master_district, "field 'spinMasterDistrict'", Spinner.class);
    target.etKodeMember = Utils.findRequiredViewAsType(source, R.id.et_kode_member, "field 'etKodeMember'", EditText.class);
    target.spinKodeMember = Utils.findRequiredViewAsType(source, R.id.spin_kode_member, "field 'spinKodeMember'", Spinner.class);
    target.cbTnc = Utils.findRequiredViewAsType(source, R.id.cb_tnc, "field 'cbTnc'", CheckBox.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", CustomMapView.class);
    target.etLocationMap = Utils.findRequiredViewAsType(source, R.id.et_location_map, "field 'etLocationMap'", EditText.class);
    // The send button has no field in the target; it is found only to attach the register
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'register'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAct target = this.target;
    // A second unbind throws instead of passing silently, because the target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewTerm = null;
    target.etFullName = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.tvWordingAddress = null;
    target.etRekeningName = null;
    target.etRekeningNo = null;
    target.spinMasterBank = null;
    target.spinMasterCity = null;
    target.spinMasterDistrict = null;
    target.etKodeMember = null;
    target.spinKodeMember = null;
    target.cbTnc = null;
    target.mMapView = null;
    target.etLocationMap = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    tvViewTermView.setOnClickListener(null);
    tvViewTermView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
