/*
 * Binds a three-image news row: title, source, time, view count and up to three pictures taken
 * from a comma-separated NEWS_IMG string. bind splits that string and loads the pictures only when
 * it yields exactly three parts; otherwise it clears all three image views. The row and ib_open
 * share one click listener, which reads the item stored by the latest bind, so bind must run
 * before the first tap.
 */
package com.selravel.smartjilin.adapter.viewholder.news;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;
import com.xuexiang.xutil.common.StringUtils;

public class DuoTuViewHolder extends RecyclerView.ViewHolder {

    //文本
    SymbolTextView tv_title;
    TextView tv_from, tv_look_num, tv_time;
    //图片
    XProportionImageView iv_img1,iv_img2, iv_img3;
    //条目
    LinearLayout item_click;
    private NewsBean.RowsBean mItem;

    public DuoTuViewHolder(View itemView) {
        super(itemView);
        tv_title =itemView.findViewById(R.id.tv_title);
        iv_img1 = itemView.findViewById(R.id.iv_img1);
        iv_img2 = itemView.findViewById(R.id.iv_img2);
        iv_img3 = itemView.findViewById(R.id.iv_img3);
        tv_from = itemView.findViewById(R.id.tv_from);
        tv_time =itemView.findViewById(R.id.tv_time);
        tv_look_num =itemView.findViewById(R.id.tv_look_num);
        item_click =itemView.findViewById(R.id.item_click);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem = item;
        tv_title.setText(mItem.getNEWS_TITLE() + "");
        // The time view is hidden when NEWS_FROM is 2; otherwise it receives NEWS_FB_DATE
        // formatted by DateUtils.
        if (mItem.getNEWS_FROM() == 2){
            tv_time.setVisibility(View.GONE);
        }else {
            tv_time.setText(DateUtils.convertTimeToFormat(mItem.getNEWS_FB_DATE()));
        }
        if (!StringUtils.isEmptyTrim(mItem.getNEWS_SOURCE())) {
            tv_from.setVisibility(View.VISIBLE);
            tv_from.setText(mItem.getNEWS_SOURCE());
        } else tv_from.setVisibility(View.GONE);
        // The view count is shown only when NEWS_OUT_IS is non-zero, as formatNum of NEWS_VIEW
        // followed by 阅.
        if (mItem.getNEWS_OUT_IS() == 0)
            tv_look_num.setVisibility(View.GONE);
        else {
            tv_look_num.setVisibility(View.VISIBLE);
            tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(mItem.getNEWS_VIEW()), false)+"阅");
        }

        // String.split drops trailing empty parts, so "a,b,c" gives 3 parts, "a,b," gives 2, and a
        // value with no comma gives 1.
        String[] ss = mItem.getNEWS_IMG().split(",");
        // Only an exact count of three loads images. Both "a,b" and "a,b,c,d" take the clear
        // branch, so no picture is shown for them.
        if(ss.length==3) {

            // Each part is resolved through getImgUrl, decoded at 100 by 100, and cached on disk
            // with DiskCacheStrategy.ALL.
            Glide.with(context).load(com.example.moduletools.utils.StringUtils.getImgUrl(ss[0]))
                    .apply(ImgUtils.newCorners(5, 0, 0))
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img1);
            Glide.with(context).load(com.example.moduletools.utils.StringUtils.getImgUrl(ss[1]))
                    .apply(ImgUtils.newCorners(5, 0, 0))
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img2);
            Glide.with(context).load(com.example.moduletools.utils.StringUtils.getImgUrl(ss[2]))
                    .apply(ImgUtils.newCorners(5, 0, 0))
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img3);
        } else {
            // Clearing cancels any pending load and removes the drawable, so a recycled holder
            // does not keep the pictures of the item it showed before.
            Glide.with(context).clear(iv_img1);
            Glide.with(context).clear(iv_img2);
            Glide.with(context).clear(iv_img3);
        }
    }

    //监听
    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item, int type, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // type is the item's NEWS_FROM, and position comes from getAdapterPosition on
                    // each tap rather than from bind.
                    listener.onItemClick(v, mItem, mItem.getNEWS_FROM(), getAdapterPosition());

                }
            }
        };
        // The listener goes on itemView itself rather than on item_click. ib_open must exist in
        // the layout, or the lookup below returns null.
        itemView.setOnClickListener(click);
        // the row's "not interested" button reports to the same listener (the screens handle R.id.ib_open)
        itemView.findViewById(R.id.ib_open).setOnClickListener(click);
    }
}
