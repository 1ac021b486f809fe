/*
 * Shows the list of invited friends in a RecyclerView, each row with the friend's nickname and
 * invite date, and hands a tapped friend to an optional listener. The adapter owns its own list:
 * replaceData swaps in a new set, appendData adds a page at the end and clearData empties it, each
 * followed by the matching RecyclerView notification. ViewHolder.bind fills a row, substituting
 * placeholder text when the nickname or time is empty and cutting the time down to its first ten
 * characters.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.InvitationCodeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class PersonInvitationCodeAdapter extends RecyclerView.Adapter<PersonInvitationCodeAdapter.ViewHolder> {
    /**
     * Items are copied into this list by reference, so later changes to a list passed to
     * replaceData or appendData do not alter which rows are shown.
     */
    private final List<InvitationCodeListBean.Data.FriendList> mDataList = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onItemClick(InvitationCodeListBean.Data.FriendList friend);
    }

    public PersonInvitationCodeAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.activity_person_invitation_code_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InvitationCodeListBean.Data.FriendList friend = mDataList.get(position);
        holder.bind(friend);

        // 设置点击监听
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(friend);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // 设置点击监听器
    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    // 更新数据
    public void replaceData(List<InvitationCodeListBean.Data.FriendList> friends) {
        // Because the list is cleared first, a null argument leaves the adapter empty rather than
        // unchanged.
        mDataList.clear();
        if (friends != null) {
            mDataList.addAll(friends);
        }
        notifyDataSetChanged();
    }

    // 追加数据
    public void appendData(List<InvitationCodeListBean.Data.FriendList> friends) {
        // Null or empty pages are ignored with no notification. Otherwise, for example, 15
        // existing plus 5 new items announce insertions at positions 15 through 19.
        if (friends != null && !friends.isEmpty()) {
            int startPosition = mDataList.size();
            mDataList.addAll(friends);
            notifyItemRangeInserted(startPosition, friends.size());
        }
    }

    // 清空数据
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        public void bind(final InvitationCodeListBean.Data.FriendList friend) {
            bindNickname(friend.getFriendNickname());

            bindInviteTime(friend.getInviteTime());
        }

        // 绑定昵称
        private void bindNickname(String nickname) {
            // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
            if (!TextUtils.isEmpty(nickname)) {
                tvName.setText(nickname);
            } else {
                tvName.setText("未知用户");
            }
        }

        // 绑定邀请时间
        private void bindInviteTime(String inviteTime) {
            if (!TextUtils.isEmpty(inviteTime)) {
                tvTime.setText(formatTime(inviteTime));
            } else {
                tvTime.setText("未知时间");
            }
        }

        // 格式化时间显示
        private String formatTime(String inviteTime) {
            try {
                // Only the first ten characters are kept, so a 19-character value shows characters
                // 0 through 9. Values of ten characters or fewer pass through unchanged.
                if (inviteTime.length() > 10) {
                    return inviteTime.substring(0, 10);
                }
                return inviteTime;
            } catch (Exception e) {
                return inviteTime;
            }
        }
    }
}
