/*
 * Shows each row of a PersonAuditRejectedBean as a list item with its note, formatted review date,
 * reviewer and a nine-photo grid. The rows live in the bean's own list, which setData swaps and
 * UpdateData grows in place. Each change is followed by the matching RecyclerView notify call so
 * the list redraws. Image paths arrive as one comma-separated string and become full URLs by
 * prefixing URL.root. Taps on a grid go to the hosting activity as the grid's delegate.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.DateUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.PersonAuditRejectedBean;

import java.util.ArrayList;

public class PersonAuditKhdRejectedItem  extends RecyclerView.Adapter<PersonAuditKhdRejectedItem.ViewHolder> {

    private String TAG = "PersonAuditKhdRejectedItem";

    private Context mContext;
    private LayoutInflater mInflater;
    private PersonAuditRejectedBean mDatas;
    private boolean isclick = false;
    private int numCol;
    private PersonAuditKhdRejectedItem.OnClickListener mClickListener;

    public void setOnClickListener( PersonAuditKhdRejectedItem.OnClickListener clickListener){
        mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, PersonAuditRejectedBean.RowsBean item);
    }

    /**
     * mContext must be a PersonAuditKhdRejectedActivity whenever any row has images, because
     * onBindViewHolder casts it to that type.
     */
    public PersonAuditKhdRejectedItem(PersonAuditRejectedBean mDatas, Context mContext,int numCol) {
        this.mDatas= mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }


    /**
     * Appends the incoming rows to the rows already held, whereas setData replaces the whole bean.
     */
    public void UpdateData(PersonAuditRejectedBean mDatas){
        try {
            // The old size is the first new position: with 10 rows held and 5 incoming, rows are
            // added at 10 to 14 and notifyItemRangeInserted(10, 5) is sent. If either bean's row
            // list is null the exception is caught and no notify is sent.
            int positionStart= this.mDatas.getRows().size();
            for(int i=0;i< mDatas.getRows().size();i++){
                this.mDatas.getRows().add(mDatas.getRows().get(i));
            }
            notifyItemRangeInserted(positionStart, mDatas.getRows().size());
        }catch (Exception e){

        }
    }

    public void setData(PersonAuditRejectedBean mDatas){
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero items, but mDatas itself must not be null.
        return mDatas.getRows()!=null?mDatas.getRows().size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view;
        if (numCol!=0) {
            view = mInflater.inflate(R.layout.activity_person_audit_rejected_item, parent, false);
        } else {
            view = mInflater.inflate( R.layout.activity_person_audit_rejected_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonAuditRejectedBean.RowsBean item = mDatas.getRows().get(position);
        // String concatenation turns a missing value into the text "null" instead of throwing.
        holder.tv_ms.setText(""+item.getEXAMINE_BZ());
        holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getEXAMINE_DATE()));
        holder.tv_sh_user.setText(""+item.getEXAMINE_MAN());

        if(item.getEXAMINE_IMG()!=null) {
            // For example "a.jpg,b.jpg" becomes the two URLs URL.root + "a.jpg" and URL.root +
            // "b.jpg".
            String img[] = item.getEXAMINE_IMG().split(",");
            ArrayList data = new ArrayList<>();
            for (String _img : img) {
                data.add(URL.root + _img);
            }
            PersonAuditKhdRejectedActivity activity = (PersonAuditKhdRejectedActivity) mContext;
            holder.ninePhotoLayout.setData(data);
            holder.ninePhotoLayout.setDelegate(activity);
        } else {
            // Holders are reused for other rows, so the grid is emptied here to drop photos left
            // from the row it showed before.
            holder.ninePhotoLayout.setData(new ArrayList<String>());
        }

    }

    /**
     * Finds the row's views once per inflated layout so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_ms,tv_time,tv_sh_user;
        BGANinePhotoLayout ninePhotoLayout ;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_ms = convertView.findViewById(R.id.tv_ms);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_sh_user = convertView.findViewById(R.id.tv_sh_user);

            ninePhotoLayout =  convertView.findViewById(R.id.npl_item_moment_photos);
        }

        @Override
        public void onClick(View v) {
        }
    }


}
