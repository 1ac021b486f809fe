/*
 * Lists collected products from oneLayerModel.getData().getProduct() and binds each one through
 * ProductViewHolder, which SQDDailyBenefitAdapter also uses. It shares state with SQDApplication.
 * Each bind records position→product in the app's daily benefit collect map, and the app's product
 * collect value and delete-id list decide whether the row's check box shows and whether it is
 * checked. Check-box taps are wired by SQDViewSetOnClickReflection, which gets the listener class
 * by name, the box view, the product id and the position.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDDailyBenefitDetailsCollectOneModel;
import com.selravel.smartjilin.models.SQDHomePageSpecialTwoModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;

/**
 * 收藏的每日惠列表. In edit mode (the app's product collect value "1") each row shows a check box
 * that marks the product for deletion.
 */
public class SQDCollectDailyBenefitAdapter extends BaseAdapter {
    public Context context;
    SQDDailyBenefitDetailsCollectOneModel oneLayerModel;
    SQDApplication app;

    public SQDCollectDailyBenefitAdapter(Context context, SQDDailyBenefitDetailsCollectOneModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        // The context's application object must be SQDApplication, or the cast throws
        // ClassCastException.
        app = (SQDApplication) context.getApplicationContext();
    }

    public SQDDailyBenefitDetailsCollectOneModel getModel() {
        return oneLayerModel;
    }

    @Override
    public int getCount() {
        // A null model, data or product list at any level counts as zero rows.
        if (oneLayerModel == null || oneLayerModel.getData() == null
                || oneLayerModel.getData().getProduct() == null) {
            return 0;
        }
        return oneLayerModel.getData().getProduct().size();
    }

    @Override
    public Object getItem(int position) {
        return oneLayerModel.getData().getProduct().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_collect_product_layout, null);
            holder = new ProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        SQDHomePageSpecialTwoModel item = oneLayerModel.getData().getProduct().get(position);
        // 列表点击按此下标取出产品
        app.getDailyBenefitIDCollectHashMap().put(position, item);
        holder.bind(context, item);

        // "1".equals(...) also copes with a null collect value and then treats the list as not
        // being edited.
        if ("1".equals(app.getProductCollectValue())) {
            holder.select.setVisibility(View.VISIBLE);
            // The checked or unchecked background is set on every bind because rows are recycled,
            // and it is looked up by product id in the app's delete list.
            holder.select.setBackgroundResource(
                    app.getSQDCollectProductDeleteArrayList().contains(item.getId())
                            ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
            // A new reflection object is made on each bind of an edit-mode row; what it registers
            // on the box is decided inside SQDViewSetOnClickReflection.
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.select, context, item.getId(), position);
        } else {
            // Outside edit mode the box is hidden, including on rows recycled from edit mode.
            holder.select.setVisibility(View.GONE);
        }
        return convertView;
    }

    /** 每日惠 产品行: picture, title, summary and price (shared with {@link SQDDailyBenefitAdapter}). */
    static class ProductViewHolder {
        ImageView select;
        ImageView img;
        TextView title;
        TextView desc;
        TextView price;

        ProductViewHolder(View view) {
            select = (ImageView) view.findViewById(R.id.listview_collect_product_layout_select_ImageView);
            img = (ImageView) view.findViewById(R.id.listview_collect_product_layout_img);
            title = (TextView) view.findViewById(R.id.listview_collect_product_layout_title);
            desc = (TextView) view.findViewById(R.id.listview_collect_product_layout_desc);
            price = (TextView) view.findViewById(R.id.listview_collect_product_layout_price);
        }

        /**
         * Example: price "12.5" with member price "9.9" gives "￥12.5  会员价 ￥9.9". A null price with
         * the same member price gives "  会员价 ￥9.9". An empty or null member price leaves only the
         * first part.
         */
        void bind(Context context, SQDHomePageSpecialTwoModel item) {
            Glide.with(context).load(item.getPicurl()).into(img);
            title.setText(item.getTitle());
            desc.setText(item.getDescription());
            String memberPrice = item.getMemberprice();
            String text = item.getPrice() == null ? "" : "￥" + item.getPrice();
            if (memberPrice != null && !memberPrice.equals("")) {
                text = text + "  会员价 ￥" + memberPrice;
            }
            price.setText(text);
        }
    }
}
