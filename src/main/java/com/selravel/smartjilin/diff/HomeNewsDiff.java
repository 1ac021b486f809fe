/*
 * Supplies diff rules for lists of NewsBean rows to BaseDiff. Rows match by NEWS_ID, and their
 * contents are compared on title, source, view count, image and publish date. For a changed row,
 * getItemChangePayload builds a Bundle that holds only the new values of the differing fields,
 * keyed by AllInstantData constants. Both methods apply the same five checks in the same order, so
 * the payload keys mirror the reasons the contents were judged different.
 */
package com.selravel.smartjilin.diff;

import android.os.Bundle;

import com.selravel.smartjilin.model.NewsBean;
import com.wulaquan.modulediff.BaseDiff;

import java.util.List;

public class HomeNewsDiff extends BaseDiff<NewsBean.RowsBean> {
    /**
     * 初始化
     *
     * @param oldDatas 老数据
     * @param newDatas 新数据
     */
    public HomeNewsDiff(List<NewsBean.RowsBean> oldDatas, List<NewsBean.RowsBean> newDatas) {
        super(oldDatas, newDatas);
    }

    //比较Item是否相同的依据，可根据实际情况自定义
    @Override
    protected boolean isItemSame(int oldItemPosition, int newItemPosition) {
        //比较条目是否相同不用实体类本身，而是根据实际需求进行比较，本例比较id
        return oldData.get(oldItemPosition).getNEWS_ID() ==
                newData.get(newItemPosition).getNEWS_ID();
    }

    //比较Item的内容是否相同的依据，内容不同的进入以下方法处理
    @Override
    protected boolean isItemContentSame(int oldItemPosition, int newItemPosition) {
        // These locals shadow the inherited list fields, which is why the lists are reached
        // through this.
        NewsBean.RowsBean oldData = this.oldData.get(oldItemPosition);
        NewsBean.RowsBean newData = this.newData.get(newItemPosition);
        // Text fields are compared only when the old value is non-null: an old title of null with
        // a new title of "A" passes this check.
        if (oldData.getNEWS_TITLE() != null && !oldData.getNEWS_TITLE().equals(newData.getNEWS_TITLE())) {
            return false;
        }
        if (oldData.getNEWS_SOURCE() != null && !oldData.getNEWS_SOURCE().equals(newData.getNEWS_SOURCE())) {
            return false;
        }
        if (oldData.getNEWS_VIEW() != newData.getNEWS_VIEW()) {
            return false;
        }
        if (oldData.getNEWS_IMG() != null && !oldData.getNEWS_IMG().equals(newData.getNEWS_IMG())) {
            return false;
        }
        if (oldData.getNEWS_FB_DATE() != newData.getNEWS_FB_DATE()) {
            return false;
        }
        return true;
    }

    //在getChangePayload方法中，将bean之间的差异保存在bundle中，在onBindViewHolder中刷新前获取对应bundle中key对应的差异信息，
    // 刷新对应位置的View实现差异刷新。
    @Override
    protected Object getItemChangePayload(int oldItemPosition, int newItemPosition) {
        NewsBean.RowsBean oldData = this.oldData.get(oldItemPosition);
        NewsBean.RowsBean newData = this.newData.get(newItemPosition);
        // Example: if only the view count moves from 10 to 12, the bundle holds just DIFF_VIEW =
        // 12. An empty bundle means none of the five fields differ.
        Bundle diffBundle = new Bundle();
        if (oldData.getNEWS_TITLE() != null && !oldData.getNEWS_TITLE().equals(newData.getNEWS_TITLE())) {
            diffBundle.putString(AllInstantData.DIFF_TITLE, newData.getNEWS_TITLE());
        }
        if (oldData.getNEWS_SOURCE() != null && !oldData.getNEWS_SOURCE().equals(newData.getNEWS_SOURCE())) {
            diffBundle.putString(AllInstantData.DIFF_SOURCE, newData.getNEWS_SOURCE());
        }
        if (oldData.getNEWS_VIEW() != newData.getNEWS_VIEW()) {
            diffBundle.putInt(AllInstantData.DIFF_VIEW, newData.getNEWS_VIEW());
        }
        if (oldData.getNEWS_IMG() != null && !oldData.getNEWS_IMG().equals(newData.getNEWS_IMG())) {
            diffBundle.putString(AllInstantData.DIFF_IMG, newData.getNEWS_IMG());
        }
        if (oldData.getNEWS_FB_DATE() != newData.getNEWS_FB_DATE()) {
            // The date goes in with putInt, so whoever reads it must use getInt under DIFF_DATE.
            diffBundle.putInt(AllInstantData.DIFF_DATE, newData.getNEWS_FB_DATE());
        }

        return diffBundle;
    }
}
