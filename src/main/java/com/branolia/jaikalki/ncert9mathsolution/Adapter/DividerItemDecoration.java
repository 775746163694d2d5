package com.branolia.jaikalki.ncert9mathsolution.Adapter;

import android.content.Context;

/**
 * The divider between rows: androidx.recyclerview's own DividerItemDecoration does the work.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
