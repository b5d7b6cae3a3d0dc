/*
 * Shows one row per game from a list of JSON objects: the home and away names with logo images
 * looked up by name, a score, and a kick-off time converted from New York time to the device's
 * zone. When Confs.PREDICTOR_ENABLED is set and a game has no score, it also shows win percentages
 * for each side, computed from ratings in the cached predictor.json file. getView calls
 * convertHora, which stores a calendar-format string in calendarStr, and the row reads that field
 * right after, so the two steps must stay in that order. isCalendarAvailable runs once in the
 * constructor and decides whether the calendar button is hidden.
 */
package com.dravovia.mlbfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class CustomTeamsDetails extends ArrayAdapter<JSONObject> {
	
	private final Activity context;
	private List<JSONObject> elements = new ArrayList<JSONObject>();
	/**
	 * Team name to an object with "home" and "away" ratings; stays null until predictor.json
	 * parses once.
	 */
	private JSONObject predictorDic;
	String jsonStr = "";
	/**
	 * Static, so the lowered value set by isCalendarAvailable applies to every instance, and
	 * nothing here sets it back to 1.0.
	 */
	static float alphaCalendar = 1.0f;
	SimpleDateFormat sourceFormat, destFormat, calDestFormat;
	/**
	 * Set as a side effect of each convertHora call; on a parse failure it keeps the previous
	 * row's value.
	 */
	private String calendarStr;
	boolean calendarAvailable;
	int posicao;
	
	/**
	 * Re-parses only when the file text differs from the last read, so repeated calls with an
	 * unchanged file keep the same predictorDic; a JSON error leaves the old dictionary in place.
	 */
	public void readFile () { // Atualiza o dicionário do predictor com o novo JSON
		String oldStr = jsonStr;
		jsonStr = FileUtil.openFile("predictor.json", context);
		try {
			if (!oldStr.equals(jsonStr))
				predictorDic = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public CustomTeamsDetails(Activity cont, List<JSONObject> objects, int pos) {
		super(cont, R.layout.list_teams_predictor, objects);
		context = cont;
		posicao = pos;
		// Needs context assigned first, because the file is opened through it.
		readFile();
		elements = objects;
		// Input must look like "yyyyMMdd - h:mm a" (English AM/PM) followed by a literal " ET", and
		// is read as New York time. Anything else fails in convertHora.
		sourceFormat = new SimpleDateFormat("yyyyMMdd - h:mm a 'ET'", Locale.ENGLISH); 
        // Only the source is fixed to New York; both output formats use the device's default zone,
        // so the shown time is the local equivalent.
        sourceFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        TimeZone tz = TimeZone.getDefault();
        destFormat = new SimpleDateFormat("EEE, MMM d, h:mm a"); 
        destFormat.setTimeZone(tz);
        calDestFormat = new SimpleDateFormat("yyyyMMdd HH:mm"); 
        calDestFormat.setTimeZone(tz);
        // Checked once, so later installs or removals of a calendar app are not seen until a new
        // adapter is built.
        calendarAvailable = CustomTeamsDetails.isCalendarAvailable(cont);
	}
	
	/**
	 * True when at least one activity can handle an edit intent for the calendar event item type;
	 * when none can, it also lowers the shared alphaCalendar to 0.3.
	 */
	public static boolean isCalendarAvailable(Context context) {
		boolean resp = true;
		final Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		if(list != null && list.size() > 0) {
			resp = true;
		} else {
			alphaCalendar = 0.3f;
			resp = false;
		}
		return resp;
	}
	
	/**
	 * Returns "" when the text does not match the source pattern.
	 */
	public  String convertHora(String horaStr) {
		String converted = "";
		try {
		    Date convertedDate = sourceFormat.parse(horaStr);
		    converted = destFormat.format(convertedDate);
		    calendarStr = calDestFormat.format(convertedDate);
		} catch (ParseException e) {
		    e.printStackTrace();
		}
		
		return converted;
	}
	
	private class PredValues {
		String predHome, predAway;
		int homeColor, awayColor;
	}
	
	/**
	 * Ratings are divided by 70 and turned into a logistic chance with base 10; a missing rating
	 * key defaults to "50". Example: home 60 and away 45 give 0.857 and 0.643, a gap of 0.214,
	 * 1/(1+10^-0.214) ≈ 0.621, so home shows 62% and away 38%.
	 */
	private PredValues predictorCal(String home, String away) {
		double homeRating = Double.parseDouble(predictorDic.optJSONObject(home).optString("home", "50")) / 70;
		double awayRating = Double.parseDouble(predictorDic.optJSONObject(away).optString("away", "50")) / 70;
		int homeChance = (int) Math.round(100 * (1/(1+Math.pow(10, -(homeRating-awayRating)/1))));
		// Computed separately and rounded on its own, so the two shown percentages come from
		// complementary values rather than from 100 minus homeChance.
		int awayChance = (int) Math.round(100 * (1-(1/(1+Math.pow(10, -(homeRating-awayRating)/1)))));
		PredValues results = new PredValues();
		results.predHome = String.valueOf(homeChance) + "%";
		results.predAway = String.valueOf(awayChance) + "%";
		// Above 60 favours home and below 40 favours away; from 40 to 60 inclusive, both sides
		// turn yellow, as in the equal-rating 50/50 case.
		if (homeChance > 60) {
			results.homeColor = Color.GREEN;
			results.awayColor = Color.RED;
		} else if (homeChance < 40) {
			results.homeColor = Color.RED;
			results.awayColor = Color.GREEN;
		} else {
			results.homeColor = Color.YELLOW;
			results.awayColor = Color.YELLOW;
		}
		return results;
	}
	
	@Override
	public JSONObject getItem(int index) {
		// Reads from elements, the same list handed to the superclass, so position indexes match
		// getCount.
		return elements.get(index);
	}
	
	static class ViewHolder {
		TextView team1;
		TextView team2;
		TextView predTeam1; // prediction
		TextView predTeam2; // prediction
		TextView time;
		ImageView imgTeam1;
		ImageView imgTeam2;
		TextView placar;
		TextView timeCalendar;
		Button calendarBt;
		LinearLayout predLayout;
		RelativeLayout calLayout;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row already holds its views in the tag, so findViewById runs only when a row
		// is first inflated.
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.list_teams_predictor, null, false);
			viewHolder = new ViewHolder();
			// Holder fields named "1" bind to the layout's "2" ids and the reverse, so the home
			// team fills the Team2 views.
			viewHolder.team1 = (TextView) view.findViewById(R.id.matches_list_textTeam2);
			viewHolder.team2 = (TextView) view.findViewById(R.id.matches_list_textTeam1);
			viewHolder.predTeam1 = (TextView) view.findViewById(R.id.matches_list_textPredictor2);
			viewHolder.predTeam2 = (TextView) view.findViewById(R.id.matches_list_textPredictor1);
			viewHolder.placar = (TextView) view.findViewById(R.id.matches_list_textPlacar);
			viewHolder.time = (TextView) view.findViewById(R.id.matches_list_textTime);
			viewHolder.timeCalendar = (TextView) view.findViewById(R.id.matches_list_calendar_text);
			viewHolder.imgTeam1 = (ImageView) view.findViewById(R.id.matches_list_imageTeam2);
			viewHolder.imgTeam2 = (ImageView) view.findViewById(R.id.matches_list_imageTeam1);
			viewHolder.calendarBt = (Button) view.findViewById(R.id.buttonMatchesCalendar);
			viewHolder.predLayout = (LinearLayout) view.findViewById(R.id.layoutPredictor);
			viewHolder.calLayout = (RelativeLayout) view.findViewById(R.id.layoutMatchesDet);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// pega o compromisso dessa posição e coloca nos marcadores
		JSONObject game = getItem(position);
				
		if (!calendarAvailable) {
			// It is never reset to visible, which holds only because calendarAvailable is fixed
			// for the adapter's lifetime.
			viewHolder.calendarBt.setVisibility(View.GONE);
		}
		viewHolder.team1.setText(game.optString("home", ""));
		viewHolder.team2.setText(game.optString("away", ""));
		viewHolder.placar.setText(game.optString("placar", ":"));
		
		
		String teamID = game.optString("home", ""); // coloca as imagens
		// Turns a team name into a drawable name, e.g. "St. Louis" becomes "st__louis", since the
		// dot and the space each become an underscore.
		teamID = teamID.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
		int resId = context.getResources().getIdentifier(teamID, "drawable", context.getPackageName());
		viewHolder.imgTeam1.setImageResource(resId);
		teamID = game.optString("away", "");
		teamID = teamID.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
		resId = context.getResources().getIdentifier(teamID, "drawable", context.getPackageName());
		viewHolder.imgTeam2.setImageResource(resId);
		
		// Joins date and time with " - " so the text fits the "yyyyMMdd - h:mm a 'ET'" source
		// pattern.
		String horaStr = game.optString("data", "") + " - " + game.optString("hora", "");
		String horaConv = convertHora(horaStr);
		viewHolder.time.setText(horaConv);
		viewHolder.timeCalendar.setText(calendarStr);
		
		// Hidden for every row each time, because a recycled view may have been shown before.
		viewHolder.calLayout.setVisibility(View.GONE);
		if (Confs.PREDICTOR_ENABLED) {
			// ":" is the default used when "placar" is absent, so predictions show only for rows
			// with no score, and only once a predictor file has been read.
			if (viewHolder.placar.getText().toString().equals(":") && predictorDic != null) {
				viewHolder.predLayout.setVisibility(View.VISIBLE);
				// calcula o predictor na mão
				PredValues results = predictorCal(game.optString("home", ""), game.optString("away", ""));
				viewHolder.predTeam1.setText(results.predHome);
				viewHolder.predTeam1.setTextColor(results.homeColor);
				viewHolder.predTeam2.setText(results.predAway);
				viewHolder.predTeam2.setTextColor(results.awayColor);
			} else {
				viewHolder.predLayout.setVisibility(View.GONE);
			}
		} else {
			viewHolder.predLayout.setVisibility(View.GONE);
		}
		
		return view;
	}

}
