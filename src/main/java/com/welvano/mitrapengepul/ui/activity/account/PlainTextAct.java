package com.welvano.mitrapengepul.ui.activity.account;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;

/**
 * A plain screen of the account: a back button, a title and a text, all in its layout.
 */
public abstract class PlainTextAct extends BaseActivity {

	private final int layout;

	protected PlainTextAct(int layout) {
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btn_back) void back() {
		onBackPressed();
	}
}
