package com.wulaquan.modulediff;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持差异刷新的列表适配器基类
 * Shows mList, the very list the caller passed in (the caller changes it and dispatches a
 * DiffUtil result to this adapter). A bind with payloads goes to
 * userBindViewHolder(holder, position, payloads), one without to userBindViewHolder(holder,
 * position). getData returns a copy, so it can serve as the "old" list of the next diff.
 */
public abstract class DiffBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mList;

    public DiffBaseAdapter(Context context, List<T> list) {
        this.mList = list != null ? list : new ArrayList<T>();
    }

    /**
     * A snapshot of the rows shown now.
     */
    public List<T> getData() {
        return new ArrayList<>(mList);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return userCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        userBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            userBindViewHolder(holder, position);
        } else {
            userBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getUserItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract VH userCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void userBindViewHolder(VH holder, int position);

    public abstract void userBindViewHolder(VH holder, int position, List payloads);

    public abstract int getUserItemViewType(int position);

    /**
     * The adapter position of the row that stands for data (e.g. the same id).
     */
    public abstract int getRealDataPositon(T data);
}
