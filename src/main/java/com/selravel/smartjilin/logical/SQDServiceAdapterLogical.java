/*
 * Fills one row of a three-column service grid from entries held in SQDApplication, and does all
 * of its work in the constructor. On first use, while the application's service list is empty, it
 * seeds that list from the model's first column group and stores it back. Later calls read the
 * application's selection list instead, such as the filtered list SQDServiceFragmentLogical
 * stores. Row position p covers list indexes 3p to 3p+2, and i%3 chooses the first, second or
 * third image/text slot of the row's view holder.
 */
package com.selravel.smartjilin.logical;

import android.content.Context;
import android.util.Log;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.listeners.SQDViewSetOnClickListener;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.parameters.SQDServiceAdapterParameters;
import com.umeng.message.UmengMessageCallbackHandlerService;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务主listview  3个一排的展示
 *
 */
public class SQDServiceAdapterLogical {
	//实体用到的adapter数据
	SQDServiceAllModel oneLayerModel;
	//获得列表内容
	ArrayList<SQDServiceColumnModel> serviceMessageList = (ArrayList<SQDServiceColumnModel>) new ArrayList();
	/**
	 * Taken from the context's application object when the row is drawn; it holds the shared full
	 * and selected service lists.
	 */
	SQDApplication app;//获取全局变量
	/**
	 * Zero-based row index; each row uses three consecutive list entries.
	 */
	int position;//获得position
	/**
	 * Holder of the row's three ImageView/TextView pairs that are filled or blanked below.
	 */
	SQDServiceAdapterParameters parameters;
	Context contex;
	
	/**
	 * Building the object draws the row at once, so each row needs a new instance with its own
	 * holder and position.
	 */
	public SQDServiceAdapterLogical(SQDServiceAdapterParameters parameters,int position,SQDServiceAllModel oneLayerModel,Context contex){
		this.parameters=parameters;
		this.position=position;
		this.oneLayerModel=oneLayerModel;
		this.contex=contex;
		SQDServiceAdapterDisPlay(position,oneLayerModel);
	}
	
	/**
	 * Chooses the source list, then writes up to three entries into the row's slots and blanks the
	 * slots that have no entry.
	 */
	private void SQDServiceAdapterDisPlay(int position,SQDServiceAllModel oneLayerModel) {
		app=(SQDApplication)contex.getApplicationContext();
		serviceMessageList=app.getServiceMessageList();
		// Seeding happens only while the shared list is empty; once filled, every later row reads
		// the selection list instead.
		if (app.getServiceMessageList().size()==0) {
			// With the bound of 1, only index 0 of getColumn() is copied, so only the first column
			// group supplies entries.
			for (int i = 0; i < 1; i++) {
				serviceMessageList.addAll((Collection) oneLayerModel.getColumn().get(i));
			}
			app.setServiceMessageList(serviceMessageList);
		}else{
			serviceMessageList=app.getSelectServiceMessageList();
		}
		
		//3个图片和文字替换
		for (int i = position*3; i < position*3+3; i++) {
			// The i < size test stops the last, partly filled row from reading past the end of the
			// list.
			if (i%3==0&&i<serviceMessageList.size()) {
				SQDConstant.finalBitmap.display(parameters.getListview_service_item_layout_One_ImageView(), serviceMessageList.get(i).getIcon());
				parameters.getListview_service_item_layout_One_TextView().setText(serviceMessageList.get(i).getColumnname());
				// The new object is not stored; it is given the image view plus the entry's url,
				// column name, id and icon.
				new SQDViewSetOnClickListener(parameters.getListview_service_item_layout_One_ImageView(), contex,serviceMessageList.get(i).getUrl(), serviceMessageList.get(i).getColumnname(),serviceMessageList.get(i).getId(),serviceMessageList.get(i).getIcon());
				Log.i(UmengMessageCallbackHandlerService.TAG, "1个ImageView "+parameters.getListview_service_item_layout_One_ImageView());
				Log.i(UmengMessageCallbackHandlerService.TAG, "1个id "+serviceMessageList.get(i).getId());
				Log.i(UmengMessageCallbackHandlerService.TAG, "1个title "+serviceMessageList.get(i).getColumnname());
				Log.i(UmengMessageCallbackHandlerService.TAG, "1个colum "+serviceMessageList.get(i).getId());
				Log.i(UmengMessageCallbackHandlerService.TAG, "1个icon "+serviceMessageList.get(i).getIcon());
			}else if (i%3==1&&i<serviceMessageList.size()) {
				SQDConstant.finalBitmap.display(parameters.getListview_service_item_layout_Two_ImageView(), serviceMessageList.get(i).getIcon());
				parameters.getListview_service_item_layout_Two_TextView().setText(serviceMessageList.get(i).getColumnname());
				new SQDViewSetOnClickListener(parameters.getListview_service_item_layout_Two_ImageView(), contex,serviceMessageList.get(i).getUrl(), serviceMessageList.get(i).getColumnname(),serviceMessageList.get(i).getId(),serviceMessageList.get(i).getIcon());
				Log.i(UmengMessageCallbackHandlerService.TAG, "2个ImageView "+parameters.getListview_service_item_layout_One_ImageView());
				Log.i(UmengMessageCallbackHandlerService.TAG, "2个id "+serviceMessageList.get(i).getUrl());
				Log.i(UmengMessageCallbackHandlerService.TAG, "2个title "+serviceMessageList.get(i).getColumnname());
				Log.i(UmengMessageCallbackHandlerService.TAG, "2个colum "+serviceMessageList.get(i).getId());
				Log.i(UmengMessageCallbackHandlerService.TAG, "2个icon "+serviceMessageList.get(i).getIcon());
			}else if (i%3==2&&i<serviceMessageList.size()) {
				SQDConstant.finalBitmap.display(parameters.getListview_service_item_layout_Three_ImageView(), serviceMessageList.get(i).getIcon());
				parameters.getListview_service_item_layout_Three_TextView().setText(serviceMessageList.get(i).getColumnname());
				new SQDViewSetOnClickListener(parameters.getListview_service_item_layout_Three_ImageView(), contex,serviceMessageList.get(i).getUrl(), serviceMessageList.get(i).getColumnname(),serviceMessageList.get(i).getId(),serviceMessageList.get(i).getIcon());
				Log.i(UmengMessageCallbackHandlerService.TAG, "3个ImageView "+parameters.getListview_service_item_layout_One_ImageView());
				Log.i(UmengMessageCallbackHandlerService.TAG, "3个id "+serviceMessageList.get(i).getUrl());
				Log.i(UmengMessageCallbackHandlerService.TAG, "3个title "+serviceMessageList.get(i).getColumnname());
				Log.i(UmengMessageCallbackHandlerService.TAG, "3个colum "+serviceMessageList.get(i).getId());
				Log.i(UmengMessageCallbackHandlerService.TAG, "3个icon "+serviceMessageList.get(i).getIcon());
			}else if (serviceMessageList.size()%3==1) {
				parameters.getListview_service_item_layout_Two_ImageView().setImageBitmap(null);
				parameters.getListview_service_item_layout_Two_TextView().setText("");
				parameters.getListview_service_item_layout_Three_ImageView().setImageBitmap(null);
				parameters.getListview_service_item_layout_Three_TextView().setText("");
			}else if (serviceMessageList.size()%3==2) {
				parameters.getListview_service_item_layout_Three_ImageView().setImageBitmap(null);
				parameters.getListview_service_item_layout_Three_TextView().setText("");
			}
			
		}
		
	}
}
