/*
 * Runs the search screen. Before a search it shows saved history keywords and a hot-keyword cloud
 * panel. After a keyword is chosen it switches to a result panel with tabs and a pager. A keyword
 * arrives either from Enter in the search box, which saves it to history first, or from a tap on a
 * history row. Both paths go through dosearch, which writes the keyword to the application object
 * and then swaps the two panels. The hot-keyword request is sent once from initview and again on
 * every onResume. Each time it is handed the cloud panel, both content panels, the tabs, the pager
 * and the search box.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.SQDMainSearchHistoryListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDFragmentBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.utils.SQDMainSearchHistoryKeyManager;
import com.selravel.smartjilin.views.WalkCloudsTabStrip;
import com.selravel.smartjilin.views.XCFlowLayout;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

public class SQDSearchActivity_new extends SQDFragmentBaseActivity {
    TextView activity_title_layout_titlename;
    ImageView activity_title_layout_backimg;
    Button activity_receiving_address_layout_newaddress_button;

    EditText activity_search_title_etxt;//搜索框

    /**
     * Application object that dosearch writes the chosen keyword to.
     */
    SQDApplication app;

    XCFlowLayout activity_main_search_cloud_tip_panel;//云提提示

    /**
     * Heading above the history list; it is made visible only when saved words exist, and the
     * history adapter also receives it.
     */
    TextView activity_main_search_his_txt;

    LinearLayout activity_main_search_his_and_hot_panel;//没有搜索前整个显示内容

    LinearLayout activity_main_search_res_panel;//搜索完成后显示内容

    ListView activity_main_search_hiskey_list;//搜索记录列表显示

    Button activity_search_cancel_btn;//搜索框取消按钮

    RelativeLayout activity_title_layout_search_box;

    ImageView search_box_input_close_icon;

    /**
     * Result tabs and pager. dosearch fills them through setPOQDMainSearchResAdapter, and the
     * hot-keyword request also receives them.
     */
    WalkCloudsTabStrip activity_main_search_layout_tabs;
    ViewPager activity_main_search_layout_pager;

    Button layout_failure_Button;
    RelativeLayout activity_title_layout_default_process;

    RelativeLayout activity_main_search_no_net_tip;//没有网络时的提示
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects a window feature request once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search_layout_for_new_search);
        SQDActivityManager.getInstance().addActivity(this);
        initview();
    }

    /**
     * Binds every view, so it must run after setContentView. It then puts the title bar into
     * search mode, builds the history list, wires the listeners and sends the first hot-keyword
     * request.
     */
    private void initview() {
        activity_title_layout_titlename= (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_backimg= (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_receiving_address_layout_newaddress_button= (Button) findViewById(R.id.activity_receiving_address_layout_newaddress_button);
        activity_title_layout_search_box= (RelativeLayout) findViewById(R.id.activity_title_layout_search_box);
        activity_search_title_etxt= (EditText) findViewById(R.id.activity_search_title_etxt);
        search_box_input_close_icon= (ImageView) findViewById(R.id.search_box_input_close_icon);
        activity_search_cancel_btn= (Button) findViewById(R.id.activity_search_cancel_btn);
        activity_main_search_cloud_tip_panel= (XCFlowLayout) findViewById(R.id.activity_main_search_cloud_tip_panel);
        activity_main_search_his_txt= (TextView) findViewById(R.id.activity_main_search_his_txt);
        activity_main_search_hiskey_list= (ListView) findViewById(R.id.activity_main_search_hiskey_list);
        activity_main_search_res_panel= (LinearLayout) findViewById(R.id.activity_main_search_res_panel);
        activity_main_search_layout_tabs= (WalkCloudsTabStrip) findViewById(R.id.activity_main_search_layout_tabs);
        activity_main_search_layout_pager= (ViewPager) findViewById(R.id.activity_main_search_layout_pager);
        activity_main_search_his_and_hot_panel= (LinearLayout) findViewById(R.id.activity_main_search_his_and_hot_panel);
        activity_main_search_no_net_tip= (RelativeLayout) findViewById(R.id.activity_main_search_no_net_tip);
        app = (SQDApplication) getApplicationContext();
        // Search mode for the title bar: the search box and cancel button are shown and the plain
        // title is hidden.
        activity_title_layout_search_box.setVisibility(View.VISIBLE);
        activity_search_cancel_btn.setVisibility(View.VISIBLE);
        activity_title_layout_titlename.setVisibility(View.GONE);
        activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
        layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
        layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
        // Click handling for the back image is set up through a listener class given by name, so
        // renaming that class means updating this string.
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_title_layout_backimg,SQDSearchActivity_new.this);

        //历史记录展示

        final ArrayList<String> hiswords = SQDMainSearchHistoryKeyManager.gethiswords(this);
        // When the saved list is null or empty, no adapter is attached and the heading and list
        // keep whatever visibility the layout gives them.
        if (hiswords != null && hiswords.size() > 0) {

            activity_main_search_his_txt.setVisibility(View.VISIBLE);
            activity_main_search_hiskey_list.setVisibility(View.VISIBLE);
            // A tapped row at position n searches hiswords.get(n), while the adapter renders the
            // result of a second gethiswords call, so both lists must come back in the same order.
            final SQDMainSearchHistoryListAdapter adapter = new SQDMainSearchHistoryListAdapter(this, activity_main_search_his_txt, SQDMainSearchHistoryKeyManager.gethiswords(this));
            activity_main_search_hiskey_list.setAdapter(adapter);
            activity_main_search_hiskey_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dosearch(hiswords.get(position));
                }
            });
        }
        activity_search_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel simply closes the screen.
                finish();
            }
        });
        activity_search_title_etxt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled; the key-up of the same press is ignored,
                // so each press saves and searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of whichever view currently
                    // has focus.
                    imm.hideSoftInputFromWindow(SQDSearchActivity_new.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Log.v("HISTORY", "SAVE OK");
                    // The word is saved before the search runs, so it appears in the history list
                    // the next time this screen is built.
                    SQDMainSearchHistoryKeyManager.addword(activity_search_title_etxt.getText().toString(), SQDSearchActivity_new.this);
                    dosearch(activity_search_title_etxt.getText().toString());
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });
        activity_search_title_etxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only handles the change from GONE to visible. Once shown, the icon stays
                // visible, and later edits, including emptying the box, skip this block.
                if (search_box_input_close_icon.getVisibility() == View.GONE && s.length() > 0) {
                    search_box_input_close_icon.setVisibility(View.VISIBLE);
                    search_box_input_close_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity_search_title_etxt.setText("");
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Tapping the box shows the back image, hides the cancel button and gives the box new
        // layout params that leave room on the left.
        activity_search_title_etxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_title_layout_backimg.setVisibility(View.VISIBLE);
                activity_search_cancel_btn.setVisibility(View.GONE);
                RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlparam.leftMargin = CommonUtils.dip2px(SQDSearchActivity_new.this, 60);
                rlparam.rightMargin = CommonUtils.dip2px(SQDSearchActivity_new.this, 10);
                // setMargins overwrites the two margins assigned just above. The final values are
                // 60dp left, 5dp top, 10dp right and 5dp bottom, each converted to pixels by
                // CommonUtils.dip2px.
                rlparam.setMargins(CommonUtils.dip2px(SQDSearchActivity_new.this, 60), CommonUtils.dip2px(SQDSearchActivity_new.this, 5), CommonUtils.dip2px(SQDSearchActivity_new.this, 10), CommonUtils.dip2px(SQDSearchActivity_new.this, 5));
                activity_title_layout_search_box.setLayoutParams(rlparam);
            }
        });
        // First hot-keyword request, sent along with the views it may need to update.
        SQDHttpUtils.asynGetHotKeyList(SQDInterFaceConstant.SQDMainSearchCloudTipInterface, activity_main_search_cloud_tip_panel, this, activity_main_search_his_and_hot_panel, activity_main_search_res_panel, activity_main_search_layout_tabs, activity_main_search_layout_pager, activity_search_title_etxt);
    }

    @Override
    protected void onResume() {
        // On first launch onResume follows onCreate directly, so the hot-keyword request is sent
        // twice at startup: once from initview and once here.
        SQDHttpUtils.asynGetHotKeyList(SQDInterFaceConstant.SQDMainSearchCloudTipInterface, activity_main_search_cloud_tip_panel, this, activity_main_search_his_and_hot_panel, activity_main_search_res_panel, activity_main_search_layout_tabs, activity_main_search_layout_pager, activity_search_title_etxt);
        Log.v("SHANG", "onResume");
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {// 当系属于安全内存管理被回收后重启时判断要跳转哪个activity
        // After a restore, control is handed to SQDActivityJumpLogical.welcomeDoAcivity with the
        // welcome screen. Any exception from it is swallowed so the restore itself completes.
        super.onRestoreInstanceState(savedInstanceState);
        try {
            SQDActivityJumpLogical.welcomeDoAcivity(this, SQDWelcomeActivity.class);
        } catch (Exception e) {
        }
    }
    /**
     * Stores the keyword on the application object before building the results. It then hides the
     * history-and-hot panel, shows the result panel, and attaches the shared result adapter from
     * SQDConstant to the tabs and pager.
     */
    private void dosearch(String key) {
        Log.v("SHANG", "key:" + key);
        app.setSearchKeyWord(key);
        activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
        activity_main_search_res_panel.setVisibility(View.VISIBLE);
        setPOQDMainSearchResAdapter(activity_main_search_layout_tabs, activity_main_search_layout_pager, SQDConstant.sqdMainSearchResAdapter);
    }
}
