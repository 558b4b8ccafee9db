/*
 * Shows the activity_edit_password layout as a plain screen, with PlainTextAct setting the content
 * and wiring the back button.
 */
package com.welvano.mitrapengepul.ui.activity.account.password;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.ui.activity.account.PlainTextAct;

public class EditPasswordConfirmationAct extends PlainTextAct {

	public EditPasswordConfirmationAct() {
		super(R.layout.activity_edit_password);
	}
}
