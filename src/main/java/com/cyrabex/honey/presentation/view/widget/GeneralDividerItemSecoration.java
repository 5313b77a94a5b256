package com.cyrabex.honey.presentation.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a two-column feed: half the space on each side of an item and the full space below.
 */
public class GeneralDividerItemSecoration extends RecyclerView.ItemDecoration {
    private int space;

    public GeneralDividerItemSecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, 0, space / 2, space);
    }
}
