/*
 * Shows one bundled PDF from the app's assets in a scrollable viewer, chosen by the "Type" string
 * extra set by the screen that starts this activity. onCreate loads the banner, sets up the
 * toolbar, and then compares Type against "1" to "18" to pick the asset file and the toolbar
 * title. Values "1" to "15" map to ch-N.pdf, and "16" to "18" map to three combined documents. The
 * viewer reports each page move to onPageChanged, which records the page and asks for a
 * full-screen ad when page index 20 is reached, while the options menu shares or rates the app and
 * switches the viewer between night and day rendering.
 */
package com.branolia.jaikalki.ncert9mathsolution.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.branolia.jaikalki.ncert9mathsolution.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AllDataShow extends AppCompatActivity implements OnPageChangeListener {

    /**
     * Set in onCreate before the menu exists, so the night and day menu items always find a viewer
     * to switch.
     */
    PDFView pdfView;
    /**
     * Stays null until the reader reaches page index 20, when onPageChanged creates it and sends
     * the request.
     */
    InterstitialAd mInterstitialAd;
    Toolbar toolbar;
    RelativeLayout drwa;
    /**
     * Holds the page index the viewer last reported. It starts at 0 and is overwritten on every
     * page change.
     */
    Integer pageNumber = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_data_show);
        // Runs after setContentView because it looks up the ad view inside the inflated layout.
        BannerAds();

        pdfView = findViewById(R.id.pdfv);
        drwa=findViewById(R.id.drwa);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before the getSupportActionBar calls
        // below and in the Type branches can act on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setSubtitle("✌1GoalFreeEducation4All✌");

        // Makes the toolbar's up arrow behave like the system back key instead of going through
        // the options menu.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only one branch runs, since each compares the same extra against a different digit
        // string. For example, Type "7" loads ch-7.pdf and sets the title "Ncert Chapter-7". A
        // value outside "1" to "18" matches no branch, so no document is loaded and the title is
        // not changed.
        if (getIntent().getStringExtra("Type").equalsIgnoreCase("1")){
            // scrollHandle adds a draggable page handle, onPageChange registers this activity's
            // onPageChanged, and load starts rendering. Nothing is drawn until load is called at
            // the end of the chain.
            pdfView.fromAsset("ch-1.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-1");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("2")){
            pdfView.fromAsset("ch-2.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-2");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("3")){
            pdfView.fromAsset("ch-3.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-3");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("4")){
            pdfView.fromAsset("ch-4.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-4");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("5")){
            pdfView.fromAsset("ch-5.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-5");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("6")){
            pdfView.fromAsset("ch-6.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-6");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("7")){
            pdfView.fromAsset("ch-7.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-7");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("8")){
            pdfView.fromAsset("ch-8.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-8");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("9")){
            pdfView.fromAsset("ch-9.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-9");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("10")){
            pdfView.fromAsset("ch-10.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-10");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("11")){
            pdfView.fromAsset("ch-11.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-11");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("12")){
            pdfView.fromAsset("ch-12.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-12");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("13")){
            pdfView.fromAsset("ch-13.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-13");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("14")){
            pdfView.fromAsset("ch-14.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-14");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("15")){
            pdfView.fromAsset("ch-15.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Ncert Chapter-15");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("16")){
            // Types "16" to "18" are not chapter files; each opens one document that covers every
            // chapter.
            pdfView.fromAsset("concept.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Concept-Maps of All Chapters");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("17")){
            pdfView.fromAsset("mind.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Mind-Maps of All Chapters");
        }else if(getIntent().getStringExtra("Type").equalsIgnoreCase("18")){
            pdfView.fromAsset("rev.pdf").scrollHandle(new DefaultScrollHandle(this)).onPageChange(this).load();
            getSupportActionBar().setTitle("Revision-Notes of All Chapters");
        }
    }
    /**
     * Requests one banner ad and shows the view only when an ad arrives. Until then, or if loading
     * fails, the view keeps whatever visibility the layout gives it.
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
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber =page;
        if (pageNumber==20){
            // Uses the application context rather than the activity for the ad object.
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            // set the ad unit ID
            mInterstitialAd.setAdUnitId(getString(R.string.FullScreen));
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(adRequest);

            // Prepare an Interstitial Ad Listener
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Show the ad as soon as it has loaded
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });

        }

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
            case R.id.action_nightmode:
                pdfView.setNightMode(true);
                break;
            case R.id.action_daymode:
                pdfView.setNightMode(false);
                break;
        }
        // Returns the superclass result even for items handled above, so handled clicks are not
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as the chapter list, which supplies the share, rate and mode
        // items handled above.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Builds a plain-text message ending in the store page address for this package and sends it
     * with ACTION_SEND. The system decides which app receives it.
     */
    public void shareAppLink() {
        final String appPackageName = getApplicationContext().getPackageName();
        Intent sendIntent = new Intent();
        String msg = "9th class Math NCERT Q&A Solution in English Medium: https://play.google.com/store/apps/details?id=" + appPackageName;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    /**
     * First tries the market: scheme, which opens an installed store app directly. If no app
     * handles that scheme, startActivity throws ActivityNotFoundException and the catch opens the
     * same listing over https in a browser.
     */
    public void rating() {
        String id = getPackageName();
        final Uri uri = Uri.parse("market://details?id=" + id);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as its own task in the recents list.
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
}
