/*
 * Shows a list of HeimingdanBean entries, each a user with a name and an avatar, in a
 * RecyclerView. BaseAdapter inflates ui_item_heimingdan for every row and createVH wraps it in a
 * HeimingdanHolder. Binding a row sets the user name, loads the avatar through TextUtil, and
 * points the cancel icon at the presenter's deleteBlack for that entry's heiId. A click on the
 * whole row is passed by the holder to mOnItemClickListener with the row's adapter position.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.HeimingdanBean;
import com.ixvafen.helloSchool.presenter.HeimingdanPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;

/**
 * 黑名单列表
 */

public class HeimingdanAdapter extends BaseAdapter<HeimingdanAdapter.HeimingdanHolder, HeimingdanBean> {
    private HeimingdanPresenter heimingdanPresenter;
    public int type;

    /**
     * Keeps the presenter for the cancel icons; the context goes to BaseAdapter and is used later
     * for loading avatars.
     */
    public HeimingdanAdapter(Context context,HeimingdanPresenter heimingdanPresenter) {
        super(context);
        this.heimingdanPresenter = heimingdanPresenter;
    }

    @Override
    public HeimingdanHolder createVH(View itemView) {
        return new HeimingdanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HeimingdanHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            // Only TYPE_ITEM rows are filled; other view types are left as inflated.
            case TYPE_ITEM:
                final HeimingdanBean bean = mData.get(position);
                TextUtil.setText(viewHolder.hmd_name,bean.getUsername());
                // The avatar is loaded through TextUtil into hmd_touxiang, passing the adapter's
                // context and the bean's avatar value.
                TextUtil.getImagePath(context,bean.getAvatar(),viewHolder.hmd_touxiang,1);
                // The listener is set again on each bind so it captures this position's heiId and
                // not one from a row the holder showed before.
                viewHolder.hmd_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        heimingdanPresenter.deleteBlack(bean.heiId);
                    }
                });
                break;
        }
    }

    /**
     * Fields are filled by the generated HeimingdanHolder ViewBinder and stay null for any id the
     * row layout lacks.
     */
    public class HeimingdanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.hmd_touxiang)
        ImageView hmd_touxiang;
        @Nullable
        @Bind(R.id.hmd_name)
        TextView hmd_name;
        @Nullable
        @Bind(R.id.hmd_quxiao)
        ImageView hmd_quxiao;

        public HeimingdanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) if the item is gone before the
            // layout updates.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_heimingdan;
    }

}
