/*
 * Shows a swipeable gallery for one picture news item, whose id arrives in the "pics_id" extra.
 * onCreate fetches the item from NEWSPIC_DETAIL with the id as a query parameter and parses the
 * JSON into NewPicsRoot with Gson. Only when the result is "success" does it attach a ViewPager
 * adapter, which renders one page per picture with its description and an "n/count" index.
 * current_page follows the selected page, and the save button reads it. Title-bar buttons wired
 * through ViewInject close the screen, open sharing, or toggle the favourite through SQDHttpUtils,
 * sending the user to login first when no login model exists.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.models.NewPicsData;
import com.selravel.smartjilin.models.NewPicsRoot;
import com.selravel.smartjilin.utils.CommonFav;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.views.NetImageView;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import uk.co.senab.photoview.PhotoView;

public class PicNewsActivity extends FinalActivity {
    SQDApplication app;
    private final static String TAG = "PicNewsActivity_zxl";
    @ViewInject(id = R.id.vp_photo)
    ViewPager mViewPager;
    /**
     * 返回按钮*
     */
    @ViewInject(id = R.id.iv_back_imageView, click = "goBack")
    ImageView iv_back_imageView;
    /**
     * 保存按钮*
     */
    @ViewInject(id = R.id.iv_save_imageView)
    ImageView iv_save_imageView;
    @ViewInject(id = R.id.iv_share_imageView, click = "goShare")
    ImageView iv_share_imageView;
    /**
     * 收藏*
     */
    @ViewInject(id = R.id.iv_pic_detail_collect, click = "goCollect")
    ImageView iv_pic_detail_collect;
    private Context mContext;
    private AnimationDrawable animationDrawable;
    private FinalHttpEx finalHttp;
    private Gson gson;
    private NewPicsRoot mNewPicsRoot;
    /**
     * Index of the selected page; it starts at 0 and onPageSelected updates it.
     */
    private int current_page;
    private TextView pageIndex;
    private NetImageView mNetImageView;
    private String imgUrl;
    private String titlename;
    String picsUrl = SQDInterFaceConstant.NEWSPIC_DETAIL;
    String picsId = "";
    CommonFav mCommonFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pic_news);
        SQDActivityManager.getInstance().addActivity(this);
        // A missing "pics_id" key gives an empty id through the default value.
        picsId = getIntent().getExtras().getString("pics_id", "");
        gson = new Gson();
        finalHttp = new FinalHttpEx();
        mCommonFav = new CommonFav(this);
        loadData(picsUrl);
        app = (SQDApplication) getApplicationContext();
        // Passes the collect icon, this activity, the item id and type "1" in this order; this
        // order selects a different asynGet overload from the two used in goCollect.
        SQDHttpUtils.asynGet(iv_pic_detail_collect, this, picsId, "1");
    }


    private void loadData(String url) {
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("id", picsId);
        Log.i(TAG, "picsUrl: " + picsUrl + "id" + picsId);
        // The request is asynchronous and its callbacks run later, so code after loadData in
        // onCreate cannot rely on mNewPicsRoot being set.
        finalHttp.get(url, ajaxParams, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    mNewPicsRoot = gson.fromJson(t, NewPicsRoot.class);
                    Log.i(TAG, "onSuccess: t-->" + t);
                    // Any other result shows a no-data toast and leaves the pager without an
                    // adapter. A body that fails to parse makes this line throw, and the catch
                    // turns that into an error toast.
                    if (mNewPicsRoot.getResult().equals("success")) {
                        initViewPager();
                    } else {
                        Toast.makeText(PicNewsActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    Toast.makeText(PicNewsActivity.this, "error" + e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(PicNewsActivity.this, "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void initViewPager() {
        mViewPager.setAdapter(new ViewPagerAdapter(PicNewsActivity.this));
        // On the first load current_page is 0, so the first picture is shown.
        mViewPager.setCurrentItem(current_page);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                current_page = position;
                // The label is 1-based: position 2 with a count of 5 reads "3/5".
                pageIndex.setText((position + 1) + "/" + mNewPicsRoot.getCount());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    class ViewPagerAdapter extends PagerAdapter {

        public ViewPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // The page count comes from the server's count field, not from the size of the body
            // list. instantiateItem indexes the body by position, so the two must agree.
            return mNewPicsRoot.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_pic_detail_item, container, false);

            try {
                PhotoView imageView = (PhotoView) view
                        .findViewById(R.id.iv_pic_detail);
                TextView tv_pic_desc = (TextView) view
                        .findViewById(R.id.tv_pic_desc);
                // Each call overwrites pageIndex and mNetImageView. ViewPager also instantiates
                // neighbouring pages, so these fields hold the views of whichever page was
                // inflated last.
                pageIndex = (TextView) view.findViewById(R.id.tv_page_index);
                mNetImageView = (NetImageView) view.findViewById(R.id.niv_test);
                tv_pic_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
                SQDConstant.finalBitmap.display(
                        imageView,
                        ((NewPicsData) mNewPicsRoot.getBody().get(position)).getUrl());

                // The listener is replaced on every instantiation. It reads current_page when
                // clicked, so it always uses the selected picture's URL whichever page installed
                // it.
                iv_save_imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        imgUrl = ((NewPicsData) mNewPicsRoot.getBody().get(current_page))
                                .getUrl();
                        mNetImageView.setImageUrl(imgUrl, mContext);
                    }
                });
                // The disk cache directory under the SD path is set only while external storage is
                // mounted, and it is set again for every page.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    SQDConstant.finalBitmap.configDiskCachePath(CommonUtils
                            .getSDPath() + "qdqss_down_file");
                }
                tv_pic_desc.setText(((NewPicsData) mNewPicsRoot.getBody().get(position)).getDescription());
                pageIndex.setText((position + 1) + "/" + mNewPicsRoot.getCount());

                // If any step above throws, the empty catch swallows the exception and the view is
                // returned without being added to the container.
                container.addView(view, ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
            } catch (Exception e) {
            }

            return view;
        }

    }

    // 按下键盘上返回按钮

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and menu is consumed, both returning true; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 点击菜单按钮
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }


    /**
     * Without a login model it opens the login screen and shows a prompt. Otherwise the
     * application's iscollection flag chooses the call: "0" uses one asynGet argument order and
     * any other value uses the other, both with this item's id and "1".
     */
    public void goCollect(View v) {
        if (app.getSQDLoginOneModel() == null) {
            SQDActivityJumpLogical.doActivity(PicNewsActivity.this,
                    SQDLoginActivity.class);
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            if (app.getSQDLoginOneModel() != null) {
                if (app.getIscollection().equals("0")) {
                    SQDHttpUtils.asynGet(PicNewsActivity.this,
                            iv_pic_detail_collect, picsId, "1");
                } else {
                    SQDHttpUtils.asynGet("1", PicNewsActivity.this,
                            iv_pic_detail_collect, picsId);
                }
            }
        }
    }

    /**
     * 返回按钮的点击事件*
     */
    public void goBack(View view) {
        finish();
    }

    public void goShare(View v) {
        // Constructing SQDUmengShareLogical with this activity and 0 is the whole action; the
        // instance is not kept.
        new SQDUmengShareLogical(this, 0);
    }
}
