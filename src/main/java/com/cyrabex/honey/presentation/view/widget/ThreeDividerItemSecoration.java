package com.cyrabex.honey.presentation.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a three-column grid: half the space on every side of an item.
 */
public class ThreeDividerItemSecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ThreeDividerItemSecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
