package com.wulaquan.modulediff;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表差异比较的基类
 * Holds the old and new lists (null counts as empty) and routes DiffUtil's questions to three
 * hooks: isItemSame (same row, e.g. same id), isItemContentSame (nothing shown changed) and
 * getItemChangePayload (what changed, for a partial rebind; null means rebind fully).
 */
public abstract class BaseDiff<T> extends DiffUtil.Callback {
    protected List<T> oldData;
    protected List<T> newData;

    public BaseDiff(List<T> oldData, List<T> newData) {
        this.oldData = oldData != null ? oldData : new ArrayList<T>();
        this.newData = newData != null ? newData : new ArrayList<T>();
    }

    @Override
    public int getOldListSize() {
        return oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return isItemSame(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isItemContentSame(oldItemPosition, newItemPosition);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return getItemChangePayload(oldItemPosition, newItemPosition);
    }

    protected abstract boolean isItemSame(int oldItemPosition, int newItemPosition);

    protected abstract boolean isItemContentSame(int oldItemPosition, int newItemPosition);

    protected Object getItemChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
