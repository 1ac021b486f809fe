/*
 * Fills a news list row that shows only a tag label and a picture from a NewsBean.RowsBean. bind
 * stores the item in mItem and sets the views. setOnItemClickListener attaches one handler that
 * reads mItem only when a click happens, so a recycled holder reports the item it was last bound
 * to without being reattached. bind must run before any click is handled, because the handler
 * reads fields of mItem.
 */
package com.selravel.smartjilin.adapter.viewholder.news;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

public class GuangGaoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Item from the latest bind; the click handler reads it too.
     */
    private NewsBean.RowsBean mItem;

    XProportionImageView iv_img;
    TextView             tv_lable;

    LinearLayout item_click;

    public GuangGaoViewHolder(View view) {
        super(view);
        iv_img = view.findViewById(R.id.iv_img);
        tv_lable = view.findViewById(R.id.tv_lable);

        item_click = view.findViewById(R.id.item_click);
    }
    public void bind(Context context, NewsBean.RowsBean item) {
        mItem=item;

        // When ADVERT_IS is null, the label is hidden.
        if(mItem.getADVERT_IS()!=null){
            // "0" picks the first label text and colours; any other non-null value, such as "1" or
            // an empty string, takes the second style. Both branches set VISIBLE again because a
            // recycled row may still have the label hidden from a null item.
            if(mItem.getADVERT_IS().equals("0")){
                tv_lable.setVisibility(View.VISIBLE);
                tv_lable.setText("活动");
                tv_lable.setTextColor(ContextCompat.getColor(context,R.color.line_b));
                tv_lable.setBackground(ContextCompat.getDrawable(context,R.drawable.news_ad_default));
            }else{
                tv_lable.setVisibility(View.VISIBLE);
                tv_lable.setText("热点");
                tv_lable.setTextColor(ContextCompat.getColor(context,R.color.red));
                tv_lable.setBackground(ContextCompat.getDrawable(context,R.drawable.news_ad_hot));
            }
        }else{
            tv_lable.setVisibility(View.GONE);
        }

        // The URL comes from StringUtils.getImgUrl on ADVERT_NEWS_PICTURE. The image is decoded at
        // 300 by 300 pixels with the ImgUtils corner transform, and DiskCacheStrategy.ALL keeps
        // both the source and the transformed result on disk.
        Glide.with(context).
                load(StringUtils.getImgUrl(item.getADVERT_NEWS_PICTURE())).
                apply(ImgUtils.newCorners(10,0,0)).
                override(300, 300).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(iv_img);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item,int from,int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it can be RecyclerView.NO_POSITION if
                    // the row is being removed.
                    listener.onItemClick(v, mItem,mItem.getNEWS_FROM(),getAdapterPosition());
                }
            }
        };
        itemView.setOnClickListener(click);
        // the row's "not interested" button reports to the same listener (the screens handle R.id.ib_open)
        itemView.findViewById(R.id.ib_open).setOnClickListener(click);
    }
}
