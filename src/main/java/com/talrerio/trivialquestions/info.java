/*
 * Exit screen: a window without a title bar whose layout is popup, requested in that order as
 * Android requires.
 */
package com.talrerio.trivialquestions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class info extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup);
	}
}
