package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.fragments.SQDServiceListFragment;
import com.selravel.smartjilin.logical.SQDServiceFragmentLogical;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.models.SQDServiceGroupModel;
import com.selravel.smartjilin.utils.CommonUtils;

/**
 * 服务菜单按钮的生成
 * 
 * */
public class SQDFragmentListServiceAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public String moduleName;
	public ListView listView;
	public Gson gson = new Gson();
	SQDServiceAllModel oneLayerModel;
	private LinearLayout llpage;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	public int page = 1;
	public String InterfaceReturnString = "";

	public SQDFragmentListServiceAsyncTask(Context mContext,
			String InterfaceUrlString, LinearLayout llpage) {

		this.InterfaceUrlString = InterfaceUrlString;

		this.llpage = llpage;

		this.mContext = mContext;
		execute();
	}

	@Override
	protected String doInBackground(Void... params) {
		// 这里实现了Json的解析工作，将Json解析成我们需要的信息

		try {
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDServiceAllModel.class);
		} catch (JsonParseException e) {
			oneLayerModel = null;
		}

		return InterfaceReturnString;
	}

	@Override
	protected void onPostExecute(String result) {
		if (oneLayerModel == null) {
			return;
		}

		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, CommonUtils.dip2px(
						mContext, 42));
		for (int i = 0; i < oneLayerModel.getGroup().size(); i++) {
			final Button button = new Button(mContext);
			button.setText(oneLayerModel.getGroup().get(i).getGroupname());
			button.setId(Integer.valueOf(oneLayerModel.getGroup().get(i)
					.getId()));
			if (oneLayerModel.getGroup().get(i).getId().equals("0")) {
				button.setBackgroundResource(R.color.white);
				new SQDServiceFragmentLogical(mContext, button, llpage);
			} else {
				button.setBackgroundResource(R.drawable.activity_service_button_bg);
			}
			button.setTextSize(13);
			button.setTextColor(mContext.getResources().getColor(R.color.gray));

			llpage.addView(button, mLayoutParams);
			SQDServiceListFragment.updateDetail("layout1");
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new SQDServiceFragmentLogical(mContext, button, llpage);
				}
			});

		}
	}
}
