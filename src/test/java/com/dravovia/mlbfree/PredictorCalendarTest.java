/*
 * Robolectric tests for the paid edition's paths on the team details screen. Each test turns on a
 * Confs switch, and the Served rule turns it off after the test. The predictor test saves
 * predictor.json and byTeam.json as a download would. It then checks the header's playoff and
 * champion extras and each game's chances with their colours. The calendar tests register an
 * activity for calendar events. They check the event intent a game's button sends, and that the
 * button hides when no app takes the event.
 */
package com.dravovia.mlbfree;

import static com.dravovia.mlbfree.TeamsDetailsTest.GAMES;
import static com.dravovia.mlbfree.TeamsDetailsTest.open;
import static com.dravovia.mlbfree.TeamsDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Instant;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paid edition's paths on team details, switched on by each test's own call. */
@RunWith(RobolectricTestRunner.class)
public class PredictorCalendarTest {
	@Rule
	public Served served = new Served();

	@Test
	public void predictorGivesUnplayedGamesTheirChancesAndTheHeaderItsValues() throws Exception {
		Confs.PREDICTOR_ENABLED = true;
		// The Orioles have no values: they count as 50.
		Served.save("predictor.json", "{\"Yankees\":{\"home\":\"60\",\"away\":\"60\"},"
				+ "\"Red Sox\":{\"home\":\"40\",\"away\":\"46\"},\"Orioles\":{}}");
		Served.save("byTeam.json", GAMES);
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class,
				open("Yankees").putExtra("playoff", "55%").putExtra("champion", "9%")).setup().get();
		assertEquals("55%", text(activity.findViewById(R.id.tdetail_playoff)));
		assertEquals("9%", text(activity.findViewById(R.id.tdetail_champs)));

		// Row 0 is the Red Sox away (46) at the Yankees home (60). Row 1 is the Yankees away (60)
		// at the Red Sox home (40). Row 2 is the Yankees away (60) at the Orioles, who count as
		// 50.
		ListView list = activity.findViewById(R.id.tdetail_list);
		// away, home: the views ending in 1 hold the away side.
		assertPrediction(list.getAdapter().getView(0, null, list), "39%", Color.RED, "61%", Color.GREEN);
		assertPrediction(list.getAdapter().getView(1, null, list), "66%", Color.GREEN, "34%", Color.RED);
		// The 58/42 split shows both sides yellow, while 61/39 and 66/34 show green and red. The
		// colour cut therefore lies between those splits.
		assertPrediction(list.getAdapter().getView(2, null, list), "58%", Color.YELLOW, "42%", Color.YELLOW);
		// Row 3 has a placar, so it is a played game and its predictor panel is GONE.
		assertEquals(View.GONE, list.getAdapter().getView(3, null, list).findViewById(R.id.layoutPredictor).getVisibility());

		// An empty predictor file gives no chances, and the games still show.
		Served.save("predictor.json", "");
		activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees")).setup().get();
		list = activity.findViewById(R.id.tdetail_list);
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.layoutPredictor).getVisibility());

		// With the switch off, the header shows ### even though a playoff extra is given, and no
		// row shows chances.
		Confs.PREDICTOR_ENABLED = false;
		activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees").putExtra("playoff", "55%")).setup().get();
		assertEquals("###", text(activity.findViewById(R.id.tdetail_playoff)));
		list = activity.findViewById(R.id.tdetail_list);
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.layoutPredictor).getVisibility());
	}

	@Test
	public void tappingAGameOpensItsPanelWhoseButtonSendsTheEventToTheCalendar() throws Exception {
		Confs.CALENDAR_ENABLED = true;
		// The device zone differs from ET. A begin time of 23:05 UTC, which is 7:05 PM in eastern
		// daylight time, shows that the game time is read in ET and not in the device's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
		ResolveInfo calendar = new ResolveInfo();
		calendar.activityInfo = new ActivityInfo();
		calendar.activityInfo.packageName = "calendar";
		calendar.activityInfo.name = "Edit";
		// Registers an activity for ACTION_EDIT on the event type, so the calendar button has an
		// app to resolve to. Without it, as the next test shows, the button hides.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event"), calendar);
		Served.save("byTeam.json", GAMES);
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees")).setup().get();
		// Idling lays out the list, so getChildAt returns row views; performItemClick needs those
		// to toggle their panels.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = activity.findViewById(R.id.tdetail_list);
		View first = list.getChildAt(0);
		View second = list.getChildAt(1);
		list.performItemClick(first, 0, 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.layoutMatchesDet).getVisibility());
		// Opening the second game's panel closes the first, so at most one panel is open.
		list.performItemClick(second, 1, 1);
		assertEquals(View.GONE, first.findViewById(R.id.layoutMatchesDet).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.layoutMatchesDet).getVisibility());

		second.findViewById(R.id.buttonMatchesCalendar).performClick();
		Intent event = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		long begin = Instant.parse("2026-04-02T23:05:00Z").toEpochMilli();
		assertEquals(begin, event.getLongExtra("beginTime", 0));
		// The event lasts three hours: 3 * 3600 * 1000 ms after the start.
		assertEquals(begin + 3 * 3600 * 1000, event.getLongExtra("endTime", 0));
		// Row 1 has the Yankees away at the Red Sox, so the title reads as the app name, then away
		// @ home.
		assertEquals(activity.getString(R.string.app_name) + ": Yankees @ Red Sox", event.getStringExtra("title"));
	}

	@Test
	public void theCalendarButtonHidesWhereNoAppTakesTheEvent() throws Exception {
		Confs.CALENDAR_ENABLED = true;
		Served.save("byTeam.json", GAMES);
		TeamsDetails activity = Robolectric.buildActivity(TeamsDetails.class, open("Yankees")).setup().get();
		ListView list = activity.findViewById(R.id.tdetail_list);
		// No resolve info is added here, so no app takes the edit intent and the button must be
		// GONE.
		View game = list.getAdapter().getView(0, null, list);
		assertEquals(View.GONE, game.findViewById(R.id.buttonMatchesCalendar).getVisibility());
	}

	/**
	 * Checks that a row's predictor panel is shown, with the away chance and colour in
	 * textPredictor1 and the home ones in textPredictor2.
	 */
	private static void assertPrediction(View game, String away, int awayColor, String home, int homeColor) {
		TextView awayText = game.findViewById(R.id.matches_list_textPredictor1);
		TextView homeText = game.findViewById(R.id.matches_list_textPredictor2);
		assertEquals(View.VISIBLE, game.findViewById(R.id.layoutPredictor).getVisibility());
		assertEquals(away, awayText.getText().toString());
		assertEquals(awayColor, awayText.getCurrentTextColor());
		assertEquals(home, homeText.getText().toString());
		assertEquals(homeColor, homeText.getCurrentTextColor());
	}
}
