/*
 * Supplies tag tiles to a Gallery as an endless strip. getCount returns Integer.MAX_VALUE, and
 * getItem and getView map each position onto the list by its remainder after dividing by dataSize.
 * Tile size is worked out once from the screen width. Recycled views reuse the holder stored in
 * their tag. The list is kept by reference, and its size is read only in the constructor, so it
 * must not be empty.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.app.HoneyApplication;
import com.cyrabex.honey.presentation.view.widget.RoundedImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SecondThemeGalleryAdapter extends BaseAdapter {

    private List<TagModel> tagModelList = null;
    private Context context = null;
    private int itemWidth ;
    private int itemHeight;

    private int dataSize = 0;

    public SecondThemeGalleryAdapter(Context context , List<TagModel> tagModels) {
        this.context = context;
        this.tagModelList = tagModels;
        // Read once; a later change to the list's length is not seen, and an empty list makes
        // every remainder divide by zero.
        dataSize = tagModels.size();

        // Tiles are 4/9 of the screen wide and 4/15 high, a 5:3 shape. For example, a 1080 px
        // screen gives 480 by 288.
        itemWidth = HoneyApplication.getAppConfigDataEngine().getScreenWidth() * 4 / 9;
        itemHeight = HoneyApplication.getAppConfigDataEngine().getScreenWidth() * 4 / 15;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 5 tags, position 12 returns tag index 2.
        return tagModelList.get(position % dataSize);
    }

    @Override
    public long getItemId(int position) {
        // The raw position is the id, so repeats of the same tag still get distinct ids.
        return position;
    }

    /**
     * The number of real tags, for callers mapping a gallery position with the same remainder.
     */
    public int getDataSize() {
        return dataSize;
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new view is inflated, sized and given a holder; a recycled view gets its holder
        // back from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_second_theme_list_item , null);
            Gallery.LayoutParams param = new Gallery.LayoutParams(itemWidth , itemHeight);
            convertView.setLayoutParams(param);
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.iv_theme_pic);
            viewHolder.themeName = (TextView) convertView.findViewById(R.id.tv_theme_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TagModel tagModel = tagModelList.get(position%dataSize);

        viewHolder.themeName.setText(tagModel.getTagName());
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(tagModel.getBgPhoto().getDefaultColor()));
        Picasso.with(context).load(tagModel.getBgPhoto().getUrl()).placeholder(colorDrawable).into(viewHolder.imageView);
        return convertView;
    }

    /**
     * Caches the two child views so they are looked up only once per inflated tile.
     */
    private static class ViewHolder {
        RoundedImageView imageView;
        TextView themeName;
    }

}
