/*
 * Tests hold it as a @Rule. Before each test it creates the folder and starts a FileServer on it,
 * and after the test it undoes that. serve writes into the served folder and save writes into the
 * app's private files. A test thereby picks whether data arrives by download or is already on the
 * device. idleUntil waits for results that reach the main looper.
 */
package com.dravovia.mlbfree;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import example.files.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/**
 * A test's own data server on a folder of its own; the Confs switches and address, and the device's
 * time zone, are restored after it.
 */
public class Served extends TemporaryFolder {
	private FileServer server;
	private String serverUrl;
	private TimeZone timeZone;

	@Override
	protected void before() throws Throwable {
		super.before();
		server = new FileServer(getRoot());
		// Kept so after() can put back the address the test found.
		serverUrl = Confs.SERVER_URL;
		Confs.SERVER_URL = server.url();
		timeZone = TimeZone.getDefault();
	}

	@Override
	protected void after() {
		server.stop();
		Confs.SERVER_URL = serverUrl;
		// The switches go back to false, the free edition's values, rather than to what they held
		// before. A test that sets them therefore needs no cleanup of its own.
		Confs.CALENDAR_ENABLED = false;
		Confs.PREDICTOR_ENABLED = false;
		TimeZone.setDefault(timeZone);
		super.after();
	}

	/** Puts a file on the server; where there is none, the server answers 404. */
	void serve(String name, String text) throws IOException {
		// FileServer reads the file again on each request, so serving under the same name again
		// changes what later fetches get.
		Files.write(new File(getRoot(), name).toPath(), text.getBytes(UTF_8));
	}

	/** Saves one of the app's own files, as a download does. */
	static void save(String name, String text) throws IOException {
		// MODE_PRIVATE writes the same file that FileUtil.openFile finds through openFileInput,
		// ahead of the asset.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(text.getBytes(UTF_8));
		}
	}

	/** Runs the main looper, as a phone's UI thread would, until the condition holds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The wait is capped at ten seconds of wall time. Each pass runs the main looper's due
		// tasks, then sleeps 10 ms so that work on other threads can advance.
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
