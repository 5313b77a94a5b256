/*
 * Lists category names in inflated rows. Tapping a row passes the CategoryModel at the row's
 * current position to the listener set with setCategoryListClickListener, or logs a message when
 * none is set. setData keeps the caller's list and refreshes all rows.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Function: 二级分类页面 Recycleview Adapter
 */
public class SearchCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CategoryModel> categoryModels = new ArrayList<CategoryModel>();
    private CategoryListClickListener categoryListClickListener;

    public SearchCategoryAdapter(Context context) {
        this.context = context;
    }


    public void setData(List<CategoryModel> models) {
        // Keeps the caller's list itself, not a copy.
        this.categoryModels = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout root's own params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_category_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(categoryModels.get(position));
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.rl_category_item)
        RelativeLayout rlCategoryItem;

        @InjectView(R.id.tv_category_name)
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void setData(final CategoryModel model) {

            tvCategoryName.setText(model.getName());
            // A new listener replaces the old one on every bind. It reads the position when tapped
            // rather than using the bound model, so it follows the row's current position.
            rlCategoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryListClickListener != null) {
                        // The adapter's listener is looked up at tap time, so it may be set after
                        // rows are bound.
                        categoryListClickListener.itemClick(categoryModels.get(getPosition()));
                    } else {
                        Timber.i("异常:未设置点击事件监听！");
                    }
                }
            });
        }
    }

    public void setCategoryListClickListener(CategoryListClickListener categoryListClickListener) {
        this.categoryListClickListener = categoryListClickListener;
    }

    /**
     * Receives the tapped category itself.
     */
    public interface CategoryListClickListener {
        void itemClick(CategoryModel categoryModel);
    }
}
