/*
 * Shows a game page inside a Crosswalk web view, choosing the page by network state when the
 * activity is created. With an active connection it probes 80 fixed package names on the device
 * and turns each one found into an ampersand-terminated token appended, in a fixed order, to the
 * query string of a remote address. Without a connection it shows a notice and loads a page
 * bundled in the app's assets. The lifecycle methods then pause, resume and destroy the same web
 * view, so they rely on onCreate having assigned the shared field first.
 */
package org.weldelor.slotbellsonfire;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;
import org.xwalk.core.internal.XWalkCookieManager;

/**
 * The activity holds a single web view and decides what it loads only in onCreate, so a connection
 * that appears or drops later does not change the page until the activity is created again.
 */
public class MainActivity extends ActionBarActivity {
	/**
	 * Assigned in onCreate from the inflated layout and read by every lifecycle method; it stays
	 * null if onCreate fails before the lookup, which is why the later methods test it first.
	 */
	private XWalkView xWalkWebView;


	/**
	 * Reports whether the package manager can produce a launch intent for the given package name.
	 */
	protected boolean isAppInstalled(String packageName) {
		// A null intent is returned both when the package is absent and when it has no launchable
		// activity, so an installed package without a launcher entry still counts as not installed
		// here.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
				packageName);
		// The branch only maps the null test onto a boolean; callers get true exactly when a
		// launch intent exists.
		if (launchIntent != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs once per activity creation, and every page load in this class happens here, so the
	 * query string reflects the packages present at that moment.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookup below, otherwise findViewById finds no view and
		// the field stays null.
		setContentView(R.layout.activity_main);
		xWalkWebView = findViewById(R.id.xwalkWebView);

		// The manager is configured before any page is loaded, so cookies are accepted from the
		// first request onward.
		XWalkCookieManager cookieManager = new XWalkCookieManager();
		cookieManager.setAcceptCookie(true);
		// Also allows cookies for file-scheme pages, which covers the bundled asset page loaded
		// when offline.
		cookieManager.setAcceptFileSchemeCookies(true);
		
		// Passing true clears disk files as well as memory, so each creation starts without cached
		// content from earlier runs.
		xWalkWebView.clearCache(true);

		// The cast relies on the platform returning a ConnectivityManager for this service name.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is why the
		// null test must come first in the condition below.
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// Both checks must hold; a network that exists but is not yet connected falls through to
		// the offline branch.
		if (activeNetwork != null && activeNetwork.isConnected() == true) {
			// The 80 names are matched by number to a flag and to an if-block below, so adding a
			// package needs three matching edits, and the position of its if-block decides where
			// its token lands in the query string.
			final String packageName1 = "org.weldelor.slotaztecsecret";
			final String packageName2 = "org.weldelor.slotadmiralnelson";
			final String packageName3 = "org.weldelor.slotallwaysfruits";
			final String packageName4 = "org.weldelor.slotbellsonfire";
			final String packageName5 = "org.weldelor.slotbellsonfirehot";
			final String packageName6 = "org.weldelor.slotbellsonfirerombo";
			final String packageName7 = "org.weldelor.slotbigpanda";
			final String packageName8 = "org.weldelor.slotbillyonaire";
			final String packageName9 = "org.weldelor.slotbillysgame";
			final String packageName10 = "org.weldelor.slotbluedolphin";
			final String packageName11 = "org.weldelor.slotbookofaztec";
			final String packageName12 = "org.weldelor.slotbookoffortune";
			final String packageName13 = "org.weldelor.slotcasanova";
			final String packageName14 = "org.weldelor.slotcasinova";
			final String packageName15 = "org.weldelor.slotcooldiamonds2";
			final String packageName16 = "org.weldelor.slotdiamondcats";
			final String packageName17 = "org.weldelor.slotdiamondmonkey";
			final String packageName18 = "org.weldelor.slotdiamondsonfire";
			final String packageName19 = "org.weldelor.slotdragonskingdom";
			final String packageName20 = "org.weldelor.slotdragonspearl";
			final String packageName21 = "org.weldelor.slotdynamite7";
			final String packageName22 = "org.weldelor.sloteyeofra";
			final String packageName23 = "org.weldelor.slotfantastico7";
			final String packageName24 = "org.weldelor.slotfireandice";
			final String packageName25 = "org.weldelor.slotfortunasfruits";
			final String packageName26 = "org.weldelor.slotgemstar";
			final String packageName27 = "org.weldelor.slotgoldenbook";
			final String packageName28 = "org.weldelor.slotgrandtiger";
			final String packageName29 = "org.weldelor.slothot7";
			final String packageName30 = "org.weldelor.slothot81";
			final String packageName31 = "org.weldelor.slothotdiamonds";
			final String packageName32 = "org.weldelor.slothotneon";
			final String packageName33 = "org.weldelor.slothotscatter";
			final String packageName34 = "org.weldelor.slothotstar";
			final String packageName35 = "org.weldelor.slotladyjoker";
			final String packageName36 = "org.weldelor.slotlagran";
			final String packageName37 = "org.weldelor.slotlegion";
			final String packageName38 = "org.weldelor.slotlovelylady";
			final String packageName39 = "org.weldelor.slotluckybells";
			final String packageName40 = "org.weldelor.slotluckycoins";
			final String packageName41 = "org.weldelor.slotluckyzodiac";
			final String packageName42 = "org.weldelor.slotmagicforest";
			final String packageName43 = "org.weldelor.slotmagicidol";
			final String packageName44 = "org.weldelor.slotmagicowl";
			final String packageName45 = "org.weldelor.slotmagicscatter";
			final String packageName46 = "org.weldelor.slotmermaidsgold";
			final String packageName47 = "org.weldelor.slotmerryfruits";
			final String packageName48 = "org.weldelor.slotpartytime";
			final String packageName49 = "org.weldelor.slotphoenix";
			final String packageName50 = "org.weldelor.slotredchilli";
			final String packageName51 = "org.weldelor.slotroyalunicorn";
			final String packageName52 = "org.weldelor.slottweetybirds";
			final String packageName53 = "org.weldelor.slottwentyhot";
			final String packageName54 = "org.weldelor.slotvampires";
			final String packageName55 = "org.weldelor.slotwilddragon";
			final String packageName56 = "org.weldelor.slotwildrespin";
			final String packageName57 = "org.weldelor.slotwildseven";
			final String packageName58 = "org.weldelor.slotwilddiamonds";
			final String packageName59 = "org.weldelor.slotwildshark";
			final String packageName60 = "org.weldelor.slotwolfmoon";
			final String packageName61 = "org.weldelor.slotageoftroy";
			final String packageName62 = "org.weldelor.slotburningdice";
			final String packageName63 = "org.weldelor.slotburninghot";
			final String packageName64 = "org.weldelor.slotcleopatra";
			final String packageName65 = "org.weldelor.slotdiceofra";
			final String packageName66 = "org.weldelor.slotdragonreels";
			final String packageName67 = "org.weldelor.slotextremely";
			final String packageName68 = "org.weldelor.slotflaminghot";
			final String packageName69 = "org.weldelor.slotfruitskingdom";
			final String packageName70 = "org.weldelor.slotgameofluck";
			final String packageName71 = "org.weldelor.slotgreategypt";
			final String packageName72 = "org.weldelor.slotgreatempire";
			final String packageName73 = "org.weldelor.slotolympus";
			final String packageName74 = "org.weldelor.slotsupremehot";
			final String packageName75 = "org.weldelor.slotzodiac";
			final String packageName76 = "org.weldelor.slot4ofking";
			final String packageName77 = "org.weldelor.slotgeisha";
			final String packageName78 = "org.weldelor.slotpachamama";
			final String packageName79 = "org.weldelor.slotsparklingfresh";
			final String packageName80 = "org.weldelor.slotvikings";
			// Starts empty and only grows; with no matching package it stays empty and the loaded
			// address ends with a bare question mark.
			String homeurl = "";
			// Each flag starts false and is overwritten by the probe below, so the initial value
			// never reaches the string-building step.
			boolean slot1 = false;
			boolean slot2 = false;
			boolean slot3 = false;
			boolean slot4 = false;
			boolean slot5 = false;
			boolean slot6 = false;
			boolean slot7 = false;
			boolean slot8 = false;
			boolean slot9 = false;
			boolean slot10 = false;
			boolean slot11 = false;
			boolean slot12 = false;
			boolean slot13 = false;
			boolean slot14 = false;
			boolean slot15 = false;
			boolean slot16 = false;
			boolean slot17 = false;
			boolean slot18 = false;
			boolean slot19 = false;
			boolean slot20 = false;
			boolean slot21 = false;
			boolean slot22 = false;
			boolean slot23 = false;
			boolean slot24 = false;
			boolean slot25 = false;
			boolean slot26 = false;
			boolean slot27 = false;
			boolean slot28 = false;
			boolean slot29 = false;
			boolean slot30 = false;
			boolean slot31 = false;
			boolean slot32 = false;
			boolean slot33 = false;
			boolean slot34 = false;
			boolean slot35 = false;
			boolean slot36 = false;
			boolean slot37 = false;
			boolean slot38 = false;
			boolean slot39 = false;
			boolean slot40 = false;
			boolean slot41 = false;
			boolean slot42 = false;
			boolean slot43 = false;
			boolean slot44 = false;
			boolean slot45 = false;
			boolean slot46 = false;
			boolean slot47 = false;
			boolean slot48 = false;
			boolean slot49 = false;
			boolean slot50 = false;
			boolean slot51 = false;
			boolean slot52 = false;
			boolean slot53 = false;
			boolean slot54 = false;
			boolean slot55 = false;
			boolean slot56 = false;
			boolean slot57 = false;
			boolean slot58 = false;
			boolean slot59 = false;
			boolean slot60 = false;
			boolean slot61 = false;
			boolean slot62 = false;
			boolean slot63 = false;
			boolean slot64 = false;
			boolean slot65 = false;
			boolean slot66 = false;
			boolean slot67 = false;
			boolean slot68 = false;
			boolean slot69 = false;
			boolean slot70 = false;
			boolean slot71 = false;
			boolean slot72 = false;
			boolean slot73 = false;
			boolean slot74 = false;
			boolean slot75 = false;
			boolean slot76 = false;
			boolean slot77 = false;
			boolean slot78 = false;
			boolean slot79 = false;
			boolean slot80 = false;

			// Eighty separate package-manager queries run on the main thread during creation, one
			// per name, in numeric order.
			slot1 = isAppInstalled(packageName1);
			slot2 = isAppInstalled(packageName2);
			slot3 = isAppInstalled(packageName3);
			slot4 = isAppInstalled(packageName4);
			slot5 = isAppInstalled(packageName5);
			slot6 = isAppInstalled(packageName6);
			slot7 = isAppInstalled(packageName7);
			slot8 = isAppInstalled(packageName8);
			slot9 = isAppInstalled(packageName9);
			slot10 = isAppInstalled(packageName10);
			slot11 = isAppInstalled(packageName11);
			slot12 = isAppInstalled(packageName12);
			slot13 = isAppInstalled(packageName13);
			slot14 = isAppInstalled(packageName14);
			slot15 = isAppInstalled(packageName15);
			slot16 = isAppInstalled(packageName16);
			slot17 = isAppInstalled(packageName17);
			slot18 = isAppInstalled(packageName18);
			slot19 = isAppInstalled(packageName19);
			slot20 = isAppInstalled(packageName20);
			slot21 = isAppInstalled(packageName21);
			slot22 = isAppInstalled(packageName22);
			slot23 = isAppInstalled(packageName23);
			slot24 = isAppInstalled(packageName24);
			slot25 = isAppInstalled(packageName25);
			slot26 = isAppInstalled(packageName26);
			slot27 = isAppInstalled(packageName27);
			slot28 = isAppInstalled(packageName28);
			slot29 = isAppInstalled(packageName29);
			slot30 = isAppInstalled(packageName30);
			slot31 = isAppInstalled(packageName31);
			slot32 = isAppInstalled(packageName32);
			slot33 = isAppInstalled(packageName33);
			slot34 = isAppInstalled(packageName34);
			slot35 = isAppInstalled(packageName35);
			slot36 = isAppInstalled(packageName36);
			slot37 = isAppInstalled(packageName37);
			slot38 = isAppInstalled(packageName38);
			slot39 = isAppInstalled(packageName39);
			slot40 = isAppInstalled(packageName40);
			slot41 = isAppInstalled(packageName41);
			slot42 = isAppInstalled(packageName42);
			slot43 = isAppInstalled(packageName43);
			slot44 = isAppInstalled(packageName44);
			slot45 = isAppInstalled(packageName45);
			slot46 = isAppInstalled(packageName46);
			slot47 = isAppInstalled(packageName47);
			slot48 = isAppInstalled(packageName48);
			slot49 = isAppInstalled(packageName49);
			slot50 = isAppInstalled(packageName50);
			slot51 = isAppInstalled(packageName51);
			slot52 = isAppInstalled(packageName52);
			slot53 = isAppInstalled(packageName53);
			slot54 = isAppInstalled(packageName54);
			slot55 = isAppInstalled(packageName55);
			slot56 = isAppInstalled(packageName56);
			slot57 = isAppInstalled(packageName57);
			slot58 = isAppInstalled(packageName58);
			slot59 = isAppInstalled(packageName59);
			slot60 = isAppInstalled(packageName60);
			slot61 = isAppInstalled(packageName61);
			slot62 = isAppInstalled(packageName62);
			slot63 = isAppInstalled(packageName63);
			slot64 = isAppInstalled(packageName64);
			slot65 = isAppInstalled(packageName65);
			slot66 = isAppInstalled(packageName66);
			slot67 = isAppInstalled(packageName67);
			slot68 = isAppInstalled(packageName68);
			slot69 = isAppInstalled(packageName69);
			slot70 = isAppInstalled(packageName70);
			slot71 = isAppInstalled(packageName71);
			slot72 = isAppInstalled(packageName72);
			slot73 = isAppInstalled(packageName73);
			slot74 = isAppInstalled(packageName74);
			slot75 = isAppInstalled(packageName75);
			slot76 = isAppInstalled(packageName76);
			slot77 = isAppInstalled(packageName77);
			slot78 = isAppInstalled(packageName78);
			slot79 = isAppInstalled(packageName79);
			slot80 = isAppInstalled(packageName80);
			// Tokens are appended in numeric order, not the order packages were found or
			// installed; for example, if only packages 4 and 29 are present, the string becomes
			// "bellsonfire&hot7&".
			if (slot1 == true) {
				// Each token is the package name with its shared prefix removed and a trailing
				// ampersand, so every token, including the last, ends with an ampersand.
				homeurl += "aztecsecret&";
			}
			if (slot2 == true) {
				homeurl += "admiralnelson&";
			}
			if (slot3 == true) {
				homeurl += "allwaysfruits&";
			}
			if (slot4 == true) {
				homeurl += "bellsonfire&";
			}
			if (slot5 == true) {
				homeurl += "bellsonfirehot&";
			}
			if (slot6 == true) {
				homeurl += "bellsonfirerombo&";
			}
			if (slot7 == true) {
				homeurl += "bigpanda&";
			}
			if (slot8 == true) {
				homeurl += "billyonaire&";
			}
			if (slot9 == true) {
				homeurl += "billysgame&";
			}
			if (slot10 == true) {
				homeurl += "bluedolphin&";
			}
			if (slot11 == true) {
				homeurl += "bookofaztec&";
			}
			if (slot12 == true) {
				homeurl += "bookoffortune&";
			}
			if (slot13 == true) {
				homeurl += "casanova&";
			}
			if (slot14 == true) {
				homeurl += "casinova&";
			}
			if (slot15 == true) {
				homeurl += "cooldiamonds2&";
			}
			if (slot16 == true) {
				homeurl += "diamondcats&";
			}
			if (slot17 == true) {
				homeurl += "diamondmonkey&";
			}
			if (slot18 == true) {
				homeurl += "diamondsonfire&";
			}
			if (slot19 == true) {
				homeurl += "dragonskingdom&";
			}
			if (slot20 == true) {
				homeurl += "dragonspearl&";
			}
			if (slot21 == true) {
				homeurl += "dynamite7&";
			}
			if (slot22 == true) {
				homeurl += "eyeofra&";
			}
			if (slot23 == true) {
				homeurl += "fantastico7&";
			}
			if (slot24 == true) {
				homeurl += "fireandice&";
			}
			if (slot25 == true) {
				homeurl += "fortunasfruits&";
			}
			if (slot26 == true) {
				homeurl += "gemstar&";
			}
			if (slot27 == true) {
				homeurl += "goldenbook&";
			}
			if (slot28 == true) {
				homeurl += "grandtiger&";
			}
			if (slot29 == true) {
				homeurl += "hot7&";
			}
			if (slot30 == true) {
				homeurl += "hot81&";
			}
			if (slot31 == true) {
				homeurl += "hotdiamonds&";
			}
			if (slot32 == true) {
				homeurl += "hotneon&";
			}
			if (slot33 == true) {
				homeurl += "hotscatter&";
			}
			if (slot34 == true) {
				homeurl += "hotstar&";
			}
			if (slot35 == true) {
				homeurl += "ladyjoker&";
			}
			if (slot36 == true) {
				homeurl += "lagran&";
			}
			if (slot37 == true) {
				homeurl += "legion&";
			}
			if (slot38 == true) {
				homeurl += "lovelylady&";
			}
			if (slot39 == true) {
				homeurl += "luckybells&";
			}
			if (slot40 == true) {
				homeurl += "luckycoins&";
			}
			if (slot41 == true) {
				homeurl += "luckyzodiac&";
			}
			if (slot42 == true) {
				homeurl += "magicforest&";
			}
			if (slot43 == true) {
				homeurl += "magicidol&";
			}
			if (slot44 == true) {
				homeurl += "magicowl&";
			}
			if (slot45 == true) {
				homeurl += "magicscatter&";
			}
			if (slot46 == true) {
				homeurl += "mermaidsgold&";
			}
			if (slot47 == true) {
				homeurl += "merryfruits&";
			}
			if (slot48 == true) {
				homeurl += "partytime&";
			}
			if (slot49 == true) {
				homeurl += "phoenix&";
			}
			if (slot50 == true) {
				homeurl += "redchilli&";
			}
			if (slot51 == true) {
				homeurl += "royalunicorn&";
			}
			if (slot52 == true) {
				homeurl += "tweetybirds&";
			}
			if (slot53 == true) {
				homeurl += "twentyhot&";
			}
			if (slot54 == true) {
				homeurl += "vampires&";
			}
			if (slot55 == true) {
				homeurl += "wilddragon&";
			}
			if (slot56 == true) {
				homeurl += "wildrespin&";
			}
			if (slot57 == true) {
				homeurl += "wildseven&";
			}
			if (slot58 == true) {
				homeurl += "wilddiamonds&";
			}
			if (slot59 == true) {
				homeurl += "wildshark&";
			}
			if (slot60 == true) {
				homeurl += "wolfmoon&";
			}
			if (slot61 == true) {
				homeurl += "ageoftroy&";
			}
			if (slot62 == true) {
				homeurl += "burningdice&";
			}
			if (slot63 == true) {
				homeurl += "burninghot&";
			}
			if (slot64 == true) {
				homeurl += "cleopatra&";
			}
			if (slot65 == true) {
				homeurl += "diceofra&";
			}
			if (slot66 == true) {
				homeurl += "dragonreels&";
			}
			if (slot67 == true) {
				homeurl += "extremely&";
			}
			if (slot68 == true) {
				homeurl += "flaminghot&";
			}
			if (slot69 == true) {
				homeurl += "fruitskingdom&";
			}
			if (slot70 == true) {
				homeurl += "gameofluck&";
			}
			if (slot71 == true) {
				homeurl += "greategypt&";
			}
			if (slot72 == true) {
				homeurl += "greatempire&";
			}
			if (slot73 == true) {
				homeurl += "olympus&";
			}
			if (slot74 == true) {
				homeurl += "supremehot&";
			}
			if (slot75 == true) {
				homeurl += "zodiac&";
			}
			if (slot76 == true) {
				homeurl += "4ofking&";
			}
			if (slot77 == true) {
				homeurl += "geisha&";
			}
			if (slot78 == true) {
				homeurl += "pachamama&";
			}
			if (slot79 == true) {
				homeurl += "sparklingfresh&";
			}
			// This is the last block, so a present package 80 always contributes the final token
			// before the address is loaded.
			if (slot80 == true) {
				homeurl += "vikings&";
			}
			// The accumulated string is concatenated after the question mark with no encoding
			// step; the tokens contain only lowercase letters and digits, so none needs escaping,
			// and the trailing ampersand is sent as it stands.
			xWalkWebView.load("https://games.provider.example/games/amatic/bells_on_fire/demo?"+homeurl, null);
		} else {
			// LENGTH_LONG keeps the notice visible for the longer of the two standard toast
			// durations while the local page loads behind it.
			Toast.makeText(this, "Network Not Available", Toast.LENGTH_LONG)
					.show();
			// Points at a file packaged in the app's assets, so this branch needs no network and
			// is the only page shown offline.
			xWalkWebView.load("file:///android_asset/1.html", null);
		}
		// Runs on both branches after the load call, so remote debugging is turned on for each
		// creation whatever page was chosen.
		XWalkPreferences.setValue(XWalkPreferences.REMOTE_DEBUGGING, true);

	}

	/**
	 * Called when the activity leaves the foreground; super runs first, then the web view is told
	 * to stop its timers and treat itself as hidden.
	 */
	protected void onPause() {
		super.onPause();
		if (xWalkWebView != null) {
			// Pausing timers stops the page's scheduled script work while the activity is not
			// visible, and onHide marks the view hidden; onResume undoes both.
			xWalkWebView.pauseTimers();
			xWalkWebView.onHide();
		}
	}

	/**
	 * Mirrors onPause, so each pause is matched by a resume when the activity returns to the
	 * foreground.
	 */
	protected void onResume() {
		super.onResume();
		if (xWalkWebView != null) {
			// Timers are resumed before onShow, the reverse of the order used in onPause.
			xWalkWebView.resumeTimers();
			xWalkWebView.onShow();
		}
	}

	/**
	 * Called when the activity is finishing or being recreated; the null check skips teardown if
	 * onCreate never assigned the view.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (xWalkWebView != null) {
			// Lets the web view release its own resources; the view is not reused afterward, since
			// a new creation inflates and assigns a fresh one.
			xWalkWebView.onDestroy();
		}
	}
}
