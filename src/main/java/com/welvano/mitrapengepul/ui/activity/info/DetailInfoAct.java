/*
 * Shows the detail info layout and binds its back button, which calls onBackPressed to return to
 * the previous screen.
 */
package com.welvano.mitrapengepul.ui.activity.info;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;

public class DetailInfoAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_info);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btn_back) void back() {
		onBackPressed();
	}

}
