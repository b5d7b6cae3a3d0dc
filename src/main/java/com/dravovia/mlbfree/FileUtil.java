/*
 * Gives the screens the text of a data file. They get the last downloaded copy when one exists,
 * and the copy shipped with the app before any download.
 */
package com.dravovia.mlbfree;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	
	/**
	 * The text of the app's own file (what a download saved); where there is none, the asset of
	 * that name shipped with the app; "" where neither is.
	 */
	public static String openFile(String name, Context context) {
		try {
			// openFileInput throws FileNotFoundException, which is an IOException, when no private
			// file exists; that sends control to the asset.
			return read(context.openFileInput(name));
		} catch (IOException e) {
			// This is reached when the private file is missing, and also when reading it fails
			// partway.
			try {
				return read(context.getAssets().open(name));
			} catch (IOException e2) {
				return "";
			}
		}
	}
	
	private static String read(InputStream input) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte data[] = new byte[4096];
			int count;
			while ((count = input.read(data)) != -1) {
				out.write(data, 0, count);
			}
			// The bytes are decoded only after all of them are in. A multi-byte character split
			// across two 4096-byte reads therefore stays whole.
			return out.toString("UTF-8");
		} finally {
			input.close();
		}
	}
}
