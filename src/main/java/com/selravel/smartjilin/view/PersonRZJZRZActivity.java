/*
 * Runs the reporter certification form, where the user enters a certificate number and picks
 * photos that are sent for review. Pressing the button runs the checks and then starts
 * asynchronous Biscuit compression. Each compressed path goes into the shared list, and the
 * completion callback calls getImgUrl. getImgUrl encodes the files as Base64 and posts them to the
 * picture upload endpoint. If that call succeeds, httpSubmit sends the returned picture value
 * together with the member ID and certificate number. The one progress dialog stays open from the
 * start of compression until one of these network callbacks ends the flow.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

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
 *      @description 记者认证Activity
 */
public class PersonRZJZRZActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate
{
    @BindView(R.id.et_n_jzzh)
    EditText et_n_jzzh;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private static final String TAG = "PersonRZJZRZActivity";
    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * Built once in init and reused for every submit. Its message text is changed between the
     * upload and submit stages.
     */
    private Dialog progressDialog;
    private final boolean TakePhotoCb = true;
    private TextView msg;
    /**
     * Paths of the compressed images for the current submit. It is cleared before compression
     * starts, filled by myCompressListener and read by getImgUrl.
     */
    List<ImageBean> list = new ArrayList<ImageBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init()
    {
        titleBar.setOnTitleBarListener(new OnTitleBarListener()
        {
            @Override
            public void onLeftClick(View view)
            {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view)
            {

            }

            @Override
            public void onRightClick(View view)
            {

            }
        });
        // Compression, and the network calls chained after it, start only when every field check
        // passes.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Infocheck())
                {
                    Biscuit(mPhotosSnpl.getData());
                }
            }
        });

        // Routes the photo grid's add, delete and tap callbacks to the methods below.
        mPhotosSnpl.setDelegate(this);
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast. An empty
     * number therefore stops the check before the emoji or photo checks run.
     */
    private boolean Infocheck()
    {
        if(et_n_jzzh.getText().toString().isEmpty())
        {
            Toast.makeText(getCtx(),"请输入您的记者证号!",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(EmojiToString.containsEmoji(et_n_jzzh.getText().toString()))
        {
            Toast.makeText(getCtx(),"请不要输入特殊字符!",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(mPhotosSnpl.getItemCount()==0)
        {
            Toast.makeText(getCtx(),"请上传证明您能力的照片!",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Second network step. img is the picture value returned by the upload call, so this must only
     * run after that call succeeds.
     */
    private void httpSubmit(String img)
    {
        msg.setText("数据上传中，请等待!");
        EasyHttp.post(URL.Api_Member_MemberReporterCheck)
                .params("MEMBER_ID",ProjectApp.getInstance().getUserData().getMEMBER_ID()+"")
                .params("MEMBER_REPORTER_NUM",et_n_jzzh.getText().toString())
                .params("MEMBER_REPORTER_IMG",img)
                .execute(new CallBackProxy<BaseAPI<MessageBean>,MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_MemberReporterCheck,e.getCode(),e.getMessage());
                        // Only error code 2000 shows its message to the user. Any other failure is
                        // only logged, and the dialog is dismissed either way.
                        if(e.getCode()==2000)
                            Toast.makeText(getCtx(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        cancelDialog();
                        // The screen closes only when the server reports success; otherwise its
                        // reason is shown and the form stays open.
                        if(t.isSuccess()) {
                            Toast.makeText(getCtx(),"证明信息已提交，等待审核",Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        } else
                            Toast.makeText(getCtx(),t.getErrorMsg(),Toast.LENGTH_SHORT).show();}
                }) {});

    }

    /**
     * Decoding stops at the first image that throws. Later images are skipped, but the upload
     * still goes ahead with the strings gathered before the failure.
     */
    private void getImgUrl()//将压缩后的图片转为Base64并上传
    {
        List<String> base64List = new ArrayList<>();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        int length = list.size();
        Bitmap bmp = null;
        try {
            for (int i = 0; i <length; i++) {
                bmp = BitmapFactory.decodeStream(new FileInputStream(this.list.get(i).getImageShowPickerUrl()));
                base64List.add(bitmapBase64.bitmaptoString(bmp));
            }
        }
        catch (Exception e)
        {
            MyLog.i(TAG, "图片生成bitmap异常");
        }


        Map<String, String> params = new HashMap<>();
        // The list is sent in List.toString form. Two encoded images A and B become the single
        // value "[A, B]".
        params.put("base64Str", base64List.toString());

        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        // On success the dialog stays open while httpSubmit runs and changes its
                        // text. A failed result only dismisses the dialog, with no message to the
                        // user.
                        if(t.isSuccess())
                            httpSubmit(t.getPicture());
                        else
                            cancelDialog();
                    }
                }) {});
    }

    private void showDialog()
    {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog()
    {
        progressDialog.dismiss();
    }
    /**
     * Clearing the shared list before compressing keeps results from an earlier submit out of this
     * upload. The parameter is the grid's current photo paths.
     */
    private void Biscuit(List<String> list)
    {
        showDialog();
        this.list.clear();
        Biscuit.with(this)
                .path(list)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();

    }

    class myCompressListener implements CompressListener
    {
        @Override
        public void onSuccess(String path) {
            // Each successful compression adds its output path for getImgUrl to encode.
            list.add(new ImageBean(path));
        }

        @Override
        public void onError(CompressException e)
        {
            // A failed image is only logged and never added to the list, so it is left out of the
            // upload.
            MyLog.e(TAG,"图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }

    class myOnCompressCompletedListener implements OnCompressCompletedListener
    {
        /**
         * Starts the upload whatever the outcome of each image. If every image failed, the list is
         * empty and an empty list is still posted.
         */
        @Override
        public void onCompressCompleted(CompressResult result)
        {
            getImgUrl();
        }



    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models)
    {
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid. The file on disk and the compressed list are not
        // touched.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of the grid's photos at the tapped position. The selection comes back
        // under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    //弹出选择照片/拍照
    private void choicePhotoWrapper(View view)
    {
        // The picker opens only when camera permission is granted. If it is refused, nothing
        // happens.
        PermissionHelper.requestCamera(getAct(), (permission, refuse) -> {
            if (permission) {
                // 拍照后照片的存放目录
                MyLog.e("权限跳转","准备打开相册");
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build(), RC_CHOOSE_PHOTO);
            }
        });
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only when the result is RESULT_OK. A preview result replaces
        // the grid's data whatever its result code is.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO)
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        else if (requestCode == RC_PHOTO_PREVIEW)
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_person_rz_jzrz;
    }
}
