/*
 * Shows a list of live games and refreshes it from the server every 30 seconds while the screen is
 * visible. A Timer thread posts to the UI thread, which starts a DownloadTask if Wi-Fi or mobile
 * data is connected. The task saves live.json to app storage, and on success readFile re-parses it
 * and readArrays installs a new CustomLive adapter. The cached file is read in onCreate so earlier
 * data shows before any download. The ad banner is created and driven through its lifecycle only
 * when Confs.CALENDAR_ENABLED is false.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Live extends Activity {
	
	private AdView adView;
    /**
     * Milliseconds: the first refresh runs at once, then one every 30 s.
     */
    int delay = 0, period = 30000;
    Timer timer;
    ProgressBar progress;
    /**
     * Set in onStop so a tick already queued after stopping does not start a download.
     */
    boolean backgroundRun;
    JSONArray jsonArray;
    JSONObject jsonResponse;
    /**
     * Last file text read; readFile compares against it to skip unchanged data.
     */
    String jsonStr = "";
    
    /**
     * The banner goes into the linear_ads container, which must exist in activity_live.
     */
    private void createAds() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);
	
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.linear_ads);
		layout.addView(adView);			
		
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.setGender(AdRequest.GENDER_MALE);
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);

	}
	
	@Override
	public void onPause() {
		// Uses the same condition as onCreate, because adView exists only when createAds ran.
		if (!Confs.CALENDAR_ENABLED)
			adView.pause();
	    super.onPause();
	}
 
	@Override
	public void onResume() {
		if (!Confs.CALENDAR_ENABLED)
			adView.resume();
	    super.onResume();
	}
 
	@Override
	public void onDestroy() {
		if (!Confs.CALENDAR_ENABLED)
			adView.destroy();
	    super.onDestroy();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        
        progress = (ProgressBar) findViewById(R.id.progressLive);

        backgroundRun = false;
        
        // Shows any previously saved live.json before the first download finishes.
        readFile();

        if (!Confs.CALENDAR_ENABLED)
			createAds();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        backgroundRun = true;
        // A cancelled Timer cannot be rescheduled, which is why onStart builds a new one.
        timer.cancel();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        backgroundRun = false;
        timer = new Timer();
        timer.scheduleAtFixedRate( 
          new TimerTask() {

            public void run() { // atualiza a cada 30 segundos
               if (!backgroundRun) {
            	   // Hands the work to the UI thread, where the AsyncTask is started and where its
            	   // pre and post steps touch the progress bar.
            	   runOnUiThread(new Runnable() {
                       public void run() {
                    	   // checa se está online
                           if (Live.this.isOnline()) {
               					atualizaJSON();
                           }
                       }
                   });
               }
            }
          }, 
          delay, 
          period);
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_update, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
      switch (item.getItemId()) {
        case R.id.action_standing:
         startActivity(new Intent(this, Standing.class));
         return true;    
        case R.id.action_matches:
         startActivity(new Intent(this, Matches.class));
         return true; 
        case R.id.action_live:
         // Starts another Live screen on top of this one rather than reusing it.
         startActivity(new Intent(this, Live.class));
         return true;  
        case R.id.action_teams:
         startActivity(new Intent(this, Teams.class));
         return true; 
        case R.id.action_more:
         startActivity(new Intent(this, More.class));
         return true; 
         
        case R.id.action_update:
     	   // Already on the UI thread here, so the post only defers the download check until after
     	   // the menu callback returns.
     	   runOnUiThread(new Runnable() {
               public void run() {
            	   // checa se está online
                   if (Live.this.isOnline()) {
       					atualizaJSON();
                   }
               }
           });
     	   
          return true;     
        default:
          return super.onOptionsItemSelected(item);
      }
    }
    
    /**
     * Tries Wi-Fi first, then mobile data; any other network type counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = 
            (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnected()) {
                return true;
        }
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.isConnected()) {
                return true;
        } 
        return false;
    }
    
    /**
     * Result is null on success or an error text; only the null case triggers a reload in
     * onPostExecute.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
		 
        private Context context;
 
        public DownloadTask(Context context) {
            this.context = context;
        }
 
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }
        
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
 
        @Override
        protected void onPostExecute(String result) {
        	progress.setVisibility(View.INVISIBLE);
        	// A failed or rejected download leaves the list showing the last good data.
        	if (result == null)
        		readFile();
        }
 
        @SuppressWarnings("resource")
		@Override
        @SuppressLint("Wakelock")
        protected String doInBackground(String... sUrl) {
            // mantém a CPU acordada durante o download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Partial wake lock keeps the CPU running during the transfer; the outer finally
            // releases it on every path.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wl.acquire();
            try {
                InputStream input = null;
                FileOutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(sUrl[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
 
                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Returning here skips the file write, so a non-200 body never replaces
                        // the saved file.
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }
 
                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();
 
                    // download the file
                    input = connection.getInputStream();
                    // The name after the last '/' becomes the local file name ("live.json"). It
                    // must match the name readFile opens. A .part file takes the transfer until it
                    // is complete, so a broken one keeps the saved file.
                    String fileName = sUrl[0].substring(sUrl[0].lastIndexOf('/') + 1);
                    output = Live.this.openFileOutput(fileName + ".part", Context.MODE_PRIVATE);
 
                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    // Progress is total * 100 / fileLength, e.g. 2048 of 8192 bytes gives 25;
                    // onProgressUpdate does nothing with it beyond the superclass call.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                    output.close();
                    // The rename runs only after the whole body was written and closed; any
                    // exception returns earlier, leaving the old file.
                    Live.this.getFileStreamPath(fileName + ".part").renameTo(Live.this.getFileStreamPath(fileName));
                } catch (Exception e) {
                    return e.toString();
                } finally {
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }
 
                    if (connection != null)
                        connection.disconnect();
                }
                // Null is what onPostExecute reads as success.
                return null;
            } finally {
                wl.release();
            }
        }
	}

    
    /**
     * Each call starts a fresh task, since an AsyncTask runs only once; ticks and the update
     * button can therefore overlap.
     */
    private void atualizaJSON() { // atualiza o arquivo JSON
    	DownloadTask downloadTaskLive = new DownloadTask(Live.this);
    	downloadTaskLive.execute(Confs.SERVER_URL + "live.json");
		
	}
    
    public void readFile () { // Atualiza o array com o novo JSON live
		try {
			String oldStr = jsonStr;
			jsonStr = FileUtil.openFile("live.json", this);
				
			if (!oldStr.equals(jsonStr)) {
				jsonArray = new JSONArray(jsonStr);
	 	    	// An empty array leaves the current adapter as it is, so the old rows stay on
	 	    	// screen.
	 	    	if (jsonArray.length() > 0)
	 	    		readArrays();	
			}
			
		} catch (JSONException e) {
			Log.d("erro2", "Erro dentro do array");
			e.printStackTrace();
		}
	}
    
    public void readArrays() { // qualquer atualização, força criar o novo array para atualizar a tela
		try {
			
			List<JSONObject> grupo = new ArrayList<JSONObject>();
			
			for (int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				grupo.add(jsonObject);
			}
			
			// A new adapter is built each time so the ListView redraws with the fresh data.
			CustomLive adapter = new CustomLive(this, grupo, 0);
			ListView lv = (ListView) findViewById(R.id.list_live);
			lv.setAdapter(adapter);
				
		} catch (Exception e) {
			Log.d("erro2", "Erro dentro do array");
			e.printStackTrace();
		}
    }
}
