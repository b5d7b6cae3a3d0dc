/*
 * Binds one JSON game object to a row of the live-games list. The row shows the status, the away
 * and home names, and each side's r, h and e values, which are all read as strings. Each side also
 * gets a logo, found through a drawable name made from its team name. Rows are recycled through a
 * ViewHolder kept in the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.dravovia.mlbfree;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CustomLive extends ArrayAdapter<JSONObject> {
	
	private final Activity context;
	
	public CustomLive(Activity cont, List<JSONObject> objects, int pos) {
		super(cont, R.layout.list_live, objects);
		context = cont;
	}
	
	static class ViewHolder {
		TextView status;
		TextView team1;
		TextView team2;
		ImageView imgTeam1;
		ImageView imgTeam2;
		TextView r1, h1, e1;
		TextView r2, h2, e2;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.list_live, null, false);
			viewHolder = new ViewHolder();
			// As in CustomTeamsDetails: the views ending in 1 are the away side, 2 the home side.
			viewHolder.status = (TextView) view.findViewById(R.id.live_list_textStatus);
			viewHolder.team1 = (TextView) view.findViewById(R.id.live_list_textTeam1);
			viewHolder.team2 = (TextView) view.findViewById(R.id.live_list_textTeam2);
			viewHolder.imgTeam1 = (ImageView) view.findViewById(R.id.live_list_imageTeam1);
			viewHolder.imgTeam2 = (ImageView) view.findViewById(R.id.live_list_imageTeam2);
			viewHolder.r1 = (TextView) view.findViewById(R.id.live_list_r1);
			viewHolder.h1 = (TextView) view.findViewById(R.id.live_list_h1);
			viewHolder.e1 = (TextView) view.findViewById(R.id.live_list_e1);
			viewHolder.r2 = (TextView) view.findViewById(R.id.live_list_r2);
			viewHolder.h2 = (TextView) view.findViewById(R.id.live_list_h2);
			viewHolder.e2 = (TextView) view.findViewById(R.id.live_list_e2);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// A key missing from the object shows as empty text because of the "" fallbacks below.
		JSONObject game = getItem(position);
		
		// Every view is set on every call, so a recycled row never keeps the previous game's text.
		viewHolder.status.setText(game.optString("status", ""));
		viewHolder.team1.setText(game.optString("away", ""));
		viewHolder.team2.setText(game.optString("home", ""));
		viewHolder.r1.setText(game.optString("r1", ""));
		viewHolder.h1.setText(game.optString("h1", ""));
		viewHolder.e1.setText(game.optString("e1", ""));
		viewHolder.r2.setText(game.optString("r2", ""));
		viewHolder.h2.setText(game.optString("h2", ""));
		viewHolder.e2.setText(game.optString("e2", ""));
		
		// Drawable names from the team names, as in CustomTeamsDetails.
		String teamID = game.optString("away", "");
		// The dot and the space each become an underscore, so a name like "St. Louis" gives
		// "st__louis".
		teamID = teamID.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
		// getIdentifier gives 0 when no drawable has that name. setImageResource(0) then leaves
		// the logo empty, which also clears a logo left by a recycled row.
		int resId = context.getResources().getIdentifier(teamID, "drawable", context.getPackageName());
		viewHolder.imgTeam1.setImageResource(resId);
		teamID = game.optString("home", "");
		teamID = teamID.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
		resId = context.getResources().getIdentifier(teamID, "drawable", context.getPackageName());
		viewHolder.imgTeam2.setImageResource(resId);
		
		return view;
	}

}
