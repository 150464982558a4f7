/*
 * Robolectric test of the Main activity's web view. It checks the start page and that links load
 * in the same view. It checks the toasts raised by finished pages and by load errors, and that
 * Back walks the view's history.
 */
package com.jm.creaastuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void siteLoadsKeepsLinksToastsAndGoesBack() {
		Main main = Robolectric.setupActivity(Main.class);
		WebView webview = (WebView) main.findViewById(R.id.webvue);
		ShadowWebView shadow = shadowOf(webview);
		assertEquals("http://mob.tcar.fr", shadow.getLastLoadedUrl());

		WebViewClient client = shadow.getWebViewClient();
		// Returning true means the client handles the link itself, and the next assert shows it
		// loads the link into the same view.
		assertTrue(client.shouldOverrideUrlLoading(webview, "http://mob.tcar.fr/lignes"));
		assertEquals("http://mob.tcar.fr/lignes", shadow.getLastLoadedUrl());

		client.onPageFinished(webview, "http://mob.tcar.fr");
		client.onPageFinished(webview, "http://mob.tcar.fr/lignes");
		// Two finished pages together raise exactly one toast in all; the assert does not say
		// which page raised it.
		assertEquals(1, ShadowToast.shownToastCount());
		client.onReceivedError(webview, -2, "host lookup", "http://mob.tcar.fr/x");
		assertEquals(2, ShadowToast.shownToastCount());
		// The error toast reads "Problem:" + description + ", code erreur=" + code, so "host
		// lookup" and -2 give this text.
		assertEquals("Problem:host lookup, code erreur=-2", ShadowToast.getTextOfLatestToast());

		// With history faked as available, Back is consumed (true) and turned into exactly one
		// goBack call.
		shadow.setCanGoBack(true);
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadow.getGoBackInvocations());
	}
}
