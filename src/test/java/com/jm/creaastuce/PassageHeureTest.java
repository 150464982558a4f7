/*
 * Robolectric tests of the timetable screen against the local transit server, which is started
 * once per class. Each test opens the screen through the menu's horaire button. It picks a line, a
 * direction and a stop in three spinners and reads the text the search writes into the result
 * view. Other tests check the line logos saved in the background, and what shows when one logo or
 * every service answers 503.
 */
package com.jm.creaastuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.jm.creaastuce.utils.AssetsUtils;
import com.jm.creaastuce.utils.AtcarConstant;

import java.io.File;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import transit.TransitServer;

@RunWith(RobolectricTestRunner.class)
public class PassageHeureTest {

	private PassageHeureActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		// Starts the HTTP server that the screen's requests reach; a second start in the same JVM
		// does nothing.
		TransitServer.start();
	}

	@Before
	public void openFromMenu() {
		AtcarMenuActivity menu = Robolectric.setupActivity(AtcarMenuActivity.class);
		menu.findViewById(R.id.horaire_button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		activity = Robolectric.buildActivity(PassageHeureActivity.class, intent).setup().get();
	}

	private Spinner spinner(int id) {
		return (Spinner) activity.findViewById(id);
	}

	/**
	 * Selects the item equal to the given text and fails with the item as message when the spinner
	 * lacks it; idling the looper lets the selection's effects run before the next pick.
	 */
	private void pick(int spinnerId, String item) {
		Spinner spinner = spinner(spinnerId);
		int position = -1;
		// When the item appears more than once, the last match wins.
		for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) position = i;
		assertTrue(item, position >= 0);
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a line, a direction and a stop, presses the search button and returns the text shown. */
	private String search(String line, String direction, String stop) throws Exception {
		pick(R.id.maspinner_ligne, line);
		pick(R.id.maspinner_id, direction);
		pick(R.id.maspinner_type, stop);
		return pressSearch();
	}

	private String pressSearch() throws Exception {
		TextView lop = (TextView) activity.findViewById(R.id.lop);
		activity.findViewById(R.id.recherche).performClick();
		// The search answers later, so this waits until the result view has text, up to 200 rounds
		// of 25 ms (5 s), idling the looper each round so that posted results reach the view.
		for (int i = 0; i < 200 && lop.getText().length() == 0; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return lop.getText().toString();
	}

	/** Waits for the logos that the screen saves in the background. */
	private static void assertLogosSaved(String... logos) throws Exception {
		for (String logo : logos) {
			File file = new File(AtcarConstant.atcarFolderLogo + "/" + logo);
			// A logo counts as saved once its file is non-empty; each logo gets up to 5 s.
			for (int i = 0; i < 200 && file.length() == 0; i++) Thread.sleep(25);
			assertTrue(logo, file.length() > 0);
		}
	}

	@Test
	public void realTimeLineShowsEachDepartureTimeTerminusAndWait() throws Exception {
		Spinner lines = spinner(R.id.maspinner_ligne);
		// The line list comes from the services (the last test shows it empty when they are down),
		// here four lines from Metro to F1.
		assertEquals(4, lines.getCount());
		assertEquals("Metro", lines.getItemAtPosition(0));
		assertEquals("F1", lines.getItemAtPosition(3));
		assertLogosSaved("metro.png", "t1.png", "t2.png", "f1.png");

		String text = search("T1", "Les Pins", "H\u00f4tel de Ville");
		Calendar now = Calendar.getInstance();
		// Minutes since midnight, to compare with each shown departure time.
		int minuteNow = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		Matcher departure = Pattern.compile("\\* (\\d+):(\\d\\d), Destination : Les Pins    \\((\\d+)min\\)\n").matcher(text);
		int count = 0;
		for (; departure.find(); count++) {
			int shown = Integer.parseInt(departure.group(1)) * 60 + Integer.parseInt(departure.group(2));
			int expected = (minuteNow + Integer.parseInt(departure.group(3))) % 1440;
			// A shown time must equal now plus its wait modulo 1440, or be one minute earlier
			// because the minute may turn between the screen's answer and this read. For example,
			// now 23:58 (1438) with a 5 min wait gives (1438+5)%1440 = 3, so 00:03 or 00:02 is
			// accepted.
			assertTrue(text, shown == expected || (shown + 1) % 1440 == expected);
		}
		// Exactly three departures, the number the server reports for a real-time stop.
		assertEquals(text, 3, count);
	}

	@Test
	public void timetableLineShowsEachDepartureAndItinerary() throws Exception {
		String text = search("T2", "Zone Est", "Th\u00e9\u00e2tre");
		// The whole text must be one or more lines of this form, each with two-digit hours and
		// minutes and the direction's terminus.
		assertTrue(text, text.matches("(\\* \\d\\d:\\d\\d, Destination : Zone Est\n)+"));
	}

	@Test
	public void lastStopOfADirectionHasNoHours() throws Exception {
		// Campus ends the Campus direction, so there are no departures from it. The message ends
		// in three exclamation marks, unlike the one shown when the services are down.
		assertEquals("Les horaires sont actuellement indisponibles!!!", search("Metro", "Campus", "Campus"));
	}

	@Test
	public void aLogoThatCannotBeFetchedIsSkippedAndTheOthersAreSaved() throws Exception {
		assertLogosSaved("metro.png", "t1.png", "t2.png", "f1.png"); // what the screen opened before fetched
		// Deleting the logos makes the reopened screen fetch them again. With the metro logo
		// answering 503, the other three must still be saved, and metro.png must not exist
		// afterwards.
		AssetsUtils.delete(null, AtcarConstant.atcarFolderLogo);
		TransitServer.down.add("/img/metro.png");
		try {
			openFromMenu();
			assertLogosSaved("t1.png", "t2.png", "f1.png");
		} finally {
			// The down set is static and shared by the whole JVM, so clearing it in finally keeps
			// the outage out of later tests.
			TransitServer.down.clear();
		}
		assertFalse(new File(AtcarConstant.atcarFolderLogo + "/metro.png").exists());
	}

	@Test
	public void searchWhileTheServicesAreDownSaysTheHoursAreUnavailable() throws Exception {
		// "/" is a prefix of every path, so every request answers 503.
		TransitServer.down.add("/");
		try {
			openFromMenu();
			// With no answer, the line spinner stays empty, and the search then reports the hours
			// unavailable ending in a single full stop.
			assertEquals(0, spinner(R.id.maspinner_ligne).getCount());
			assertEquals("Les horaires sont actuellement indisponibles.", pressSearch());
		} finally {
			TransitServer.down.clear();
		}
	}
}
