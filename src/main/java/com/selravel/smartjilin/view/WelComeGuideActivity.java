/*
 * Shows the first-run guide pages after the welcome screen, building them from a server list of
 * guide images. init requests the list; on failure goMain runs at once, and on success createView
 * makes one page per row, with the last page carrying a button that calls goMain. createView also
 * fills the shared pageViews list and imageViews dot array, which NavigationPageAdapter and
 * NavigationPageChangeListener then read, so both must run only after createView has filled them.
 * goMain records that the guide has been seen and opens the main tab screen.
 */
package com.selravel.smartjilin.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWelcomeActivity;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.GuideBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class WelComeGuideActivity extends BaseWelcomeActivity {
    /**
     * Window in milliseconds within which a second back press on the task root exits the app
     * instead of showing the toast again.
     */
    private static final long WAIT_TIME = 2000;
    private String TAG = "GDWelcomePageActivity";
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always exceeds WAIT_TIME and only shows the toast.
     */
    private long touchTime = 0L;
    //定义ViewPager对象
    private ViewPager viewPager;
    //定义一个ArrayList来存放View
    private ArrayList<View> pageViews;
    //定义底部小点的图片
    private ImageView imageView;
    //底部小点的图片
    private ImageView[] imageViews;
    //装底部小点的ViewGroup
    private ViewGroup viewPoints;
    private ImageView ivyd;
    private ViewGroup viewPictures;
    Button bt_go;
    private View v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //设置导航栏颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();

        // The guide layout is built only inside these callbacks, so a failed request skips the
        // guide entirely and sends the user on to the main screen.
        EasyHttp.get(URL.Api_AppGuide_AppGetList)
                .execute(new CallBackProxy<BaseAPI<GuideBean>, GuideBean>(new SimpleCallBack<GuideBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_AppGuide_AppGetList, e.getCode(), e.getMessage());
                        goMain();
                    }

                    @Override
                    public void onSuccess(GuideBean tModel) {
                        createView(tModel);
                    }

                }) {
                });
    }

    /**
     * Writes isFirstIn=false into the same "first_pref" file that WelcomeADActivity.startWin reads
     * with a default of true, so later launches go straight to TabHostActivity. commit writes
     * synchronously, so the flag is stored before the next screen starts.
     */
    private void goMain() {
        SharedPreferences preferences = getSharedPreferences("first_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();

        ActivityUtil.startActivity(getAct(), TabHostActivity.class, null, true);
    }

    private void createView(GuideBean guideBean) {
//        LayoutInflater来实例化一个组件(视图view)，
//        需要通过此类的inflate()方法。

        //实例化视图
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        // An empty guide list leaves nothing to page through, so the guide is marked as seen and
        // skipped.
        if (guideBean.getRows().size() == 0) {
            goMain();
            return;
        }

        for (int i = 0; i < guideBean.getRows().size(); i++) {
            // True only on the last iteration: with 3 rows, i=2 gives 3 >= 3, so only the third
            // page uses the layout with bt_go and the first two use the plain image layout.
            if (i + 1 >= guideBean.getRows().size()) {
                v = inflater.inflate(R.layout.activity_welcome_page2, new LinearLayout(this), false);
                MyLog.i(TAG, "进入引导页");
                bt_go = v.findViewById(R.id.bt_go);
                bt_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goMain();
                    }
                });
            } else {
                v = inflater.inflate(R.layout.activity_welcome_page1, new LinearLayout(this), false);
            }
            // Both page layouts are expected to contain an ivyd image view; each row's image URL
            // is passed through StringUtils.getImgUrl before Glide loads it.
            ivyd = v.findViewById(R.id.ivyd);
            Glide.with(getCtx())
                    .load(StringUtils.getImgUrl(guideBean.getRows().get(i).getGUIDE_PIC_URL()))
                    .into(ivyd);
            pageViews.add(v);
        }

        //创建底部小点的数组
        imageViews = new ImageView[pageViews.size()];
        //实例化
        viewPictures = (ViewGroup) inflater.inflate(R.layout.activity_welcome_page, new LinearLayout(this), false);
        viewPager = viewPictures.findViewById(R.id.guidePagers);
        viewPoints = viewPictures.findViewById(R.id.viewPoints);

        //创建底部小点
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(getCtx());
            // Each indicator dot is 20 by 20 pixels with 5 pixels of horizontal padding, and there
            // is one dot per page, kept in imageViews in page order.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            imageView.setPadding(5, 0, 5, 0);
            imageViews[i] = imageView;
            //设置默认是第一张被选中
            if (i == 0) {
                imageViews[i].setImageDrawable(ContextCompat.getDrawable(getCtx(), R.mipmap.page_indicator_focused));
            } else {
                imageViews[i].setImageDrawable(ContextCompat.getDrawable(getCtx(), R.mipmap.page_indicator_unfocused));
            }
            viewPoints.addView(imageViews[i]);
        }

        // Sets the newly inflated activity_welcome_page tree as the content view; viewPager and
        // viewPoints were taken from this same tree, so they are the views on screen.
        setContentView(viewPictures);

        //创建适配器
        NavigationPageAdapter navigationPageAdapter = new NavigationPageAdapter();
        //设置适配器
        viewPager.setAdapter(navigationPageAdapter);
        //设置监听事件
        viewPager.addOnPageChangeListener(new NavigationPageChangeListener());
    }

    @Override
    public void onBackPressed() {
        //判断当前Activity是否为Task根Activity
        if (isTaskRoot()) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a press at 10000 ms with touchTime 0 gives 10000, which is at least 2000,
            // so the toast shows and touchTime becomes 10000; a press at 11500 gives 1500 and
            // exits.
            long touchJianGeTime = currentTimeMillis - touchTime;
            if (touchJianGeTime >= WAIT_TIME) {
                Toast.makeText(getCtx(), getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
                touchTime = currentTimeMillis;
            } else {
                //退出程序
                MyLog.i(TAG, "在" + TAG + "窗口结束APP");
                exitAppSafely();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void exitAppSafely() {
        AppManager.getInstance().appExit(getApplicationContext());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome_page;
    }

    //指引页面Adapter
    class NavigationPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from the list built in createView; the adapter is set only
            // after that list is complete.
            return pageViews.size();
        }

        @Override
        //判断是否由对象生成界面
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page view itself is returned as the key, which is why isViewFromObject can compare
         * by identity. Views stay in pageViews after removal, so the same instance is added back
         * when the pager revisits the page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));


        }


    }

    //    指引页面数据改变事件
    class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //当前页改变事件
        @Override
        public void onPageSelected(int position) {
            //循环设置当前页的标记图
            for (int i = 0; i < imageViews.length; i++) {
                // Every dot is first set to focused, then each one except the selected position is
                // switched back to unfocused, so only the dot at position ends up focused.
                imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_focused));
                if (position != i) {
                    imageViews[i].setImageDrawable(getResources().getDrawable(R.mipmap.page_indicator_unfocused));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
