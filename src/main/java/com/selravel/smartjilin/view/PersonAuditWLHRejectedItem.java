/*
 * Adapts a PersonAuditRejectedBean's rows to a RecyclerView list, one item per row showing a
 * remark, a formatted time, a reviewer and a nine-photo grid. The bean is held by reference:
 * setData swaps it whole and redraws everything, while UpdateData appends another bean's rows onto
 * the held row list. Photo grids send their callbacks to the hosting context, which must be a
 * PersonAuditKhdRejectedActivity for rows that carry images.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.DateUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.PersonAuditRejectedBean;

import java.util.ArrayList;
import java.util.List;

public class PersonAuditWLHRejectedItem extends RecyclerView.Adapter<PersonAuditWLHRejectedItem.ViewHolder> {
    private String TAG = "PersonAuditWLHRejectedItem";
    private LayoutInflater mInflater;
    private PersonAuditRejectedBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    /**
     * numCol is only compared with zero when holders are created, and both outcomes inflate the
     * same item layout.
     */
    private int numCol;
    private boolean isclick = false;

    public PersonAuditWLHRejectedItem(PersonAuditRejectedBean data, Context mctx, int num) {
        super();
        mDatas = data;
        mContext = mctx;
        numCol = num;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void UpdateData(PersonAuditRejectedBean data) {
        try {
            // Taken before appending, so it is the index of the last existing row. With 10 rows
            // held and 5 added, the change notice starts at 9 and covers 15 items. Any exception,
            // including a null row list on either bean, is swallowed, and the list keeps whatever
            // was appended before it.
            int positionStart = mDatas.getRows().size() - 1;
            for (int i = 0; i < data.getRows().size(); i++) {
                mDatas.getRows().add(data.getRows().get(i));
            }
            notifyItemRangeChanged(positionStart, mDatas.getRows().size());
        } catch (Exception e) {

        }
    }

    public void setData(PersonAuditRejectedBean data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows are null shows an empty list instead of failing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;//返回条目信息
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.activity_person_audit_wlh_rejected_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.activity_person_audit_wlh_rejected_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PersonAuditRejectedBean.RowsBean model = mDatas.getRows().get(position);
        // Concatenating with an empty string turns a null remark or reviewer into the text "null"
        // rather than throwing.
        holder.tv_ms.setText(model.getEXAMINE_BZ() + "");
        holder.tv_time.setText(DateUtils.convertTimeToFormat(model.getEXAMINE_DATE()));
        holder.tv_sh_user.setText(model.getEXAMINE_MAN() + "");
        if (model.getEXAMINE_IMG() != null) {
            List<String> photos = new ArrayList<>();
            // EXAMINE_IMG holds comma-separated relative paths, and each one is prefixed with
            // URL.root, so "a.jpg,b.jpg" yields two absolute entries in the grid.
            String[] imgs = model.getEXAMINE_IMG().split(",");
            for (int i = 0; i < imgs.length; i++) {
                photos.add(URL.root + imgs[i]);
            }
            // The context passed to the constructor must be a PersonAuditKhdRejectedActivity here,
            // or the cast throws. That activity becomes the grid's delegate for photo events.
            PersonAuditKhdRejectedActivity activity = (PersonAuditKhdRejectedActivity) mContext;
            holder.ninePhotoLayout.setData(photos);
            holder.ninePhotoLayout.setDelegate(activity);
        } else {
            // Holders are recycled, so the grid is reset to empty to keep the previous row's
            // photos from showing.
            holder.ninePhotoLayout.setData(new ArrayList<String>());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms;
        TextView tv_time;
        TextView tv_sh_user;
        BGANinePhotoLayout ninePhotoLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_sh_user = itemView.findViewById(R.id.tv_sh_user);
            ninePhotoLayout = itemView.findViewById(R.id.npl_item_moment_photos);
        }

        @Override
        public void onClick(View v) {


        }
    }

    /**
     * Callback that receives the clicked view and its row, stored by setOnClickListener.
     */
    public interface OnClickListener {
        void onClick(View v, PersonAuditRejectedBean.RowsBean rb);
    }
}
