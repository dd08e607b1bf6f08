/*
 * Shows the app's start screen, with a start button that opens the photo screen, a rate button,
 * privacy-policy and more-apps links, ads, and a horizontal strip of other apps taken from a
 * remote JSON list. onCreate wires the views and listeners and, when a network is active, runs
 * FetchAppsTask. That task parses and sorts the list off the main thread and fills appList, then
 * onPostExecute binds appList to the strip through AppListAdapter. StoreLinkClickListener opens
 * the store link of the tapped entry by its position in that same list. onCreate also stores the
 * clock layout in NativeAdHelper, and onResume and onPause then start and stop its animation.
 */
package com.pribera.WomenFashion;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribera.WomenFashion.helpers.AppConfig;
import com.pribera.WomenFashion.helpers.AppItem;
import com.pribera.WomenFashion.helpers.AppListAdapter;
import com.pribera.WomenFashion.helpers.BannerAdHelper;
import com.pribera.WomenFashion.helpers.BaseActivity;
import com.pribera.WomenFashion.helpers.HorizontalListView;
import com.pribera.WomenFashion.helpers.InterstitialAdHelper;
import com.pribera.WomenFashion.helpers.NativeAdHelper;
import com.pribera.WomenFashion.helpers.PP_Activity;
import com.pribera.WomenFashion.helpers.SplashActivity;
import com.pribera.WomenFashion.women.PhotoMedia_MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_Start_Activity extends BaseActivity {

    private LinearLayout startButton;
    private LinearLayout rateButtonLayout;
    private ImageView rateIcon;
    private TextView rateText, ppText, moreAppText;
    private LinearLayout mainSecLayout;
    private Animation swingAnimation;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is set lets the activity finish.
     */
    boolean backPressedOnce = false;
    /**
     * Becomes 1 in onCreate when the saved rate preference reads exactly "true", and stays 0
     * otherwise.
     */
    int rateFlag = 0;

    /**
     * Returns true whenever the connectivity service reports an active network; onCreate starts
     * the app-list download only when this holds, so offline no adapter is ever set on the strip.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {

        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The reset runs on the main thread after 2000 ms, so two presses more than two
            // seconds apart each show the toast instead of exiting.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Passed as the single argument to FetchAppsTask, where doInBackground reads it as urls[0].
     */
    private String apiUrl = AppConfig.appsListUrl; // url to get latest app details

    HorizontalListView horizontalList;
    ArrayList<AppItem> appList;
    AppListAdapter adapter;
    SharedPreferences.Editor prefEditor;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_start_activity007);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initBase();
        initViews();

        NativeAdHelper.loadAd(getApplicationContext(), adHost);
        NativeAdHelper.loadNativeAd(getApplicationContext(), adHost, R.id.native_adView);

        BannerAdHelper.loadBanner(getApplicationContext(), adHost);

        // An interstitial is requested as soon as the screen is created and again on each
        // start-button tap.
        InterstitialAdHelper.showAd(getApplicationContext());

        horizontalList = (HorizontalListView) findViewById(R.id.hl_second);
        // Created empty before the task starts, so the download appends into the same list that
        // onPostExecute hands to the adapter and that the click listener indexes.
        appList = new ArrayList<AppItem>();

        horizontalList.setOnItemClickListener(new StoreLinkClickListener());

        // Without an active network no task runs, so neither an adapter nor the failure toast
        // appears.
        if (isNetworkAvailable()) {
            new FetchAppsTask().execute(apiUrl);
        }

        // These static fields are shared with NativeAdHelper; clockLayout must be set here because
        // onResume, which always follows onCreate, animates it.
        NativeAdHelper.mainGridLayout = (LinearLayout) findViewById(R.id.ll_main_grid);
        NativeAdHelper.clockLayout = (LinearLayout) findViewById(R.id.ll_clock);

        swingAnimation = AnimationUtils.loadAnimation(this,
                R.anim.swinging);

        startButton = (LinearLayout) findViewById(R.id.ll_btn_start);
        rateButtonLayout = (LinearLayout) findViewById(R.id.ll_btn_rate);
        rateIcon = (ImageView) findViewById(R.id.iv_rate);
        rateText = (TextView) findViewById(R.id.tv_rate);
        ppText = (TextView) findViewById(R.id.tv_pp);
        moreAppText = (TextView) findViewById(R.id.tv_moreapp);

        mainSecLayout = (LinearLayout) findViewById(R.id.ll_main_sec);

        // get the shared preferences
        SharedPreferences prefs = getSharedPreferences("YOUR_PREF_NAME",
                Context.MODE_PRIVATE);
        prefEditor = prefs.edit();

        // return value is "false" if there is no preference saved with that
        // name. i.e. for the first time this method is called
        if (prefs.getString("pref_check_rate1", "false").equals("true")) {

            rateFlag = 1;

        }

        ppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(New_Start_Activity.this,
                        PP_Activity.class));
            }
        });

        moreAppText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds the developer's store page URL from the id held by SplashActivity; the
                // overflow menu opens the same link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId));
                startActivity(browserIntent);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The interstitial is requested and the photo screen opened in the same tap,
                // without waiting for the ad.
                InterstitialAdHelper.showAd(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this,
                        PhotoMedia_MainActivity.class));
            }
        });

        rateButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // show an ad instead of opening the store when the flag is set
                if (SplashActivity.showAdOnRate.equals("true")) {

                    InterstitialAdHelper.showAd(getApplicationContext());

                    // start installed market place
                } else {
                    // Any showAdOnRate value other than exactly "true" reaches here, and the
                    // market link names this app's own package.
                    try {

                        // Marketplace address
                        New_Start_Activity.this
                                .startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + getApplication()
                                                .getPackageName())));

                    } catch (ActivityNotFoundException anfe) {
                    } // No Marketplace available, do nothing
                }

            }
        });

    }

    /**
     * Maps a tap on the strip to appList by position, which matches the adapter's order because
     * the adapter is built over that same list; any exception while reading the link or starting
     * the view intent is ignored.
     */
    class StoreLinkClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(appList.get(position).getStoreLink().toString())));
            } catch (Exception e) {
            }

        }

    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread; appList is
     * appended only in the background step, before any adapter exists.
     */
    class FetchAppsTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        // set up new connection and get JSON Array to process
        @Override
        protected Boolean doInBackground(String... urls) {

            // check the connection
            HttpClient httpClient = new DefaultHttpClient();
            // Only the first URL passed to execute is used.
            HttpUriRequest request = new HttpGet(urls[0]);
            HttpResponse response;

            try {

                // got the response
                response = httpClient.execute(request);
                int status = response.getStatusLine().getStatusCode();

                // Any status other than 200 skips parsing and falls through to return false,
                // leaving appList empty.
                if (status == HttpStatus.SC_OK) {

                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    JSONObject root = new JSONObject(data);

                    // Array is attend
                    JSONArray attendants = root.getJSONArray("attend");

                    // to sort the list
                    List<JSONObject> jsonList = new ArrayList<JSONObject>();

                    // The entries are copied into a list because JSONArray cannot be sorted;
                    // Collections.sort then orders them by numeric at_arrange_id, ascending, and
                    // being stable keeps JSON order among equal ids.
                    for (int i = 0; i < attendants.length(); i++) {
                        jsonList.add(attendants.getJSONObject(i));
                    }

                    Collections.sort(jsonList, new ArrangeIdComparator());

                    // process each item in list
                    for (int i = 0; i < attendants.length(); i++) {

                        // extract values and put in an item
                        JSONObject event = jsonList.get(i);

                        // create an item
                        AppItem item = new AppItem();

                        // getString throws JSONException when a key is missing; that ends the
                        // loop, entries already added stay in appList, and the task returns false.
                        item.setAppName(event.getString("at_app_name"));
                        item.setStoreLink(event.getString("at_store_link"));
                        item.setArrangeId(event.getString("at_arrange_id"));
                        item.setAccountNo(event.getString("at_account_no"));
                        item.setAttachment(event.getString("at_attachment"));

                        // Keeps an entry only if its name differs from the one excluded title and
                        // its arrange id is exactly the string "1". Example: ids "2","1","1" sort
                        // to 1,1,2, and the two "1" entries are kept in their JSON order, while an
                        // id of "01" sorts as 1 but is dropped by the string test.
                        if (!item.getAppName().equals(
                                "Rangoli & Mehndi Designs")) {
                            if (item.getArrangeId().equals("1")) {
                                appList.add(item);
                            }
                        }

                    }

                    // True means status 200 and every entry parsed, even when the filter kept
                    // none.
                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();

            } finally {
                // Runs on success and on every failure path, releasing the client's connections.
                httpClient.getConnectionManager().shutdown();
            }

            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {

            // The adapter is built even after a failure, so the strip shows whatever entries were
            // added before it, possibly none.
            adapter = new AppListAdapter(
                    getApplicationContext(), R.layout.start_griditem007, appList);
            horizontalList.setAdapter(adapter);

            if (!result) {
                Toast.makeText(getApplicationContext(),
                        "Unable to fetch data from server", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * Orders JSON entries by the integer value of at_arrange_id; compare delegates through
     * compareObjects to compareArrangeId.
     */
    public class ArrangeIdComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareObjects((JSONObject) o1, (JSONObject) o2);
        }

        public int compareObjects(JSONObject o1, JSONObject o2) {
            return compareArrangeId(o1, o2);
        }

        public int compareArrangeId(JSONObject o1, JSONObject o2) {
            // Stays 0 when either entry lacks a numeric at_arrange_id, so such an entry compares
            // equal to every other. Example: ids 3 and 1 give 1, so the entry with id 1 sorts
            // first.
            int b = 0;
            try {
                if (o1.getInt("at_arrange_id") > o2.getInt("at_arrange_id")) {
                    b = 1;
                } else if (o1.getInt("at_arrange_id") < o2
                        .getInt("at_arrange_id")) {
                    b = -1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return b;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_pp007, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // If privacy & policy selected
        if (item.getItemId() == R.id.action_pp) {

            startActivity(new Intent(this, PP_Activity.class));

        }

        // more apps from developer
        if (item.getItemId() == R.id.action_ad) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId));
            startActivity(browserIntent);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        // Stops the swing animation started in onResume, using the static reference that onCreate
        // stored.
        NativeAdHelper.clockLayout.clearAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Restarts the swing animation each time the screen returns to the foreground.
        NativeAdHelper.clockLayout.startAnimation(swingAnimation);

    }

}
