/*
 * Shows an invite code received through the launching intent and shares a snapshot of the invite
 * card as an image. init puts the "yqm" extra into tv_code and makes the title bar's left button
 * close the screen. Tapping one of the bound share rows picks a SHARE_MEDIA target, renders
 * rel_cut into a bitmap and passes both to ShareUtilsNew. Activity results are forwarded to
 * UMShareAPI, and its instance is released in onDestroy.
 */
package com.selravel.smartjilin.umeng.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class YaoQingActivity extends BaseActivity {


    private static final String TAG = "YaoQingActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_wxcircle)
    LinearLayout ll_wxcircle;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.rel_cut)
    RelativeLayout rel_cut;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Invite code read once in init from the "yqm" extra; it is only displayed, and the shared
     * image carries it through tv_code.
     */
    private String yqm;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.yaoqing_share;
    }

    public void init() {
        // Requires the launching intent to carry an extras bundle; a missing "yqm" key yields
        // null, which TextView shows as empty text.
        yqm = getIntent().getExtras().getString("yqm");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        tv_code.setText(yqm);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_wxcircle, R.id.ll_qq})
    public void onViewClicked(View view) {
        ShareContent shareContent = new ShareContent();
        // Title and type are filled in before the platform is chosen, so every target receives the
        // same content and only the media differs.
        shareContent.UMengTitle = "雾凇融媒邀请码";
        shareContent.UMengType = "yqm";
        // Stays null when the clicked id matches no case.
        SHARE_MEDIA shareMedia = null;
        switch (view.getId()) {
            case R.id.ll_wechat: //微信
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.ll_wxcircle: //朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.ll_qq://qq
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.ll_qzone://qzone
                shareMedia = SHARE_MEDIA.QZONE;
                break;

            case R.id.ll_sina:
                shareMedia = SHARE_MEDIA.SINA;
                break;

        }

        // The snapshot is taken at click time, so it shows rel_cut with the code set in init;
        // rel_cut must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = getViewBitmap(rel_cut);

        new ShareUtilsNew(getAct(), shareContent).shareImg(shareMedia, bitmap);

    }

    private Bitmap getViewBitmap(View addViewContent) {
        if (addViewContent == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(), addViewContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offsets puts the visible part at the bitmap's origin;
        // with scrollY 40 the content is drawn 40 pixels higher.
        canvas.translate(-addViewContent.getScrollX(), -addViewContent.getScrollY());
        addViewContent.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
