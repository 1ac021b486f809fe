/*
 * Builds the settings list from SQDConstant.SQDListSetUpItem, choosing each row's extras by
 * position. Row 0 reads the push preference into a slide switch and attaches
 * SQDSViewSetSlideListener. Row 1 sums the cache directory recursively and shows the formatted
 * size. Every other row gets an arrow. Row 1 also publishes its text view through the static
 * SQDConstant.SQDBufferTextView, which is replaced each time that row is built.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.listeners.SQDSViewSetSlideListener;
import com.selravel.smartjilin.views.SQDSlideSwitch;

import java.io.File;
import java.util.Locale;

/**
 * 设置列表 (SQDConstant.SQDListSetUpItem): 推送设置 with an on/off switch (kept in
 * "user_push_first"/"push"), 清除缓存 with the size of the cache (its text view becomes
 * SQDConstant.SQDBufferTextView, which the clear action resets), then 关于我们 and 意见反馈. A row's
 * item is its title.
 */
public class SQDSetUpListAdapter extends BaseAdapter {
    Context context;

    public SQDSetUpListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count and titles both come from the same constant array, so they stay in step.
        return SQDConstant.SQDListSetUpItem.length;
    }

    @Override
    public Object getItem(int position) {
        return SQDConstant.SQDListSetUpItem[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is built anew: rows differ (switch, cache size, arrow).
        View view = LayoutInflater.from(context).inflate(R.layout.listview_setup_item, null);
        TextView title = (TextView) view.findViewById(R.id.listview_setup_item_title);
        SQDSlideSwitch slideSwitch = (SQDSlideSwitch) view.findViewById(R.id.listview_setup_item_switch);
        TextView value = (TextView) view.findViewById(R.id.listview_setup_item_value);
        title.setText(SQDConstant.SQDListSetUpItem[position]);
        if (position == 0) {
            value.setVisibility(View.GONE);
            slideSwitch.setVisibility(View.VISIBLE);
            SharedPreferences userInfo = context.getSharedPreferences("user_push_first", Context.MODE_PRIVATE);
            // A missing key defaults to "1", so push counts as on unless "0" was stored; with
            // nothing saved, the switch opens.
            slideSwitch.setOpen(!"0".equals(userInfo.getString("push", "1")));
            new SQDSViewSetSlideListener(slideSwitch, context);
        } else if (position == 1) {
            value.setText(formatSize(folderSize(context.getCacheDir())));
            // Overwritten on each rebuild of row 1, so it refers to the most recently inflated
            // size view.
            SQDConstant.SQDBufferTextView = value;
        } else {
            value.setText("›");
        }
        return view;
    }

    /**
     * Recursive byte total of a file or directory tree; a plain file returns its own length.
     */
    private static long folderSize(File file) {
        // A null or nonexistent path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory or on an I/O error; such a directory
        // then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // Example: 512 gives "512B", 1536 gives 1536 / 1024 = 1.5 and "1.5KB", and 3145728 gives
        // 3.0 and "3.0MB".
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device language.
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
