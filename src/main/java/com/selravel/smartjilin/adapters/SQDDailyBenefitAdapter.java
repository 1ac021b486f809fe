/*
 * Lists the products of SQDDailyBenefitOneModel.getLists() in the product row layout, using the
 * collect adapter's ProductViewHolder with its check box always hidden. Each bind records
 * position→product in the app's daily benefit map, which the list's click handling reads.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDDailyBenefitOneModel;
import com.selravel.smartjilin.models.SQDHomePageSpecialTwoModel;

/**
 * 每日惠列表: one product per row (picture, title, summary, price).
 */
public class SQDDailyBenefitAdapter extends BaseAdapter {
    public Context context;
    SQDDailyBenefitOneModel oneLayerModel;
    SQDApplication app;

    public SQDDailyBenefitAdapter(Context context, SQDDailyBenefitOneModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        // The context's application object must be SQDApplication, or the cast throws.
        app = (SQDApplication) context.getApplicationContext();
    }

    public SQDDailyBenefitOneModel getModel() {
        return oneLayerModel;
    }

    @Override
    public int getCount() {
        // A null model or null lists counts as zero rows.
        return oneLayerModel == null || oneLayerModel.getLists() == null ? 0 : oneLayerModel.getLists().size();
    }

    @Override
    public Object getItem(int position) {
        return oneLayerModel.getLists().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is shared with SQDCollectDailyBenefitAdapter, so both adapters depend on the
        // view ids of listview_collect_product_layout.
        SQDCollectDailyBenefitAdapter.ProductViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_collect_product_layout, null);
            holder = new SQDCollectDailyBenefitAdapter.ProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDCollectDailyBenefitAdapter.ProductViewHolder) convertView.getTag();
        }
        SQDHomePageSpecialTwoModel item = oneLayerModel.getLists().get(position);
        // 列表点击按此下标取出产品
        app.getDailyBenefitIDHashMap().put(position, item);
        // The layout carries the collect list's edit-mode box, which this list never uses.
        holder.select.setVisibility(View.GONE);
        holder.bind(context, item);
        return convertView;
    }
}
