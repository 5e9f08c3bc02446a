/*
 * Names the local file that holds a downloaded JSON answer: name plus ".json" inside
 * java.io.tmpdir, so calls with equal names share one file.
 */
package com.selrotia.jplayercore.Util;

import java.io.File;

public class Util {
	/**
	 * The local file for the answer of url, named after name, in the temporary folder that
	 * Android points at the app's cache.
	 */
	public static String parseJsonUrl(String url, String name) {
		return new File(System.getProperty("java.io.tmpdir"), name + ".json").getPath();
	}
}
