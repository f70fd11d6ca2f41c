// Stand-in for Crosswalk's XWalkView (no registry serves Crosswalk): hands the work on to android.webkit.WebView.
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWalkView extends WebView {
	public XWalkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Content is ignored, unlike Crosswalk.
	 */
	public void load(String url, String content) {
		loadUrl(url);
	}

	public void onHide() {
		onPause();
	}

	public void onShow() {
		onResume();
	}

	public void onDestroy() {
		destroy();
	}
}
