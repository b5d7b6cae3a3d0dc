/*
 * Robolectric tests for the teams screen and the app's shared chrome. The list shows the 30 teams
 * shipped with the app until a saved classifica.json replaces them. Tapping a row opens
 * TeamsDetails with that row's values as extras. The Teams, TeamsDetails and Live screens must
 * each carry the ad strip and a menu that opens the five main screens.
 */
package com.dravovia.mlbfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
	@Rule
	public Served served = new Served();

	@Test
	public void listShowsShippedTeamsUntilASavedFileReplacesThem() throws Exception {
		ActivityController<Teams> controller = Robolectric.buildActivity(Teams.class).setup();
		ListView list = controller.get().findViewById(R.id.list_teams);
		// With no saved file, the rows come from the shipped asset, and row 22 there is the Red
		// Sox.
		assertEquals(30, list.getAdapter().getCount());
		View row = list.getAdapter().getView(22, null, list);
		assertEquals("Red Sox", ((TextView) row.findViewById(R.id.teams_list_team)).getText().toString());
		assertEquals("###", ((TextView) row.findViewById(R.id.teams_list_playoff)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.teams_list_img_team)).getDrawable());

		save("Yankees", "Mets");
		// After the activity passes through restart, start and resume again, the list must hold
		// the two saved teams.
		controller.pause().stop().restart().start().resume();
		list = controller.get().findViewById(R.id.list_teams);
		assertEquals(2, list.getAdapter().getCount());
		// getString, not optString, makes a missing "time" fail the test.
		assertEquals("Mets", ((JSONObject) list.getAdapter().getItem(1)).getString("time"));
	}

	@Test
	public void tapOnATeamStartsItsDetailsWithTheRowsValues() throws Exception {
		save("Yankees", "Red Sox");
		Teams activity = Robolectric.buildActivity(Teams.class).setup().get();
		ListView list = activity.findViewById(R.id.list_teams);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamsDetails.class.getName(), intent.getComponent().getClassName());
		String[] keys = {"team", "playoff", "champion", "home", "road", "w", "l", "pct", "gb", "rs", "ra", "diff", "l10"};
		// Index 0 is skipped because save stores the bare name under "time". Every other extra
		// holds save's value for the field at the same index, so "w" (index 5) must be "Red Sox5".
		for (int i = 1; i < keys.length; i++) {
			assertEquals(keys[i], "Red Sox" + i, intent.getStringExtra(keys[i]));
		}
		assertEquals("Red Sox", intent.getStringExtra("team"));
	}

	@Test
	public void everyScreenHasTheAdBannerAndAMenuThatOpensEachScreen() {
		Class<?>[] opened = {Standing.class, Matches.class, Live.class, Teams.class, More.class};
		for (Class<? extends Activity> screen : new Class[] {Teams.class, TeamsDetails.class, Live.class}) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			LinearLayout ads = activity.findViewById(R.id.linear_ads);
			// The banner reads "Ad" only after loadAd has run, so this shows each screen loaded
			// it.
			assertEquals(screen.getSimpleName(), "Ad", ((AdView) ads.getChildAt(0)).getText().toString());

			// The PopupMenu only supplies an empty Menu, so onCreateOptionsMenu can be called
			// directly.
			Menu menu = new PopupMenu(activity, ads).getMenu();
			activity.onCreateOptionsMenu(menu);
			int screens = 0;
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				// The update item starts no screen, so it is skipped. The others must open the
				// screens in the order of opened.
				if (item.getItemId() != R.id.action_update) {
					activity.onOptionsItemSelected(item);
					Intent intent = shadowOf(activity).getNextStartedActivity();
					assertEquals(opened[screens++].getName(), intent.getComponent().getClassName());
				}
			}
			assertEquals(opened.length, screens);
		}
	}

	/** Saves a classifica.json, as a download would, with the given teams; each value tells its field and team apart. */
	private static void save(String... teams) throws Exception {
		// Index 0 holds the team name. Each other field gets the team plus its index, for example
		// "Yankees3" under Home.
		String[] fields = {"time", "playoff", "champion", "Home", "Road", "W", "L", "PCT", "GB", "RS", "RA", "DIFF", "L10"};
		StringBuilder rows = new StringBuilder();
		for (String team : teams) {
			JSONObject row = new JSONObject().put("time", team);
			for (int i = 1; i < fields.length; i++) {
				row.put(fields[i], team + i);
			}
			// A comma goes between rows but not before the first.
			rows.append(rows.length() == 0 ? "" : ",").append(row);
		}
		// The rows sit in the third element of the outer array, as an array inside an array, which
		// is the shape the teams screen loads.
		Served.save("classifica.json", "[[],[],[[" + rows + "]]]");
	}
}
