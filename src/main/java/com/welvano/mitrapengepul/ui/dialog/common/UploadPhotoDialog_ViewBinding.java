/*
 * Routes the camera and gallery buttons of UploadPhotoDialog to its methods and detaches them on
 * unbind. It has only the constructor that takes a source view, which is the view of the dialog
 * being bound.
 */
package com.welvano.mitrapengepul.ui.dialog.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class UploadPhotoDialog_ViewBinding implements Unbinder {
  private UploadPhotoDialog target;

  private View cameraView;

  private View galleryView;

  @UiThread
  public UploadPhotoDialog_ViewBinding(final UploadPhotoDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming the method the view was meant for.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'camera'");
    cameraView = view;
    // Debouncing drops a second tap before the first is handled, so one quick tap sends one
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'gallery'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    // Removing the listeners stops clicks after unbind from calling into the dialog.
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
