/*
 * Binds a short-video row that shows only a cover image, loaded from NEWS_IMG at 300 by 300 with
 * corner rounding from ImgUtils. Only itemView takes clicks, and the handler reads the item stored
 * by the latest bind.
 */
package com.selravel.smartjilin.adapter.viewholder.news;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

public class DuanShiPinViewHolder extends RecyclerView.ViewHolder {

    //文本
    TextView tv_from, tv_look_num, tv_time;
    //图片
    XProportionImageView iv_img_video;
    //条目
    RelativeLayout item_click;
    private NewsBean.RowsBean mItem;

    public DuanShiPinViewHolder(View itemView) {
        super(itemView);
        iv_img_video = itemView.findViewById(R.id.iv_img_video);
        item_click =itemView.findViewById(R.id.item_click);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem = item;
        // This row passes 10 to newCorners, where the other rows pass 5, and decodes at a larger
        // 300 by 300.
        Glide.with(context).load(StringUtils.getImgUrl(mItem.getNEWS_IMG()))
                .apply(ImgUtils.newCorners(10,0,0))
                .override(300,300)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_img_video);
    }

    //监听
    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item, int type, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        // Calling this again replaces the earlier listener, because a View holds only one
        // OnClickListener.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Reports the tapped itemView, the last bound item, its NEWS_FROM as the type,
                    // and the adapter position at click time.
                    listener.onItemClick(v, mItem, mItem.getNEWS_FROM(), getAdapterPosition());

                }
            }
        });
    }
}
