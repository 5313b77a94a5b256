/*
 * Feeds a RecyclerView, often laid out as a staggered grid, with an optional header row followed
 * by feed items, all drawn by custom views built in code rather than inflated. The caller picks
 * the look with setCurrentItemViewType and setCurrentHeaderViewType, which apply to every item and
 * to the header, and supplies the header content with setHeaderViewModel. Click listeners must be
 * set before holders are created, because each holder hands its listener to its view only once, in
 * its constructor. Item views receive list indexes, with the header's slot already subtracted.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.viewmodel.ViewModel;
import com.cyrabex.honey.presentation.view.widget.RecycleViewItemView1;
import com.cyrabex.honey.presentation.view.widget.RecycleViewItemView2;
import com.cyrabex.honey.presentation.view.widget.ShopDetailHeaderView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeedListAdapter2 extends RecyclerView.Adapter {

    /**
     * The header types 1 and 2 do not clash with the item types 3 and 4, so getItemViewType can
     * return either kind and onCreateViewHolder can tell them apart.
     */
    public static final int HEADERVIEWTYPE1 = 1;
    public static final int HEADERVIEWTYPE2 = 2;

    public static final int ITEMVIEWTYPE1 = 3;
    public static final int ITEMVIEWTYPE2 = 4;

    private Context context;
    private List<FeedViewModel> mModels = new ArrayList<>();
    private ShopDetailHeaderView.HeaderView1ClickListener headerView1ClickListener;
    private RecycleViewItemView1.RecycleViewItemView1ClickListener clickListener1;
    private ViewModel headerViewModel = null;
    private RecycleViewItemView2.RecycleViewItemView2ClickListener clickListener;
    private int currentItemViewType = 0;
    /**
     * Zero means no header: every position is an item, and positions map one to one onto mModels.
     */
    private int currentHeaderViewType = 0;

    public FeedListAdapter2(Context context) {
        this.context = context;
    }

    public void addData(List<FeedViewModel> models) {
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    public void clearData() {
        mModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setData(List<FeedViewModel> models) {
        mModels.clear();
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each type gets a freshly constructed custom view built with the stored context; the
        // parent viewGroup is not used.
        switch (viewType) {
            case HEADERVIEWTYPE1:
                return new HeaderViewHolder1(new ShopDetailHeaderView(context));
            case HEADERVIEWTYPE2:
                return new HeaderViewHolder2(new View(context));
            case ITEMVIEWTYPE1:
                return new ItemType1ViewHolder(new RecycleViewItemView1(context));
            case ITEMVIEWTYPE2:
                return new ItemType2ViewHolder(new RecycleViewItemView2(context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()) {
            case HEADERVIEWTYPE1:
                // The header spans every column of a staggered grid, at full width.
                ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
                    sglp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    sglp.setFullSpan(true);
                    viewHolder.itemView.setLayoutParams(sglp);
                }
                ((HeaderViewHolder1) viewHolder).setData(headerViewModel);
                break;
            case HEADERVIEWTYPE2:
                ((HeaderViewHolder2) viewHolder).setData(headerViewModel);
                break;
            case ITEMVIEWTYPE1:
                // Items are bound only while the list holds models.
                if (mModels.size() > 0) {
                    FeedViewModel viewModel = null;
                    // With a header type set, position i maps to mModels.get(i - 1). For example,
                    // with a header and three models, position 2 binds model 1 and passes index 1
                    // to the view.
                    if (this.currentHeaderViewType != 0) {
                        viewModel = mModels.get(i - 1);
                        ((ItemType1ViewHolder) viewHolder).setData(i - 1, viewModel);
                    } else {
                        viewModel = mModels.get(i);
                        ((ItemType1ViewHolder) viewHolder).setData(i, viewModel);
                    }
                }
                break;
            case ITEMVIEWTYPE2:
                if (mModels.size() > 0) {
                    FeedViewModel viewModel = null;
                    if (this.currentHeaderViewType != 0) {
                        viewModel = mModels.get(i - 1);
                        ((ItemType2ViewHolder) viewHolder).setData(i - 1, viewModel);
                    } else {
                        viewModel = mModels.get(i);
                        ((ItemType2ViewHolder) viewHolder).setData(i, viewModel);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {

        // One extra slot is counted only when a header model is set, so three models plus a header
        // model give a count of 4. Whether position 0 is drawn as a header depends separately on
        // currentHeaderViewType.
        return headerViewModel != null ? (mModels.size() + 1) : (mModels.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header position returns the same item type, so all items in one adapter share
        // one kind of view.
        if (this.currentHeaderViewType != 0) {
            return position == 0 ? currentHeaderViewType : currentItemViewType;
        } else {
            return currentItemViewType;
        }
    }

    /**设置多个类型的点击监听器**/
    public void setHeaderViewClickListener(ShopDetailHeaderView.HeaderView1ClickListener headerView1ClickListener) {
        this.headerView1ClickListener = headerView1ClickListener;
    }

    public void setClickListener(RecycleViewItemView2.RecycleViewItemView2ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClickListener1(RecycleViewItemView1.RecycleViewItemView1ClickListener clickListener) {
        this.clickListener1 = clickListener;
    }


    /**
     * True only for position 0, the slot a header would occupy.
     */
    public boolean isFirstPosition(int position) {
        return position == 0 ? true : false;
    }

    /**
     * Setting the model, even to null, refreshes the whole list, since the change can add or
     * remove the header slot.
     */
    public void setHeaderViewModel(ViewModel headerViewModel) {
        this.headerViewModel = headerViewModel;
        Timber.i("刷新头部视图-------------");
        notifyDataSetChanged();
    }
    /**ITEM　类型２的视图的视图持有器**/
    class ItemType2ViewHolder extends RecyclerView.ViewHolder {
        private RecycleViewItemView2 itemView2;

        /**
         * The listener is read only here, so a listener set later reaches only holders created
         * after that.
         */
        public ItemType2ViewHolder(View itemView) {
            super(itemView);
            itemView2 = (RecycleViewItemView2) itemView;
            itemView2.setClickListener(clickListener);
        }

        public void setData(int position, FeedViewModel viewModel) {
            if (viewModel != null) {
                itemView2.setData(position, viewModel);
            }
        }

    }

    /**ITEM　类型１的视图的视图持有器**/
    class ItemType1ViewHolder extends RecyclerView.ViewHolder {
        private RecycleViewItemView1 itemView1;

        public ItemType1ViewHolder(View itemView) {
            super(itemView);
            itemView1 = (RecycleViewItemView1) itemView;
            itemView1.setClickListener(clickListener1);
        }

        public void setData(int postion, FeedViewModel viewModel) {
            if (viewModel != null) {
                itemView1.setData(postion, viewModel);
            }
        }

    }

    /**Header view Holder 2*/
    class HeaderViewHolder2 extends RecyclerView.ViewHolder {
        private View headerView;

        public HeaderViewHolder2(View itemView) {
            super(itemView);
            headerView = itemView;
        }

        /**
         * Binds nothing; this header is an empty plain View.
         */
        public void setData(ViewModel viewModel) {

        }
    }

    /**Header view Holder 1**/
    class HeaderViewHolder1 extends RecyclerView.ViewHolder {
        private ShopDetailHeaderView headerView;
        /**
         * The header click listener is also captured at construction, as in the item holders.
         */
        public HeaderViewHolder1(View itemView) {
            super(itemView);
            headerView = (ShopDetailHeaderView) itemView;
            headerView.setHeaderView1ClickListener(headerView1ClickListener);
        }

        /**
         * A null model leaves the view showing whatever it showed before, as in the item holders.
         */
        public void setData(ViewModel viewModel) {
            if (viewModel != null) {
                headerView.setData(viewModel);
            }
        }
    }

    /**
     * Neither type setter notifies the adapter; the new types take effect at the next refresh,
     * such as a setData or setHeaderViewModel call.
     */
    public void setCurrentItemViewType(int currentItemViewType) {
        this.currentItemViewType = currentItemViewType;
    }

    public void setCurrentHeaderViewType(int currentHeaderViewType) {
        this.currentHeaderViewType = currentHeaderViewType;
    }
}
