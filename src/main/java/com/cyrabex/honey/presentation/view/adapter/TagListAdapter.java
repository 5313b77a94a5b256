/*
 * Shows tags as TagChooseCell rows and tracks which positions the user has toggled on. Each bind
 * sets the tag's data, shows or hides the chosen marker according to checkedHashMap, and installs
 * a click handler. That handler first tells the external listener which tag was clicked, then
 * flips both the marker and the map entry for that position.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.domain.model.TagModel;
import com.cyrabex.honey.presentation.view.widget.TagChooseCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {

    private List<TagModel> tagViewModels;
    /**
     * Keyed by adapter position. A key being present means the tag is chosen, and the stored value
     * is always true.
     */
    private HashMap<Integer, Boolean> checkedHashMap;
    private Context context;
    private TagChooseCell.OnItemClickListener onItemClickListener;

    public TagListAdapter(Context context) {
        this.tagViewModels = new ArrayList<>();
        checkedHashMap = new HashMap<>();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same cell type, created in code with the adapter's context.
        return new ViewHolder(new TagChooseCell(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(tagViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return tagViewModels.size();
    }

    public void addData(List<TagModel> viewModels) {
        tagViewModels.addAll(viewModels);
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TagChooseCell tagChooseCell;

        public ViewHolder(View itemView) {
            super(itemView);
            tagChooseCell = (TagChooseCell) itemView;
        }

        public void setData(TagModel viewModel) {
            tagChooseCell.setData(viewModel);
            // The marker is set from the map on every bind, because a recycled cell still shows
            // the marker state of the position it held before.
            if (checkedHashMap.containsKey(getPosition())) {
                tagChooseCell.setRlTagChosenVisiable();
            } else {
                tagChooseCell.setRlTagChosenGone();
            }

            // A new handler is installed on each bind. It reads getPosition at click time, so it
            // acts on the row the cell currently shows.
            tagChooseCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before the toggle, so it receives the tag but not
                    // whether it became chosen or unchosen.
                    if (onItemClickListener != null) {
                        onItemClickListener.tagClick(tagViewModels.get(getPosition()));
                    }

                    if (checkedHashMap.containsKey(getPosition())) {
                        tagChooseCell.setRlTagChosenGone();
                        checkedHashMap.remove(getPosition());
                    } else {
                        tagChooseCell.setRlTagChosenVisiable();
                        checkedHashMap.put(getPosition(), true);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(TagChooseCell.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
