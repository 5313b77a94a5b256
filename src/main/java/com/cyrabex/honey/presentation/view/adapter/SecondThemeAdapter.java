/*
 * Shows tags as an endless list. getItemCount reports Integer.MAX_VALUE, and each position is
 * mapped onto tagModels by its remainder after dividing by dataSize, so the tags repeat in a
 * cycle. setData copies the tags and caches their count, which both binding and tap handling
 * divide by. A tap reports the tag's index in the data, not the raw adapter position.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.widget.RoundedImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SecondThemeAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<TagModel> tagModels = new ArrayList<TagModel>();

    private SecondThemeListItemClickListener itemClickListener;

    /**
     * Cached count of real tags. It is 0 until setData runs, and binding and taps check for 0
     * before dividing by it.
     */
    private int dataSize = 0;

    public SecondThemeAdapter(Context context) {

        this.context = context;
    }

    public void setData(List<TagModel> models) {
        this.tagModels.clear();
        this.tagModels.addAll(models);
        dataSize = tagModels.size();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_second_theme_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.i("position-------->" + position);
        // With no data, the holder is left unbound. For example, with 5 tags, position 12 binds
        // index 2 and position 5 wraps back to index 0.
        if (dataSize > 0) {
            // the list is endless, so positions wrap around the real data
            if(position < 0) {
                position = position + dataSize;
            }
            ((ViewHolder) holder).setData(tagModels.get(Math.abs(position) % dataSize));
        }
    }


    @Override
    public int getItemCount() {
        // A very large count lets the list scroll on as though it had no end.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_theme_name)
        TextView tvThemeName;

        @InjectView(R.id.iv_theme_pic)
        RoundedImageView ivThemePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void setData(TagModel model) {

            tvThemeName.setText(model.getTagName());
            // The tag's default colour fills the image until Picasso loads its background photo.
            final ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(model.getBgPhoto().getDefaultColor()));
            Picasso.with(itemView.getContext()).load(model.getBgPhoto().getUrl()).placeholder(colorDrawable).into(ivThemePic);
            ivThemePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row can still show a tag after setData has emptied the list.
                    if (dataSize == 0) {
                        return;
                    }
                    if (itemClickListener != null) {
                        // The position is read at tap time and reduced to a data index; with 5
                        // tags, adapter position 12 reports 2.
                        itemClickListener.onItemClick(Math.abs(getAdapterPosition()) % dataSize);
                    } else {
                        Timber.i("异常:未设置点击事件监听！");
                    }
                }
            });

        }
    }


    /**
     * Receives a data index from 0 to dataSize - 1.
     */
    public interface SecondThemeListItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(SecondThemeListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
