/*
 * Shows a user's collected items as one flat list: news entries and product entries from an
 * SQDMyCollectionOneModel, each group led by a header row. getCount both computes the row count
 * and rebuilds myCollectionThreeModelList, the flat list that getItem, getView and the row
 * listeners index by position. So getCount must run before anything reads that list, and a
 * ListView calls it before asking for rows. getView tells header rows from content rows by their
 * title. It also wires a delete button and a long-press dialog, each of which receives the entry
 * id, its position and the flat list.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDMyCollectionOneModel;
import com.selravel.smartjilin.models.SQDMyCollectionThreeModel;
import com.selravel.smartjilin.reflect.SQDDisPlayDialogReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;

import java.util.ArrayList;

public class SQDMyCollectionAdapter extends BaseAdapter {

    /**
     * Source model. Replacing it through the setter takes effect the next time getCount rebuilds
     * the flat list.
     */
    SQDMyCollectionOneModel myCollectionOneModel;
    ViewHolder holder = null;
    public Context context;
    /**
     * Flat row list, recreated on every getCount call. The listeners read this field when clicked,
     * so they see the latest list.
     */
    ArrayList<SQDMyCollectionThreeModel> myCollectionThreeModelList;
    SQDApplication app;

    public SQDMyCollectionAdapter(Context context, SQDMyCollectionOneModel POQDMyCollectionOneModel) {

        this.context = context;
        this.myCollectionOneModel = POQDMyCollectionOneModel;

    }

    public SQDMyCollectionOneModel getPOQDMyCollectionOneModel() {
        return myCollectionOneModel;
    }

    public void setPOQDMyCollectionOneModel(SQDMyCollectionOneModel POQDMyCollectionOneModel) {
        this.myCollectionOneModel = POQDMyCollectionOneModel;
    }

    @Override
    public int getCount() {

        // Count stays 0 and the list stays empty when getData() is null or both groups are empty.
        int count = 0;
        myCollectionThreeModelList = new ArrayList<>();

        if (myCollectionOneModel.getData() != null) {
            if (myCollectionOneModel.getData().getNews().size() > 0
                    && myCollectionOneModel.getData().getProduct().size() > 0) {
                // When both groups have items, there is one header per group plus every item. For
                // example, 3 news and 2 products give 3 + 2 + 2 = 7 rows: a header, 3 news, the
                // "每日惠" header and 2 products.
                count = myCollectionOneModel.getData().getNews().size()
                        + myCollectionOneModel.getData().getProduct().size() + 2;
                // The loop starts at -1, so the first pass adds the header and later passes add
                // news items 0 through size-1. index is advanced inside the body, not in the for
                // header.
                for (int index = -1; index < myCollectionOneModel.getData().getNews().size(); ) {
                    if (index == -1) {

                        SQDMyCollectionThreeModel myCollectionThreeModel = new SQDMyCollectionThreeModel();
                        // Here the news header's title comes from
                        // SQDInterFaceConstant.headLineName, while the news-only case uses the
                        // literal "今日头条". getView shows a row as a header only for the titles it
                        // checks, so this value decides how the row renders.
                        myCollectionThreeModel.setTitle(SQDInterFaceConstant.headLineName);
                        // Header rows carry an empty url, which is what getItem returns for them.
                        myCollectionThreeModel.setUrl("");
                        myCollectionThreeModelList.add(myCollectionThreeModel);

                        index++;
                    } else {
                        myCollectionThreeModelList.add(myCollectionOneModel.getData().getNews().get(index));
                        index++;
                    }

                }

                for (int index = -1; index < myCollectionOneModel.getData()
                        .getProduct().size(); ) {
                    if (index == -1) {
                        SQDMyCollectionThreeModel myCollectionThreeModel = new SQDMyCollectionThreeModel();
                        myCollectionThreeModel.setTitle("每日惠");
                        myCollectionThreeModel.setUrl("");
                        myCollectionThreeModelList.add(myCollectionThreeModel);

                        index++;
                    } else {
                        myCollectionThreeModelList.add(myCollectionOneModel.getData()
                                .getProduct().get(index));
                        index++;
                    }

                }
            } else if (myCollectionOneModel.getData().getNews().size() > 0
                    && myCollectionOneModel.getData().getProduct().size() <= 0) {
                // News only: one header plus the news items, so 4 news give 5 rows.
                count = myCollectionOneModel.getData().getNews().size() + 1;
                for (int index = -1; index < myCollectionOneModel.getData().getNews()
                        .size(); ) {
                    if (index == -1) {
                        SQDMyCollectionThreeModel myCollectionThreeModel = new SQDMyCollectionThreeModel();
                        myCollectionThreeModel.setTitle("今日头条");
                        myCollectionThreeModel.setUrl("");
                        myCollectionThreeModelList.add(myCollectionThreeModel);

                        index++;
                    } else {
                        myCollectionThreeModelList.add(myCollectionOneModel.getData()
                                .getNews().get(index));
                        index++;
                    }
                }

            } else if (myCollectionOneModel.getData().getNews().size() <= 0
                    && myCollectionOneModel.getData().getProduct().size() > 0) {
                // Products only: the "每日惠" header plus the products, so 2 products give 3 rows.
                count = myCollectionOneModel.getData().getProduct().size() + 1;
                for (int index = -1; index < myCollectionOneModel.getData()
                        .getProduct().size(); ) {
                    if (index == -1) {
                        SQDMyCollectionThreeModel myCollectionThreeModel = new SQDMyCollectionThreeModel();
                        myCollectionThreeModel.setTitle("每日惠");
                        myCollectionThreeModel.setUrl("");
                        myCollectionThreeModelList.add(myCollectionThreeModel);

                        index++;
                    } else {
                        myCollectionThreeModelList.add(myCollectionOneModel.getData()
                                .getProduct().get(index));
                        index++;

                    }
                }

            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {

        // Returns the row's url, which is "" for header rows. position must be below the count
        // from the last getCount call.
        return myCollectionThreeModelList.get(position).getUrl();
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled row. Otherwise the holder is read back from the
        // row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_my_collection_layout, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.listview_myMessageList_item_text = (TextView) convertView
                    .findViewById(R.id.listview_user_item_text);

            holder.listview_myMessageList_item_arrow = (ImageView) convertView
                    .findViewById(R.id.listview_user_item_arrow);

            holder.listview_user_item_text_message = (TextView) convertView
                    .findViewById(R.id.listview_user_item_text_message);

            holder.listview_user_item_layout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_user_item_layout);

            holder.listview_user_item_layout_text = (TextView) convertView
                    .findViewById(R.id.listview_user_item_layout_text);

            holder.listview_user_content_layout = (RelativeLayout) convertView.findViewById(R.id.listview_user_content_layout);

            holder.listview_my_collection_delete_button = (Button) convertView
                    .findViewById(R.id.listview_my_collection_delete_button);

            holder.back = (LinearLayout) convertView
                    .findViewById(R.id.back);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A row renders as a section header only when its title is exactly "新闻24小时", "今日头条" or
        // "每日惠". Any other title renders as a content row.
        if (myCollectionThreeModelList.get(position).getTitle()
                .equals("新闻24小时")
                || myCollectionThreeModelList.get(position).getTitle()
                .equals("今日头条")
                || myCollectionThreeModelList.get(position).getTitle()
                .equals("每日惠")) {

            // Header rows hide the content part and the back view, then show the title in the
            // header text.
            holder.listview_user_content_layout.setVisibility(View.GONE);
            holder.listview_user_item_layout.setVisibility(View.VISIBLE);
            holder.back.setVisibility(View.GONE);
            holder.listview_user_item_layout_text
                    .setText(myCollectionThreeModelList.get(position).getTitle());

        } else {
            // Content rows show the content part with the entry's title and hide the header part.
            holder.listview_user_content_layout.setVisibility(View.VISIBLE);
            holder.listview_user_item_layout.setVisibility(View.GONE);

            holder.listview_myMessageList_item_text
                    .setText(myCollectionThreeModelList.get(position)
                            .getTitle());

        }

        // The listener is replaced on every bind, so a recycled row's button uses the position it
        // now shows. At click time it passes that row's id, the position and the current flat list
        // to SQDHttpUtils.asynGet. Header rows get the listener as well.
        holder.listview_my_collection_delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SQDHttpUtils.asynGet(context, myCollectionThreeModelList.get(position).getId(), position, myCollectionThreeModelList);

            }
        });


        // A long press builds an SQDDisPlayDialogReflection for the named logical class, passing
        // the same id, position and list. Returning false reports the long press as not consumed.
        holder.listview_user_content_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new SQDDisPlayDialogReflection("com.selravel.smartjilin.logical.SQDDeleteMyCollectLogical", context, myCollectionThreeModelList.get(position).getId(), position, myCollectionThreeModelList);

                return false;
            }
        });

        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter.
     */
    static class ViewHolder {

        TextView listview_myMessageList_item_text;
        TextView listview_user_item_text_message;
        RelativeLayout listview_user_item_layout;
        RelativeLayout listview_user_content_layout;
        TextView listview_user_item_layout_text;

        Button listview_my_collection_delete_button;
        ImageView listview_myMessageList_item_arrow;
        LinearLayout back;

    }

}
