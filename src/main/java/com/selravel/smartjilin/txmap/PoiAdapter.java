/*
 * Lists PoiItems rows, each with title, address, distance label and a check mark shown only on the
 * selected row. A tap moves the selection to that row and then hands its item to the listener. The
 * adapter keeps its own copy of the rows, so the caller's list can change without affecting the
 * display until updateData is called. mSelectedPosition is shared by binding and click handling,
 * and every change to it rebinds all rows.
 */
package com.selravel.smartjilin.txmap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点的 POI 列表：名称、地址、距离，选中项带勾选标记。
 * A tap selects the row and reports it to OnPoiClickListener.
 */
public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    public interface OnPoiClickListener {
        void onPoiClick(PoiItems poiItem);
    }

    /**
     * Filled by copying in the constructor and in updateData, so adding to or removing from the
     * caller's list is not seen here.
     */
    private final List<PoiItems> mItems = new ArrayList<>();
    private final OnPoiClickListener mListener;
    /**
     * Starts on the first row. updateData leaves it as it is, so after new rows arrive the mark
     * sits at the same index; no row is marked if the index is past the end.
     */
    private int mSelectedPosition = 0;

    public PoiAdapter(List<PoiItems> items, OnPoiClickListener listener) {
        if (items != null) {
            mItems.addAll(items);
        }
        this.mListener = listener;
    }

    /**
     * Replaces the rows; the selection is set separately (setSelectedPosition).
     */
    public void updateData(List<PoiItems> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Rebinding every row hides the mark on the previous row and shows it on the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tx_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItems item = mItems.get(position);
        holder.tv_title.setText(item.getTitle() == null ? "" : item.getTitle());
        holder.tv_address.setText(item.getAddress() == null ? "" : item.getAddress());
        holder.tv_distance.setText(item.getDistanceText());
        // INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows lay out
        // alike.
        holder.iv_check.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title, tv_address, tv_distance;
        ImageView iv_check;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_address = view.findViewById(R.id.tv_address);
            tv_distance = view.findViewById(R.id.tv_distance);
            iv_check = view.findViewById(R.id.iv_check);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns NO_POSITION while the row is being removed or the data is being reset, and
            // such a click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes before the listener runs, so the check mark has already moved
            // when the caller reacts.
            setSelectedPosition(position);
            if (mListener != null) {
                mListener.onPoiClick(mItems.get(position));
            }
        }
    }
}
