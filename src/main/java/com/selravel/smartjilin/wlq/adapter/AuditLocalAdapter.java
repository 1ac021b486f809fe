/*
 * Binds the lists of an AuditLocalBean to RecyclerView rows that show a thumbnail, a title and the
 * converted input time, and reports row taps to a listener set by the caller. The adapter keeps
 * the bean it is given. setData swaps that bean, UpdateData appends a further page's items to it,
 * and both then rebind every row. Taps go through ButtonUtils.isFastDoubleClick before they reach
 * the listener.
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
import com.selravel.smartjilin.wlq.model.AuditLocalBean;
import com.example.moduletools.widget.ButtonUtils;

public class AuditLocalAdapter extends RecyclerView.Adapter<AuditLocalAdapter.ViewHolder> {
    private final String TAG = "AuditLocalAdapter";
    private LayoutInflater mInflater;

    private int numCol = 0;
    private AuditLocalBean mDatas;
    private Context mContext;

    private boolean isclick = false;

    /**
     * Callback for a row tap, given the tapped view and the bean at that row.
     */
    public interface OnClickListener {
        void onClick(View v, AuditLocalBean.ListsBean mBean);
    }

    private OnClickListener mClickListener;

    /**
     * While no listener is set, row taps do nothing.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    //第一次加载数据 new Adapter的时候
    public AuditLocalAdapter(AuditLocalBean datas, Context context, int NumCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = NumCol;
    }

    //重新加载数据
    public void setData(AuditLocalBean data) {
        // The bean is replaced as a whole, not merged, and every row is rebound.
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void UpdateData(AuditLocalBean data) {

        // Appends in place to the list inside mDatas, which changes the bean given to the
        // constructor or setData. Both data and mDatas must have non-null lists.
        for (int i = 0; i < data.getLists().size(); i++) {
            mDatas.getLists().add(data.getLists().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose lists is null shows zero rows, but mDatas itself must not be null.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = null;
        int itemType = numCol;
        // Both branches inflate wlq_adapter_audit_item, so every row has this layout whatever
        // value numCol holds.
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
        // Any exception while binding is logged and swallowed. The row then keeps whatever its
        // views held before the failing step, which can be content from a recycled row.
        try {
            AuditLocalBean.ListsBean mBean = mDatas.getLists().get(position);
            viewHolder.tv_title.setText(mBean.getTitle());
            viewHolder.tv_readed.setText(DateUtils.times(mBean.getInputtime()));
            Glide.with(mContext).load(mBean.getThumb()).into(viewHolder.iv_newslist_pic);
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    /**
     * This is an inner class, so each holder reads the adapter's current mDatas and mClickListener
     * when it is tapped. Only rl_item_normal is registered for clicks.
     */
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
            // The bean is looked up by getLayoutPosition at tap time, so it matches the list as it
            // stands after any append or swap.
            AuditLocalBean.ListsBean mBean = mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rl_item_normal:
                    if (mClickListener != null) {//这里注意了 判断不为空才能接口回调
                        // Every row passes the same id to ButtonUtils.isFastDoubleClick, and the
                        // listener is called only when that returns false.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rl_item_normal)) {
                            mClickListener.onClick(v, mBean);
                        }
                    }
                    break;
            }
        }
    }
}
