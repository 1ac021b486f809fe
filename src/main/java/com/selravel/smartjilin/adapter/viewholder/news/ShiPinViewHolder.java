/*
 * Fills a video-style news row with a title, optional time, source, read count and a cover image
 * from a NewsBean.RowsBean. bind stores the item in mItem and copies its fields into the views,
 * with the cover going into iv_img_video. setOnItemClickListener gives the row and its ib_open
 * button one shared handler that reads mItem only when a click happens, so a recycled holder
 * always reports its current item. bind must run before a click is handled, because the handler
 * reads mItem.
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

public class ShiPinViewHolder extends RecyclerView.ViewHolder {
    /**
     * Item from the latest bind; the click handler reads it too.
     */
    private NewsBean.RowsBean mItem;

    SymbolTextView tv_title;
    XProportionImageView iv_img_video;
    TextView             tv_from;
    TextView             tv_time;
    TextView             tv_look_num;
    LinearLayout item_click;
    public ShiPinViewHolder(View view) {
        super(view);
        tv_title = view.findViewById(R.id.tv_title);
        iv_img_video = view.findViewById(R.id.iv_img_video);
        tv_from = view.findViewById(R.id.tv_from);
        tv_time = view.findViewById(R.id.tv_time);
        tv_look_num = view.findViewById(R.id.tv_look_num);
        item_click = view.findViewById(R.id.item_click);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem=item;

        // Concatenation makes a String of whatever the getter returns, so null shows as the text
        // null.
        tv_title.setText(""+mItem.getNEWS_TITLE());
        // When NEWS_FROM is 2 the time is hidden; otherwise only its text is set and its
        // visibility is left unchanged.
        if(mItem.getNEWS_FROM()==2){
            tv_time.setVisibility(View.GONE);
        }else {
            tv_time.setText(DateUtils.convertTimeToFormat(mItem.getNEWS_FB_DATE()));
        }

        // The source view is shown only for a source that is not blank after trimming.
        if(!StringUtils.isEmptyTrim(mItem.getNEWS_SOURCE())){
            tv_from.setVisibility(View.VISIBLE);
            tv_from.setText(mItem.getNEWS_SOURCE());
        }else{
            tv_from.setVisibility(View.GONE);
        }
        if(mItem.getNEWS_OUT_IS()==0){//不支持外链无阅读量
            tv_look_num.setVisibility(View.GONE);
        }else{
            tv_look_num.setVisibility(View.VISIBLE);
            // NEWS_VIEW is turned into a String before formatNum. For example, 1234 views show
            // formatNum("1234", false) followed by the read character.
            tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(mItem.getNEWS_VIEW()),false)+"阅");
        }
        // The cover URL comes from getImgUrl on NEWS_IMG, is decoded at 300 by 300 pixels with the
        // corner transform, and is cached on disk in both forms.
        Glide.with(context).
                load(com.example.moduletools.utils.StringUtils.getImgUrl(mItem.getNEWS_IMG())).
                apply(ImgUtils.newCorners(10,0,0)).
                override(300, 300).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(iv_img_video);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item,int from,int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position comes from getAdapterPosition at click time and can be
                    // NO_POSITION while the row is being removed.
                    listener.onItemClick(v, mItem,mItem.getNEWS_FROM(),getAdapterPosition());
                }
            }
        };
        itemView.setOnClickListener(click);
        // the row's "not interested" button reports to the same listener (the screens handle R.id.ib_open)
        itemView.findViewById(R.id.ib_open).setOnClickListener(click);
    }
}
