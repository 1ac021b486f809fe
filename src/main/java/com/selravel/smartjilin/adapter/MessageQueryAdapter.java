/*
 * Displays reported issues, each row showing a problem type taken from a comma-separated category
 * path, a report time converted from a seconds timestamp, and a status label with colours. The
 * adapter owns its list and changes it only through replaceData, which resets everything, and
 * appendData, which adds a page with a range notice. Binding goes through ViewHolder.bind, which
 * calls separate helpers to extract, format and style. Each row's tap sends the item bound to it
 * to OnItemClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.MessageQueryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageQueryAdapter extends RecyclerView.Adapter<MessageQueryAdapter.ViewHolder> {
    //日期格式化器
    private static SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * Final and owned by the adapter: incoming lists are copied into it, so callers keep their own
     * list objects.
     */
    private final List<MessageQueryBean.Data> mDataList = new ArrayList<>();
    private final Context mContext;

    // 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(MessageQueryBean.Data item);
    }

    private OnItemClickListener mListener;

    public MessageQueryAdapter(Context context) {
        mContext = context;
        //初始化日期格式化
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_message_query, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MessageQueryBean.Data item = mDataList.get(position);
        holder.bind(item);

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    // 替换数据的方法
    public void replaceData(List<MessageQueryBean.Data> newList) {
        // Clearing comes before the null check, so passing null empties the list.
        mDataList.clear();
        if (newList != null) {
            mDataList.addAll(newList);
        }
        notifyDataSetChanged();
    }

    // 追加数据的方法
    public void appendData(List<MessageQueryBean.Data> newList) {
        // Null or empty input sends no notice. Example: with 20 rows and 10 new, positions 20 to
        // 29 are reported as inserted.
        if (newList != null && !newList.isEmpty()) {
            int startPos = mDataList.size();
            mDataList.addAll(newList);
            notifyItemRangeInserted(startPos, newList.size());
        }
    }

    // ViewHolder类
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProblemType;  // 问题类型
        private final TextView tvStatus;        // 状态标签
        private final TextView tvReportTime;    // 上报时间

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProblemType = itemView.findViewById(R.id.tv_problem_type);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvReportTime = itemView.findViewById(R.id.tv_report_time);

            // 设置状态标签的背景
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(16f);
            tvStatus.setBackground(background);
        }

        public void bind(MessageQueryBean.Data data) {
            //绑定问题类型
            bindProblemType(getFourthCategory(data.getFullName()));
            //绑定上报时间
            bindTimestamp(data.getCreatedTime());
            //绑定状态
            bindStatus(data.getStatus());
        }

        /**
         * 提取FullName字段中的四级分类
         */
        public static String getFourthCategory(String fullName) {
            // Example: "A,B,C,D,E" gives "D". "A,B" logs the format error and gives "".
            // bindProblemType then shows its placeholder text for any empty result.
            if (TextUtils.isEmpty(fullName)) return "";

            // 分割字符串（等级分隔符为逗号）
            String[] levels = fullName.split(",");
            if (levels.length >= 4) {
                // 提取第四级（索引3）
                return levels[3].trim();
            } else {
                // 处理异常数据结构
                MyLog.e("DataFormat", "FullName格式异常: " + fullName);
                return "";
            }
        }

        /**
         * 绑定问题类型
         */
        private void bindProblemType(String problemType) {
            // An empty type falls back to the fixed message instead of leaving the field blank.
            tvProblemType.setText(TextUtils.isEmpty(problemType) ?
                    "您的诉求已进入智能分派通道" : problemType);
        }

        /**
         * 绑定格式化后的时间
         */
        private void bindTimestamp(Long timestamp) {
            // Null, zero or negative timestamps leave the time field blank.
            if (timestamp == null || timestamp <= 0) {
                tvReportTime.setText("");
                return;
            }

            // 将秒级时间戳转换为毫秒
            long millis = Long.valueOf(timestamp) * 1000;
            try {
                // 创建日期对象
                Date date = new Date(millis);
                String formatted = dateFormat.format(date);// 格式化时间
                tvReportTime.setText(formatted);
            } catch (Exception e) {
                tvReportTime.setText(""); // 异常时显示空
            }
        }

        /**
         * 绑定状态显示
         */
        private void bindStatus(String status) {
            // Status is normally numeric text. Anything else keeps the default colours.
            int code = 0;
            try {
                code = Integer.valueOf(status);
            } catch (NumberFormatException e) {
                code = 0;
            }
            // Colours use the parsed number, while the label below uses the raw string, so the two
            // are chosen separately.
            applyStatusStyle(code);
            tvStatus.setText(getStatusText(status));
        }

        private String getStatusText(String status) {
            String text = "";
            // The three known codes map to fixed labels. Any other non-empty string is shown as it
            // is, and an empty string gets the unknown-status label.
            switch (status) {
                case "1100":
                    text = "处理中";
                    break;
                case "1200":
                    text = "已办结";
                    break;
                case "1250":
                    text = "待评价";
                    break;
                default:
                    text = status.isEmpty() ? "未知状态" : status;
            }
            return text;
        }

        private void applyStatusStyle(int status) {
            int textColorRes = R.color.status_text_default;
            int bgColorRes = R.color.status_bg_default;

            // Only 1100 and 1200 change the colours; 1250 and every other code, including the 0
            // used for non-numeric text, keep the defaults.
            switch (status) {
                case 1100: // 处理中
                    textColorRes = R.color.status_text_red;
                    bgColorRes = R.color.status_bg_red;
                    break;
                case 1200: // 办结
                    textColorRes = R.color.status_text_green;
                    bgColorRes = R.color.status_bg_green;
                    break;
                case 1250: // 待评价
                    textColorRes = R.color.status_text_default;
                    bgColorRes = R.color.status_bg_default;
                    break;
            }

            // The background cast works because the constructor installed a GradientDrawable; the
            // text and fill colours resolve through the item view's context.
            tvStatus.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), textColorRes));
            ((GradientDrawable) tvStatus.getBackground()).setColor(
                    ContextCompat.getColor(itemView.getContext(), bgColorRes));
        }
    }
}
