/*
 * Binds the views of EditProfileAct into the activity's fields, wires its clicks, and undoes both
 * in unbind. The constructor looks up each view by id and throws if a view is missing or of the
 * wrong type. It keeps the clickable views in private fields so unbind can remove their listeners.
 * Each click listener debounces taps before calling into the activity. unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.widget.CustomMapView;

public class EditProfileAct_ViewBinding implements Unbinder {
  private EditProfileAct target;

  private View backView;

  private View pickImageView;

  private View pictureView;

  private View showDatePickerView;

  private View saveView;

  @UiThread
  public EditProfileAct_ViewBinding(EditProfileAct target) {
    // The one-argument form binds against the whole window, so it must run after setContentView
    // has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileAct_ViewBinding(final EditProfileAct target, View source) {
    this.target = target;

    View view;
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.spinMasterCity = Utils.findRequiredViewAsType(source, R.id.spin_master_city, "field 'spinMasterCity'", Spinner.class);
    target.spinMasterDistrict = Utils.findRequiredViewAsType(source, R.id.spin_master_district, "field 'spinMasterDistrict'", Spinner.class);
    target.spinGender = Utils.findRequiredViewAsType(source, R.id.spin_gender, "field 'spinGender'", Spinner.class);
    // tv_birth_date is both a field and a click target. It is found untyped once, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'showDatePicker'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    showDatePickerView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls showDatePicker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    target.spinKodeMember = Utils.findRequiredViewAsType(source, R.id.spin_kode_member, "field 'spinKodeMember'", Spinner.class);
    target.etLocationMap = Utils.findRequiredViewAsType(source, R.id.et_location_map, "field 'etLocationMap'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", CustomMapView.class);
    target.etKodeMember = Utils.findRequiredViewAsType(source, R.id.et_kode_member, "field 'etKodeMember'", EditText.class);
    // The picture and the ib_pick_image button both call pickImage, so either one opens the same
    // flow.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'pickImage'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    // tv_back, ib_pick_image and btn_save are bound only for their clicks; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'pickImage'");
    pickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileAct target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than on the null fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.spinMasterCity = null;
    target.spinMasterDistrict = null;
    target.spinGender = null;
    target.tvBirthDate = null;
    target.spinKodeMember = null;
    target.etLocationMap = null;
    target.mMapView = null;
    target.etKodeMember = null;
    target.ivPicture = null;

    // The listeners are removed so the views no longer hold these listeners and, through them, the
    // activity they captured.
    backView.setOnClickListener(null);
    backView = null;
    pickImageView.setOnClickListener(null);
    pickImageView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    showDatePickerView.setOnClickListener(null);
    showDatePickerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
