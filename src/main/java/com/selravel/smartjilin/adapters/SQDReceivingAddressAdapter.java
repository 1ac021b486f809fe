/*
 * Shows the user's saved receiving addresses from an SQDGeUserAddressOneModel, one row per data
 * entry. Rows are recycled through a ViewHolder kept in the view tag. Each bind writes contact
 * name, phone and address and draws the default mark from the entry's isdefault flag. It then
 * passes the default image and the delete image, each with the entry's id, to
 * SQDViewSetOnClickReflection. Unlike the comment and bus-line adapters, no row position is
 * passed, only the address id.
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
import com.selravel.smartjilin.models.SQDGeUserAddressOneModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;

/**
 * 收货地址列表: name, phone and address per row; the check box makes the address the default one,
 * the bin asks to delete it (both through SQDViewSetOnClickListener).
 */
public class SQDReceivingAddressAdapter extends BaseAdapter {
    Context context;
    SQDGeUserAddressOneModel oneLayerModel;

    public SQDReceivingAddressAdapter(Context context, SQDGeUserAddressOneModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
    }

    @Override
    public int getCount() {
        // A null model or null data list gives zero rows.
        return oneLayerModel == null || oneLayerModel.getData() == null ? 0 : oneLayerModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return oneLayerModel.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_receiving_address_layout, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.listview_receiving_address_layout_name_TextView);
            holder.tel = (TextView) convertView.findViewById(R.id.listview_receiving_address_layout_tel_TextView);
            holder.address = (TextView) convertView.findViewById(R.id.listview_receiving_address_layout_address_TextView);
            holder.defaultImg = (ImageView) convertView.findViewById(R.id.listview_receiving_address_layout_default_img);
            holder.delete = (ImageView) convertView.findViewById(R.id.listview_receiving_address_layout_delete_imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Item type is the model's nested DataBean; its getters supply every field bound below.
        SQDGeUserAddressOneModel.DataBean item = oneLayerModel.getData().get(position);
        holder.name.setText(item.getLinkname());
        holder.tel.setText(item.getLinktel());
        holder.address.setText(item.getAddress());
        // Only the string "1" counts as default; "0", null or any other value draws the empty box.
        holder.defaultImg.setBackgroundResource("1".equals(item.getIsdefault())
                ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
        // Both images go to the same listener class with the same address id, so the two can be
        // told apart only by the view passed in; both are bound anew so recycled rows carry this
        // entry's id.
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                holder.defaultImg, context, item.getId());
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                holder.delete, context, item.getId());
        return convertView;
    }

    /**
     * Inner holder filled once per inflated row and stored as that row's tag.
     */
    class ViewHolder {
        TextView name;
        TextView tel;
        TextView address;
        ImageView defaultImg;
        ImageView delete;
    }
}
