/*
 * Robolectric tests for the team details screen. The header comes from intent extras. The games
 * come from byTeam.json, either downloaded on open or read from what an earlier download saved.
 * The tests check the free edition's ### placeholders, that a failed download keeps both the list
 * and the saved file, and that game times render in the device's zone and language. GAMES, open
 * and text are shared with PredictorCalendarTest.
 */
package com.dravovia.mlbfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TeamsDetailsTest {
	/**
	 * Four Yankees games under the team's key, each with home, away, a yyyyMMdd date in data and
	 * an ET time in hora. Only the last game has a placar.
	 */
	static final String GAMES = "{\"Yankees\":["
			+ "{\"home\":\"Yankees\",\"away\":\"Red Sox\",\"data\":\"20260401\",\"hora\":\"7:05 PM ET\"},"
			+ "{\"home\":\"Red Sox\",\"away\":\"Yankees\",\"data\":\"20260402\",\"hora\":\"7:05 PM ET\"},"
			+ "{\"home\":\"Orioles\",\"away\":\"Yankees\",\"data\":\"20260403\",\"hora\":\"7:05 PM ET\"},"
			+ "{\"home\":\"Orioles\",\"away\":\"Yankees\",\"data\":\"20260404\",\"hora\":\"1:05 PM ET\",\"placar\":\"3:5\"}]}";

	@Rule
	public Served served = new Served();

	@Test
	public void headerComesFromTheExtrasAndTheGamesFromTheDownloadOnOpen() throws Exception {
		// Times show in the device zone, so 7:05 PM ET must read as 4:05 PM in Los Angeles.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
		served.serve("byTeam.json", GAMES);
		String[] keys = {"playoff", "champion", "home", "road", "w", "l", "pct", "gb", "rs", "ra", "diff", "l10"};
		int[] ids = {R.id.tdetail_playoff, R.id.tdetail_champs, R.id.tdetail_home, R.id.tdetail_road, R.id.tdetail_w,
				R.id.tdetail_l, R.id.tdetail_pct, R.id.tdetail_gb, R.id.tdetail_rs, R.id.tdetail_ra, R.id.tdetail_diff,
				R.id.tdetail_l10};
		Intent intent = open("Yankees");
		for (int i = 0; i < keys.length; i++) {
			// The values v0 to v11 tell each key's view apart. A value landing in the wrong view
			// fails with that key as the message.
			intent.putExtra(keys[i], "v" + i);
		}
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class, intent).setup().get();
		// The progress bar hides once the download ends, whatever its result.
		Served.idleUntil(() -> activity.progress.getVisibility() != View.VISIBLE);

		assertEquals("Yankees", text(activity.findViewById(R.id.tdetail_team)));
		assertNotNull(((ImageView) activity.findViewById(R.id.tdetail_img_team)).getDrawable());
		// The free edition hides the predictor's playoff and champion values.
		assertEquals("###", text(activity.findViewById(ids[0])));
		assertEquals("###", text(activity.findViewById(ids[1])));
		for (int i = 2; i < keys.length; i++) {
			assertEquals(keys[i], "v" + i, text(activity.findViewById(ids[i])));
		}

		ListView list = activity.findViewById(R.id.tdetail_list);
		assertEquals(4, list.getAdapter().getCount());
		View game = list.getAdapter().getView(0, null, list);
		// Row 0 has the Red Sox away at the Yankees home, and the away side goes in textTeam1.
		assertEquals("Red Sox", text(game.findViewById(R.id.matches_list_textTeam1)));
		assertEquals("Yankees", text(game.findViewById(R.id.matches_list_textTeam2)));
		assertNotNull(((ImageView) game.findViewById(R.id.matches_list_imageTeam1)).getDrawable());
		// An unplayed game shows only ":", while the played row 3 shows its placar, 3:5.
		assertEquals(":", text(game.findViewById(R.id.matches_list_textPlacar)));
		// The date from data and the ET time from hora are moved into the device zone and
		// formatted with the weekday, month, day and time.
		assertEquals("Wed, Apr 1, 4:05 PM", text(game.findViewById(R.id.matches_list_textTime)));
		game = list.getAdapter().getView(3, null, list);
		assertEquals("3:5", text(game.findViewById(R.id.matches_list_textPlacar)));
	}

	@Test
	public void aFailedDownloadLeavesTheGamesAndTheSavedFileAsTheyWere() throws Exception {
		// The server has no byTeam.json: it answers 404, on open and on Update.
		Served.save("byTeam.json", GAMES);
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees")).setup().get();
		Served.idleUntil(() -> activity.progress.getVisibility() != View.VISIBLE);
		ListView list = activity.findViewById(R.id.tdetail_list);
		assertEquals(4, list.getAdapter().getCount());

		shadowOf(activity).clickMenuItem(R.id.action_update);
		// Update shows the progress bar at once, before the download ends.
		assertEquals(View.VISIBLE, activity.progress.getVisibility());
		Served.idleUntil(() -> activity.progress.getVisibility() != View.VISIBLE);
		assertEquals(4, list.getAdapter().getCount());
		// The saved copy must still equal GAMES, so the 404 did not overwrite it.
		assertEquals(GAMES, FileUtil.openFile("byTeam.json", activity));
	}

	/**
	 * The ko qualifier gives the phone a Korean locale. The calendar text keeps the fixed yyyyMMdd
	 * HH:mm form in the device zone, where 7:05 PM ET is 16:05.
	 */
	@Test
	@Config(qualifiers = "ko")
	public void gameTimesReadOnAPhoneInAnotherLanguage() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
		Served.save("byTeam.json", GAMES);
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees")).setup().get();
		ListView list = activity.findViewById(R.id.tdetail_list);
		View game = list.getAdapter().getView(0, null, list);
		// Only non-empty is checked, since the wording depends on the language.
		assertNotEquals("", text(game.findViewById(R.id.matches_list_textTime)));
		assertEquals("20260401 16:05", text(game.findViewById(R.id.matches_list_calendar_text)));
	}

	/**
	 * TeamsDetails takes its team from the extra "team".
	 */
	static Intent open(String team) {
		return new Intent(RuntimeEnvironment.getApplication(), TeamsDetails.class).putExtra("team", team);
	}

	/**
	 * Throws ClassCastException if the view is not a TextView.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
