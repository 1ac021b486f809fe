/*
 * Binds the lists of an AuditWLQBean to rows that show a title, the converted create time and an
 * image from getPic_url, and passes row taps to an optional listener. The adapter holds the
 * caller's bean: setData replaces it, UpdateData grows its list, and each then rebinds all rows.
 * Tap handling reads the list at the moment of the tap.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.utils.DateUtils;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.AuditWLQBean;
import com.example.moduletools.widget.ButtonUtils;

public class AuditWLQAdapter extends RecyclerView.Adapter<AuditWLQAdapter.ViewHolder> {
    private final String TAG = "AuditWLQAdapter";
    private LayoutInflater mInflater;

    private int numCol = 0;
    private AuditWLQBean mDatas;
    private Context mContext;

    private boolean isclick = false;

    public interface OnClickListener {
        void onClick(View v, AuditWLQBean.ListsBean mBean);
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    //第一次加载数据 new Adapter的时候
    public AuditWLQAdapter(AuditWLQBean datas, Context context, int NumCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = NumCol;
    }

    //重新加载数据
    public void setData(AuditWLQBean data) {
        // Swaps in the new bean with no merging. Later appends go into this bean's list.
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void UpdateData(AuditWLQBean data) {

        // Adds each new item to the end of the held bean's list, in order. For example, 10 shown
        // plus a page of 10 gives getItemCount 20. Both beans need non-null lists, and the held
        // bean is changed for anyone else who holds it.
        for (int i = 0; i < data.getLists().size(); i++) {
            mDatas.getLists().add(data.getLists().get(i));
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but mDatas must not be null.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = null;
        int itemType = numCol;
        // The 0 case and the default case inflate the same wlq_adapter_audit_item layout.
        switch (itemType) {
            case 0:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_adapter_audit_item,
                                viewGroup, false));
                break;
            default:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_adapter_audit_item,
                                viewGroup, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Binding failures are only logged, so a recycled holder can keep text or an image from
        // the row it showed before.
        try {
            AuditWLQBean.ListsBean mBean = mDatas.getLists().get(position);
            viewHolder.tv_title.setText(mBean.getTitle());
            // tv_readed shows getCreate_time as converted by DateUtils.times. The thumbnail
            // request is tied to mContext through Glide.
            viewHolder.tv_readed.setText(DateUtils.times(mBean.getCreate_time()));
            Glide.with(mContext).load(mBean.getPic_url()).into(viewHolder.iv_newslist_pic);
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_newslist_pic;
        private TextView tv_title, tv_content, tv_readed;
        private RelativeLayout rl_item_normal;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
            rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
            rl_item_normal.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the bean for the holder's current layout position, so taps after an append or
            // setData get the right item.
            AuditWLQBean.ListsBean mBean = mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rl_item_normal:
                    if (mClickListener != null) {//这里注意了 判断不为空才能接口回调
                        // The same view id goes to ButtonUtils.isFastDoubleClick for every row,
                        // and the callback runs only when it returns false.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rl_item_normal)) {
                            mClickListener.onClick(v, mBean);
                        }
                    }
                    break;

            }
        }
    }
}
