/*
 * Robolectric tests build MainActivity and check, through the WebView shadow of its xwalkWebView
 * view, which page it loads and how the view follows the activity lifecycle. Each test prepares
 * the environment first, either the package manager or the active network, then builds the
 * activity, because the page choice happens during setup. The install helper and the context field
 * share the application's package manager.
 */
package org.weldelor.slotbellsonfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The cast to XWalkView lets shadowOf return a ShadowWebView, as XWalkView extends WebView.
	 */
	private static ShadowWebView webView(MainActivity activity) {
		return shadowOf((XWalkView) activity.findViewById(R.id.xwalkWebView));
	}

	/**
	 * Registers an activity named package plus ".MainActivity"; only a launcher install adds the
	 * MAIN/LAUNCHER filter.
	 */
	private void install(String packageName, boolean launcher) {
		ShadowPackageManager pm = shadowOf(context.getPackageManager());
		ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
		pm.addActivityIfNotPresent(component);
		if (launcher) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(component, filter);
		}
	}

	@Test
	public void launchOnlineLoadsGamePageWithInstalledSlots() {
		// Geisha gets no launcher filter, so the expected query leaves it out.
		install("org.weldelor.slotvikings", true);
		install("org.weldelor.slotbigpanda", true);
		install("org.weldelor.slotgeisha", false);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ShadowWebView view = webView(activity);
		// The query lists bigpanda before vikings, not in install order, and ends each name with
		// '&'.
		assertEquals("https://games.provider.example/games/amatic/bells_on_fire/demo?bellsonfire&bigpanda&vikings&",
				view.getLastLoadedUrl());
		assertTrue(view.didClearCacheIncludeDiskFiles());
		assertTrue(CookieManager.getInstance().acceptCookie());
	}

	@Test
	public void offlineShowsToastAndLocalPage() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		int toasts = 0;
		// Covers both a missing active network (null) and a disconnected Wi-Fi network.
		for (NetworkInfo network : new NetworkInfo[] {null, disconnected}) {
			shadowOf(cm).setActiveNetworkInfo(network);

			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

			// The toast count persists across both passes within the test, so each pass expects
			// one more toast.
			assertEquals(++toasts, ShadowToast.shownToastCount());
			assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
			assertEquals("file:///android_asset/1.html", webView(activity).getLastLoadedUrl());
		}
		try (InputStream page = context.getAssets().open("1.html")) {
			// The "\A" delimiter makes next() return the whole asset, so the check searches the
			// full page text.
			assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("Network Not Available"));
		}
	}

	@Test
	public void webViewFollowsPauseResumeAndDestroy() {
		// The controller stops short of resume so the test can show that onResume has not yet
		// reached the view.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
		ShadowWebView view = webView(controller.get());
		assertFalse(view.wasOnResumeCalled());

		controller.resume();
		assertTrue(view.wasOnResumeCalled());
		assertFalse(view.wasOnPauseCalled());

		controller.pause();
		assertTrue(view.wasOnPauseCalled());
		assertFalse(view.wasDestroyCalled());

		controller.stop().destroy();
		assertTrue(view.wasDestroyCalled());
	}
}
