/*
 * Collects a verification form made of five text fields and three images, uploads each image as it
 * is chosen, and posts the whole form in one request. Tapping an image view sets imgType and opens
 * a bottom popup. A permission request then leads to the camera or the gallery, and
 * onActivityResult turns the result into a file path for Biscuit compression. myCompressListener
 * base64-encodes the compressed file and getImgUrl uploads it, storing the returned picture
 * reference in sfz_a, sfz_b or yyzz according to imgType. imgType and tempFile are shared across
 * this round trip and are kept in the saved instance state, so it can finish even if the activity
 * is recreated.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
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
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 *
 * 个人信息----实名认证-----雾凇号认证
 */
public class PersonRZWLHRZActivity extends BaseActivity {
    private final static String TAG = "PersonRZWLHRZActivity";

    /**
     * These view fields are filled by ButterKnife when the activity is bound, so they stay null
     * until then; init and the click handlers use them.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_n_wlhmc)//雾凇号名称
    EditText et_n_wlhmc;
    @BindView(R.id.et_n_ztmc)//主页名称
    EditText et_n_ztmc;
    @BindView(R.id.et_n_yyzz)//营业执照
    EditText et_n_yyzz;
    @BindView(R.id.iv_yyzz)//营业执照图标
    ImageView iv_yyzz;
    @BindView(R.id.et_n_frxm)//法人姓名
    EditText et_n_frxm;
    @BindView(R.id.et_n_frsfz)//法人身份证
    EditText et_n_frsfz;
    @BindView(R.id.iv_sfz_fm)//身份证反面
    ImageView iv_sfz_fm;
    @BindView(R.id.iv_sfz_zm)//身份证正面
    ImageView iv_sfz_zm;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * 相机
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * 相册
     */
    private static final int REQUEST_PICK = 101;
    /**
     * 裁剪
     */
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * 读取SDCard
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * 写入SDCard
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Built once in init; showDialog opens it before compression starts and cancelDialog closes it
     * after an upload response succeeds.
     */
    private Dialog progressDialog;
    /**
     * Message view inside the dialog layout; showDialog rewrites its text on each use.
     */
    private TextView msg;
    private int type = 1;
    /**
     * Stays empty until getImgUrl gets a reference while imgType is 3; Infocheck treats empty as
     * not uploaded, and httpSubmit sends it as MEMBER_WL_YEIMG.
     */
    private String yyzz = "";//营业执照
    /**
     * Set by getImgUrl when imgType is 1 and sent as MEMBER_WL_SFZZ; empty means Infocheck rejects
     * the form.
     */
    private String sfz_a = "";//身份证正面
    /**
     * Set by getImgUrl when imgType is 2 and sent as MEMBER_WL_SFZF; empty means Infocheck rejects
     * the form.
     */
    private String sfz_b = "";//身份证反面
    /**
     * Target file the camera app writes into, created in gotoCamera and read back in
     * onActivityResult; it is null until the first capture is started.
     */
    private File tempFile;
    /**
     * Replaced by a new popup each time openImgPicks runs; the button listeners close it through
     * this field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set before the picker opens and read only when the upload response arrives, so it picks
     * which field and image view receive the result; 0 matches no slot.
     */
    private int imgType = 0;//1身份证正面，2身份证反面，3营业执照
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera or gallery app can run long enough for this activity to be destroyed. Without
        // restoring these two values, onActivityResult would have no file to read and the upload
        // would not know its slot.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("tempFile");
            if (path != null) {
                tempFile = new File(path);
            }
            // Falls back to the field's current value, 0, when the key is absent.
            imgType = savedInstanceState.getInt("imgType", imgType);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile is saved only once a capture has been started; imgType is always saved, even
        // when it is still 0.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        outState.putInt("imgType", imgType);
    }


    @Override
    public void init() {
        // Only the left action does anything, and it closes the screen; title and right clicks are
        // ignored.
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
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Being cancelable lets the user dismiss the upload dialog with back if compression or
        // upload never returns.
        progressDialog.setCancelable(true);
        // A transparent window background means only the dialog layout's own content shows.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    @OnClick({R.id.btn_ok, R.id.iv_sfz_fm, R.id.iv_sfz_zm, R.id.iv_yyzz})
    public void onViewClicked(View view) {
        // One handler serves the submit button and all three image views, told apart by view id.
        switch (view.getId()) {
            case R.id.btn_ok://提交
                MyLog.i(TAG, "点击提交");
                MyLog.i(TAG, "营业执照:" + yyzz);
                MyLog.i(TAG, "身份证正面:" + sfz_a);
                MyLog.i(TAG, "身份证反面:" + sfz_b);
                // Infocheck shows its own toast for the first failing rule, so nothing is sent
                // until every rule passes.
                if (Infocheck()) {
                    httpSubmit();
                }
                break;
            case R.id.iv_sfz_fm://身份证反面
                MyLog.i(TAG, "点击身份证反面");
                // imgType must be set before the popup opens, because the upload callback reads it
                // much later to route the picture.
                imgType = 2;
                openImgPicks();
                break;
            case R.id.iv_sfz_zm://身份证正面
                MyLog.i(TAG, "点击身份证正面");
                imgType = 1;
                openImgPicks();
                break;
            case R.id.iv_yyzz: //营业执照
                MyLog.i(TAG, "点击营业执照");
                imgType = 3;
                openImgPicks();
                break;
        }
    }

    /**
     * 信息校验
     *
     * @return
     */
    private boolean Infocheck() {
        //1----雾凇号名称
        if (et_n_wlhmc.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入雾凇号名称!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Each text field is first checked for emptiness and then for emoji through EmojiToString.
        // Checking stops at the first failure, so the user sees one toast at a time.
        if (EmojiToString.containsEmoji(et_n_wlhmc.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //2----主页名称
        if (et_n_ztmc.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入主页名称!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_ztmc.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //3----营业执照号
        if (et_n_yyzz.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入统一社会信用代码!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_yyzz.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //4----营业执照图片
        if (yyzz.isEmpty()) {
            Toast.makeText(getCtx(), "请上传营业执照相片!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //法人姓名
        if (et_n_frxm.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入法人姓名!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_frxm.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //身份证
        if (et_n_frsfz.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入法人身份证!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_frsfz.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //身份证正面
        if (sfz_a.isEmpty()) {
            Toast.makeText(getCtx(), "请上传身份证正面照片!", Toast.LENGTH_SHORT).show();
            return false;
        }
        //身份证反面
        if (sfz_b.isEmpty()) {
            Toast.makeText(getCtx(), "请上传身份证国徽面照片!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when all five text fields are non-empty and emoji-free and all three
        // picture references are set.
        return true;
    }

    /**
     * 提交
     */
    private void httpSubmit() {
        // Sends the current member id from the app's user data, the five typed values, and the
        // three references from earlier uploads. CallBackProxy unwraps BaseAPI so the callback
        // receives the inner MessageBean.
        EasyHttp.post(URL.Api_Member_MemberWlCheck)//雾凇号认证
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_WL_CODE", et_n_wlhmc.getText().toString())
                .params("MEMBER_WL_NAME", et_n_ztmc.getText().toString())
                .params("MEMBER_WL_YECODE", et_n_yyzz.getText().toString())
                .params("MEMBER_WL_YEIMG", yyzz)
                .params("MEMBER_WL_LEGAL", et_n_frxm.getText().toString())
                .params("MEMBER_WL_SFZ", et_n_frsfz.getText().toString())
                .params("MEMBER_WL_SFZZ", sfz_a)
                .params("MEMBER_WL_SFZF", sfz_b)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only passed to LocalConfig.HttpLogErr, and the screen stays
                        // open with the form intact so it can be submitted again.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_MemberWlCheck, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // The screen closes only when the bean reports success; any other reply
                        // leaves it open without a toast.
                        if (messageBean.isSuccess()) {
                            Toast.makeText(getCtx(), "实名认证信息已提交，等待审核", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }
                    }
                }) {
                });
    }
    /**
     * Posts the base64 image under the key base64Str and receives a picture reference that
     * identifies the stored image.
     */
    private void getImgUrl(String base64Str) {
        HashMap map = new HashMap();
        map.put("base64Str", base64Str);

        EasyHttp.post(URL.Api_Member_UploadPictureA).params(map)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // Routing by imgType: 1 fills sfz_a and iv_sfz_zm, 2 fills sfz_b and
                        // iv_sfz_fm, 3 fills yyzz and iv_yyzz. Any other value stores nothing, but
                        // the dialog is still closed.
                        if (imgType==1){//身份证正面
                            sfz_a = bean.getPicture();
                            // The reference is turned into a loadable address by
                            // StringUtils.getImgUrl, and Glide shows it, confirming the upload to
                            // the user.
                            Glide.with(getCtx()).load(StringUtils.getImgUrl(bean.getPicture())).into(iv_sfz_zm);
                        }
                        if (imgType==2){//身份证反面
                            sfz_b = bean.getPicture();
                            Glide.with(getCtx()).load(StringUtils.getImgUrl(bean.getPicture())).into(iv_sfz_fm);
                        }
                        if (imgType==3){//营业执照
                            yyzz = bean.getPicture();
                            Glide.with(getCtx()).load(StringUtils.getImgUrl(bean.getPicture())).into(iv_yyzz);
                        }
                        cancelDialog();
                    }
                }) {
                });

    }


    private void showDialog() {
        // The message is set just before showing, because the same dialog could carry other text.
        msg.setText("上传图片中，请等待！");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * Builds the choice popup with camera, gallery and cancel buttons, shows it at the bottom and
     * dims the screen until it is dismissed.
     */
    private void openImgPicks() {
        // 用一个布局文件作为PopupWindow的视图
        final View popupView = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        final TextView btnCamera = (TextView) popupView.findViewById(R.id.btn_camera);
        final TextView btnPhoto = (TextView) popupView.findViewById(R.id.btn_photo);
        final TextView btnCancel = (TextView) popupView.findViewById(R.id.btn_cancel);
        // 创建一个PopupWindow的实例
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //拍照PopupWindow以外区域点击不消失
        mPopupWindow.setOutsideTouchable(false);

        // 显示的View，正常是从某个控件上以气泡的形式显示出来
        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        // 相对某个控件的位置
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Window alpha drops to 0.5 while the popup is visible; poponDismissListener sets it back
        // to 1.0 on every dismissal.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景半透明
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new poponDismissListener());


        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only when every requested permission is granted; if any is
                // denied, nothing further happens.
                PermissionHelper.requestCameraOnly(getAct(), (allRequestGranted, deniedPermissions) -> {
                    // allRequestGranted 是否所有请求的权限都已授权
                    if (allRequestGranted) {
                        gotoCamera();
                    }
                });
                // The popup closes at once, without waiting for the permission answer.
                mPopupWindow.dismiss();

            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the camera button, with gotoPhoto run only when all requested
                // permissions are granted.
                PermissionHelper.requestPhotoOnly(getAct(), (allRequestGranted, deniedPermissions) -> {
                    // allRequestGranted 是否所有请求的权限都已授权
                    if (allRequestGranted) {
                        gotoPhoto();
                    }
                });
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Reads only the first grant result for request codes 104 and 103 and then opens the camera or
     * gallery; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE://写入SDCard
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 允许权限，打开相机
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE://读取SDCard
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 允许权限，打开图库
                    gotoPhoto();
                }
                break;
        }
    }

    private void gotoPhoto() {
        Log.d("devlog", "*****************打开图库********************");
        // ACTION_PICK on external image content wrapped in a chooser; the picked image comes back
        // as a content uri under REQUEST_PICK.
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("devlog", "*****************打开相机********************");
        // Naming the file with the current time in milliseconds gives each capture its own file in
        // the cache image directory.
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())), System.currentTimeMillis() + ".jpg");
        //启动拍照,并保存到临时文件
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, passing a file uri to another app raises FileUriExposedException, so
        // a FileProvider content uri is used with write permission granted. That uri's authority
        // is the package name plus ".fileprovider" and must match the provider declared for the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(getCtx(), getApplication().getPackageName() + ".fileprovider", tempFile);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The photo itself is not in the returned intent; it is read from tempFile when
        // REQUEST_CAPTURE comes back.
        startActivityForResult(mIntent, REQUEST_CAPTURE);
    }

    /**
     * Shows the upload dialog first, then compresses on a background thread; the result goes to
     * myCompressListener, which continues with the upload.
     */
    private void Biscuit(String imgPath) {
        showDialog();
        Biscuit.with(this)
                .path(imgPath)
                .loggingEnabled(false)// 关闭日志打印
                .listener(new myCompressListener())// 设置监听
                .originalName(false)// 不使用源文件名命名压缩后的文件
                .targetDir(PathUtils.getBiscuitDir(getCtx()))// 设置压缩后文件存储位置
                .ignoreLessThan(100)// 小于该值的图片不压缩
                .build()
                .asyncCompress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results fall through without action, because both branches require RESULT_OK.
        switch (requestCode) {
            case REQUEST_CAPTURE://相机
                if (resultCode == RESULT_OK) {//操作成功
                    MyLog.i(TAG, "相机返回");
                    // The camera wrote its output into tempFile, so the path comes from that file,
                    // not from the returned intent.
                    String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));
                    ImgUtils.getBitmapDegree(realFilePathFromUri);
                    Bitmap bitmap = BitmapFactory.decodeFile(realFilePathFromUri);
                    // Fixes photos stored with an EXIF rotation. With a reading of 90, the bitmap
                    // is rotated by 90 degrees and written back over tempFile as JPEG at quality
                    // 100, so compression and upload see the picture upright.
                    if (ImgUtils.getBitmapDegree(realFilePathFromUri) != 0) {
                        // 如果图片被旋转了那么我们还需要将图片转过来
                        Matrix m = new Matrix();
                        m.postRotate(ImgUtils.getBitmapDegree(realFilePathFromUri)); // 旋转angle度
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);// 从新生成图片
                        // try-with-resources closes the stream; if writing fails, the failure is
                        // only logged and the file on disk is compressed as it is.
                        try (FileOutputStream out = new FileOutputStream(tempFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (Exception e) {
                            MyLog.e(TAG, "旋转后图片保存异常 : " + e.getMessage());
                        }
                    }

                    Biscuit(PathUtils.getRealFilePath(getAct(), Uri.fromFile(tempFile)));
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG, "相册返回");
                    // A result without a uri ends the handler quietly, so no dialog or upload
                    // starts.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String realFilePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(realFilePath);
                    // The gallery uri is resolved to a file path, because compression works on a
                    // path.
                    Biscuit(PathUtils.getRealFilePath(getAct(), uri));

                }
                break;

            default:
                MyLog.i(TAG, "默认返回");
                break;
        }
    }


    /**
     * Final step before upload: it decodes the compressed file, encodes the bitmap as a base64
     * string with BitmapBase64 and passes it to getImgUrl.
     */
    class myCompressListener implements CompressListener {

        @Override
        public void onSuccess(String imgPath) {
            MyLog.i(TAG, "压缩完成路径=" + imgPath + "\n");

            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imgPath));
                String base64Str = new BitmapBase64().bitmaptoString(bitmap);
                getImgUrl(base64Str);
            } catch (Exception e) {
                MyLog.i(TAG, "图片生成bitmap异常");
            }
        }

        @Override
        public void onError(CompressException e) {
            // A compression failure is logged with the original path, and getImgUrl is not reached
            // for this image.
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }
    /**
     * 恢复屏幕的背景透明度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Sets window alpha back to 1.0, undoing the 0.5 from openImgPicks, whichever way the
            // popup was closed.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Lifecycle overrides here only call the superclass and add no behaviour.
     */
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
    }

    /**
     * Layout id handed to BaseActivity; it must contain every view id bound above, or binding
     * fails.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_wlhrz;
    }
}
