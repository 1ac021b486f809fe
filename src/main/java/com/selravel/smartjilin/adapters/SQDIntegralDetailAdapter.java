/*
 * Shows a points history in which each row gives an entry's rule name, time and signed score from
 * the one-layer model's data list. getView inflates or recycles a row through the tag-held
 * ViewHolder and then fills it. Every bind also writes the model's total score into a text view
 * held by the application object, so that view must exist before the list draws.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDIntegralDetailOneModel;
import com.selravel.smartjilin.models.SQDIntegralDetailTwoModel;

public class SQDIntegralDetailAdapter extends BaseAdapter {
	public Context context;
	SQDApplication app;
	SQDIntegralDetailOneModel oneLayerModel;
	ViewHolder holder = null;
	
	public SQDIntegralDetailAdapter(Context context, SQDIntegralDetailOneModel oneLayerModel) {
		this.context = context;
		this.oneLayerModel = oneLayerModel;
	}

	public int getCount() {
		// A null data list counts as zero rows, and getView checks the same condition before
		// binding.
		return (oneLayerModel.getData() != null) ? oneLayerModel.getData().size() : 0;
	}

	public Object getItem(int position) {
		// Returns an entry of a constant array, not the data item at this position.
		return SQDConstant.SQDMyListMessageItem[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_intergral_detail_layout, null);
			holder = new ViewHolder();
			// The tag holds the holder so that recycled rows skip the view lookups below.
			convertView.setTag(holder);
        	
			holder.listview_integral_detail_layout_one_TextView = (TextView)convertView.findViewById(R.id.listview_integral_detail_layout_one_TextView);
			holder.listview_integral_detail_layout_one_time = (TextView)convertView.findViewById(R.id.listview_integral_detail_layout_one_time);
			holder.listview_integral_detail_layout_one_score = (TextView)convertView.findViewById(R.id.listview_integral_detail_layout_one_score);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(oneLayerModel.getData() != null) {
			holder.listview_integral_detail_layout_one_TextView.setText(oneLayerModel.getData().get(position).getRulename());
			holder.listview_integral_detail_layout_one_time.setText(oneLayerModel.getData().get(position).getCreatetime());
			String score = oneLayerModel.getData().get(position).getScore();
			// negative scores already carry their sign
			holder.listview_integral_detail_layout_one_score.setText((score != null && score.contains("-")) ? score : "+"+score);
			
			// Example: "-5" is shown as is in list_green, while "10" becomes "+10" in green. A
			// null score also takes the green branch.
			if(score == null || !score.contains("-")) {
				holder.listview_integral_detail_layout_one_score.setTextColor(context.getResources().getColor(R.color.green));
			} else {
				holder.listview_integral_detail_layout_one_score.setTextColor(context.getResources().getColor(R.color.list_green));
			}
				// The total score is the same for every row, so each bind rewrites it with the
				// same value.
				app = (SQDApplication)context.getApplicationContext();
				app.getActivity_integral_detail_layout_total_score().setText(oneLayerModel.getTotalscore());
		}
		return convertView;
	}

	static class ViewHolder {
		TextView listview_integral_detail_layout_one_TextView;
		TextView listview_integral_detail_layout_one_time;
		TextView listview_integral_detail_layout_one_score;
	}
}
