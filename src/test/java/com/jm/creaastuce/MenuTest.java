/*
 * Robolectric tests of the menu screen. Each test starts from a deleted plans folder. The tests
 * check the background copy of every line plan from assets, and what each of three buttons starts.
 * They follow the started intents into the plan viewer and the video screen.
 */
package com.jm.creaastuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.VideoView;

import com.jm.creaastuce.utils.AssetsUtils;
import com.jm.creaastuce.utils.AtcarConstant;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private AtcarMenuActivity menu;

	@Before
	public void startMenu() {
		// Deleting the plans folder before the menu starts means each test sees a fresh copy
		// rather than files left by an earlier test.
		AssetsUtils.delete(null, AtcarConstant.lignesFolder);
		menu = Robolectric.setupActivity(AtcarMenuActivity.class);
	}

	/**
	 * Clicks a menu button and returns the intent it started, or null when it started none.
	 */
	private Intent click(int buttonId) {
		menu.findViewById(buttonId).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuCopiesEveryPlanInTheBackground() throws Exception {
		for (String ligne : AtcarConstant.lignes) {
			File copied = new File(AtcarConstant.lignesFolder + ligne + ".pdf");
			long size = new File("src/main/assets/lignes/" + ligne + ".pdf").length();
			// The copy may still be running after setup, so this polls every 50 ms, up to 100
			// times (about 5 s), until the file reaches the asset's size.
			for (int i = 0; i < 100 && copied.length() != size; i++) Thread.sleep(50);
			// The line name is the assert message, so a failure names the plan whose size differs.
			assertEquals(ligne, size, copied.length());
		}
	}

	@Test
	public void planButtonShowsThePickedLinePlan() {
		Intent intent = click(R.id.plan_button);
		assertEquals(ListFragmentActivity.class.getName(), intent.getComponent().getClassName());
		ListFragmentActivity plans = Robolectric.buildActivity(ListFragmentActivity.class, intent).setup().get();
		((Spinner) plans.findViewById(R.id.myspinner)).setSelection(1);
		// Idling the main looper delivers the selection event, so it has taken effect before the
		// fragment is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment viewer = plans.getSupportFragmentManager().findFragmentById(R.id.mainFragement);
		WebView webview = (WebView) viewer.getView().findViewById(R.id.webview);
		// Position 1 must show lignes[1], which is T1, as a file URL into the plans folder.
		assertEquals("file://" + AtcarConstant.lignesFolder + AtcarConstant.lignes[1] + ".pdf",
				shadowOf(webview).getLastLoadedUrl());
	}

	@Test
	public void blogButtonStartsTheCompanionOrItsMarketPage() {
		// While the companion is not installed, the button falls back to a market view intent for
		// the companion's package.
		Intent market = click(R.id.blog_button);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + AtcarConstant.namePackageCyclic, market.getDataString());

		PackageInfo pocket = new PackageInfo();
		pocket.packageName = AtcarConstant.namePackageCyclic;
		// Once the package manager knows the package, the same button starts the companion's
		// launch class directly.
		shadowOf(menu.getPackageManager()).installPackage(pocket);
		Intent companion = click(R.id.blog_button);
		assertEquals(AtcarConstant.namePackageCyclic, companion.getComponent().getPackageName());
		assertEquals(AtcarConstant.nameClassLaunch, companion.getComponent().getClassName());
	}

	@Test
	public void amisButtonPlaysTheVideo() {
		Intent intent = click(R.id.amis_button);
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
		ShadowVideoView videoView = shadowOf((VideoView) video.findViewById(R.id.videoView));
		assertTrue(videoView.getVideoURIString().startsWith("http://mob.tcar.fr/"));
		// The video screen must be playing an address on the mobile site and already be in the
		// started state, without any tap.
		assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
	}
}
