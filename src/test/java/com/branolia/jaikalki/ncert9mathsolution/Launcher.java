package com.branolia.jaikalki.ncert9mathsolution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: launches the app in Robolectric as the launcher icon would and prints what the screen
 * shows; with -Dentry=N it taps row N and prints the screen that the tap opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity main = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println((i + 1) + ". " + text(row, R.id.title) + " | " + text(row, R.id.subtitle));
        }
        System.out.println("banner: " + (main.findViewById(R.id.adView).isShown() ? "shown" : "hidden"));
        String entry = System.getProperty("entry");
        if (entry != null && !entry.isEmpty()) {
            tap(rows, Integer.parseInt(entry) - 1);
            shadowOf(Looper.getMainLooper()).idle();
            Activity opened = launch(shadowOf(main).getNextStartedActivity());
            System.out.println("document: " + opened.findViewById(R.id.pdfv).getContentDescription());
        }
    }

    /** Starts the activity that the intent names and prints its toolbar. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = started.findViewById(R.id.toolbar);
        System.out.println("== " + toolbar.getTitle() + " | " + toolbar.getSubtitle());
        return started;
    }

    /** Taps the row at the position as a finger would: down then up at its centre. The looper is left to the caller. */
    public static void tap(RecyclerView rows, int position) {
        View row = rows.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
