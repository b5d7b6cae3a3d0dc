/*
 * Run as a single test, it drives the app for inspection by hand and asserts nothing. It builds an
 * intent from system properties and brings that activity up through its lifecycle. It waits for
 * the data to arrive, then prints the title and the list rows and saves an image of the screen.
 * Data comes from a FileServer on the stubs/data folder. The view-tree walk in find drives both
 * the wait and the printing.
 */
package com.dravovia.mlbfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import example.files.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app under Robolectric as a phone would, with the data-server
 * stand-in serving stubs/data. It launches the launcher activity, or the one that -Dactivity names,
 * with a string extra for each -Des.KEY=VALUE (as am start's --es gives them); prints the rows its
 * list shows once the first download has landed, and writes a PNG of the screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		FileServer server = new FileServer(new File("stubs/data"));
		Confs.SERVER_URL = server.url();
		Context app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity");
		// Without -Dactivity, the manifest's launcher activity is used. With it, a class name is
		// formed under the package, so -Dactivity=Live opens com.dravovia.mlbfree.Live.
		Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, app.getPackageName() + "." + name);
		// resolveActivityInfo gives null for a class the manifest doesn't declare, which turns a
		// mistyped name into a clear error.
		if (intent.resolveActivityInfo(app.getPackageManager(), 0) == null) {
			throw new IllegalArgumentException("The manifest declares no activity " + name);
		}
		// -Des.team=Yankees becomes the string extra "team" with the value "Yankees"; substring(3)
		// drops the "es." prefix.
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("es.")) {
				intent.putExtra(key.substring(3), System.getProperty(key));
			}
		}
		// setup runs create, start, postCreate, resume and visible, as a launch on a phone would.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

		View screen = activity.getWindow().getDecorView();
		// This is the first visible ProgressBar, or null for a screen without one. A null here
		// ends the wait at once.
		ProgressBar progress = find(screen, ProgressBar.class).stream().findFirst().orElse(null);
		// A screen that downloads has landed its file once the file is saved and the progress bar hides.
		Served.idleUntil(() -> progress == null
				|| (activity.getFilesDir().list().length > 0 && progress.getVisibility() != View.VISIBLE));

		System.out.println(activity.getTitle());
		// Only shown lists are printed. Each row is built afresh through getView, and its
		// non-empty texts are joined, so a row with three texts prints as "  a | b | c".
		for (ListView list : find(screen, ListView.class)) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				List<String> texts = new ArrayList<String>();
				for (TextView text : find(list.getAdapter().getView(i, null, list), TextView.class)) {
					if (text.length() > 0) {
						texts.add(text.getText().toString());
					}
				}
				System.out.println("  " + String.join(" | ", texts));
			}
		}

		// GraphicsMode NATIVE makes this drawing real, so the PNG shows the screen. The qualifiers
		// fix a 360x640 dp screen, which is 720x1280 pixels at xhdpi's scale of 2.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create folders.
		File png = new File("target", activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png);
		server.stop();
	}

	/** The shown views of a type in a view tree, in order. */
	private static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// A view that is invisible or gone is skipped along with all its children, so hidden rows
		// and panels are neither printed nor waited on.
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		// A matching ViewGroup is added before its children, which keeps the result in tree order.
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}
}
