/*
 * Lists the user's posts from one model and, while the application's my-post value equals "1",
 * makes each row selectable. In that mode the check box shows whether the post's id is in the
 * application's delete list, and SQDViewSetOnClickReflection is built for it with the post's id
 * and row position. The mode and the delete list both live in the application object, so a row
 * reflects a change to either only when it is bound again.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.models.SQDMyPostOneModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;

/**
 * 我的帖子: my posts, one per row (title, text, time, replies). In edit mode (the app's my-post
 * value "1") each row shows a check box that marks the post for deletion. A row's item is the
 * post's id.
 */
public class SQDMyPostAdapter extends BaseAdapter {
    public Context context;
    SQDMyPostOneModel myPostOneModel;
    SQDApplication app;

    public SQDMyPostAdapter(Context context, SQDMyPostOneModel myPostOneModel) {
        this.context = context;
        this.myPostOneModel = myPostOneModel;
        // Cast once here; the context's application must be an SQDApplication, or this throws
        // ClassCastException.
        app = (SQDApplication) context.getApplicationContext();
    }

    public SQDMyPostOneModel getModel() {
        return myPostOneModel;
    }

    @Override
    public int getCount() {
        // A null model or a null list gives zero rows.
        return myPostOneModel == null || myPostOneModel.getLists() == null ? 0 : myPostOneModel.getLists().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the post's id, not the model, and needs a non-null list.
        return myPostOneModel.getLists().get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mypost_layout, null);
            holder = new ViewHolder();
            holder.select = (ImageView) convertView.findViewById(R.id.listview_mypost_layout_select_ImageView);
            holder.title = (TextView) convertView.findViewById(R.id.listview_mypost_layout_title);
            holder.content = (TextView) convertView.findViewById(R.id.listview_mypost_layout_content);
            holder.time = (TextView) convertView.findViewById(R.id.listview_mypost_layout_time);
            holder.count = (TextView) convertView.findViewById(R.id.listview_mypost_layout_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PostBarListItemModel item = myPostOneModel.getLists().get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        holder.time.setText(CommonUtils.timestampToStr(item.getCreatetime()));
        // A missing reply count shows as "回复 0"; otherwise the count is appended as given, e.g.
        // "回复 12".
        holder.count.setText("回复 " + (item.getReplynumber() == null ? "0" : item.getReplynumber()));
        // The constant-first equals keeps a null mode value from throwing and treats it as not
        // editing.
        if ("1".equals(app.getMyPostSendValue())) {
            holder.select.setVisibility(View.VISIBLE);
            // Uses the checked drawable for posts already marked for deletion and the unchecked
            // one otherwise. It is recomputed on each bind because a recycled row still shows the
            // previous post's state.
            holder.select.setBackgroundResource(
                    app.getSQDMyPostDeleteArrayList().contains(item.getId())
                            ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
            // Built on every bind with the listener's class name as a string plus the check box,
            // context, post id and position, so a recycled check box is set up again for its new
            // post.
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.select, context, item.getId(), position);
        } else {
            // Outside edit mode the check box is hidden, including on rows recycled from edit
            // mode.
            holder.select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView select;
        TextView title;
        TextView content;
        TextView time;
        TextView count;
    }
}
