/*
 * Robolectric tests of MainActivity's chapter list, its interstitial gate, its menus and its
 * back-press dialog. Each test gets a freshly set-up activity and its RecyclerView from the field
 * initialisers, taps rows with Launcher.tap, and completes posted ad loads and closes only by
 * idling the main looper. The share and rate tests also open AllDataShow through
 * AllDataShowTest.open, so both screens must use the same store link.
 */
package com.branolia.jaikalki.ncert9mathsolution.Activities;

import static com.branolia.jaikalki.ncert9mathsolution.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.ncert9mathsolution.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class MainActivityTest {

    /**
     * Store page that the share text must end with and that rate opens in a browser when no store
     * app answers.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.branolia.jaikalki.ncert9mathsolution";

    /**
     * JUnit builds a new instance for each test, so each test starts with its own activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final RecyclerView rows = activity.findViewById(R.id.recycler_view);

    @Test
    public void listsTheEighteenEntriesUnderTheTitledToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("k9-Math-Ncert-Sol", toolbar.getTitle());
        assertEquals("✌1GoalFreeEducation4All✌", toolbar.getSubtitle());
        // The child count equals the entry count only because the tall screen fits every row.
        assertEquals(18, rows.getChildCount());
        assertEquals(1, rows.getItemDecorationCount());
        assertRow(0, "Ch-1:Number Systems", "CH-1 NCERT  Q&A");
        assertRow(17, "Revision Notes of All Chapters", "Quick-Shot");
    }

    @Test
    public void bannerIsHiddenUntilItsAdLoads() {
        // After create alone, the banner's posted ad load has not run, so the banner is still
        // GONE; idling runs the load, and the activity then shows the banner.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View banner = controller.get().findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void tapOnAnEntryOpensItsChapter() {
        // Entry 0 opens at once, with no ad in between.
        tap(rows, 0);
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("Type"));
    }

    @Test
    public void gatedEntryOpensWhenItsAdClosesAndANewAdIsRequested() {
        // isLoaded turns true only when the posted load task runs, so setup has already run it.
        assertTrue(activity.mInterstitialAd.isLoaded());
        tap(rows, 1);
        // Entry 1 is gated: the tap shows the ad instead of starting the chapter, and show()
        // clears loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.mInterstitialAd.isLoaded());
        // Idling runs the posted onAdClosed, which the activity answers by starting the chapter
        // and requesting a new ad. That load's task also runs during this idle, so the ad is
        // loaded again.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllDataShow.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("Type"));
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void gatedEntryOpensAtOnceWithNoAdLoaded() {
        // A fresh InterstitialAd has never loaded, so isLoaded is false and the gated entry skips
        // the ad.
        activity.mInterstitialAd = new InterstitialAd(activity);
        tap(rows, 1);
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("Type"));
    }

    @Test
    public void shareSendsTheStoreLinkFromEitherMenu() {
        for (Activity screen : new Activity[] {activity, AllDataShowTest.open("1")}) {
            shadowOf(screen).clickMenuItem(R.id.action_share);
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            // Only the end is checked, so any message may come before the link.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }
    }

    @Test
    public void rateAsksForTheStoreAppThenTheWebPageWhenNoStoreAnswers() {
        for (Activity screen : new Activity[] {activity, AllDataShowTest.open("1")}) {
            shadowOf(screen).clickMenuItem(R.id.action_rate);
            Intent market = shadowOf(screen).getNextStartedActivity();
            assertEquals("market://details?id=com.branolia.jaikalki.ncert9mathsolution", market.getDataString());
            // The flags must be exactly NO_HISTORY, NEW_DOCUMENT and MULTIPLE_TASK, which keep the
            // store page off this app's back stack and open it in its own task.
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());
        }
        // The web URL gets a resolving activity only once this ResolveInfo is registered.
        // checkActivities(true) then makes startActivity fail for the unmatched market intent, and
        // the test expects the activity to fall back to the store web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // closeme only dismisses the dialog and starts nothing.
        dialog.findViewById(R.id.closeme).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // btn_cancel dismisses the dialog and opens the weblink page, but the activity stays open.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(activity.getString(R.string.weblink), web.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Of the three buttons, only btn_okay finishes the activity.
        dialog.findViewById(R.id.btn_okay).performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertRow(int position, String title, String subtitle) {
        // Child indexes match adapter positions here because the list is not scrolled and every
        // row fits.
        View row = rows.getChildAt(position);
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(subtitle, ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
    }
}
