/*
 * Robolectric tests of the asset helpers: copying the line plans is skipped into a folder that
 * already exists unless forced, and delete removes a whole folder tree and returns true.
 */
package com.jm.creaastuce.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetsUtilsTest {

	@Test
	public void copyIsSkippedWhenTheFolderExistsUnlessForced() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File folder = new File("target/plans-copy");
		AssetsUtils.delete(context, folder.getPath());
		assertTrue(folder.mkdirs());
		String to = folder.getPath() + "/";
		AssetsUtils.copy(context, "lignes", to);
		// The folder already exists, so the three-argument copy leaves it empty.
		assertEquals(0, folder.list().length);
		AssetsUtils.copy(context, "lignes", to, true);
		// When forced, one file per line lands in the folder.
		assertEquals(AtcarConstant.lignes.length, folder.list().length);
	}

	@Test
	public void deleteRemovesAFolderWithWhatItHolds() throws Exception {
		File folder = new File("target/to-delete");
		new File(folder, "inner").mkdirs();
		assertTrue(new File(folder, "inner/plan.pdf").createNewFile());
		assertTrue(new File(folder, "top.pdf").createNewFile());
		// The nested folder and both files must go, so delete has to remove contents before their
		// folders.
		assertTrue(AssetsUtils.delete(null, folder.getPath()));
		assertFalse(folder.exists());
	}
}
