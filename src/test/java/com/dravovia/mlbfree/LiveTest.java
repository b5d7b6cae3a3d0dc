/*
 * Robolectric tests for the Live screen. A game served as live.json must show in the first row
 * with each field in its own view, and the update menu item must fetch the file again. Stopping
 * the activity must cancel its timer.
 */
package com.dravovia.mlbfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.TimerTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
	static final String GAME = "{\"away\":\"Yankees\",\"home\":\"Red Sox\",\"status\":\"Top 7th\","
			+ "\"r1\":\"3\",\"h1\":\"8\",\"e1\":\"0\",\"r2\":\"2\",\"h2\":\"6\",\"e2\":\"1\"}";

	@Rule
	public Served served = new Served();

	@Test
	public void showsTheServedGamesAtOnceAndTheUpdateItemFetchesAgain() throws Exception {
		served.serve("live.json", "[" + GAME + "]");
		Live activity = Robolectric.buildActivity(Live.class).setup().get();
		ListView list = activity.findViewById(R.id.list_live);
		// The list gets its adapter only once the download has landed, so the test runs the looper
		// until then.
		Served.idleUntil(() -> list.getAdapter() != null);

		View game = list.getAdapter().getView(0, null, list);
		int[] ids = {R.id.live_list_textStatus, R.id.live_list_textTeam1, R.id.live_list_textTeam2,
				R.id.live_list_r1, R.id.live_list_h1, R.id.live_list_e1, R.id.live_list_r2, R.id.live_list_h2, R.id.live_list_e2};
		String[] shown = {"Top 7th", "Yankees", "Red Sox", "3", "8", "0", "2", "6", "1"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], TeamsDetailsTest.text(game.findViewById(ids[i])));
		}
		// "Red Sox" must resolve to a drawable for the home logo.
		assertNotNull(((ImageView) game.findViewById(R.id.live_list_imageTeam2)).getDrawable());

		// Two games are served before the click, so a count of 2 proves a new fetch rather than
		// the first result.
		served.serve("live.json", "[" + GAME + "," + GAME + "]");
		shadowOf(activity).clickMenuItem(R.id.action_update);
		Served.idleUntil(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void onStopStopsTheTimer() {
		ActivityController<Live> controller = Robolectric.buildActivity(Live.class).setup();
		controller.pause().stop();
		// java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
		// this throw shows that onStop cancelled it.
		assertThrows(IllegalStateException.class, () -> controller.get().timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}
}
