/*
 * Shows the activity_faq layout as a plain screen, with PlainTextAct setting the content and
 * handling back.
 */
package com.welvano.mitrapengepul.ui.activity.account.faq;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.ui.activity.account.PlainTextAct;

public class FAQAct extends PlainTextAct {

	public FAQAct() {
		super(R.layout.activity_faq);
	}
}
