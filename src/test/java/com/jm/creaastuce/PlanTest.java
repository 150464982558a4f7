/*
 * Robolectric tests of the plan screens, with the plans copied from assets before each test. The
 * viewer activity must load the first line's PDF. On a spinner pick, the plan activity must toast
 * when no app can view a PDF, and otherwise start a view intent for the picked file.
 */
package com.jm.creaastuce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.jm.creaastuce.utils.AssetsUtils;
import com.jm.creaastuce.utils.AtcarConstant;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

	@Before
	public void copyPlans() {
		// The last argument true forces the copy even into an existing folder (see
		// AssetsUtilsTest), so the plans are present for every test.
		AssetsUtils.copy(RuntimeEnvironment.getApplication(), "lignes", AtcarConstant.lignesFolder, true);
	}

	@Test
	public void viewerScreenShowsTheFirstLinePlan() {
		ViewerFragmentActivity activity = Robolectric.setupActivity(ViewerFragmentActivity.class);
		WebView webview = (WebView) activity.findViewById(R.id.webview);
		assertEquals("file://" + AtcarConstant.lignesFolder + AtcarConstant.lignes[0] + ".pdf",
				shadowOf(webview).getLastLoadedUrl());
	}

	private Intent pickThirdLine() {
		PlanActivity activity = Robolectric.setupActivity(PlanActivity.class);
		((Spinner) activity.findViewById(R.id.myspinner)).setSelection(2);
		// Idling delivers the selection, so the activity reacts before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Position 2 is lignes[2], which is T2.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void planActivityOpensThePickedPdfOrToastsWithoutViewer() {
		Application app = RuntimeEnvironment.getApplication();
		// checkActivities(true) makes startActivity fail when nothing resolves the intent, as on a
		// device with no PDF viewer. No intent is recorded (null), and the toast appears.
		shadowOf(app).checkActivities(true);
		assertEquals(null, pickThirdLine());
		assertEquals("No Application Available to View PDF", ShadowToast.getTextOfLatestToast());

		Uri pdf = Uri.fromFile(new File(AtcarConstant.lignesFolder + AtcarConstant.lignes[2] + ".pdf"));
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(pdf, "application/pdf");
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new android.content.pm.ActivityInfo();
		viewer.activityInfo.packageName = "pdf.viewer";
		viewer.activityInfo.name = "pdf.viewer.View";
		// Registering a resolver for exactly this view intent lets the same pick start it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, viewer);
		Intent opened = pickThirdLine();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(pdf, opened.getData());
		assertEquals("application/pdf", opened.getType());
	}
}
