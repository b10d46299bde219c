// Stand-in for the old AdMob SDK's AdView, which no registry here serves: a plain, empty View
// that the screens add to their banner layouts. It shows and loads no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * Ignores the size and the ad unit id, which the SDK's AdView uses to size itself and request
	 * ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
