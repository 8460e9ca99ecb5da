/*
 * Collects three identity photos and submits them for review. Tapping an image slot sets pos and
 * opens the picture chooser. onActivityResult resolves the picked or captured file path,
 * compressUri decodes and shrinks the image on a thread pool, and MyHandler brings control back to
 * the main thread to call uploadPic. A successful upload shows the bitmap in picViews[pos] and
 * records that slot in upLoadMap, and submit sends the confirm request only once all slots are
 * recorded. pos, picBitmap and realPath are shared by these steps, so the slots are disabled while
 * an upload request is in flight.
 */
package com.zalsalix.ljh.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.IdentifyAuthenticationPresenter;
import com.zalsalix.ljh.presenter.impl.IdentifyAuthenticationPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.PhotoUtil.ChoosePictrueDialog;
import com.zalsalix.ljh.util.PhotoUtil.ChoosePictrueUtil;
import com.zalsalix.ljh.util.PhotoUtil.ProDialog;
import com.zalsalix.ljh.util.PhotoUtil.TakePhotoUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.IdentifyAuthenticationView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证：上传身份证正面、反面、手持身份证三张照片后提交审核。
 */
public class IdentifyAuthenticationAty extends BaseActivity implements IdentifyAuthenticationView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_identify_front)
    ImageView ivIdentifyFront;
    @BindView(R.id.iv_identify_back)
    ImageView ivIdentifyBack;
    @BindView(R.id.iv_identify_hand)
    ImageView ivIdentifyHand;

    private Context mContext;
    private CustomProgressDialog progressDialog;
    private IdentifyAuthenticationPresenter presenter;
    private ChoosePictrueDialog choosePictrueDialog;
    private ProDialog mProDialog;
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();

    /**
     * Written by the pool thread in compressUri and read on the main thread by MyHandler and
     * onUploadCallBack. It holds only the most recent pick.
     */
    private Bitmap picBitmap;
    //选中图片的本地路径
    private String realPath;

    /**
     * The handler holds this activity only through a weak reference, so a pending message does not
     * keep a destroyed screen alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 当前选图/上传的位置：0 正面，1 反面，2 手持
     */
    private int pos = 0;
    /**
     * Indexed by pos: each upload sends fileTypes[pos] as "fileType". Its length, 3, is also the
     * number of slots that submit requires.
     */
    private String[] fileTypes = {"1011", "1012", "1013"};
    private ImageView[] picViews;

    /**
     * 位置 -> 已上传图片的本地路径
     */
    private Map<Integer, String> upLoadMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_authentication);
        ButterKnife.bind(this);
        mContext = this;
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new IdentifyAuthenticationPresenterImpl(this);
        tvTopTitle.setText("身份认证");
        // The order must match pos values 0, 1 and 2 and the order of fileTypes, because
        // onUploadCallBack writes into picViews[pos].
        picViews = new ImageView[]{ivIdentifyFront, ivIdentifyBack, ivIdentifyHand};
    }

    private void uploadPic() {
        // Disabling the slots keeps pos fixed until onUploadCallBack or onError enables them
        // again. Without this, a tap during the request would change pos, and the result would
        // land in the wrong slot.
        setPicEnabled(false);

        byte[] picBytes = TakePhotoUtil.Bitmap2Bytes(picBitmap);
        // The bitmap's bytes are sent as hex text in "content", with the suffix given as "png".
        String content = StringUtil.byte2hex(picBytes);

        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.imgUpload);
        map.put("fileType", fileTypes[pos]);
        map.put("token", MainActivity.token);
        map.put("suffix", "png");
        map.put("content", content);
        // The signature covers every entry above, including the whole hex content. "sign" is added
        // afterwards.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);

        // Both the progress dialog and the chooser dialog are closed before the request goes out.
        closeDialog();
        closeChoosePictrueDialog();

        presenter.getPicUpload(BaseUrlUtil.URL, map);
    }

    private void submit() {
        // upLoadMap is keyed by slot, so uploading a slot again overwrites its entry instead of
        // adding one. For example, uploading the front twice and the back once gives a size of 2,
        // not 3, and submit stops with a toast. The confirm request carries only method, token, no
        // and random, plus the signature.
        if (upLoadMap.size() != fileTypes.length) {
            toastNotifyShort("请上传全部图片。");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("method", BaseUrlUtil.imgConfirm);
            map.put("token", MainActivity.token);
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getSure(BaseUrlUtil.URL, map);
        }
    }

    @OnClick({R.id.iv_identify_front, R.id.iv_identify_back, R.id.iv_identify_hand, R.id.btn_submit, R.id.btn_top_back})
    public void onViewClicked(View view) {
        // Each slot tap stores its index in pos before the chooser opens. The later compress,
        // upload and callback steps all use that index.
        switch (view.getId()) {
            case R.id.iv_identify_front:
                pos = 0;
                showChoosePictrueDialog();
                break;
            case R.id.iv_identify_back:
                pos = 1;
                showChoosePictrueDialog();
                break;
            case R.id.iv_identify_hand:
                pos = 2;
                showChoosePictrueDialog();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_top_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onError() {
        // Enables the slots that uploadPic disabled; without this, a failed request would leave
        // them untappable.
        setPicEnabled(true);
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onSureCallBack(String response) {
        Log.e("cwj", "身份认证提交: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // On success a task runs 1500 ms later: it sets RESULT_OK, stores "img_confirm" = "3"
            // through SPUtils, and finishes. The screen stays up while the toast is shown.
            if (BaseUrlUtil.STATUS == status) {
                toastNotifyShort(message);
                // 账户管理页收到 RESULT_OK 后重读 img_confirm，显示“认证中”
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        SPUtils.put(mContext, "img_confirm", "3");
                        finish();
                    }
                }, 1500);
            } else if (BaseUrlUtil.UN_TOKEN == status) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadCallBack(String response) {
        Log.e("cwj", "上传图片: " + response);
        // The slots are enabled before parsing, so every outcome, including a parse failure, frees
        // them again.
        setPicEnabled(true);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (BaseUrlUtil.STATUS == status) {
                toastNotifyShort(message);
                // Only a successful upload changes the slot image and its upLoadMap entry. After a
                // failure the slot keeps its previous picture and entry.
                picViews[pos].setImageBitmap(picBitmap);
                upLoadMap.put(pos, realPath);
            } else if (BaseUrlUtil.UN_TOKEN == status) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showChoosePictrueDialog() {
        // Created once and then reused. onRequestPermissionsResult calls startPhoto on this field,
        // so it relies on a slot having been tapped first.
        if (choosePictrueDialog == null) {
            choosePictrueDialog = new ChoosePictrueDialog(this);
        }
        choosePictrueDialog.showChoosePictrueDialog();
    }

    private void closeChoosePictrueDialog() {
        if (choosePictrueDialog != null) {
            choosePictrueDialog.closeChoosePictrueDialog();
        }
    }

    private void showDialog() {
        if (mProDialog == null) {
            mProDialog = new ProDialog(this);
        }
        mProDialog.setProgressBar(true).showProDialog();
    }

    private void closeDialog() {
        if (mProDialog != null) {
            mProDialog.closeProDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each branch acts only when it can get a Uri.
        switch (requestCode) {
            case ChoosePictrueUtil.REQUEST_CHOOSE_PHOTO:// 相册
                closeChoosePictrueDialog();
                if (null != data) {
                    Uri uri = data.getData();
                    if (null != uri) {
                        realPath = TakePhotoUtil.getPath_above19(mContext, uri);
                        compressUri(realPath);
                    }
                }
                break;
            case ChoosePictrueUtil.REQUEST_TAKE_PHOTO:// 拍照
                closeChoosePictrueDialog();
                // The camera Uri is read from the static ChoosePictrueUtil.photoUri. A media-scan
                // broadcast for it is sent before its file path is resolved.
                Uri photoUri = ChoosePictrueUtil.photoUri;
                if (null != photoUri) {
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
                    sendBroadcast(localIntent);
                    realPath = TakePhotoUtil.getPath_above19(mContext, photoUri);
                    compressUri(realPath);
                }
                break;
        }
    }

    /**
     * 在线程池里解码并压缩，完成后由 myHandler（what == 3）在主线程上传
     */
    private void compressUri(final String imgPath) {
        // TextUtils.isEmpty covers both null and "". In either case no dialog opens and no task
        // runs.
        if (!TextUtils.isEmpty(imgPath)) {
            showDialog();
            mProDialog.setMessage("图片压缩中...");
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Shrinks in two steps: compressImageFromFile with 800.0F, then getImage
                        // with 800, and getImage runs only when the first step returned a bitmap.
                        picBitmap = TakePhotoUtil.compressImageFromFile(imgPath, 800.0F);
                        if (picBitmap != null) {
                            picBitmap = TakePhotoUtil.getImage(picBitmap, 800);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent after the try/catch, so the handler runs whether decoding succeeded or
                    // threw. It decides what to do by whether picBitmap is null.
                    myHandler.sendEmptyMessage(3);
                }
            };
            // A new cached pool is created if the field is null or the pool has been shut down.
            if (mExecutorService == null || mExecutorService.isShutdown()) {
                mExecutorService = Executors.newCachedThreadPool();
            }
            mExecutorService.execute(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 222:
                // Each of the three request codes resumes with startPhoto only when exactly one
                // result came back and it is PERMISSION_GRANTED. Any other result, including an
                // empty array, shows that code's own failure toast.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePictrueDialog.startPhoto();
                } else {
                    Toast.makeText(this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePictrueDialog.startPhoto();
                } else {
                    Toast.makeText(this, "sdcard中读取数据的权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 224:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePictrueDialog.startPhoto();
                } else {
                    Toast.makeText(this, "写入数据到扩展存储卡(SD)权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private static class MyHandler extends Handler {

        private final WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IdentifyAuthenticationAty currentActivity = (IdentifyAuthenticationAty) mActivity.get();
            // get() returns null once the activity has been collected, and then the message is
            // dropped.
            if (currentActivity == null) {
                return;
            }
            switch (msg.what) {
                case 3:
                    // With a bitmap, uploadPic closes the progress dialog itself. Without one, the
                    // dialog is closed here before the toast, so it is closed on both paths.
                    if (currentActivity.picBitmap != null) {
                        currentActivity.uploadPic();
                    } else {
                        currentActivity.closeDialog();
                        Toast.makeText(currentActivity, "图片获取失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private void setPicEnabled(boolean enabled) {
        ivIdentifyFront.setEnabled(enabled);
        ivIdentifyBack.setEnabled(enabled);
        ivIdentifyHand.setEnabled(enabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only progressDialog is released here.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
