/*
 * Runs the app's search screen, which takes a keyword from typed text, a saved history entry or a
 * hot-keyword tag, and shows results in a fragment. initview binds the views, fills the history
 * list from SQDMainSearchHistoryKeyManager and starts getHostKeyAsyn to load the hot-keyword tags.
 * Every search path stores the keyword on the shared SQDApplication and swaps
 * SQDMainSearchTopNewsFragment into frame_layout_content. The result fragment's arguments carry
 * only position 0, so the keyword reaches it only through the application object. The
 * history-and-hot panel is hidden and the result panel shown when a search starts, and nothing
 * here switches them back.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDMainSearchHistoryListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDFragmentBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.fragments.SQDMainSearchTopNewsFragment;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDMainSearchHotKeyModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDMainSearchHistoryKeyManager;
import com.selravel.smartjilin.views.XCFlowLayout;
import com.example.moduletools.utils.MyLog;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

/**
 * 搜索Activity
 */
public class SQDSearchActivity extends SQDFragmentBaseActivity {
    //Fragment管理器
    FragmentManager fm;
    /**
     * Shared application object: initview assigns it before any search can run, and dosearch
     * depends on it through setSearchKeyWord. The async task assigns it again from its own
     * context.
     */
    SQDApplication app;
    //http请求
    FinalHttpEx finalHttp = new FinalHttpEx();
    //页面标题名控件
    TextView activity_title_layout_titlename;
    //返回按钮
    ImageView activity_title_layout_backimg;
    Button activity_receiving_address_layout_newaddress_button;
    //搜索关键字 输入框 所在布局
    RelativeLayout activity_title_layout_search_box;
    //搜索关键字 输入框
    EditText activity_search_title_etxt;
    //取消按钮
    Button activity_search_cancel_btn;
    //搜索关键字列表展示界面
    LinearLayout  activity_main_search_res_panel;
    //搜索关键字历史记录界面
    LinearLayout  activity_main_search_his_and_hot_panel;
    //搜索关键字云提示界面
    XCFlowLayout activity_main_search_cloud_tip_panel;

    ListView activity_main_search_hiskey_list;
    //历史搜索记录标题提示文本
    TextView  activity_main_search_his_txt;
    /**
     * Clear-text icon in the search box; the text watcher shows it and gives it its click handler
     * the first time the box holds text.
     */
    ImageView search_box_input_close_icon;
    RelativeLayout activity_title_layout_default_process;
    //默认网络请求失败按钮
    Button  layout_failure_Button;
    /**
     * Container whose fragment dosearch and the tag click handlers replace with a new result
     * fragment.
     */
    FrameLayout     frame_layout_content;
    /**
     * Log tag used by the MyLog calls in the hot-keyword request callbacks.
     */
    private String TAG = "SQDSearchActivity";

    /**
     * No-network tip; onFailure makes it visible through its own findViewById lookup rather than
     * through this field.
     */
    RelativeLayout activity_main_search_no_net_tip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is added, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search_layout_for_new_search);
        // Registers this activity with the app-wide SQDActivityManager singleton.
        SQDActivityManager.getInstance().addActivity(this);
        //设置好视图，就可以进行相关初始化了
        fm = getSupportFragmentManager();
        // fm is assigned first because initview passes it to getHostKeyAsyn at its end.
        initview();
    }
    private void initview(){
        //页面标题名控件
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        //返回按钮
        activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        this.activity_receiving_address_layout_newaddress_button = (Button) findViewById(R.id.activity_receiving_address_layout_newaddress_button);
        //搜索关键字 输入框 所在布局
        activity_title_layout_search_box = (RelativeLayout) findViewById(R.id.activity_title_layout_search_box);
        //搜索关键字 输入框
        activity_search_title_etxt = (EditText) findViewById(R.id.activity_search_title_etxt);
        search_box_input_close_icon = (ImageView) findViewById(R.id.search_box_input_close_icon);
        //取消按钮
        activity_search_cancel_btn = (Button) findViewById(R.id.activity_search_cancel_btn);
        //搜索关键字云提示界面
        activity_main_search_cloud_tip_panel = (XCFlowLayout) findViewById(R.id.activity_main_search_cloud_tip_panel);
        //历史搜索记录标题提示文本
        activity_main_search_his_txt = (TextView) findViewById(R.id.activity_main_search_his_txt);
        //历史搜索记录列表展示 控件
        activity_main_search_hiskey_list = (ListView) findViewById(R.id.activity_main_search_hiskey_list);
        //搜索关键字列表展示界面
        activity_main_search_res_panel = (LinearLayout) findViewById(R.id.activity_main_search_res_panel);
        //fragment 容器
        frame_layout_content = (FrameLayout) findViewById(R.id.frame_layout_content);
        //搜索关键字历史记录界面
        activity_main_search_his_and_hot_panel = (LinearLayout) findViewById(R.id.activity_main_search_his_and_hot_panel);
        activity_main_search_no_net_tip = (RelativeLayout) findViewById(R.id.activity_main_search_no_net_tip);

        //获取全局应用Application
        app = (SQDApplication)getApplicationContext();
        //显示 页面标题搜索框
        activity_title_layout_search_box.setVisibility(View.VISIBLE);
        //显示 取消按钮
        activity_search_cancel_btn.setVisibility(View.VISIBLE);
        //隐藏 标题
        activity_title_layout_titlename.setVisibility(View.GONE);
        activity_title_layout_default_process =(RelativeLayout)findViewById(R.id.activity_title_layout_default_process);
        //默认网络请求失败按钮
        layout_failure_Button=(Button) findViewById(R.id.activity_live_layout_default_Button);
        //默认网络请求失败按钮
        layout_failure_Button=(Button) findViewById(R.id.activity_live_layout_default_Button);
        //调用反射 实现返回按钮事件
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",activity_title_layout_backimg,this);
        //当历史记录中存在关键字时，显示历史记录
        final ArrayList<String> hiswords = SQDMainSearchHistoryKeyManager.gethiswords(this);
        // The history label and list stay in their layout state unless at least one saved keyword
        // exists; a null or empty history leaves them untouched.
        if (hiswords != null && hiswords.size()>0) {
            //显示 历史搜索关键字提示文本控件
            activity_main_search_his_txt.setVisibility(View.VISIBLE);
            //显示 历史搜索关键字控件
            activity_main_search_hiskey_list.setVisibility(View.VISIBLE);
            // The adapter is given a list from a second gethiswords call, while the item click
            // below indexes hiswords, the list read just above.
            SQDMainSearchHistoryListAdapter adapter = new SQDMainSearchHistoryListAdapter(this, activity_main_search_his_txt, SQDMainSearchHistoryKeyManager.gethiswords(this));
            activity_main_search_hiskey_list.setAdapter(adapter);
            activity_main_search_hiskey_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //按点击的历史关键字搜索
                    dosearch(hiswords.get(position));
                }
            });
        }
        //取消按钮，关闭页面
        activity_search_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The Enter key is the only way typed text starts a search; it hides the keyboard, saves
        // the text to history and then calls dosearch with it.
        activity_search_title_etxt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // A key press sends both ACTION_DOWN and ACTION_UP, so checking for ACTION_DOWN
                // runs the search once per press.
                if(i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Log.v("HISTORY", "SAVE OK");
                    SQDMainSearchHistoryKeyManager.addword(activity_search_title_etxt.getText().toString(), SQDSearchActivity.this);
                    //搜索
                    dosearch(activity_search_title_etxt.getText().toString());
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
        activity_search_title_etxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is shown and given its listener only when it is GONE and the text has
                // at least one character. Nothing here hides it again, so once visible it stays
                // visible after the text is cleared.
                if (search_box_input_close_icon.getVisibility() == View.GONE) {
                    if(s.length() > 0) {
                        search_box_input_close_icon.setVisibility(View.VISIBLE);
                        search_box_input_close_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing the text fires this watcher again with length 0, which
                                // leaves the icon visible.
                                activity_search_title_etxt.setText("");
                            }
                        });
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the box swaps the cancel button for the back image and resets the box's layout
        // params.
        activity_search_title_etxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击输入框时，显示返回按钮
                activity_title_layout_backimg.setVisibility(View.VISIBLE);
                // The cancel button is hidden here, and nothing in this code shows it again.
                activity_search_cancel_btn.setVisibility(View.GONE);
                //点击输入框时，调整输入框的宽度
                RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlparam.leftMargin = CommonUtils.dip2px(SQDSearchActivity.this, 60);
                rlparam.rightMargin = CommonUtils.dip2px(SQDSearchActivity.this, 10);
                // setMargins overwrites the left and right margins set just above with the same
                // 60dp and 10dp values, and also adds 5dp top and bottom margins.
                rlparam.setMargins(CommonUtils.dip2px(SQDSearchActivity.this, 60), CommonUtils.dip2px(SQDSearchActivity.this, 5), CommonUtils.dip2px(SQDSearchActivity.this, 10), CommonUtils.dip2px(SQDSearchActivity.this, 5));
                activity_title_layout_search_box.setLayoutParams(rlparam);
            }
        });

        //加载热门搜索关键字云提示
        new getHostKeyAsyn(this, SQDInterFaceConstant.SQDMainSearchCloudTipInterface, activity_main_search_cloud_tip_panel, fm).execute();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the system restores this activity from saved state, the app jumps to
        // SQDWelcomeActivity, and any exception from that jump is swallowed.
        try {
            //恢复实例重建activity时，重新启动启动屏SQDWelcomeActivity
            SQDActivityJumpLogical.welcomeDoAcivity(this,SQDWelcomeActivity.class);
        }catch (Exception e){}
    }

    /**
     * Shared search entry point, used by history clicks, the Enter key and tag clicks. It records
     * the key on the application, swaps the panels and shows a fresh result fragment. It neither
     * saves the key to history nor changes the search box text.
     */
    public void dosearch(String key){
        Log.v("SHANG", "key:"+key);
        app.setSearchKeyWord(key);
        //隐藏 搜索关键字历史记录界面
        activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
        //显示 搜索关键字列表展示界面
        activity_main_search_res_panel.setVisibility(View.VISIBLE);
        //启动 默认加载搜索关键字 Top News Fragment
        FragmentTransaction transaction = fm.beginTransaction();
        // Each search creates a new fragment instance, so results reload even when the key is
        // unchanged.
        SQDMainSearchTopNewsFragment f = new SQDMainSearchTopNewsFragment();
        Bundle b = new Bundle();
        b.putInt("position", 0);
        f.setArguments(b);
        // replace removes whatever fragment the container holds, so repeated searches do not stack
        // result fragments.
        transaction.replace(R.id.frame_layout_content, f);
        transaction.commit();
    }
    /**
     * Fetches hot keywords and builds one clickable tag per keyword in the flow layout. It uses
     * the outer activity's finalHttp, app, TAG and views directly, and the request's callbacks are
     * where the UI is built.
     */
    private class getHostKeyAsyn extends AsyncTask<String, String, String> {
        private FragmentManager fm ;
        private Context mContext;
        private String url;
        private XCFlowLayout fl;

        /**
         * context is expected to be the SQDSearchActivity itself, because onFailure casts it to
         * that type.
         */
        public getHostKeyAsyn(Context context, String url, XCFlowLayout fl, FragmentManager cfm) {
            mContext = context;
            this.url = url;
            this.fl = fl;
            this.fm = cfm;
        }

        @Override
        protected String doInBackground(String... strings) {
            new ArrayList<String>();
            // Stores this activity's context on the application; the tag click handler later
            // passes it to SQDMainSearchHistoryKeyManager.addword.
            app = (SQDApplication)mContext.getApplicationContext();
            app.context_SQDSearchActivity = mContext;
            AjaxParams params = new AjaxParams();
            // The only request parameter is squuid, read from the application for this context.
            params.put("squuid", app.getSQDUUID(mContext));

            // Issues the GET with an AjaxCallBack. The tags are built inside onSuccess, not from
            // this method's return value.
            finalHttp.get(url, params, new AjaxCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(String t) {
                            // The response body is logged in full, then parsed with Gson into
                            // SQDMainSearchHotKeyModel, whose data list supplies one tag per
                            // entry.
                            MyLog.i(TAG, "搜索结果="+t);
                            // 解析json
                            Gson gson = new Gson();
                            SQDMainSearchHotKeyModel hotkeymodel = gson.fromJson(t, SQDMainSearchHotKeyModel.class);
                            // This one params object is
                            // shared by every tag, so every tag gets the same 10dp left and top
                            // margins.
                            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.leftMargin = CommonUtils.dip2px(mContext, 10);
                            lp.topMargin = CommonUtils.dip2px(mContext, 10);
                            // Old tags are cleared first, so a repeated load replaces the cloud
                            // instead of appending to it.
                            fl.removeAllViews();
                            // For example, a response with three data entries yields three
                            // TextViews with 13sp grey centred text and 15dp side padding, added
                            // in response order.
                            for (int i = 0; i < hotkeymodel.data.size(); i++) {
                                TextView view = new TextView(mContext);
                                view.setText(hotkeymodel.data.get(i).getTitle());
                                view.setTextColor(Color.parseColor("#949494"));
                                view.setTextSize(13);
                                view.setGravity(Gravity.CENTER);
                                view.setPadding(CommonUtils.dip2px(mContext, 15),0, CommonUtils.dip2px(mContext, 15),0);
                                view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.activity_main_search_cloud_tip_bg));
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The key is read from the clicked tag's own text, which
                                        // is the entry's title.
                                        String key = ((TextView)v).getText().toString();
                                        // A tag click saves the key to history before searching,
                                        // just as the Enter key does.
                                        SQDMainSearchHistoryKeyManager.addword(key, app.context_SQDSearchActivity);
                                        app.setSearchKeyWord(key);
                                        // setText fires the search box's TextWatcher, so it is
                                        // skipped when the box already shows the key.
                                        if(!activity_search_title_etxt.getText().toString().equals(key))
                                            activity_search_title_etxt.setText(key);
                                        //隐藏 搜索关键字历史记录界面
                                        activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
                                        //显示 搜索关键字列表展示界面
                                        activity_main_search_res_panel.setVisibility(View.VISIBLE);
                                        //启动 默认加载全部搜索结果
                                        FragmentTransaction transaction = fm.beginTransaction();
                                        SQDMainSearchTopNewsFragment f = new SQDMainSearchTopNewsFragment();
                                        Bundle b = new Bundle();
                                        b.putInt("position", 0);
                                        f.setArguments(b);
                                        transaction.replace(R.id.frame_layout_content, f);
                                        transaction.commit();
                                        // After replacing the fragment itself, the handler calls
                                        // dosearch, which stores the key again, repeats the panel
                                        // switch and replaces the fragment once more.
                                        dosearch(key);
                                    }


                                });
                                fl.addView(view, lp);
                            }
                            super.onSuccess(t);
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    MyLog.i(TAG, "strMsg:" + strMsg);
                    ((SQDSearchActivity)mContext).findViewById(R.id.activity_main_search_no_net_tip).setVisibility(View.VISIBLE);
                    super.onFailure(t, errorNo, strMsg);
                }
            });
            // Returns an empty string right after the request call, so onPostExecute receives ""
            // whatever the request's outcome.
            return "";
        }
        /**
         * Does nothing beyond the default; all UI work happens in the HTTP callbacks.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
