/*
 * Shows the rows of one PersonWLHDYBean as a RecyclerView list that uses a single layout. Each row
 * shows its MEMBER_WL_CODE text and a circular avatar loaded by Glide. The rows list inside mDatas
 * is shared: UpdateData appends to it, removeData shrinks it, and binding and clicks read it by
 * position. Tapping a row's item_click view passes that row to the listener set through
 * setOnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.PersonWLHDYBean;

public class PersonWLHDYAdapter extends RecyclerView.Adapter<PersonWLHDYAdapter.ViewHolder> {
    /**
     * The same bean is used in place. UpdateData appends into its rows list, and getItemCount
     * needs it to be non-null.
     */
    private PersonWLHDYBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private Context mContext;
    private int numCol;
    private PersonWLHDYAdapter.OnClickListener mClickListener;
    private String TAG = "PersonWLHDYAdapter";

    public PersonWLHDYAdapter(PersonWLHDYBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }
    // 点击接口
    public interface OnClickListener {
        public void onClick(View view, PersonWLHDYBean.RowsBean bean);
    }
    public void setOnClickListener(PersonWLHDYAdapter.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    /**
     * With an existing rows list, the new rows are added at its end. For example, 8 old rows and 4
     * new ones give notifyItemRangeInserted(8, 4). With no rows list, the bean is replaced and the
     * whole list redraws.
     */
    public void UpdateData(PersonWLHDYBean datas){
        if(mDatas!=null&&mDatas.getRows()!=null){
            int sizeBefore = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(sizeBefore, datas.getRows().size());
        }else{
            mDatas = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(PersonWLHDYBean datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }
    //删除指定位置的item
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getItemCount() {
        // A null rows list counts as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    /**
     * Both branches inflate the same layout, so numCol does not change which view is created.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz_info, parent, false));
        }else{
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz_info, parent, false));
        }
    }

    /**
     * Any exception while binding is printed, and the row is left partly filled.
     */
    @Override
    public void onBindViewHolder(@NonNull PersonWLHDYAdapter.ViewHolder holder, int position) {
        try {
            PersonWLHDYBean.RowsBean bean = null;
                bean = mDatas.getRows().get(position);
                holder.tv_title.setText(bean.getMEMBER_WL_CODE());
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMEMBER_TX()))
                        .apply(ImgUtils.newCircular())
                        .thumbnail( 0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the item_click view gets a click listener, so taps on the title or avatar alone reach
     * the listener only through that container.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        ImageView iv_img;
        LinearLayout item_click;
        public ViewHolder(View convertView) {
            super(convertView);
            tv_title = convertView.findViewById(R.id.tv_title);
            iv_img = convertView.findViewById(R.id.iv_img);
            item_click = convertView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by getLayoutPosition when the tap happens. The listener is
            // called only if it is set and ButtonUtils.isFastDoubleClick allows the tap for this
            // view's id.
            PersonWLHDYBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if(mClickListener!=null&&!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
            }
        }
    }
}
