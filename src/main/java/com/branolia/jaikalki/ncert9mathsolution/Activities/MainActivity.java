/*
 * Lists the chapters and study documents in a RecyclerView and opens the chosen one in
 * AllDataShow, passing its number as the "Type" extra. preparePaper fills topiclist with 18
 * entries whose third value, "1" to "18", is the number passed on. Taps on entries 2, 6, 10, 13,
 * 14, 17 and 18 first show the preloaded full-screen ad when it is ready, and the ad's close
 * callback then opens the viewer for topicHolder, the item last tapped. Other entries, and these
 * entries when no ad is ready, open the viewer at once, while the back key shows a custom dialog
 * instead of leaving straight away.
 */
package com.branolia.jaikalki.ncert9mathsolution.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.ncert9mathsolution.Adapter.DividerItemDecoration;
import com.branolia.jaikalki.ncert9mathsolution.Adapter.RecyclerTouchListener;
import com.branolia.jaikalki.ncert9mathsolution.Adapter.TopicAdapter;
import com.branolia.jaikalki.ncert9mathsolution.Adapter.TopicHolder;
import com.branolia.jaikalki.ncert9mathsolution.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Holds the last tapped entry. Both the click handler and onAdClosed read it, so closing the
     * ad opens the entry that was tapped before the ad appeared.
     */
    TopicHolder topicHolder;
    private RecyclerView recyclerView;
    LinearLayout linearLayout;
    /**
     * Created once in onCreate and reused by every back press, which sets its content again each
     * time.
     */
    Dialog myDialog;
    /**
     * Assigned later in onCreate than the click listener that reads it. Taps can only arrive after
     * onCreate returns, so the listener always finds it set.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Kept as a field so onAdClosed can reuse the same request to load the next ad.
     */
    AdRequest adRequest;
    private TopicAdapter mAdapter;
    /**
     * The adapter is given this same list, so entries added by preparePaper show up once the
     * adapter is notified.
     */
    public List<TopicHolder> topiclist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myDialog = new Dialog(this);
        BannerAds();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("k9-Math-Ncert-Sol");
        toolbar.setSubtitle("✌1GoalFreeEducation4All✌");

        linearLayout=findViewById(R.id.MainLay);

        // The adapter starts with an empty list; preparePaper fills it at the end of onCreate.
        mAdapter = new TopicAdapter(topiclist);
        recyclerView = findViewById(R.id.recycler_view);
        // Tells the RecyclerView that item changes never change its own size, so it can skip extra
        // layout passes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The touch listener reports the adapter position of the tapped row, and the handler uses
        // it as an index into topiclist.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position equals the list index because rows are shown in the order
                // preparePaper adds them.
                topicHolder = topiclist.get(position);

                // For example, tapping the third row gives cNUM "3", which matches none of the
                // gated values, so the final else opens the viewer with Type "3". Tapping the
                // second row gives "2", which shows the ad if it is loaded and otherwise opens
                // chapter 2 directly.
                if(topicHolder.getcNUM().toString().equalsIgnoreCase("2")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("6")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("10")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("13")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("14")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("17")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else if(topicHolder.getcNUM().toString().equalsIgnoreCase("18")){
                    //For Interstitial Ads
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent j=new Intent(MainActivity.this,AllDataShow.class);
                        j.putExtra("Type",topicHolder.getcNUM().toString());
                        startActivity(j);
                    }

                }else{
                    Intent j=new Intent(MainActivity.this,AllDataShow.class);
                    j.putExtra("Type",topicHolder.getcNUM().toString());
                    startActivity(j);
                }

            }
            @Override
            public void onLongClick(View view, int position) { }
        }));
        //Full Screen Ads
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.FullScreen));
       adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // After the ad closes, this opens the viewer for the stored topicHolder and then loads a
        // fresh ad. A shown interstitial cannot be shown again, so without the reload the next
        // gated tap would always go straight to the viewer.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                Intent k=new Intent(MainActivity.this,AllDataShow.class);
                k.putExtra("Type",topicHolder.getcNUM().toString());
                startActivity(k);
                mInterstitialAd.loadAd(adRequest);
            }
        });


        // Runs after the adapter is attached, so the notify inside it refreshes the RecyclerView
        // that is actually on screen.
        preparePaper();
    }

    /**
     * Requests one banner ad and makes the view visible only after an ad loads. Until then the
     * view keeps the visibility set in the layout.
     */
    public void BannerAds() {

        final AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Row order here sets each row's position. The third argument becomes the Type extra and must
     * be one of the values AllDataShow recognises, "1" to "18". The method only appends, so
     * calling it twice would list every entry twice.
     */
    private void preparePaper() {
        TopicHolder t = new TopicHolder("Ch-1:Number Systems" , "CH-1 NCERT  Q&A","1");
        topiclist.add(t);
        t = new TopicHolder("Ch-2:Polynomials", "CH-2 NCERT  Q&A","2");
        topiclist.add(t);
        t = new TopicHolder("Ch-3:Coordinate Geometry" , "CH-3 NCERT  Q&A","3");
        topiclist.add(t);
        t = new TopicHolder("Ch-4:Linear Equations in two variables" , "CH-4 NCERT  Q&A","4");
        topiclist.add(t);
        t = new TopicHolder("Ch-5:Introduction to Euclid’s Geometry" , "CH-5 NCERT  Q&A","5");
        topiclist.add(t);
        t = new TopicHolder("Ch-6:Lines and Angles" , "CH-6 NCERT  Q&A","6");
        topiclist.add(t);
        t = new TopicHolder("Ch-7:Triangles" , "CH-7 NCERT  Q&A","7");
        topiclist.add(t);
        t = new TopicHolder("Ch-8:Quadrilaterals" , "CH-8 NCERT  Q&A","8");
        topiclist.add(t);
        t = new TopicHolder("Ch-9:Areas of Parallelograms and Triangles" , "CH-9 NCERT  Q&A","9");
        topiclist.add(t);
        t = new TopicHolder("Ch-10:Circles" , "CH-10 NCERT  Q&A","10");
        topiclist.add(t);
        t = new TopicHolder("Ch-11:Constructions" , "CH-11 NCERT  Q&A","11");
        topiclist.add(t);
        t = new TopicHolder("Ch-12:Heron’s Formula" , "CH-12 NCERT  Q&A","12");
        topiclist.add(t);
        t = new TopicHolder("Ch-13:Surface Areas and Volumes" , "CH-13 NCERT  Q&A","13");
        topiclist.add(t);
        t = new TopicHolder("Ch-14:Statistics" , "CH-14 NCERT  Q&A","14");
        topiclist.add(t);
        t = new TopicHolder("Ch-15:Probability" , "CH-15 NCERT  Q&A","15");
        topiclist.add(t);
        t = new TopicHolder("Concept-Maps of All Chapters" , "Key-Maps","16");
        topiclist.add(t);
        t = new TopicHolder("Mind-Maps of All Chapters" , "Clear-Maps","17");
        topiclist.add(t);
        t = new TopicHolder("Revision Notes of All Chapters" , "Quick-Shot","18");
        topiclist.add(t);

        // Tells the adapter that the whole list changed, so the 18 rows are bound and drawn.
        mAdapter.notifyDataSetChanged();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        switch (item.getItemId()) {
            case R.id.action_share:
                shareAppLink();
                break;
            case R.id.action_rate:
                rating();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource as the viewer screen.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Builds a plain-text message with the store page address for this package and hands it to
     * ACTION_SEND for the system to route.
     */
    public void shareAppLink() {
        final String appPackageName = getApplicationContext().getPackageName();// getPackageName() from Context or Activity object
        Intent sendIntent = new Intent();
        String msg = "9th class Math NCERT Q&A Solution in English Medium: https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    /**
     * Opens the store listing through the market: scheme. If nothing handles that scheme, it falls
     * back to the https page in a browser.
     */
    public void rating() {
        String id = getPackageName();
        final Uri uri = Uri.parse("market://details?id=" + id);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // gives it a separate task in the recents list.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        intent.addFlags(flags);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String appPackageName = getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onBackPressed() {

        myDialog.setContentView(R.layout.custompopup);
        ImageView close=myDialog.findViewById(R.id.closeme);
        TextView cancel =myDialog.findViewById(R.id.btn_cancel);
        TextView okay =myDialog.findViewById(R.id.btn_okay);
        okay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
                // Finishes this activity and every activity below it in the same task, which
                // closes the app's screens.
                ActivityCompat.finishAffinity(MainActivity.this);
            }
        });
        myDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the address stored in the weblink string resource in whichever app handles
                // ACTION_VIEW, then closes the dialog.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.weblink)));
                startActivity(intent);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
