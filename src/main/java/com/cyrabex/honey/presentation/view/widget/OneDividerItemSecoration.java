package com.cyrabex.honey.presentation.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * One divider of the given space after each item: below it in a vertical list, right of it in a
 * horizontal one. A vertical list with more than one column also gets half the space on each side.
 */
public class OneDividerItemSecoration extends RecyclerView.ItemDecoration {
    private int space;

    public OneDividerItemSecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null && !layoutManager.canScrollVertically()) {
            outRect.set(0, 0, space, 0);
        } else if (layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getSpanCount() > 1) {
            outRect.set(space / 2, 0, space / 2, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
