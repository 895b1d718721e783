/*
 * Lists orders in a RecyclerView and lets each one be deleted. onBindViewHolder reads the
 * UnclaimedBean at the row's position. It picks an icon and a category label from the bean's type
 * string and fills the address, remark, money and time texts. It then wires the delete button to
 * UnclaimedPresenter.deleteOrder with that order's id. The presenter is passed in once through the
 * constructor and shared by every row, and row taps go to BaseAdapter's mOnItemClickListener.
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
import com.ixvafen.helloSchool.presenter.UnclaimedPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;

public class UnclaimedAdapter extends BaseAdapter<UnclaimedAdapter.UnclaimedHolder, UnclaimedBean> {
    private UnclaimedPresenter unclaimedPresenter;

    /**
     * The presenter is stored as given and used by every delete button, so it must be non-null
     * before any delete is tapped.
     */
    public UnclaimedAdapter(Context context, UnclaimedPresenter unclaimedPresenter) {
        super(context);
        this.unclaimedPresenter = unclaimedPresenter;
    }

    public class UnclaimedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;

        public UnclaimedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Whole-row taps go to onClick below; the delete button gets its own listener in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until a listener is set; getAdapterPosition reports the row's
            // position at tap time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public UnclaimedHolder createVH(View itemView) {
        return new UnclaimedHolder(itemView);
    }


    @Override
    public void onBindViewHolder(UnclaimedHolder holder, int position) {
        // Only TYPE_ITEM holders are filled; other view types skip everything below.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM:
                // final lets the delete handler below capture this bean.
                final UnclaimedBean nb = mData.get(position);
                // Starts empty, so a type outside "1" to "4" leaves tv_type blank, and image1
                // keeps whatever icon the recycled holder had.
                String laidianshenyue = "";
                // recycled holders may have been hidden by a type "4" item
                holder.image2.setVisibility(View.VISIBLE);
                holder.route.setVisibility(View.VISIBLE);
                // A switch on a String compares with equals, so nb.type must be non-null; a null
                // type throws NullPointerException here.
                switch (nb.type) {
                    case "1":
                        // Each case pairs one mipmap icon with one fixed label for tv_type.
                        holder.image1.setImageResource(R.mipmap.home_daina);
                        laidianshenyue = "代买/代取";
                        break;
                    case "2":
                        holder.image1.setImageResource(R.mipmap.fa_jie0);
                        laidianshenyue = "借用物品";
                        break;
                    case "3":
                        holder.image1.setImageResource(R.mipmap.fa_wu0);
                        laidianshenyue = "物品交易";
                        break;
                    case "4":
                        holder.image1.setImageResource(R.mipmap.fa_xiao0);
                        laidianshenyue = "校园服务";
                        // Type "4" hides image2 and route; they are set back to visible above,
                        // before the switch, for a recycled row shown after a type-4 row.
                        holder.image2.setVisibility(View.GONE);
                        holder.route.setVisibility(View.GONE);

                        break;
                }

                TextUtil.setText(holder.tv_type,laidianshenyue);
                // Start address and intro are joined with no separator between them, and a null
                // part shows as the text null.
                TextUtil.setText(holder.dlq_dizhione,nb.startaddress + nb.intro);
                TextUtil.setText(holder.dlq_dizhitwo,nb.endaddress);
                TextUtil.setText(holder.tv_conceal,nb.conceal);
                // Remark, money and time each get fixed text around the bean value.
                TextUtil.setText(holder.dlq_beizhu,"备注:"+nb.remark);
                // For example, moneys "12" shows as ￥12.
                TextUtil.setText(holder.dlq_jine,"￥"+nb.moneys);
                // needtime is wrapped between a fixed prefix and a fixed suffix.
                TextUtil.setText(holder.dlq_time,"指定"+nb.needtime+"之前送达");


                // A fresh listener is set on every bind, so a recycled holder's delete button
                // targets the order now shown, not the one bound before.
                holder.dlq_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id comes from the captured bean, so it is fixed at bind time; the
                        // adapter itself does not remove anything from mData here.
                        unclaimedPresenter.deleteOrder(nb.ordersId);
                    }
                });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfabudailingqu;
    }
}
