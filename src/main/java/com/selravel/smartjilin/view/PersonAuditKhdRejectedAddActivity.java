/*
 * Collects a rejection reason and optional photos for one news item and posts them as an examine
 * record. Pressing OK validates the text. With photos, it compresses them asynchronously, gathers
 * the compressed paths in list, base64-encodes them, uploads that batch and passes the returned
 * picture value to httpSubmit; without photos, httpSubmit runs at once with an empty image string.
 * The progress dialog opened before compression is closed in httpSubmit's callbacks. The photo
 * grid is filled from the picker and preview activities through onActivityResult, keyed by request
 * code.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.seek.biscuit.CompressResult;
import com.seek.biscuit.OnCompressCompletedListener;
import com.yzs.imageshowpickerview.ImageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述： 提交信息
 */
public class PersonAuditKhdRejectedAddActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate{

    private static final String TAG = "PersonAuditKhdRejectedAddActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    /**
     * Both values come from intent extras and are sent unchanged with the submission.
     */
    private String NEWS_ID;
    private String NEWS_CHECK;

    /**
     * This constant is true, so Biscuit shows the progress dialog on every photo submission.
     */
    private final boolean TakePhotoCb = true;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * These request codes tell picker results apart from preview results in onActivityResult.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;

    private Dialog progressDialog;
    private TextView msg;

    /**
     * Holds the compressed images for the current submission; myCompressListener fills it,
     * getImgUrl reads it, and each Biscuit run clears it first.
     */
    List<ImageBean> list = new ArrayList<>();

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //获取值
        NEWS_ID = getIntent().getExtras().getString("NEWS_ID");
        // Both extras must be present; if getExtras() returns null, init throws on the line above.
        NEWS_CHECK = getIntent().getExtras().getString("NEWS_CHECK");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Infocheck passes; the number of photos in the grid
                // decides between compressing first and submitting directly.
                if(Infocheck()){
                    if(mPhotosSnpl.getData().size() > 0){
                        Biscuit(mPhotosSnpl.getData());
                    }else {
                        httpSubmit("");
                    }
                }
            }
        });

        mPhotosSnpl.setDelegate(this);

        // The dialog is built once here and reused; showDialog and httpSubmit only change its
        // message text, so init must run before any upload. Because it is cancelable, the back key
        // can dismiss it.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    private void showDialog() {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }


    /**
     * 提交前信息检测
     */
    private boolean Infocheck(){
        // The reason text must be non-empty and free of emoji; each failed check shows a toast and
        // returns false, so the click handler sends nothing.
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入驳回原因!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 新增资讯审核人 http
     */

    private void httpSubmit(String img) {
        // This only updates the message text; the dialog itself is opened only by showDialog on
        // the photo path.
        msg.setText("数据上传中，请等待!");

        // Posts the news id and check value, the logged-in member's id, the reason text, the image
        // value (empty when no photos were chosen) and the fixed model value "android".
        EasyHttp.post(URL.Api_DmExamine_AddExamineMember)
                .params("NEWS_ID", NEWS_ID)
                .params("NEWS_CHECK", NEWS_CHECK)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_BZ", et_n_nr.getContentText())
                .params("EXAMINE_IMG", img)
                .params("EXAMINE_MODEL", "android")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_DmExamine_AddExamineMember, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        cancelDialog();
                        // The activity finishes only when isSuccess() is true; otherwise the
                        // screen stays open so the user can submit again.
                        if(bean.isSuccess()){
                            Toast.makeText(getCtx(), "操作成功", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }else {
                            Toast.makeText(getCtx(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {});
    }

    // 通过bitmap上传图片
    private void getImgUrl(){
        // Decodes each compressed file into a bitmap and turns it into a string with BitmapBase64.
        // An exception on any file ends the loop, and the strings made before it are still
        // uploaded.
        List<String> iconStr = new ArrayList<>();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        Bitmap bmp;
        try {
            for(int i=0; i< list.size(); i++){
                bmp = BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()));
                iconStr.add(bitmapBase64.bitmaptoString(bmp));
            }
        }catch (Exception ex){
            MyLog.i(TAG, "图片生成bitmap异常");
        }
        HashMap map = new HashMap<String,String>();
        // List.toString joins the strings as "[a, b]" with comma-space separators, so all images
        // travel in one base64Str field; an empty list sends "[]".
        map.put("base64Str",iconStr.toString());
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(map)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // The picture value from the upload becomes EXAMINE_IMG, so the record is
                        // submitted only after the upload succeeds.
                        httpSubmit(bean.getPicture());
                    }
                }) {});
    }


    /**
     * The parameter shadows the field, so this.list names the field; clearing it keeps paths from
     * an earlier submission out of this upload.
     */
    private void Biscuit(List<String> list) {
        this.list.clear();
        if (TakePhotoCb) {
            showDialog();   //加载
        }
        //压缩
        Biscuit.with(this)
                .path(list)
                .loggingEnabled(false)
                .listener(new myCompressListener())               //单个监听
                .listener(new myOnCompressCompletedListener())    //多个压缩回调
                .originalName(false)    //保存原始名字 true:保存原始名字 false：创建新名字(不能与原始名字相同)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))    //输出路径 如果不设置 压缩在源文件夹
                .ignoreLessThan(100)             //大于100K时 才压缩
                .build()
                .asyncCompress();
    }
    /**
     * Runs once after the whole batch, and getImgUrl then uses whatever compressions succeeded by
     * that point.
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult compressResult) {
            getImgUrl();
        }
    }
    class myCompressListener implements CompressListener {
        /**
         * Each successful compression adds its output path; failures are only logged, and their
         * images are left out of the upload.
         */
        public void onSuccess(String filePath) {
            list.add(new ImageBean(filePath));
        }

        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);

        }
    }



    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_rejected_add;
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the current grid as both the preview set and the selected set; the result returns
        // under RC_PHOTO_PREVIEW and replaces the grid contents.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的位置
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    private void choicePhotoWrapper(View v) {
        PermissionHelper.requestCamera(getAct(), (b,s)->{
        if (b) {
            File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");
            // The picker allows only the free slots, for example a maximum of 9 with 3 shown
            // allows 6; photos taken with the camera are stored in BGAPhotoPickerTakePhoto under
            // the image cache directory.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only on RESULT_OK, while a preview result replaces the grid
        // data whatever the result code.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
