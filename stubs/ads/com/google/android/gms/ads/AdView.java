// Stand-in for the ad service's banner view, which is not served here: it loads no ad, and after
// loadAd it shows as a plain strip reading "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * This shows fixed text, whereas the library's loadAd fetches an ad from the network.
	 */
	public void loadAd(AdRequest adRequest) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
