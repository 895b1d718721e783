/*
 * Lists places in a RecyclerView, each row showing a place and its detail text from a PlaceBean.
 * Rows report taps in two ways. The whole row goes to BaseAdapter's mOnItemClickListener with the
 * live adapter position. The inner itemview goes to a MyClickListener set through
 * setMyClickListener, with the position from the last bind.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.PlaceBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class SearchPlaceAdapter extends BaseAdapter<SearchPlaceAdapter.SearchPlaceHolder, PlaceBean> {

    /**
     * Call this before rows are bound and tapped, because the itemview handler set in
     * onBindViewHolder calls this listener directly.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    MyClickListener myClickListener;
    public SearchPlaceAdapter(Context context) {
        super(context);
    }

    public class SearchPlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_place)
        TextView tv_place;
        @Nullable
        @Bind(R.id.tv_place_detail)
        TextView tv_place_detail;
        @Nullable
        @Bind(R.id.itemview)
        LinearLayout itemview;

        public SearchPlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps that land on itemview go to the separate listener set in onBindViewHolder and
            // do not reach this one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public SearchPlaceHolder createVH(View itemView) {
        return new SearchPlaceHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SearchPlaceHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM:
                // A new handler replaces the old one on every bind, so a recycled holder does not
                // keep the handler for the position it showed before.
                holder.itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position given to this bind, not getAdapterPosition, so the
                        // value is fixed until the row is bound again.
                        myClickListener.OnClick(position);
                    }
                });
                TextUtil.setText(holder.tv_place,mData.get(position).place);
                TextUtil.setText(holder.tv_place_detail,mData.get(position).placeDetail);

                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_search_place;
    }

    /**
     * Callback for taps on a row's itemview; it receives the row's position from bind time.
     */
    public interface MyClickListener {
        void OnClick(int position);
    }
}
