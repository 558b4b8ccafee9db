package com.welvano.mitrapengepul.ui.activity.account.password;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;

public class EditPasswordConfirmationAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_password);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btn_back) void back() {
		onBackPressed();
	}
}
