/*
 * Shows found users, each row a picture and a nickname with the searched word marked in red by the
 * post results' markKeyword. Each bind sets a new click listener on the whole row, which starts
 * SQDUserPostListActivity with the user's id under the extra "userid".
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDUserPostListActivity;
import com.selravel.smartjilin.models.UserInfoModel;

import java.util.ArrayList;

/**
 * 用户搜索结果: the found users (picture and name, the searched word in red); a tap opens the
 * user's posts.
 */
public class SQDPostSearchResUserAdapter extends BaseAdapter {
    Context context;
    ArrayList<UserInfoModel> list;
    String keyword;

    public SQDPostSearchResUserAdapter(Context context, ArrayList<UserInfoModel> list, String keyword) {
        this.context = context;
        this.list = list;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only the inflated layout is reused; both child views are looked up again on each
            // bind because no holder is kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_post_search_user_item, null);
        }
        ImageView head = (ImageView) convertView.findViewById(R.id.listview_post_search_user_head);
        TextView name = (TextView) convertView.findViewById(R.id.listview_post_search_user_name);
        // Final so the anonymous listener captures this row's user. The listener is replaced on
        // every bind, so a recycled row opens its current user, not the previous one.
        final UserInfoModel user = list.get(position);
        Glide.with(context).load(user.getPhoto()).into(head);
        SQDPostSearchResPostAdapter.markKeyword(name, user.getNickname(), keyword);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SQDUserPostListActivity.class);
                intent.putExtra("userid", user.getUserid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
