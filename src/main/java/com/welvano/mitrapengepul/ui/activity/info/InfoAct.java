/*
 * Info screen whose back button returns through onBackPressed and whose linearLayout6 area opens
 * DetailInfoAct. ButterKnife.bind attaches both handlers after the layout is set.
 */
package com.welvano.mitrapengepul.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;

public class InfoAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btn_back) void back() {
		onBackPressed();
	}

	/**
	 * The whole linearLayout6 area acts as the tappable entry to the detail page.
	 */
	@OnClick(R.id.linearLayout6) void navigateToDetailInfo() {
		startActivity(new Intent(this, DetailInfoAct.class));
	}
}
