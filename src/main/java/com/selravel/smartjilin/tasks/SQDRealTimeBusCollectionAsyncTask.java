/*
 * Parses a JSON string into a BusListModel and shows the saved bus lines in a pull-to-refresh
 * list, toggling an edit icon owned by the application object. The constructor starts the task at
 * once and parsing runs in the background. On the UI thread, onPostExecute builds the shared
 * adapter, refreshes it, or shows the empty-collection image. The adapter lives in the static
 * SQDConstant.SQDRealTimeBusCollectionAdapter, so it outlives this task and is reused by the next
 * one.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDRealTimeBusCollectionAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.BusListModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDRealTimeBusCollectionAsyncTask extends AsyncTask<Void, Void, String>
{

    public  String InterfaceUrlString;
    public  String moduleName;
    public  Context mContext;
    public Gson gson = new Gson();

    SQDRealTimeBusCollectionAdapter adapter;
    BusListModel oneLayerModel;

    SQDApplication app;
    String[] homePagelayoutLocationMessage;

    public WalkCloudsRefreshListView refreshListView;
    RelativeLayout layout_default_process;       // 正在加载......
    Button         layout_failure_Button;              // 请求失败或者收藏为空

    /**
     * 初始化Task，传入5个参数
     * @param context
     * @param refreshListView
     * @param InterfaceUrlString
     * @param layout_default_process
     * @param layout_failure_Button
     */
    public SQDRealTimeBusCollectionAsyncTask(Context context, WalkCloudsRefreshListView refreshListView, String InterfaceUrlString, RelativeLayout layout_default_process, Button layout_failure_Button) {
        this.InterfaceUrlString   = InterfaceUrlString;
        this.layout_default_process     = layout_default_process;
        this.layout_failure_Button      = layout_failure_Button;
        this.refreshListView     = refreshListView;
        this.mContext            = context;

        execute();
    }

    /**
     * 执行后台线程队列，将服务器获取的json数据转化成实体类，用于列表数据接口展示
     * @param params
     * @return
     */
    @Override
    protected String doInBackground(Void... params) {
        try {
            // Any exception leaves the model null, which onPostExecute treats as an empty
            // collection rather than a network error.
            oneLayerModel = gson.fromJson(InterfaceUrlString, BusListModel.class);
        }catch (Exception e){

        }

        return InterfaceUrlString;
    }

    @Override
    protected void onPostExecute(String result) {


        // mContext must belong to an app whose Application class is SQDApplication; otherwise this
        // cast throws ClassCastException.
        app             = (SQDApplication)mContext.getApplicationContext();

        if (oneLayerModel != null && SQDConstant.SQDRealTimeBusCollectionAdapter == null && oneLayerModel != null) {


            // The edit icon is shown whenever a model was parsed, on first load and on refresh
            // alike, and is hidden only in the null branch.
            app.getActivity_my_post_edit_imageview().setVisibility(View.VISIBLE);
            adapter                                          = new SQDRealTimeBusCollectionAdapter(mContext, oneLayerModel);
            SQDConstant.SQDRealTimeBusCollectionAdapter = adapter;
            refreshListView.setAdapter(SQDConstant.SQDRealTimeBusCollectionAdapter);
            // Only this branch calls onRefreshComplete directly; the reuse branch hands the list
            // to DispalyListView instead.
            refreshListView.onRefreshComplete();

        }else if (oneLayerModel != null && SQDConstant.SQDRealTimeBusCollectionAdapter != null && oneLayerModel != null){

            app.getActivity_my_post_edit_imageview().setVisibility(View.VISIBLE);
            SQDRefreshListAsyLogical.DispalyListView(SQDConstant.SQDRealTimeBusCollectionAdapter, refreshListView , mContext , oneLayerModel);

        }else if (oneLayerModel == null){

            // A null model, for example from unparseable JSON, hides the edit icon and turns the
            // failure button into the shoucang_none image instead of showing a toast.
            app.getActivity_my_post_edit_imageview().setVisibility(View.GONE);
            layout_failure_Button.setVisibility(View.VISIBLE);
            layout_failure_Button.setBackgroundResource(R.drawable.shoucang_none);

        } else {

            Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();

        }
    }

}
