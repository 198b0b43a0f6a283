package com.calvidor.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the Adwo ad SDK's banner: a plain placeholder bar. Once attached it tells its
 * listener, on the main thread, whether an ad came, which needs a connected network.
 */
public class AdwoAdView extends TextView {

	AdListener listener;

	public AdwoAdView(Context context, String pid, boolean testing, int interval) {
		super(context);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFB300);
		setPadding(24, 12, 24, 12);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final boolean online = AdDisplayer.isOnline(getContext());
		post(new Runnable() {
			public void run() {
				if (online) {
					listener.onReceiveAd(AdwoAdView.this);
				} else {
					listener.onFailedToReceiveAd(AdwoAdView.this, ErrorCode.NETWORK_UNAVAILABLE);
				}
			}
		});
	}
}
