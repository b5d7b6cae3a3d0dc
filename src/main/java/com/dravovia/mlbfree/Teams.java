/*
 * Shows the team list from the locally stored classifica.json and opens a detail screen for the
 * tapped team. Each time the activity starts, readFile rereads the file and, only when its text
 * differs from the last read, parses it and passes the team objects through readArrays to
 * loadList, which binds them to a CustomTeams adapter. The tap handler looks up the same jsonFile
 * array by row position and copies that team's fields into extras for TeamsDetails. A banner ad is
 * shown only when Confs.CALENDAR_ENABLED is false.
 */
package com.dravovia.mlbfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Teams extends Activity{
	private AdView adView;
	JSONArray jsonFile;
	String jsonStr = "";
	
	/**
	 * Adds a smart banner to the linear_ads container and requests an ad, registering the emulator
	 * as a test device.
	 */
	private void createAds(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.SMART_BANNER);
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.linear_ads);
        layout.addView(adView);
	    
        AdRequest adRequest = new AdRequest.Builder()
		        .setGender(AdRequest.GENDER_MALE)
		        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        .build();
	    
	    // Start loading the ad in the background.
		adView.loadAd(adRequest);
	 }

	 
	 @Override
    public void onPause() {
		 // adView exists only when onCreate created the ads under this same flag, so these
		 // lifecycle calls are skipped whenever it was never built.
		 if(!Confs.CALENDAR_ENABLED){
			 adView.pause();
		 }
	     super.onPause();
	 }
	
	 @Override
    public void onResume() {
		 if(!Confs.CALENDAR_ENABLED){
			 adView.resume();
		 }
	     super.onResume();
	 }
	
	 @Override
    public void onDestroy() {
		 if(!Confs.CALENDAR_ENABLED){
			 adView.destroy();
		 }
	     super.onDestroy();
	 }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teams);
		
		if(!Confs.CALENDAR_ENABLED){
			createAds();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start, not only on creation, so coming back to this screen picks up a file
		// that changed in the meantime.
		readFile();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		
		switch (item.getItemId()) {
		case R.id.action_standing:
			startActivity(new Intent(this, Standing.class));
			break;
		case R.id.action_matches:
			startActivity(new Intent(this, Matches.class));
			break;
		case R.id.action_live:
			startActivity(new Intent(this, Live.class));
			break;
		case R.id.action_teams:
			startActivity(new Intent(this, Teams.class));
			break;
		case R.id.action_more:
			startActivity(new Intent(this, More.class));
			break;
		// There is nothing to refresh on this screen, but the item is still reported as handled.
		case R.id.action_update:
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	public void readFile(){
		// Keeping the previous text lets an unchanged file skip reparsing and rebuilding the
		// adapter; jsonStr starts empty, so the first non-empty read is always parsed.
		String oldStr = jsonStr;
		jsonStr = FileUtil.openFile("classifica.json", this);
		
		try {
			if(!oldStr.equals(jsonStr)){
				// The team objects sit in the array at index 0 of the array at index 2 of the
				// top-level array. A parse or index failure is only printed and leaves jsonFile
				// and the list as they were.
				jsonFile = new JSONArray(jsonStr).getJSONArray(2).getJSONArray(0);
				readArrays();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void readArrays(){
		try{
			// Copies the array in index order, so list position i is jsonFile element i; the click
			// handler relies on this when it reads jsonFile by position.
			List<JSONObject> grupo = new ArrayList<JSONObject>();
			
			for(int i = 0; i < jsonFile.length(); i++){
				JSONObject jsonObject = jsonFile.getJSONObject(i);
				grupo.add(jsonObject);
			}
			
			loadList(grupo, 0);
		}catch(Exception e){e.printStackTrace();}
	}
	
	public void loadList(List<JSONObject> grupo, int pos){
		CustomTeams adapter = new CustomTeams(this, grupo, pos);
		ListView lv = (ListView) findViewById(R.id.list_teams);
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								
				// Source keys differ in case (time, Home, W) while the extras use lowercase names;
				// optString gives an empty string for any missing field.
				JSONObject dados = jsonFile.optJSONObject(position);
				
				Intent i = new Intent(view.getContext(), TeamsDetails.class);
				
				// CLEAR_TOP removes activities above an existing TeamsDetails in the task instead
				// of stacking another copy on top.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("team",dados.optString("time",""));
				i.putExtra("playoff",dados.optString("playoff",""));
				i.putExtra("champion",dados.optString("champion",""));
				i.putExtra("home",dados.optString("Home",""));
				i.putExtra("road",dados.optString("Road",""));
				i.putExtra("w",dados.optString("W",""));
				i.putExtra("l",dados.optString("L",""));
				i.putExtra("pct",dados.optString("PCT",""));
				i.putExtra("gb",dados.optString("GB",""));
				i.putExtra("rs",dados.optString("RS",""));
				i.putExtra("ra",dados.optString("RA",""));
				i.putExtra("diff",dados.optString("DIFF",""));
				i.putExtra("l10",dados.optString("L10",""));
				
				startActivity(i);
		    }});
	}
}
