/*
 * Shows the videos of one playlist in a RecyclerView and loads them page by page from the
 * playlistItems endpoint built by YTConfig. The first request starts in onCreate; later ones are
 * triggered by the scroll listener, guarded by the foreground flag, the "THEEND" token and the
 * page number in flight. Responses arrive on an OkHttp thread, are parsed with Gson and handed to
 * the UI thread, which appends the items and stores the next page token. Tapping a row stores its
 * video ID in a static field and shows the interstitial first if loaded; goToPlayVideo then opens
 * PlayerActivity through the static context.
 */
package com.galvilix.vjabardast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.galvilix.vjabardast.models.EndlessRecyclerOnScrollListener;
import com.galvilix.vjabardast.models.VidAdapter;
import com.galvilix.vjabardast.models.VidItem;
import com.galvilix.vjabardast.models.ytitems.YTResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ListActivity extends AppCompatActivity  {

    RecyclerView rv=null;
    /**
     * Page token for the next request: "" asks for the first page (YTConfig then leaves out
     * pageToken), and "THEEND" marks that no further page exists and stops onLoadMore.
     */
    String nextPageToken="";
    public static final String VID_TO_PLAY="com.dd.vidtoplay";
    /**
     * Shared by all instances and set up by loadAd, which SplashActivity calls at startup with the
     * application context.
     */
    public static InterstitialAd interstitial;
    public static String vidToPlay="";
    /**
     * The last ListActivity created; goToPlayVideo is static and uses it to start PlayerActivity.
     */
    public static Context actvity_trigger_context=null;
    YTResponse ytResponse;
    private boolean appForeGround=true;
    /**
     * Only set to 0 on failure, never on success, so a later onLoadMore for the next page number
     * still passes the guard.
     */
    private int current_inprogress_request_for_page=0; // The page number for which the network request in progress
    OkHttpClient client;
    VidAdapter adapter;
    YTConfig ytConfig;
    private ArrayList<VidItem> dummyList;

    {
        // Runs for each new instance, so each list screen uses its own OkHttp client.
        client = new OkHttpClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actvity_trigger_context=this;

        // The playlist ID chosen on the home screen fixes the playlist for every page this screen
        // loads.
        ytConfig=new YTConfig(getIntent().getStringExtra(GridHomeActivity.SELECTED_PLAY_LIST_ID));
        adapter=new VidAdapter(this,new ArrayList<VidItem>());         // Initializing empty adapter

        rv= (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager llm= new LinearLayoutManager(ListActivity.this);  // using LinearLayout Manager
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);

        // 3 Important focus areas
        // 1- LoadingViews for checking whether a network Call in progress, if yes get the new items and refresh the Adapter
        // 2- Get the next set of items
        // 3 -Handle the network failures
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {

                // Example: while page 2 is in flight, a second onLoadMore(2) is skipped; if page 2
                // fails, onFailure resets the field to 0 and the next onLoadMore(2) asks again.
                if (isAppForeGround() && !nextPageToken.equals("THEEND")&&(current_inprogress_request_for_page==0||current_inprogress_request_for_page!=current_page) ) {
                    // Avoid requesting the same page twice
                    current_inprogress_request_for_page= current_page;
                    System.out.println("********************Getting items for "+ "page"+current_page);
                    makeRequestForNewItems();
                    // The request is sent even without a network; the toast only informs the user,
                    // and the failure callback clears the in-flight page.
                    if(!isNetworkAvailable()){
                        showToastMessage("Please check your network connection");
                    }
                }
            }
        });

        rv.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Each row's photo view carries its video ID as its tag; it is stored
                        // statically because goToPlayVideo may run later from the ad listener.
                        ListActivity.vidToPlay=view.findViewById(R.id.vid_photo).getTag().toString();
                        showAd();
                    }
                })
        );

        // making the First request
        makeRequestForNewItems();

    }

   /**
    * Uses the static vidToPlay and context, so it works when called from the static ad listener
    * after the ad closes.
    */
   public static void goToPlayVideo(){

        Intent intent= new Intent(actvity_trigger_context,PlayerActivity.class);
        intent.putExtra(VID_TO_PLAY,vidToPlay);
        actvity_trigger_context.startActivity(intent);

     }

    /**
     * Asynchronous: enqueue returns at once and the callbacks run on an OkHttp thread, which is
     * why UI changes are posted with runOnUiThread.
     */
    private void makeRequestForNewItems() {
        Request request = new Request.Builder()
                .url(ytConfig.getURLForNextPage(nextPageToken))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                current_inprogress_request_for_page=0;   // the next scroll asks for the page again
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Handled as a failure: the page token is not advanced and the page is asked
                    // for again.
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                // Stored in a field and read later by the UI-thread runnable.
                ytResponse = new Gson()
                        .fromJson(response.body().string(),YTResponse.class);
                // Shift to UI Thread to ensure the adapter is not updated on a non UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateAdapterWithNewList(ytResponse.getVidItems());
                        // A null or empty token from the response means the last page was reached,
                        // so the sentinel is stored instead.
                        if(ytResponse.getNextPageToken()!=null && !ytResponse.getNextPageToken().equals("")){
                            nextPageToken=ytResponse.getNextPageToken();
                        }else{
                            nextPageToken="THEEND";
                        }
                    }
                });

            }
        });
    }

    /**
     * Appends rather than replaces, so each page adds below the rows already shown.
     */
    public void updateAdapterWithNewList(ArrayList<VidItem> new_items) {
        adapter.addMoreItems(new_items);                // Adding the items
        adapter.notifyDataSetChanged();                // Refreshing the dataList
        // The loading panel is hidden once, after the first batch arrives; later batches find it
        // already gone.
        if(findViewById(R.id.layout_loading).getVisibility()==View.VISIBLE){
            findViewById(R.id.layout_loading).setVisibility(View.GONE);
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onUserLeaveHint() {
        // Called when the user moves to another app; it stops further page loads until onResume.
        setAppForeGround(false);
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAppForeGround(true);
    }

    public boolean isAppForeGround() {
        return appForeGround;
    }

    private void showToastMessage(String message) {
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void setAppForeGround(boolean appForeGround) {
        this.appForeGround = appForeGround;
    }

    /**
     * Builds a list of items from DummyJSon's string, parsed into the same YTResponse shape as the
     * network responses.
     */
    private void initializeDummyDataForTest() {
        dummyList=new Gson()
                .fromJson(new DummyJSon().getDummyJson(),YTResponse.class).getVidItems();

    }

    /**
     * Creates the shared interstitial and starts loading it; when the user closes it, the listener
     * preloads the next one and opens the chosen video.
     */
    public static void loadAd(Context context){
        try {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId("YOUR_AD_UNIT_ID");


            // Set the AdListener.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // The next ad is requested before the video opens, so a later tap can show a
                    // loaded ad.
                    requestNewInterstitial();
                    goToPlayVideo();

                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }catch(Exception e){

        }
    }

    /**
     * Shows the ad when one is ready; otherwise the video opens at once, and the ad listener opens
     * it after a shown ad closes.
     */
    public void showAd(){
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                goToPlayVideo();
            }
        }catch(Exception e){

        }
    }

    /**
     * Reloads the existing instance, so loadAd must already have created interstitial.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                           .build();
        interstitial.loadAd(adRequest);
    }



}
