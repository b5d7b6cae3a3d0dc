/*
 * Binds one JSON team object to a row of the teams list. The name comes from the key "time", and a
 * logo is looked up by a drawable name derived from it. The playoff and champion values are shown
 * only when Confs.PREDICTOR_ENABLED is set; otherwise "###" replaces them. Rows are recycled
 * through a ViewHolder held in the view's tag.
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

public class CustomTeams extends ArrayAdapter<JSONObject> {
	
	private final Activity context;
	
	public CustomTeams(Activity cont, List<JSONObject> objects, int pos) {
		super(cont, R.layout.list_teams, objects);
		context = cont;
	}
	
	static class ViewHolder {
		ImageView imgTeam;
		TextView team;
		TextView playoff;
		TextView champion;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.list_teams, null, false);
			viewHolder = new ViewHolder();
			viewHolder.imgTeam = (ImageView) view.findViewById(R.id.teams_list_img_team);
			viewHolder.team = (TextView) view.findViewById(R.id.teams_list_team);
			viewHolder.playoff = (TextView) view.findViewById(R.id.teams_list_playoff);
			viewHolder.champion = (TextView) view.findViewById(R.id.teams_list_champs);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		JSONObject team = getItem(position);
		
		String teamStr = team.optString("time", "");
		viewHolder.team.setText(teamStr);
		// Same drawable name as TeamsDetails: "Red Sox" becomes "red_sox".
		String teamID = teamStr.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
		// This is 0 when no drawable matches, which leaves the image empty.
		int resId = context.getResources().getIdentifier(teamID, "drawable", context.getPackageName());
		viewHolder.imgTeam.setImageResource(resId);
		
		// The switch is read on every getView, so a change shows on the next row drawn. The "###"
		// branch also overwrites values a recycled row still shows.
		if (Confs.PREDICTOR_ENABLED) {
			viewHolder.playoff.setText(team.optString("playoff", ""));
			viewHolder.champion.setText(team.optString("champion", ""));
		} else {
			viewHolder.playoff.setText("###");
			viewHolder.champion.setText("###");
		}
		
		return view;
	}

}
