package com.selravel.smartjilin.widget;

import android.content.Context;

import com.selravel.smartjilin.R;
import com.sum.slike.BitmapProvider;

/**
 * 点赞特效（SuperLikeLayout）的图片来源：连击点赞时飞出的点赞图标。
 */
public class BitmapProviderFactory {

    /**
     * The app's own "liked" icons, picked at random for each flying icon.
     */
    public static BitmapProvider.Provider getHDProvider(Context context) {
        return new BitmapProvider.Builder(context)
                .setDrawableArray(new int[]{
                        R.mipmap.xiangqing_bottom_dianzan_a,
                        R.mipmap.icon_live_dianzan,
                        R.mipmap.zhaojizhe_dianzan_a})
                .build();
    }
}
