/*
 * Shows service columns three to a ListView row. The adapter itself only counts rows; for each row
 * it hands the six views, the row position and the model to SQDServiceAdapterLogical, which fills
 * them. The constructor registers the adapter with SQDApplication. columnCount picks the source
 * list the same way the rows are filled.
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
import com.selravel.smartjilin.logical.SQDServiceAdapterLogical;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.parameters.SQDServiceAdapterParameters;

import java.util.List;

/**
 * 服务列表: the service columns three to a row (icon and name, tap opens the column), filled by
 * {@link SQDServiceAdapterLogical}. Until a group is chosen all columns of the first group list
 * show; after that the columns of the chosen group.
 */
public class SQDFragmentServiceAdapter extends BaseAdapter {
    Context context;
    SQDServiceAllModel oneLayerModel;
    SQDApplication app;

    public SQDFragmentServiceAdapter(Context context, SQDServiceAllModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        app = (SQDApplication) context.getApplicationContext();
        app.setServiceAdapter(this);
    }

    /** The columns shown: those the logical class will read for the rows. */
    private int columnCount() {
        List<SQDServiceColumnModel> list;
        // An empty service message list in the app means no group has been chosen. The first
        // column list of the model is then counted, or zero when the model has none. Otherwise the
        // app's selected list is counted.
        if (app.getServiceMessageList().size() == 0) {
            if (oneLayerModel == null || oneLayerModel.getColumn() == null || oneLayerModel.getColumn().isEmpty()) {
                return 0;
            }
            list = oneLayerModel.getColumn().get(0);
        } else {
            list = app.getSelectServiceMessageList();
        }
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        // Rounds up to whole rows of three: 7 columns → (7+2)/3 = 3 rows, 6 → 2, 0 → 0.
        return (columnCount() + 2) / 3;
    }

    @Override
    public Object getItem(int position) {
        // The item is just the row position; the column data is read by the logical class.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_service_item_layout, null);
        }
        // No holder is kept, so the six views are looked up again on every call and handed over in
        // a new parameters object.
        SQDServiceAdapterParameters parameters = new SQDServiceAdapterParameters();
        parameters.setListview_service_item_layout_One_ImageView((ImageView) convertView.findViewById(R.id.listview_service_item_layout_One_ImageView));
        parameters.setListview_service_item_layout_Two_ImageView((ImageView) convertView.findViewById(R.id.listview_service_item_layout_Two_ImageView));
        parameters.setListview_service_item_layout_Three_ImageView((ImageView) convertView.findViewById(R.id.listview_service_item_layout_Three_ImageView));
        parameters.setListview_service_item_layout_One_TextView((TextView) convertView.findViewById(R.id.listview_service_item_layout_One_TextView));
        parameters.setListview_service_item_layout_Two_TextView((TextView) convertView.findViewById(R.id.listview_service_item_layout_Two_TextView));
        parameters.setListview_service_item_layout_Three_TextView((TextView) convertView.findViewById(R.id.listview_service_item_layout_Three_TextView));
        // The object is made only for its constructor's work and is then dropped; the row is
        // filled during this call.
        new SQDServiceAdapterLogical(parameters, position, oneLayerModel, context);
        return convertView;
    }
}
