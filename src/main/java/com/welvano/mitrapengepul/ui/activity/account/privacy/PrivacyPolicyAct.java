/*
 * Shows the activity_privacy_policy layout as a plain screen, with PlainTextAct setting the
 * content and wiring the back button.
 */
package com.welvano.mitrapengepul.ui.activity.account.privacy;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.ui.activity.account.PlainTextAct;

public class PrivacyPolicyAct extends PlainTextAct {

	public PrivacyPolicyAct() {
		super(R.layout.activity_privacy_policy);
	}
}
