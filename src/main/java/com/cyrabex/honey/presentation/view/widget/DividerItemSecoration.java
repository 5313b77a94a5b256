package com.cyrabex.honey.presentation.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid whose header rows span the full width: header rows get none, every other item
 * gets half the space on each side and the full space below.
 */
public class DividerItemSecoration extends RecyclerView.ItemDecoration {
    private int space;

    public DividerItemSecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize()
                == ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(space / 2, 0, space / 2, space);
    }
}
