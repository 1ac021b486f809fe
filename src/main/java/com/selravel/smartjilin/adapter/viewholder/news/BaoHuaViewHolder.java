/*
 * Binds one news row that shows a title, source, publish time, view count and two images; the
 * second image comes from the item's ADVERT_YH_PICTURE field. bind stores the item and fills the
 * views. setOnItemClickListener wires the row, ib_open and iv_baohua to one listener that reads
 * the stored item at click time, so it can be set once while the holder is rebound to other items.
 * bind must run before any click, because the click handler calls mItem.getNEWS_FROM().
 */
package com.selravel.smartjilin.adapter.viewholder.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class BaoHuaViewHolder extends RecyclerView.ViewHolder {

    //文本
    SymbolTextView tv_title;
    TextView tv_from, tv_look_num, tv_time;
    //图片
    XProportionImageView iv_img;
    ImageView iv_baohua;
    //条目
    RelativeLayout item_click;
    private NewsBean.RowsBean mItem;

    public BaoHuaViewHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        iv_img = itemView.findViewById(R.id.iv_img);
        iv_baohua = itemView.findViewById(R.id.iv_baohua);
        tv_from = itemView.findViewById(R.id.tv_from);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_look_num =itemView.findViewById(R.id.tv_look_num);
        item_click = itemView.findViewById(R.id.item_click);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem = item;
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        tv_title.setText(mItem.getNEWS_TITLE() + "");

        // A NEWS_FROM of 2 hides the time view; any other value writes the formatted NEWS_FB_DATE
        // into it.
        if (mItem.getNEWS_FROM() == 2){
            tv_time.setVisibility(View.GONE);
        }else {
            tv_time.setText(DateUtils.convertTimeToFormat(mItem.getNEWS_FB_DATE()));
        }
        if (!StringUtils.isEmptyTrim(mItem.getNEWS_SOURCE())) {
            tv_from.setVisibility(View.VISIBLE);
            tv_from.setText(mItem.getNEWS_SOURCE());
        } else tv_from.setVisibility(View.GONE);
        // A NEWS_OUT_IS of 0 hides the count. Otherwise NEWS_VIEW is turned into a string,
        // formatted by formatNum and suffixed with 阅.
        if (mItem.getNEWS_OUT_IS() == 0)  tv_look_num.setVisibility(View.GONE);
        else {
            tv_look_num.setVisibility(View.VISIBLE);
            tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(mItem.getNEWS_VIEW()), false)+"阅");
        }
        // Glide decodes at 200 by 200 pixels and first shows a thumbnail at half that size. The
        // AUTOMATIC strategy lets Glide choose what to keep on disk.
        Glide.with(context).load(com.example.moduletools.utils.StringUtils.getImgUrl(mItem.getNEWS_IMG()))
                .apply(ImgUtils.newCorners(5, 0, 0))
                .override(200, 200)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv_img);
        Glide.with(context).load(com.example.moduletools.utils.StringUtils.getImgUrl(mItem.getADVERT_YH_PICTURE())).apply(ImgUtils.newCorners(5, 0, 0))
                .override(200, 200)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv_baohua);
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
                    // The type argument is the item's NEWS_FROM. The position is read at click
                    // time and can be RecyclerView.NO_POSITION while the adapter is updating.
                    listener.onItemClick(v, mItem, mItem.getNEWS_FROM(), getAdapterPosition());
                }
            }
        };
        itemView.setOnClickListener(click);
        // the row's "not interested" button reports to the same listener (the screens handle R.id.ib_open)
        itemView.findViewById(R.id.ib_open).setOnClickListener(click);
        // findViewById returns null if the row layout lacks ib_open or iv_baohua, so this method
        // needs both ids in the inflated layout.
        itemView.findViewById(R.id.iv_baohua).setOnClickListener(click);
    }
}
