/*
 * Shows one team's standing figures and its list of games, and lets a tapped game be added to the
 * device calendar. The figures arrive as intent extras from the team list, and the games come from
 * the local byTeam.json, an object keyed by team name. onCreate parses the stored file and, when a
 * network is up, starts DownloadTask, whose successful finish calls readFile again to parse the
 * fresh copy. onStart then sets teamStr from the extras and rebuilds the list for that team.
 * Tapping a row records the text that calButtonClicked uses, so a row must be tapped before that
 * button works.
 */
package com.dravovia.mlbfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamsDetails extends Activity {
	private AdView adView;
	
	JSONObject jsonFile;
	String jsonStr = "";
	/**
	 * Team key into jsonFile. The readFile call in onCreate builds the list with this default, and
	 * onStart replaces that list once it reads the team from the extras.
	 */
	String teamStr = "Angels";
	
	ImageView teamImage;
	TextView teamTxt;
	TextView playTxt;
	TextView champTxt;
	TextView homeTxt;
	TextView roadTxt;
	TextView wTxt;
	TextView lTxt;
	TextView pctTxt;
	TextView gbTxt;
	TextView rsTxt;
	TextView raTxt;
	TextView diffTxt;
	TextView l10Txt;
	
	ProgressBar progress;
	
	/**
	 * Detail layout of the last expanded row; it is hidden before another row is expanded, so at
	 * most one row is open at a time. previousSelected tells whether it has been set.
	 */
	View previousSel;
	boolean previousSelected;
	
	/**
	 * Event title and start text captured from the last tapped row, read later by
	 * calButtonClicked.
	 */
	String eventoStr;
	String dateStr;
	
	    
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
		setContentView(R.layout.activity_teams_details);
		
		teamImage = (ImageView) findViewById(R.id.tdetail_img_team);
		teamTxt = (TextView) findViewById(R.id.tdetail_team);
		playTxt = (TextView) findViewById(R.id.tdetail_playoff);
		champTxt = (TextView) findViewById(R.id.tdetail_champs);
		homeTxt = (TextView) findViewById(R.id.tdetail_home);
		roadTxt = (TextView) findViewById(R.id.tdetail_road);
		wTxt = (TextView) findViewById(R.id.tdetail_w);
		lTxt = (TextView) findViewById(R.id.tdetail_l);
		pctTxt = (TextView) findViewById(R.id.tdetail_pct);
		gbTxt = (TextView) findViewById(R.id.tdetail_gb);
		rsTxt = (TextView) findViewById(R.id.tdetail_rs);
		raTxt = (TextView) findViewById(R.id.tdetail_ra);
		diffTxt = (TextView) findViewById(R.id.tdetail_diff);
		l10Txt = (TextView) findViewById(R.id.tdetail_l10);
		
		progress = (ProgressBar)findViewById(R.id.progress_teams);
		
		previousSelected = false;
		
		// Parsing the stored copy first shows data at once, even offline; the download below may
		// replace it later.
		readFile();
		
		if(isOnline()){
			atualizaJSON();
		}
		
		if(!Confs.CALENDAR_ENABLED){
			createAds();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		Bundle extras = getIntent().getExtras();

		if(extras !=null){
			teamStr = extras.getString("team");
			
			// Builds a drawable name from the team name by lowercasing it and turning dots and
			// spaces into underscores, so "Red Sox" becomes red_sox.
			String imageID = teamStr.toLowerCase(Locale.ENGLISH).replace(".", "_").replace(" ", "_");
			
			int resId = getResources().getIdentifier(imageID, "drawable", getPackageName());
			teamImage.setImageResource(resId);
			teamTxt.setText(teamStr);
			
			// The playoff and champion values are shown only when the predictor is enabled;
			// otherwise a placeholder is set.
			if(Confs.PREDICTOR_ENABLED){
				playTxt.setText(extras.getCharSequence("playoff"));
				champTxt.setText(extras.getCharSequence("champion"));
			}else{
				playTxt.setText("###");
				champTxt.setText("###");
			}
			
			homeTxt.setText(extras.getCharSequence("home"));
			roadTxt.setText(extras.getCharSequence("road"));
			wTxt.setText(extras.getCharSequence("w"));
			lTxt.setText(extras.getCharSequence("l"));
			pctTxt.setText(extras.getCharSequence("pct"));
			gbTxt.setText(extras.getCharSequence("gb"));
			rsTxt.setText(extras.getCharSequence("rs"));
			raTxt.setText(extras.getCharSequence("ra"));
			diffTxt.setText(extras.getCharSequence("diff"));
			l10Txt.setText(extras.getCharSequence("l10"));
		}
		
		// Rebuilds the game list now that teamStr may have changed; jsonFile already holds the
		// parsed file, so no file access is needed here.
		readArrays();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_update, menu);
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
		case R.id.action_update:
			
			// AsyncTask must be started on the main thread, and runOnUiThread makes that true for
			// the download started here.
			runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			    	if(isOnline()){
						atualizaJSON();
					}
			    }
			});
			
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}
	
	/**
	 * Returns true when Wi-Fi is connected; otherwise it reports the state of the mobile network.
	 */
	public boolean isOnline() {
	    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    
	    if (networkInfo == null || !networkInfo.isConnected())
	         networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	
	    // devices without a mobile radio report no network info for it
	    return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * A new DownloadTask is created on every call because an AsyncTask instance can run only once.
	 */
	private void atualizaJSON(){
        DownloadTask downloadTask = new DownloadTask(this);
        downloadTask.execute(Confs.SERVER_URL + "byTeam.json");
	}
	
	/**
	 * doInBackground returns null on success and an error text otherwise. Only null triggers a
	 * reread, so a failed download leaves the shown list unchanged.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		private Context context;
		
		public DownloadTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// progress is the activity's spinner, shown while the download runs and hidden in
			// onPostExecute whatever the result.
			progress.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected void onPostExecute(String result) {
			progress.setVisibility(View.INVISIBLE);
			
			if (result == null){
				readFile();
			}
		}

		@Override
		@SuppressLint("Wakelock")
		protected String doInBackground(String... sUrl) {
			// A partial wake lock keeps the CPU running during the transfer; it is released in the
			// finally block, so every return path frees it, error or success.
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		    wl.acquire();
		    
			InputStream input = null;
			HttpURLConnection connection = null;
			FileOutputStream out = null;

			try {
				URL url = new URL(sUrl[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();

				// A non-200 response stops here with a message, and no file is written.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) 
					return "Server returned HTTP " 
							+ connection.getResponseCode() + " " 
							+ connection.getResponseMessage();
				// - lenght of the file to calculate percentage
				int fileLength = connection.getContentLength();
				
				// download file
				input = connection.getInputStream();
				
				// Saved under the URL's last segment, byTeam.json, which must stay equal to the
				// name readFile opens; written to a .part file first, so a broken transfer keeps it.
				String file = sUrl[0].substring(sUrl[0].lastIndexOf('/') + 1);
				out = openFileOutput(file + ".part", Context.MODE_PRIVATE);
				
				byte data[] = new byte[4096];
				long total = 0;
				int count;
				
				while ((count = input.read(data)) != -1) {
					// total is a long, so total * 100 cannot overflow. With fileLength 8000, after
					// the first 4096-byte read the published value is 4096*100/8000 = 51. An
					// unknown length of -1 skips publishing.
					total += count;
					// - progress to publish done
					if (fileLength > 0) 
						publishProgress((int) (total * 100 / fileLength));
					out.write(data, 0, count);
				}
				// Closing before the rename puts every byte on disk under the .part name; the
				// second close in the finally block has no further effect.
				out.close();
				// Swaps the finished download in for byTeam.json, and the null return below then
				// leads onPostExecute to call readFile.
				getFileStreamPath(file + ".part").renameTo(getFileStreamPath(file));
				
			} catch (Exception e) {
				return e.toString();
			} finally {
				try {
					if (out != null)
						out.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {}
				
				if (connection != null)
					connection.disconnect();
				wl.release();
			}
			
			return null;
		}
	}
	
	public void readFile(){
		// As with the first call in onCreate, text equal to the last read is not reparsed, and a
		// parse failure is only printed while the previous jsonFile is kept.
		String oldStr = jsonStr;
		jsonStr = FileUtil.openFile("byTeam.json", this);
		
		try {
			if(!oldStr.equals(jsonStr)){
				jsonFile = new JSONObject(jsonStr);
				readArrays();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void readArrays(){
		try{
			// optJSONArray gives null when there is no key for the team, and a null jsonFile fails
			// here too; both cases end in the catch below and leave the list as it was.
			JSONArray jsonArray = jsonFile.optJSONArray(teamStr);
			
			List<JSONObject> grupo = new ArrayList<JSONObject>();
			
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				grupo.add(jsonObject);
			}
			
			loadList(grupo, 0);
		}catch(Exception e){e.printStackTrace();}
	}
	
	public void loadList(List<JSONObject> grupo, int pos){
		CustomTeamsDetails adapter = new CustomTeamsDetails(this, grupo, pos);
		ListView lv = (ListView) findViewById(R.id.tdetail_list);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row taps have an effect only when the calendar feature is enabled.
				if(Confs.CALENDAR_ENABLED){
					if(previousSelected){
						previousSel.setVisibility(View.GONE);
					}
					
					// Expands the tapped row's detail layout after hiding the one expanded before.
					RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.layoutMatchesDet);
					rl.setVisibility(View.VISIBLE);
					previousSel = rl;
					previousSelected = true;
					
					TextView timeCal = (TextView)view.findViewById(R.id.matches_list_calendar_text);
					TextView team = (TextView)view.findViewById(R.id.matches_list_textTeam1);
					TextView team2 = (TextView)view.findViewById(R.id.matches_list_textTeam2);
					
					// The title is the app name followed by team1 @ team2; dateStr takes the row's
					// calendar text, which calButtonClicked parses.
					eventoStr = getResources().getString(R.string.app_name) + ": " + team.getText() + " @ " + team2.getText(); 
					dateStr = (String)timeCal.getText();
				}
		    }});
	}
	
	@SuppressLint("SimpleDateFormat")
	public void calButtonClicked (View v) throws ParseException {
		Calendar calStart = Calendar.getInstance();
		
		SimpleDateFormat sdf;
		
		// dateStr must match yyyyMMdd HH:mm and is read in the device's default time zone; any
		// other text makes parse throw a ParseException, which this method passes on.
		sdf = new SimpleDateFormat("yyyyMMdd HH:mm");

		sdf.setTimeZone(TimeZone.getDefault());
		calStart.setTime(sdf.parse(dateStr));

		
        // ACTION_EDIT with the event item type asks a calendar app to open a prefilled new event.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        
        intent.putExtra("beginTime", calStart.getTimeInMillis());
        intent.putExtra("allDay", false);
        // The event lasts 10800000 ms, which is 3 hours (3 × 3,600,000).
        intent.putExtra("endTime", calStart.getTimeInMillis()+10800000);
        intent.putExtra("title", eventoStr);
        intent.putExtra("description", eventoStr);

        startActivity(intent);
	}
}
