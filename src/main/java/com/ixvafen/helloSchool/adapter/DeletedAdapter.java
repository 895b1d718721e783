/*
 * Shows a list of UnclaimedBean orders as cancelled entries. onBindViewHolder picks an icon and a
 * category label from the bean's type and copies the addresses, remark, money and deadline into
 * the row. It also hides the delete button and fixes the status to "已取消" in the theme font color.
 * Rows carry no button actions, so a tap on the whole row only reaches the item-click listener
 * inherited from BaseAdapter.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class DeletedAdapter extends BaseAdapter<DeletedAdapter.DeletedHolder, UnclaimedBean> {
    public DeletedAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfabudailingqu;
    }

    @Override
    public DeletedHolder createVH(View itemView) {
        return new DeletedHolder(itemView);
    }

    /**
     * Only TYPE_ITEM rows are filled, and other view types are left untouched.
     */
    @Override
    public void onBindViewHolder(DeletedHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                UnclaimedBean unclaimedBean = mData.get(position);
                // typeName stays empty for a type outside "1" to "4". In that case tv_type gets an
                // empty label, while image1 keeps the icon from its previous bind.
                String typeName="";
                // recycled holders may have been hidden by a type "4" item
                holder.image2.setVisibility(View.VISIBLE);
                holder.route.setVisibility(View.VISIBLE);
                // Each case sets the icon and the label together, and type "4" also hides image2
                // and route.
                switch (unclaimedBean.type) {
                    case "1":
                        holder.image1.setImageResource(R.mipmap.home_daina);
                        typeName="代买/代取";
                        break;
                    case "2":
                        holder.image1.setImageResource(R.mipmap.fa_jie0);
                        typeName="借用物品";
                        break;
                    case "3":
                        holder.image1.setImageResource(R.mipmap.fa_wu0);
                        typeName="物品交易";
                        break;
                    case "4":
                        holder.image1.setImageResource(R.mipmap.fa_xiao0);
                        holder.image2.setVisibility(View.GONE);
                        holder.route.setVisibility(View.GONE);
                        typeName="校园服务";
                        break;
                }
                TextUtil.setText(holder.tv_type, typeName);
                // The start address and intro are joined with no separator. A null field shows as
                // the text "null", so a null moneys becomes "￥null".
                TextUtil.setText(holder.dlq_dizhione, unclaimedBean.startaddress + unclaimedBean.intro);
                TextUtil.setText(holder.dlq_dizhitwo, unclaimedBean.endaddress);
                TextUtil.setText(holder.tv_conceal,unclaimedBean.conceal);
                TextUtil.setText(holder.dlq_beizhu, "备注:" + unclaimedBean.remark);
                TextUtil.setText(holder.dlq_jine, "￥" + unclaimedBean.moneys);
                TextUtil.setText(holder.dlq_time, "指定" + unclaimedBean.needtime + "之前送达");
                // The delete button is hidden on every row, and the status text and color are set
                // on every bind, so a recycled row never keeps other values.
                holder.dlq_delete.setVisibility(View.GONE);
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.theme_font));
                break;
        }

    }

    /**
     * One row's views, bound optionally by the generated ViewBinder, so any field may be null.
     */
    public class DeletedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.dlq_jine)
        TextView dlq_jine;
        @Nullable
        @Bind(R.id.dlq_dizhione)
        TextView dlq_dizhione;
        @Nullable
        @Bind(R.id.dlq_dizhitwo)
        TextView dlq_dizhitwo;
        @Nullable
        @Bind(R.id.dlq_beizhu)
        TextView dlq_beizhu;
        @Nullable
        @Bind(R.id.dlq_time)
        TextView dlq_time;
        @Nullable
        @Bind(R.id.dlq_delete)
        TextView dlq_delete;
        @Nullable
        @Bind(R.id.dlq_bianji)
        TextView dlq_bianji;
        @Nullable
        @Bind(R.id.dlq_yinmixinxi)
        LinearLayout dlq_yinmixinxi;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView tv_conceal;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;
        /**
         * Binds the fields before their first use and makes the full row clickable through
         * onClick.
         */
        public DeletedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards the tap with getAdapterPosition, which can be RecyclerView.NO_POSITION (-1)
         * after the row is removed. Nothing happens if no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
