/*
 * Shows the activity_tnc layout as a plain screen, with PlainTextAct setting the content and
 * handling back.
 */
package com.welvano.mitrapengepul.ui.activity.account.tnc;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.ui.activity.account.PlainTextAct;

public class TnCAct extends PlainTextAct {

	public TnCAct() {
		super(R.layout.activity_tnc);
	}
}
