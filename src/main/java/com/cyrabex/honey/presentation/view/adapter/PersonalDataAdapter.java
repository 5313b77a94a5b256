/*
 * Lists a user header followed by that user's shops. Position 0 is a MineUserInfoLayout and every
 * later position is a PersonShopListCell for the shop one index earlier. Row views are built in
 * code, and the ViewHolder picks its role from the view's class. Click listeners are handed to
 * each view only when its holder is created, so they must be set before rows are first shown.
 */
package com.cyrabex.honey.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.honey.domain.model.ShopModel;
import com.cyrabex.honey.domain.model.UserModel;
import com.cyrabex.honey.presentation.view.widget.MineUserInfoLayout;
import com.cyrabex.honey.presentation.view.widget.PersonShopListCell;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataAdapter extends RecyclerView.Adapter<PersonalDataAdapter.ViewHolder> {

    private static final int HeaderViewType = 0;

    private static final int GeneralViewType = 1;

    private UserModel userModel;

    private Context context;

    private List<ShopModel> shopModels; //mine shops

    private PersonShopListCell.OnViewClickListener onItemClickListener; //we don't need position param in interface ,the postions are saved in every Cell.

    private MineUserInfoLayout.UserInfoLayoutClickListener userInfoLayoutClickListener;


    public void setOnItemClickListener(PersonShopListCell.OnViewClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public void setUserInfoLayoutClickListener(MineUserInfoLayout.UserInfoLayoutClickListener userInfoLayoutClickListener) {
        this.userInfoLayoutClickListener = userInfoLayoutClickListener;
    }

    public PersonalDataAdapter(Context mContext) {

        this.context = mContext;

        shopModels = new ArrayList<>();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        switch (viewType) {
            case HeaderViewType:
                // Any view type other than the header falls back to a shop cell.
                view = new MineUserInfoLayout(context);
                break;
            case GeneralViewType:
                view = new PersonShopListCell(context);
                break;
            default:
                view = new PersonShopListCell(context);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        switch (holder.getItemViewType()) {
            case HeaderViewType:
                // With no user set yet, the header is left with whatever it showed before.
                if (userModel != null) {
                    holder.mineUserInfoLayout.setData(userModel);
                }
                break;
            case GeneralViewType:
                // Shop rows are shifted by the header. For example, position 3 shows shopModels
                // index 2, and 2 is also the index handed to the cell.
                holder.personShopListCell.setData(shopModels.get(position - 1), position - 1);
                break;
            default:
                break;
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list have no effect
     * here.
     */
    public void setData(List<ShopModel> data) {
        shopModels.clear();
        shopModels.addAll(data);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so the count is 1 even when there are no shops.
        return shopModels.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {

        return position == 0 ? HeaderViewType : GeneralViewType;

    }


    /**
     * Uses the same test as getItemViewType, so it matches the header row's view type.
     */
    public boolean isHeader(int position) {

        return position == 0;

    }


    /**
     * Refreshes every row, not only the header.
     */
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MineUserInfoLayout mineUserInfoLayout;

        PersonShopListCell personShopListCell;


        public ViewHolder(View itemView) {

            super(itemView);


            if (itemView instanceof MineUserInfoLayout) {


                mineUserInfoLayout = (MineUserInfoLayout) itemView;


                // The listener is read once, at creation; setting a new one later does not reach
                // holders that already exist.
                mineUserInfoLayout.setClickListener(userInfoLayoutClickListener);

            } else {

                personShopListCell = (PersonShopListCell) itemView;
                personShopListCell.setClickListener(onItemClickListener);


            }


        }
    }

}
