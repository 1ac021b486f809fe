/*
 * Collects a written remark and optional photos, then posts an examination record for the NEWS_ID
 * and NEWS_CHECK values passed in the launching Intent. On submit the text is validated first.
 * With photos, Biscuit compresses each one asynchronously into list, and when the batch completes
 * getImgUrl Base64-encodes them, uploads them in one request and hands the returned picture value
 * to httpSubmit. Without photos, httpSubmit is called with an empty string. Picking and previewing
 * photos go through BGAPhotoPicker activities, whose results update the nine-photo layout in
 * onActivityResult.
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
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the layout's Delegate so that add, delete, click and reorder events on photo tiles
 * reach this activity; init registers it with setDelegate.
 */
public class PersonAuditKhdApprovalAddActivity extends BaseActivity  implements BGASortableNinePhotoLayout.Delegate {

    private static final int PRC_PHOTO_PICKER = 1;

    private static final String TAG = "PersonAuditKhdRejectedAddActivity";

    /**
     * RC_PHOTO_PREVIEW and RC_CHOOSE_PHOTO are the request codes that onActivityResult uses to
     * tell the preview result from the picker result.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * Read from the Intent extras in init and posted unchanged with the submission.
     */
    private String NEWS_ID;
    private String NEWS_CHECK;

    private final boolean TakePhotoCb = true;


    /**
     * These view fields are assigned by PersonAuditKhdApprovalAddActivity_ViewBinding, so they are
     * null until binding has run and after unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;// 照片



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_approval_add;
    }

    @Override
    public void init() {

        // getExtras() must be non-null here, or init throws before any listener is set.
        NEWS_ID = getIntent().getExtras().getString("NEWS_ID");
        NEWS_CHECK = getIntent().getExtras().getString("NEWS_CHECK");


        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before anything else. Only a non-empty photo list takes the
                // compress-and-upload path; otherwise the record is posted with no picture value.
                if (Infocheck()) {
                    if (mPhotosSnpl.getData().size()>0){
                        Biscuit(mPhotosSnpl.getData());
                    }else{
                        httpSubmit("");
                    }
                }
            }
        });


        mPhotosSnpl.setDelegate(this);


        // msg and progressDialog are created here, so showDialog, cancelDialog and httpSubmit all
        // depend on init having run first.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);



    }
    private Dialog progressDialog;
    private TextView msg;

    private void showDialog(){
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }
    private void cancelDialog(){
        progressDialog.dismiss();
    }

    /**
     * Returns false and shows a toast on the first failing rule. Emptiness is checked before emoji
     * content, so empty text only ever gets the first message.
     */
    private boolean Infocheck() {
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入驳回原因!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_nr.getContentText())){
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }




    /**
     * url is the picture value returned by the upload, or "" when no photos were chosen. The screen
     * closes only when isSuccess is true; otherwise it stays open so the user can submit again. On
     * onError it stays open and the error is logged.
     */
    private void httpSubmit(String url){
        // On the photo path the dialog is already showing from Biscuit, so this only swaps its
        // text. On the no-photo path it changes the text of a dialog that is not shown.
        msg.setText("数据上传中，请等待!");
        // The member id comes from the user data held by ProjectApp, and EXAMINE_BZ carries the
        // remark text exactly as it passed Infocheck.
        EasyHttp.post(URL.Api_DmExamine_AddExamineMember)
                .params("NEWS_ID",NEWS_ID)
                .params("NEWS_CHECK",NEWS_CHECK)
                .params("MEMBER_ID",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_BZ",et_n_nr.getContentText())
                .params("EXAMINE_IMG",url)
                .params("EXAMINE_MODEL", "android")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_DmExamine_AddExamineMember, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        cancelDialog();
                        if (messageBean.isSuccess()){
                            Toast.makeText(getCtx(), "操作成功", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }else {
                            Toast.makeText(getCtx(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }){

                });
    }



    /**
     * Holds the compressed file paths for one submission. Biscuit clears it, myCompressListener
     * fills it, and getImgUrl reads it.
     */
    List<ImageBean> list=new ArrayList<>();

    /**
     * Decodes each compressed file into a Bitmap, Base64-encodes it, and posts the whole set as a
     * single base64Str field.
     */
    private void getImgUrl(){

        ArrayList<String> strings=new ArrayList<>();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        // A single try wraps the loop, so an exception on image i stops encoding of the images
        // after it, while the strings already built are still sent.
        try {
            for (int i=0;i < list.size();i++) {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()));
                strings.add(bitmapBase64.bitmaptoString(bitmap));
            }
        }catch (Exception e){
            MyLog.i(TAG,"图片生成bitmap异常");
        }
        Map<String, String> params=new HashMap<>();
        // ArrayList.toString joins the items inside brackets with a comma and a space. For
        // example, encodings A and B are sent as "[A, B]".
        params.put("base64Str",strings.toString());
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // The picture value returned by the upload becomes the EXAMINE_IMG
                        // parameter of the examination post.
                        httpSubmit(messageBean.getPicture());
                    }
                }){

                });

    }



    /**
     * Shows the dialog and empties list before compressing, so results from an earlier attempt are
     * not uploaded again. Files are written under the Biscuit directory with generated names, and
     * the two listeners drive the rest of the flow.
     */
    private void Biscuit(List<String> path) {
        showDialog();
        list.clear();
        Biscuit.with(this)
                .path(path)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100L)
                .build()
                .asyncCompress();
    }

    /**
     * Called once for each compressed image. A failed image is logged and never added, so it is
     * left out of the upload.
     */
    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String compressPath) {
            list.add(new ImageBean(compressPath));

        }

        @Override
        public void onError(CompressException exception) {
            MyLog.e(TAG,"图片压缩异常 : " + exception.getMessage() + " original Path : " + exception.originalPath);
        }

    }
    /**
     * Fires after the compression batch finishes, and only then starts the Base64 upload.
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult result) {
            getImgUrl();
        }
    }



    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile starts the camera-permission request, which opens the picker.
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the current models as both the preview set and the selected set. Whatever the
        // user leaves selected comes back under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * Nothing is done on reorder. Submit later compresses getData() in whatever order the layout
     * holds.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {}

    private void choicePhotoWrapper(View view) {
        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
        PermissionHelper.requestCamera(getAct(), (allGranted, grantedList) -> {
            // 所有的权限都申请成功了
            if (allGranted) {
                // Photos taken with the camera in the picker are stored in this subdirectory of
                // the cache image path.
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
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
        // Picker results are appended only on RESULT_OK. A preview result replaces the layout's
        // data whatever the result code.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }



}
