package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Header that scrolls away with a RecyclerView. The layout places it over the top of the list: a
 * later sibling of the list (or of the SwipeRefreshLayout around it) in a FrameLayout or
 * RelativeLayout, with the same top. attachTo gives the list a top padding of the header's height,
 * so the first items start below the header, moves the header up as the list scrolls, and passes
 * the list's scroll events on to the OnScrollListener.
 */
public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recyclerView;
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * headerAlreadyAligned: the layout already puts the header over the list's top, as described
     * above; that is the only arrangement this class supports.
     */
    public void attachTo(RecyclerView recyclerView, boolean headerAlreadyAligned) {
        this.recyclerView = recyclerView;
        recyclerView.setClipToPadding(false);
        updateListPadding();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateTranslation();
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (recyclerView != null && h != oldh) {
            // Posted, because the list may not be laid out again from inside this layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    updateListPadding();
                }
            });
        }
    }

    private void updateListPadding() {
        boolean isAtTop = getTranslationY() == 0;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getHeight(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Items already shown keep their place when the padding changes, so a list at its top is
        // moved back to its first item, right below the header.
        if (isAtTop) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Keeps the header's bottom at the top of the first item. Once the first item has scrolled out
     * of the list, the header is moved fully out of sight; an empty list keeps it in place.
     */
    private void updateTranslation() {
        if (recyclerView.getChildCount() == 0) {
            setTranslationY(0);
            return;
        }
        RecyclerView.ViewHolder first = recyclerView.findViewHolderForAdapterPosition(0);
        if (first == null) {
            setTranslationY(-getHeight());
        } else {
            setTranslationY(recyclerView.getLayoutManager().getDecoratedTop(first.itemView)
                    - recyclerView.getPaddingTop());
        }
    }
}
