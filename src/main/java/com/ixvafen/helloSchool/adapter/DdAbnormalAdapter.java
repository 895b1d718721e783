/*
 * Lists order rows in a RecyclerView, one DdjinxingzhongBean from the inherited data list per row.
 * provideItemLayoutId and createVH supply the row layout and its holder. The holder fills its view
 * fields through ButterKnife and passes whole-row clicks to the inherited item click listener.
 * onBindViewHolder fills a row with the amount, name, addresses, remark, reason and avatar, and
 * chooses the type icon. It also attaches a dial action and a detail screen, both picked by the
 * bean's type string "1" to "4".
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.JieyongwupinxqActivity;
import com.ixvafen.helloSchool.activity.WupinjiaoyixqActivity;
import com.ixvafen.helloSchool.activity.XiaoyuanfuwuxqActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;

public class DdAbnormalAdapter extends BaseAdapter<DdAbnormalAdapter.DdAbnormalHolder, DdjinxingzhongBean>{

    public DdAbnormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mydingdanyichangdan;
    }

    @Override
    public DdAbnormalHolder createVH(View view) {
        return new DdAbnormalHolder(view);
    }
    /**
     * Any of these fields may stay null, because the binder looks up each view optionally.
     */
    public class DdAbnormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.dd_name)
        TextView dd_name;
        @Nullable
        @Bind(R.id.dd_jine)
        TextView dd_jine;
        @Nullable
        @Bind(R.id.dd_dizhione)
        TextView dd_dizhione;
         @Nullable
         @Bind(R.id.dd_dizhitwo)
         TextView dd_dizhitwo;
         @Nullable
         @Bind(R.id.dd_beizhu)
         TextView dd_beizhu;
         @Nullable
         @Bind(R.id.dd_tishi)
         TextView dd_tishi;
        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
         @Nullable
         @Bind(R.id.route)
         ImageView route;
        @Nullable
        @Bind(R.id.dd_yinmixinxi)
        LinearLayout dd_yinmixinxi;
        @Nullable
        @Bind(R.id.dd_tel)
        LinearLayout dd_tel;
        @Nullable
        @Bind(R.id.dd_touxiang)
        ImageView dd_touxiang;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView tv_conceal;
        @Nullable
        @Bind(R.id.dd_head)
        LinearLayout dd_head;
        public DdAbnormalHolder(View itemView) {
            super(itemView);
            // bind must run before any field is read, since it is what fills them from itemView.
            // The row-wide click listener is set only once here, while the phone and header
            // listeners are replaced on every bind.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
            // (-1) when the holder is no longer tied to an item, and that value is passed on
            // unchanged. Nothing happens when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    public int type;
    @Override
    public void onBindViewHolder(DdAbnormalHolder holder, final int position) {
        // Only TYPE_ITEM rows are filled; a holder of any other view type is left as inflated.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                // The final local is captured by the listeners below. They are replaced on each
                // bind, so a recycled holder always acts on the item at its latest position.
                final DdjinxingzhongBean nb = mData.get(position);
                // A currency sign is put in front of the amount, e.g. moneys 12.5 is shown as
                // ￥12.5.
                TextUtil.setText(holder.dd_jine,"￥"+nb.moneys);
                TextUtil.setText(holder.dd_name,nb.username);
                // Start address and intro are joined with no separator, e.g. "Gate 1" and "Room 2"
                // show as "Gate 1Room 2".
                TextUtil.setText(holder.dd_dizhione,nb.startaddress+nb.intro);
                TextUtil.setText(holder.dd_dizhitwo,nb.endaddress);
                // The remark here and the content line below each get a fixed label in front of
                // the bean's value.
                TextUtil.setText(holder.dd_beizhu,"备注："+nb.remark);
                TextUtil.setText(holder.tv_conceal,nb.conceal);
                TextUtil.getImagePath(context,nb.avatar,holder.dd_touxiang,1);
                TextUtil.setText(holder.dd_tishi,"异常原因："+nb.content);
                holder.dd_tel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a non-null, non-empty number is dialled. ACTION_DIAL just opens the
                        // dialer with the number filled in, e.g. tel 12345 becomes tel:12345, so
                        // no call is placed. Otherwise a toast is shown.
                        if (nb.tel!=null&&!nb.tel.equals("")){
                            context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:"+nb.tel)));
                        }else {
                            ToolsUtils.toast(context,"该用户没有绑定手机号！");
                        }
                    }
                });
                // recycled holders may have been hidden by a type "4" item
                holder.image2.setVisibility(View.VISIBLE);
                holder.route.setVisibility(View.VISIBLE);
                // Only type "4" hides image2 and route again. A null type throws a
                // NullPointerException.
                switch (nb.type){
                    // Each type chooses the icon in image1; a type other than "1" to "4" sets no
                    // icon here.
                    case "1":
                        holder.image1.setImageResource(R.mipmap.home_daina);
                        break;
                    case "2":
                        holder.image1.setImageResource(R.mipmap.fa_jie0);
                        break;
                    case "3":
                        holder.image1.setImageResource(R.mipmap.fa_wu0);
                        break;
                    case "4":
                        holder.image1.setImageResource(R.mipmap.fa_xiao0);
                        holder.image2.setVisibility(View.GONE);
                        holder.route.setVisibility(View.GONE);
                        break;
                }
                holder.dd_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type is read at click time and chooses which detail screen opens,
                        // with the order's ordersId passed as the "ordersId" extra. Any other type
                        // starts nothing.
                        switch (nb.type){
                            case "1":
                                context.startActivity(new Intent(context, DaimaiDaiquxqActivity.class).putExtra("ordersId",nb.ordersId));
                                break;
                            case "2":
                                context.startActivity(new Intent(context, JieyongwupinxqActivity.class).putExtra("ordersId",nb.ordersId));
                                break;
                            case "3":
                                context.startActivity(new Intent(context, WupinjiaoyixqActivity.class).putExtra("ordersId",nb.ordersId));
                                break;
                            case "4":
                                context.startActivity(new Intent(context, XiaoyuanfuwuxqActivity.class).putExtra("ordersId",nb.ordersId));
                                break;
                        }
                    }
                });
                break;
        }
    }

}
