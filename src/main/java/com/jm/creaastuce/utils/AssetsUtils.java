/*
 * Copies every file of one asset folder into a directory on disk, and deletes a directory tree
 * recursively. copy skips all work when the target already exists unless forced. delete empties
 * subfolders before removing each folder and reports whether every removal succeeded.
 */
package com.jm.creaastuce.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AssetsUtils {
	public static void copy(Context context, String pathFrom, String fileTo) {
		// Defaults to not forcing, so an existing target is left as it is.
		copy(context, pathFrom, fileTo, false);

	}

	public static void copy(Context context, String pathFrom, String fileTo, boolean forceCopie) {
		
		// Teste si le dossier ou le fichier existe
		File extFile = new File(fileTo);
		if (extFile.exists() && !forceCopie) {
			Log.d("AssetsUtils.copy1", pathFrom + " exists1");
		} else {// Sinon (ou si la copie est forcée) on le crée et on copie les fichiers
			try {

				

				Log.d("", extFile.getAbsolutePath());
				// list returns bare names, not paths, so each name is prefixed again with pathFrom
				// and a slash when opened.
				String[] files = context.getAssets().list(pathFrom);
				Arrays.sort(files);
				Log.d("AssetsUtils.copy", fileTo + " does not exists, creating " + (new File(fileTo)).mkdirs());
				for (String nameFile : files) {
					// fileTo is joined to the name with no separator, so it needs a trailing
					// slash: fileTo "out/" and asset "a.png" give "out/a.png", while "out" would
					// give "outa.png".
					FileOutputStream myOutput = new FileOutputStream(fileTo + nameFile);
					Log.v("nameFIle","nameFile="+nameFile);
					
					Log.d("AssetsUtils.copy2", pathFrom + "/" + nameFile);
					InputStream myInput = null;
					try {
						myInput = context.getAssets().open(pathFrom + "/" + nameFile);
						byte[] buffer = new byte[1024];
						int length;
						while ((length = myInput.read(buffer)) > 0) {
							myOutput.write(buffer, 0, length);
						}
						myOutput.flush();
					} finally {
						// Closed also when the open, a read or a write throws.
						if (myInput != null) myInput.close();
						myOutput.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean delete(Context context, String dirPath) {
		File f = new File(dirPath);

		boolean result = true;
		if (f.exists())
		{
			File[] files=f.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isDirectory()) {

					result &= delete(context, files[i].getPath());
				} else {
					result &= files[i].delete();
				}
			}
		}
		// Runs even when f did not exist; File.delete then returns false, so a missing path yields
		// false.
		result &= f.delete();
		return result;
	}
}
