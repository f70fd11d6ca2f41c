// Stand-in for Crosswalk's XWalkCookieManager (no registry serves Crosswalk): sets android.webkit.CookieManager's.
package org.xwalk.core.internal;

import android.webkit.CookieManager;

public class XWalkCookieManager {
	public void setAcceptCookie(boolean accept) {
		CookieManager.getInstance().setAcceptCookie(accept);
	}

	public void setAcceptFileSchemeCookies(boolean accept) {
		CookieManager.setAcceptFileSchemeCookies(accept);
	}
}
