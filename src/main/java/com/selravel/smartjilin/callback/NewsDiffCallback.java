/*
 * Feeds RecyclerView's DiffUtil from two NewsBean snapshots. Rows match by NEWS_ID, and a matched
 * row is unchanged only if its id, title and image all agree. A null row list in either snapshot
 * reads as size zero.
 */
package com.selravel.smartjilin.callback;

import androidx.recyclerview.widget.DiffUtil;

import com.selravel.smartjilin.model.NewsBean;

public class NewsDiffCallback extends DiffUtil.Callback {
    private NewsBean oldList;
    private NewsBean newList;

    /**
     * A null old snapshot becomes a new NewsBean. The new snapshot is stored as given and must not
     * be null, because getNewListSize calls a method on it directly.
     */
    public NewsDiffCallback(NewsBean oldData, NewsBean newData) {
        if (oldData != null) {
            this.oldList = oldData;
        } else {
            this.oldList = new NewsBean();
        }
        this.newList = newData;
    }

    @Override
    public int getOldListSize() {
        return oldList.getRows() != null ? oldList.getRows().size() : 0;  //旧数据的大小
    }

    @Override
    public int getNewListSize() {
        return newList.getRows() != null ? newList.getRows().size() : 0;  //新数据的大小
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {   //item是否一样，如果id一样那么就是同个Item,然后进一步确定内容是哪个区域不一样
        return oldList.getRows().get(oldPosition).getNEWS_ID() ==
                newList.getRows().get(newPosition).getNEWS_ID();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {   //areItemsTheSame方法返回为true后继续判断每个区域中的内容是否一样
        NewsBean.RowsBean oldBean = oldList.getRows().get(oldPosition);
        NewsBean.RowsBean newBean = newList.getRows().get(newPosition);

        boolean naId = dataEquals(oldBean.getNEWS_ID(), newBean.getNEWS_ID());
        boolean titleSame = dataEquals(oldBean.getNEWS_TITLE(), newBean.getNEWS_TITLE());
        boolean imgSame = dataEquals(oldBean.getNEWS_IMG(), newBean.getNEWS_IMG());
        // All three checks must pass; a single differing field makes DiffUtil treat the row as
        // changed.
        return naId && titleSame && imgSame;
    }

//     判断具体的组件是否相等，null的时候要先进行判空，避免报空指针
    public static boolean dataEquals(Object str1, Object str2) {
        // Two nulls count as equal, and null against a value counts as unequal: (null, null) gives
        // true, while (null, "a") and ("a", null) give false.
        return str1 == str2 || (str1 != null && str1.equals(str2));
    }
}
