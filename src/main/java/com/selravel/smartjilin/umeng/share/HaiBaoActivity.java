/*
 * Shows a shareable poster for a news item and shares a snapshot of it. init reads the title, URL
 * and image from the intent extras. It puts the title and a rounded-corner image into the layout
 * and renders a QR code of the URL. Tapping one of the five platform rows builds a ShareContent
 * from the same three values. It then hands ShareUtilsNew the chosen platform plus a bitmap drawn
 * from rel_cut, so the shared image is the poster as currently laid out.
 */
package com.selravel.smartjilin.umeng.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ErCodeToBitmap;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HaiBaoActivity extends BaseActivity {


    private static final String TAG = "HaiBaoActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private String NewsUrl;
    private String NewsImg;
    private String NewsTitle;
    private int NewsID;
    @BindView(R.id.iv_news_img)
    ImageView iv_news_img;
    @BindView(R.id.tv_title)
    SymbolTextView tv_title;
    @BindView(R.id.iv_ercode)
    ImageView iv_ercode;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.ll_wxcircle)
    LinearLayout ll_wxcircle;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_qzone)
    LinearLayout ll_qzone;
    @BindView(R.id.ll_sina)
    LinearLayout ll_sina;
    /**
     * The poster area; its drawn pixels are what gets shared.
     */
    @BindView(R.id.rel_cut)
    RelativeLayout rel_cut;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //获取传过来的数据
        NewsTitle = getIntent().getExtras().getString("NewsTitle");
        // All three reads need getExtras() to be non-null, so whoever starts this screen must put
        // extras on the intent.
        NewsUrl = getIntent().getExtras().getString("NewsUrl");
        NewsImg = getIntent().getExtras().getString("NewsImg");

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
        tv_title.setText(NewsTitle);
        // The image path goes through StringUtils.getImgUrl before Glide loads it, and the corner
        // transform is applied on load.
        Glide.with(getCtx())
                .load(StringUtils.getImgUrl(NewsImg))
                .apply(ImgUtils.newCorners(5, 0, 0))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv_news_img);
        // A 75 by 75 QR bitmap of the news URL, drawn with the app's black and white colors.
        Bitmap bitmap = ErCodeToBitmap.createQRCodeBitmap(NewsUrl, 75, 75, "utf-8", "Q", "0", ContextCompat.getColor(getCtx(), R.color.black), ContextCompat.getColor(getCtx(), R.color.white));
        iv_ercode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_wxcircle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_sina})
    public void onViewClicked(View view) {
        ShareContent mShareContent = new ShareContent();
        mShareContent.UMengIMG = NewsImg;
        mShareContent.UMengTitle = NewsTitle;
        mShareContent.UmengURL = NewsUrl;
        // Each of the five bound rows sets its platform, and the snapshot is taken at click time.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.ll_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.ll_wxcircle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.ll_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.ll_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.ll_sina:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        new ShareUtilsNew(getAct(), mShareContent).shareImg(platform, getViewBitmap(rel_cut));
    }


    /**
     * Draws the view as it is now into a new ARGB_8888 bitmap of its size, first shifting the
     * canvas back by the view's scroll offset, and returns null for a null view. The view must
     * already be laid out, since Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap getViewBitmap(View v) {
        if (v == null) {
            return null;
        }
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //偏移
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        //绘制图片
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.haibao_share_v2;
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
        // Releases the UMShareAPI instance for this activity when the screen goes away.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through here and are passed on to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
