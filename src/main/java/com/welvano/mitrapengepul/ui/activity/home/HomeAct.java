/*
 * Runs the home screen: onCreate inflates the layout, binds the menu buttons with ButterKnife,
 * then puts a new HomeFragment into flHome. Menu taps go to onMenuSelected, which opens the
 * transaction, saldo or notification screen directly. The account button first asks for location
 * permissions with request code 1, and onRequestPermissionsResult opens AccountAct or shows a
 * toast, depending on the first grant result.
 */
package com.welvano.mitrapengepul.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.ui.activity.account.AccountAct;
import com.welvano.mitrapengepul.ui.activity.notification.NotificationsAct;
import com.welvano.mitrapengepul.ui.activity.saldo.SaldoAct;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionAct;
import com.welvano.mitrapengepul.ui.fragment.home.HomeFragment;

public class HomeAct extends BaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Binding must follow setContentView, because the menu buttons it wires up exist only
		// after the layout is inflated.
		ButterKnife.bind(this);
		initFragmentHome();
	}

	private void initFragmentHome() {
		replaceFragment(R.id.flHome, HomeFragment.newInstance());
	}

	/**
	 * Five buttons share this handler, but btn_menu_home has no case, so tapping it does nothing
	 * here.
	 */
	@OnClick({R.id.btn_menu_home, R.id.btn_menu_transaksi, R.id.btn_menu_saldo, R.id.btn_menu_notifikasi, R.id.btn_menu_akun}) void
	onMenuSelected(View view) {
		switch (view.getId()) {
			case R.id.btn_menu_transaksi: {
				startActivity(new Intent(this, TransactionAct.class));
				break;
			}
			case R.id.btn_menu_saldo: {
				startActivity(new Intent(this, SaldoAct.class));
				break;
			}
			case R.id.btn_menu_notifikasi: {
				startActivity(new Intent(this, NotificationsAct.class));
				break;
			}
			case R.id.btn_menu_akun: {
				// AccountAct is not started here; it opens from onRequestPermissionsResult, which
				// matches this request code 1.
				ActivityCompat.requestPermissions(HomeAct.this,
						new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
				break;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Only grantResults[0], the coarse location entry, decides; the fine location
				// result is not checked.
				startActivity(new Intent(HomeAct.this, AccountAct.class));
			} else {
				Toast.makeText(HomeAct.this, "Permission denied. Cannot request location.", Toast.LENGTH_SHORT).show();

			}
		}
	}
}
