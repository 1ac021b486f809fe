/*
 * Handles a tap on a service category button, all from the constructor. It stores the button id in
 * SQDApplication and builds the selection list from entries whose group id equals that id as text;
 * id 0 stands for all entries. It then gives the tapped button a white background and every other
 * child of the button bar the default background. Last, it sets a reload flag and asks
 * SQDServiceListFragment to redraw, and that redraw reads the selection list through
 * SQDServiceAdapterLogical.
 */
package com.selravel.smartjilin.logical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.fragments.SQDServiceListFragment;
import com.selravel.smartjilin.models.SQDServiceColumnModel;

import java.util.ArrayList;

public class SQDServiceFragmentLogical {
	SQDApplication app;
	Context context;
	//按钮
	private Button button;
	//按钮父控件
	private LinearLayout llpage;
	//获得列表内容
	private ArrayList<SQDServiceColumnModel> serviceMessageList= (ArrayList<SQDServiceColumnModel>) new ArrayList();

	public SQDServiceFragmentLogical(Context context,Button button,LinearLayout llpage){
		this.button=button;
		this.context=context;
		this.llpage=llpage;
		DisPlayColumnIcon();
	}
	
	@SuppressLint("NewApi")
	private void DisPlayColumnIcon() {
		app=(SQDApplication)context.getApplicationContext();
		//将当前按钮保存进全局变量
		app.setServiceButtonID(button.getId());
		// Example: a button with id 5 keeps only entries whose getGroupid() equals "5"; with id 0
		// the whole application list is published unfiltered.
		if (button.getId()!=0) {
			for (int i = 0; i < app.getServiceMessageList().size(); i++) {
				if (app.getServiceMessageList().get(i).getGroupid().equals(String.valueOf(button.getId()))) {
					serviceMessageList.add(app.getServiceMessageList().get(i));
				}
			}
			app.setSelectServiceMessageList(serviceMessageList);
		}else{
			app.setSelectServiceMessageList(app.getServiceMessageList());
		}
		
		
		//遍历父控件里的Childable，将已经点击了的按钮背景色替换,没点击的替换回来
		for (int i = 0; i < llpage.getChildCount(); i++) {
			// setBackground needs API 16, hence the NewApi suppression; on older devices a missing
			// method throws an Error, which this outer catch handles and the inner Exception catch
			// would not.
			try {
				// Children are matched by view id, so the tapped button must have the same id as
				// its entry in llpage.
				if (button.getId()==llpage.getChildAt(i).getId()) {
					button.setBackgroundResource(R.color.white);
				}else{
					try {
						llpage.getChildAt(i).setBackground(context.getResources().getDrawable(R.drawable.activity_service_button_bg));
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Error e) {
				e.printStackTrace();
			}
		}
		
		//按钮ID为0时置0
		if (button.getId()==0) {
			// 0 marks the unfiltered view and 1 marks a filtered list that must be read again.
			app.setServiceListMessage(0);
		}else{
			//数据重新读取信号量
			app.setServiceListMessage(1);
		}
		
		//刷新listview，1个大版面
		SQDServiceListFragment.updateDetail("layout1");
	}
	
	
}
