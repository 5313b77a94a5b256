/*
 * Shows feed models as a list of rows inflated from one layout, each bound by a ViewHolder whose
 * fields ButterKnife fills in. Data arrives through setData, which adopts the caller's list, or
 * addData, which appends to the current list; both refresh the whole list. A tap on a row goes to
 * the OnItemClickListener given at construction, with the adapter position. A tap on the collector
 * info block goes, when a listener is set, to ItemViewWidgtClickListener with that row's model.
 * targetPicWidth is passed to every header image.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.presentation.view.listener.OnItemClickListener;
import com.cyrabex.honey.presentation.view.viewmodel.FeedViewModel;
import com.cyrabex.honey.presentation.view.widget.MyImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;
    private List<FeedViewModel> mModels = new ArrayList<>();
    /**
     * Width passed with each header photo to MyImageView.setPhotoModel, fixed at construction.
     */
    private int targetPicWidth;
    private ItemViewWidgtClickListener itemViewWidgtClickListener;

    /**
     * Optional callback for taps on a row's collector info block; with none set, those taps do
     * nothing.
     */
    public interface ItemViewWidgtClickListener {
        void onClickFeedCollectorInfo(FeedViewModel viewModel);
    }

    public void setItemViewWidgtClickListener(ItemViewWidgtClickListener itemViewWidgtClickListener) {
        this.itemViewWidgtClickListener = itemViewWidgtClickListener;
    }

    public FeedListAdapter(OnItemClickListener listener,int targetPicWidth) {
        this.mListener = listener;
        this.targetPicWidth=targetPicWidth;
    }


    public void addData(List<FeedViewModel> models) {
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without notifying, so the screen changes only at the next addData
     * or setData call.
     */
    public void clearData() {
        mModels.clear();
    }

    /**
     * Keeps the caller's list itself, so later addData and clearData calls change that same list.
     */
    public void setData(List<FeedViewModel> models) {
        mModels = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type i is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_feed_item1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).setData(mModels.get(i));
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Both listeners read getPosition at tap time, so a recycled holder reports the row it
            // shows now, not the row it was built for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v, getPosition());
                }
            });
            rlFeedUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemViewWidgtClickListener != null) {
                        itemViewWidgtClickListener.onClickFeedCollectorInfo(mModels.get(getPosition()));
                    }
                }
            });
        }


        /**
         * Returns this so calls can be chained. Visible fields are rewritten on each bind because
         * a recycled holder still holds the previous row's values.
         */
        public ViewHolder setData(FeedViewModel viewModel) {
            header.setPhotoModel(viewModel.getProductHeaderPhoto(),targetPicWidth);
            title.setText(viewModel.getTitle());
            price.setText(viewModel.getPrice());
            collection.setText(viewModel.getCollectionCount());
            like.setText(viewModel.getLikeCount());

            // Rows that hide the collector block also hide the separator line, so the two views
            // always switch together.
            if (viewModel.isShowCollectorInfoLayout()) {
                rlFeedUserInfo.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // With an empty URL the default avatar drawable is loaded instead; in both cases
                // it also serves as the placeholder until the image arrives.
                if (!"".equals(viewModel.getUserAvatarUrl())) {
                    Picasso.with(itemView.getContext()).load(viewModel.getUserAvatarUrl()).fit().centerInside().placeholder(R.drawable.icon_defult_avatar).into(userAvatar);
                } else {
                    Picasso.with(itemView.getContext()).load(R.drawable.icon_defult_avatar).fit().centerInside().placeholder(R.drawable.icon_defult_avatar).into(userAvatar);
                }
                userName.setText(viewModel.getUserName());
                userDescription.setText(viewModel.getShopName());
            } else {
                rlFeedUserInfo.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            return this;
        }

        @InjectView(R.id.iv_header)
        MyImageView header;             //feed header picture
        @InjectView(R.id.tv_title)
        TextView title;         //title
        @InjectView(R.id.tv_price)
        TextView price;         //price
        @InjectView(R.id.tv_collection)
        TextView collection;    //collection count
        @InjectView(R.id.tv_like)
        TextView like;          //like count
        @InjectView(R.id.iv_user_avatar)
        ImageView userAvatar;   //user avatar
        @InjectView(R.id.tv_user_name)
        TextView userName;      //user name
        @InjectView(R.id.tv_user_desc)
        TextView userDescription;
        @InjectView(R.id.rl_feed_user_info)
        RelativeLayout rlFeedUserInfo;
        @InjectView(R.id.view_line)
        View viewLine;
    }
}
