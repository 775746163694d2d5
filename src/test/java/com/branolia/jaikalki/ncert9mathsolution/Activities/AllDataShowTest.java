/*
 * Robolectric tests of AllDataShow, each started by an intent whose "Type" extra names an entry.
 * They check the action bar title and the document named by the pdfv view's content description,
 * the menu's night and day backgrounds, the toolbar's up arrow, and the interstitial created when
 * the reader reaches page twenty. MainActivityTest also uses open to reach this screen.
 */
package com.branolia.jaikalki.ncert9mathsolution.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.branolia.jaikalki.ncert9mathsolution.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllDataShowTest {

    /**
     * setup runs create, start, postCreate, resume and visible, so the views and the menu exist
     * when open returns.
     */
    static AllDataShow open(String type) {
        return controller(type).setup().get();
    }

    private static ActivityController<AllDataShow> controller(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllDataShow.class).putExtra("Type", type);
        return Robolectric.buildActivity(AllDataShow.class, intent);
    }

    @Test
    public void eachEntryLoadsItsDocumentAndTitle() {
        assertShows(open("1"), "Ncert Chapter-1", "ch-1.pdf");
        assertShows(open("17"), "Mind-Maps of All Chapters", "mind.pdf");
    }

    @Test
    public void unknownTypeLoadsNothingAndKeepsTheTitle() {
        // Type "19" has no entry, so no document is loaded and the content description stays null,
        // while the title stays the app name.
        assertShows(open("19"), "k9-Math-Ncert-Sol", null);
    }

    @Test
    public void nightAndDayModeFromTheMenu() {
        AllDataShow activity = open("1");
        View pdf = activity.findViewById(R.id.pdfv);
        shadowOf(activity).clickMenuItem(R.id.action_nightmode);
        assertEquals(Color.BLACK, ((ColorDrawable) pdf.getBackground()).getColor());
        shadowOf(activity).clickMenuItem(R.id.action_daymode);
        assertEquals(Color.WHITE, ((ColorDrawable) pdf.getBackground()).getColor());
    }

    @Test
    public void upArrowGoesBack() {
        AllDataShow activity = open("1");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up arrow is found by type rather than id, so every ImageButton child of the toolbar
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reachingPageTwentyShowsAnInterstitial() {
        ActivityController<AllDataShow> controller = controller("1");
        AllDataShow activity = controller.get();
        // Setting -1 before setup lets the next assertion prove that loading the document during
        // setup wrote page 0 into pageNumber.
        activity.pageNumber = -1;
        controller.setup();
        assertEquals(0, (int) activity.pageNumber);

        // At page 19 no interstitial exists yet; page 20 creates one and requests an ad, which
        // stays unloaded until the main looper runs the posted load.
        activity.onPageChanged(19, 40);
        assertNull(activity.mInterstitialAd);
        activity.onPageChanged(20, 40);
        assertFalse(activity.mInterstitialAd.isLoaded());
        // Runs only the posted load and leaves any task it posts queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Shown at once on loading: the ad is used up and its close is pending.
        assertFalse(activity.mInterstitialAd.isLoaded());
        // The queued task is the onAdClosed that show() posted.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void assertShows(AllDataShow activity, String title, String document) {
        assertEquals(title, activity.getSupportActionBar().getTitle());
        // The loaded view sets its content description to the asset name, which identifies the
        // document.
        assertEquals(document, activity.findViewById(R.id.pdfv).getContentDescription());
    }
}
