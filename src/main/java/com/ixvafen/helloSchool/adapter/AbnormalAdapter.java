/*
 * Shows UnclaimedBean records as rows of the ui_item_myfabuyichangdan layout in a RecyclerView.
 * createVH wraps each inflated row in an AbnormalHolder. The holder's constructor binds the view
 * fields and sends taps on the row to the adapter's item click listener with the tapped position.
 * onBindViewHolder fills only TYPE_ITEM rows: the record's type code picks a label and an icon,
 * and its address, remark, moneys, conceal and content fields are written as text.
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

public class AbnormalAdapter extends BaseAdapter<AbnormalAdapter.AbnormalHolder, UnclaimedBean> {

    public int type;

    public AbnormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfabuyichangdan;
    }


    @Override
    public AbnormalHolder createVH(View itemView) {
        return new AbnormalHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AbnormalHolder holder, int position) {
        // Only TYPE_ITEM rows are filled, and a holder of any other view type is left as it is.
        switch (holder.getItemViewType()) {

            case TYPE_ITEM:
                UnclaimedBean nb = mData.get(position);
                // This stays empty for a type code outside "1" to "4". tv_type then shows an empty
                // string, and image1 keeps whatever icon the reused holder last showed.
                String type = "";
                // recycled holders may have been hidden by a type "4" item
                holder.image2.setVisibility(View.VISIBLE);
                holder.route.setVisibility(View.VISIBLE);
                // A switch on a String compares with equals, so nb.type must be non-null here.
                switch (nb.type) {
                    case "1":
                        type = "代买/代取";
                        holder.image1.setImageResource(R.mipmap.home_daina);
                        break;
                    case "2":
                        type = "借用物品";
                        holder.image1.setImageResource(R.mipmap.fa_jie0);
                        break;
                    case "3":
                        type = "物品交易";
                        holder.image1.setImageResource(R.mipmap.fa_wu0);
                        break;
                    case "4":
                        type = "校园服务";
                        holder.image1.setImageResource(R.mipmap.fa_xiao0);
                        // Only type "4" hides image2 and route; they are made visible again
                        // above, before the switch, for a recycled row.
                        holder.image2.setVisibility(View.GONE);
                        holder.route.setVisibility(View.GONE);
                        break;
                }

                TextUtil.setText(holder.tv_type,type);



                // The start address and intro are joined with no separator, so startaddress "A"
                // and intro "B" show as "AB".
                TextUtil.setText(holder.yc_dizhione,nb.startaddress+nb.intro);
                TextUtil.setText(holder.yc_dizhitwo,nb.endaddress);
                TextUtil.setText(holder.tv_conceal,nb.conceal);
                TextUtil.setText(holder.yc_beizhu,"备注:"+nb.remark);
                // The raw value is prefixed with no number formatting, so moneys "12.5" shows as
                // "￥12.5".
                TextUtil.setText(holder.yc_jine,"￥"+nb.moneys);
                TextUtil.setText(holder.yc_tishi,"异常原因："+nb.content);
                break;
        }
    }

    /**
     * This is an inner class, not a static one, so onClick can read the adapter's
     * mOnItemClickListener.
     */
    public class AbnormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.yc_jine)
        TextView yc_jine;
        @Nullable
        @Bind(R.id.yc_dizhione)
        TextView yc_dizhione;
        @Nullable
        @Bind(R.id.yc_dizhitwo)
        TextView yc_dizhitwo;
        @Nullable
        @Bind(R.id.yc_beizhu)
        TextView yc_beizhu;
        @Nullable
        @Bind(R.id.yc_yinmixinxi)
        LinearLayout yc_yinmixinxi;
        @Nullable
        @Bind(R.id.yc_tishi)
        TextView yc_tishi;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView tv_conceal;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;

        public AbnormalHolder(View itemView) {
            super(itemView);
            // Binding has to come before anything reads the fields, and it fills them through the
            // matching ViewBinder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the position stays current after items
            // above this row are inserted or removed. With no listener set, the tap is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
