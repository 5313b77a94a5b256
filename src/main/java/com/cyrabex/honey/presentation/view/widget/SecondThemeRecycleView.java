/*
 * A horizontal list of TagModel entries that starts far from its first position and forwards item
 * taps outward. Every constructor runs initRecycleView, which sets a horizontal
 * LinearLayoutManager, a default item animator, a divider decoration and a scroll listener, then
 * creates a SecondThemeAdapter with this view as its click listener and attaches it. setData hands
 * the list to the adapter and jumps to a distant position. onItemClick relays adapter taps to the
 * listener from setItemClickListener and then scrolls to the tapped position.
 */
package com.cyrabex.honey.presentation.view.widget;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.domain.repository.utils.Utils;
import com.cyrabex.honey.presentation.view.adapter.SecondThemeAdapter;

import java.util.List;

import timber.log.Timber;

public class SecondThemeRecycleView extends RecyclerView implements SecondThemeAdapter.SecondThemeListItemClickListener {
    private Context context;
    private SecondThemeAdapter adapter;
    /**
     * Outer listener; adapter taps are dropped while it is null.
     */
    private SecondThemeAdapter.SecondThemeListItemClickListener itemClickListener;


    public SecondThemeRecycleView(Context context) {
        super(context);
        this.context = context;
        initRecycleView();
    }

    public SecondThemeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initRecycleView();
    }

    public SecondThemeRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initRecycleView();
    }


    void initRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        setItemAnimator(new DefaultItemAnimator());
        addItemDecoration(new OneDividerItemSecoration(Utils.dip2px(context, 10)));
        // setOnScrollListener keeps a single listener, replacing any earlier one rather than
        // adding to it.
        setOnScrollListener(new MyScrollListener());
        intAdapter();
        // The adapter has to exist before setAdapter, which is why intAdapter runs just above.
        setAdapter(adapter);

    }

    void intAdapter() {
        adapter = new SecondThemeAdapter(context);
        adapter.setItemClickListener(this);
    }

    /**
     * The adapter receives the list before the scroll, so the jump is made against the new data.
     * With 5 tags the target is position 5000, an exact multiple of the list size; an empty list
     * skips the jump.
     */
    public void setData(List<TagModel> tagModelList) {

        adapter.setData(tagModelList);
        if (tagModelList.size() != 0) {
            //滚动到远离起点的位置
            getLayoutManager().scrollToPosition(tagModelList.size() * 1000);

        }


    }


    /**
     * Only reports the idle state to the log; onScrolled just defers to the base class.
     */
    private class MyScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == SCROLL_STATE_IDLE) {
                Timber.i("-----停止滚动------");
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

    }


    /**
     * The scroll runs after the outer listener returns and only when one is set, so without a
     * listener a tap neither reports nor moves the list.
     */
    @Override
    public void onItemClick(int position) {
        if (itemClickListener!=null){
        itemClickListener.onItemClick(position);
        getLayoutManager().scrollToPosition(position);
        }

    }


    public void setItemClickListener(SecondThemeAdapter.SecondThemeListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This override and onLayout below only call through to RecyclerView and add no behaviour.
     */
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        return super.getChildStaticTransformation(child, t);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }
}
