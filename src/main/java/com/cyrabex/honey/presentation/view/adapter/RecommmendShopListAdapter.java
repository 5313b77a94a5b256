/*
 * Shows shops as RecommendShopCell rows built in code, all of one view type. setShopModels copies
 * the given shops into the adapter's own list and refreshes it. Each bind passes the cell its shop
 * and position and sets the current click listener on it.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.presentation.view.widget.RecommendShopCell;

import java.util.ArrayList;
import java.util.List;

public class RecommmendShopListAdapter extends RecyclerView.Adapter<RecommmendShopListAdapter.ViewHolder> {



    private Context context;



    private List<ShopModel> shopModels;





    private RecommendShopCell.OnItemClickListener  itemClickListener;





    public RecommmendShopListAdapter(Context context) {

        this.context = context;

        // Starts empty, so the count is 0 until setShopModels is called.
        shopModels=new ArrayList<>();

    }

    @Override
    public RecommmendShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(new RecommendShopCell(context));
    }

    @Override
    public void onBindViewHolder(RecommmendShopListAdapter.ViewHolder holder, int position) {




        holder.setData(shopModels.get(position));



    }

    @Override
    public int getItemCount() {
        return shopModels.size();
    }

    @Override
    public int getItemViewType(int position) {



        // Same as the default, so every row has a single view type.
        return super.getItemViewType(position);

    }


    public void setShopModels(List<ShopModel> shopModels) {


        // Clears then copies, so the caller's list is not kept and may be changed afterwards.
        this.shopModels.clear();
        this.shopModels.addAll(shopModels);
        notifyDataSetChanged();

    }



    public void setItemClickListener(RecommendShopCell.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;


    }




    public class ViewHolder extends RecyclerView.ViewHolder {



        private RecommendShopCell recommendShopCell;

        public ViewHolder(View itemView) {

            super(itemView);

            recommendShopCell = (RecommendShopCell) itemView;

        }

        public void setData(ShopModel shopModel) {

            // The position is read at bind time and stored in the cell along with its shop.
            recommendShopCell.setData(shopModel, getPosition());
            // Set again on every bind, so a listener changed after holders exist reaches each row
            // the next time it is bound.
            recommendShopCell.setClickListener( itemClickListener);



        }








    }

}
