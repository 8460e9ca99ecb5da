/*
 * Runs a merchant sign-up screen: a form of text fields, a business-project choice loaded from the
 * server, four pictures uploaded one at a time, and a final signed application request. Every
 * server call goes through the presenter, and its reply comes back through one of the
 * ShopAuthenticationView callbacks. Tapping a picture slot stores its index in pos and opens the
 * picture chooser. onActivityResult turns the picked or captured image into a file path,
 * compressUri shrinks it on a pool thread, and MyHandler hands control back to the main thread to
 * call uploadPic. onUploadCallBack then shows the bitmap in that slot and records the slot in
 * upLoadMap, and submit only sends the application once every slot has an entry.
 */
package com.zalsalix.ljh.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.ProjectAdp;
import com.zalsalix.ljh.model.bean.ProjectBean;
import com.zalsalix.ljh.presenter.ShopAuthenticationPresenter;
import com.zalsalix.ljh.presenter.impl.ShopAuthenticationPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PhotoUtil.ChoosePictrueDialog;
import com.zalsalix.ljh.util.PhotoUtil.ChoosePictrueUtil;
import com.zalsalix.ljh.util.PhotoUtil.ProDialog;
import com.zalsalix.ljh.util.PhotoUtil.TakePhotoUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.ShopAuthenticationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for ShopAuthenticationPresenterImpl, which calls showLoading, hideLoading,
 * onError and the three response callbacks below.
 */
public class ShopAuthenticationAty extends BaseActivity implements ShopAuthenticationView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;

    @BindView(R.id.et_merchant_abbr)
    EditText etMerchantAbbr;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_merchant_addr)
    EditText etMerchantAddr;
    @BindView(R.id.et_merchant_law)
    EditText etMerchantLaw;
    @BindView(R.id.tv_merchant_project)
    TextView tvMerchantProject;
    @BindView(R.id.iv_merchant_1)
    ImageView ivMerchant1;
    @BindView(R.id.ll_merchant_1)
    LinearLayout llMerchant1;
    @BindView(R.id.iv_merchant_2)
    ImageView ivMerchant2;
    @BindView(R.id.ll_merchant_2)
    LinearLayout llMerchant2;
    @BindView(R.id.iv_merchant_3)
    ImageView ivMerchant3;
    @BindView(R.id.ll_merchant_3)
    LinearLayout llMerchant3;
    @BindView(R.id.iv_merchant_4)
    ImageView ivMerchant4;
    @BindView(R.id.ll_merchant_4)
    LinearLayout llMerchant4;
    @BindView(R.id.iv_merchant_project)
    ImageView ivMerchantProject;
    @BindView(R.id.ll_merchant_project)
    LinearLayout llMerchantProject;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_merchant_business_licence)
    EditText etBusinessLicence;


    private Context mContext;
    private CustomProgressDialog progressDialog;
    private ShopAuthenticationPresenter presenter;
    private ChoosePictrueDialog choosePictrueDialog;
    private ProDialog mProDialog;
    /**
     * Pool that runs the compression work; compressUri recreates it if it is null or has been shut
     * down.
     */
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();

    /**
     * Written on the pool thread by compressUri and read on the main thread by MyHandler,
     * uploadPic and onUploadCallBack; it holds the picture for the slot being uploaded.
     */
    private Bitmap picBitmap;
    //选中图片的本地路径
    private String realPath;
    //图片转成的base64字符串
    private String imgfile;

    /**
     * Built in a field initializer, so it is tied to the thread that creates the activity, which
     * is the main thread; messages it handles can touch views.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Index into fileTypes of the slot being filled, 0 to 3, set by onViewClicked before the
     * chooser opens and read again when the upload reply arrives.
     */
    private int pos = 0;
    private List<FileType> fileTypes;

    /**
     * Keys are the Integer slot index and values are local file paths. Uploading the same slot
     * again overwrites its entry, so size() counts distinct uploaded slots and tops out at
     * fileTypes.size().
     */
    private Map upLoadMap = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgop_authentication);
        // Views must be bound before initView and initData run, because both use bound fields such
        // as tvTopTitle and the ivMerchant image views.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();

    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new ShopAuthenticationPresenterImpl(this);
        tvTopTitle.setText("商户入驻");
    }

    /**
     * List order must match the pos values in onViewClicked: iv_merchant_1 maps to index 0 with
     * its type code, and so on up to index 3. Each type code is sent as fileType when that slot is
     * uploaded.
     */
    private void initData() {

        fileTypes = new ArrayList<>();
        fileTypes.add(new FileType("1033", ivMerchant1));
        fileTypes.add(new FileType("1032", ivMerchant2));
        fileTypes.add(new FileType("1031", ivMerchant3));
        fileTypes.add(new FileType("1034", ivMerchant4));

        getProject();


    }

    /**
     * Requests the business-project list. The reply lands in onProjectCallBack, which fills
     * projects for selectProject.
     */
    private void getProject() {
        Map<String, String> map = new HashMap<>();

        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.GetMerchantTypeMethod);
        map.put("random", StringUtil.random());

        // The signature is computed over token, method and random before "sign" is added, so it
        // never covers itself; every request in this class follows the same order.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getProject(BaseUrlUtil.URL, map);

    }

    /**
     * Sends the current picBitmap for slot pos. The four image views are disabled here and
     * re-enabled only in onUploadCallBack or onError, so pos cannot change while the request is in
     * flight.
     */
    private void uploadPic() {
        setEnabledFalse();

        String suffix = "png";

        byte[] picBytes = TakePhotoUtil.Bitmap2Bytes(picBitmap);
        // The upload carries the bitmap as a hex string of its bytes, labelled with the suffix
        // "png", not the Base64 text kept in imgfile.
        String content = StringUtil.byte2hex(picBytes);

        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.imgUpload);
        map.put("fileType", fileTypes.get(pos).getType());
        map.put("token", MainActivity.token);
        map.put("suffix", suffix);
        map.put("content", content);

        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);

        // Both the compression progress dialog and the chooser are closed before the request goes
        // out; the presenter drives its own loading dialog through showLoading and hideLoading.
        closeDialog();
        closeChoosePictrueDialog();

        presenter.getPicUpload(BaseUrlUtil.URL, map);
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure. For example, an empty
     * short name and an empty address produce only the short-name toast. The request is built only
     * after all six text checks pass and all four slots are uploaded.
     */
    private void submit() {

        String shortName = etMerchantAbbr.getText().toString().trim();
        String name = etMerchantName.getText().toString().trim();
        String address = etMerchantAddr.getText().toString().trim();
        String lawName = etMerchantLaw.getText().toString().trim();
        String project = tvMerchantProject.getText().toString().trim();
        String businessLicence = etBusinessLicence.getText().toString().trim();


        if ("".equals(shortName)) {
            toastNotifyShort("商户简称不能为空");
        } else if ("".equals(name)) {
            toastNotifyShort("商户名称不能为空");
        } else if ("".equals(address)) {
            toastNotifyShort("商户地址不能为空");
        } else if ("".equals(lawName)) {
            toastNotifyShort("商户注册名称不能为空");
        } else if ("".equals(project)) {
            toastNotifyShort("请选择经营项目类型");
        } else if ("".equals(businessLicence)) {
            toastNotifyShort("营业执照号不能为空");
        } else if (upLoadMap.size() != fileTypes.size()) {
            toastNotifyShort("请上传全部图片。");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("method", BaseUrlUtil.merchantApply);
            map.put("token", MainActivity.token);
            map.put("no", BaseUrlUtil.NO);
            map.put("merchantShortName", shortName);
            map.put("merchantName", name);
            map.put("merchantAddr", address);
            map.put("gszcName", lawName);
            map.put("merchantType", project);
            map.put("businessLicence", businessLicence);
            map.put("random", StringUtil.random());

            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);

            // The reply is handled in onSureCallBack.
            presenter.getSure(BaseUrlUtil.URL, map);
        }

    }

    /**
     * Each picture case sets pos before opening the chooser, because the upload and its reply both
     * read pos to find the type code and the target ImageView.
     */
    @OnClick({R.id.tv_merchant_project, R.id.iv_merchant_1, R.id.iv_merchant_2, R.id.iv_merchant_3, R.id.iv_merchant_4, R.id.btn_submit, R.id.btn_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_merchant_project:
                selectProject(view);
                break;
            case R.id.iv_merchant_1:
                pos = 0;
                showChoosePictrueDialog();
                break;
            case R.id.iv_merchant_2:
                pos = 1;
                showChoosePictrueDialog();
                break;
            case R.id.iv_merchant_3:
                pos = 2;
                showChoosePictrueDialog();
                break;
            case R.id.iv_merchant_4:
                pos = 3;
                showChoosePictrueDialog();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_top_back:
                // Finishes with RESULT_OK, the same as onBackPressed, so the calling screen gets
                // the same result either way.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Shows the projects list from the last successful onProjectCallBack in a popup anchored on
     * the tapped view. A new adapter is built each time it opens.
     */
    private void selectProject(View view) {
        View popView = View.inflate(mContext, R.layout.pop_layout, null);
        CustomRecycleView rvPop = (CustomRecycleView) popView.findViewById(R.id.rv_pop);
        rvPop.setHeight(300);

        rvPop.setLayoutManager(new LinearLayoutManager(mContext));

        projectAdp = new ProjectAdp(mContext, projects);
        rvPop.setAdapter(projectAdp);

        projectAdp.notifyDataSetChanged();

        PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

        // A tap shows the project name in tvMerchantProject, stores its code in projectCode and
        // closes the popup; submit later reads the text view.
        projectAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                tvMerchantProject.setText(projects.get(pos).getName());
                projectCode = projects.get(pos).getCode();

                pop.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    /**
     * Re-enables the picture slots that uploadPic disabled, so a failed upload can be retried.
     */
    @Override
    public void onError() {
        setEnabledTrue();
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onSureCallBack(String response) {
        Log.e("cwj", "确认: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (BaseUrlUtil.STATUS == status) {
                toastNotifyShort(message);

                // The 1500 ms delay keeps the screen open while the server message shows. Only
                // then is RESULT_OK set, "merchant_confirm" stored as "3" in SPUtils, and the
                // activity finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        SPUtils.put(mContext, "merchant_confirm", "3");
                        finish();
                    }
                }, 1500);
            } else if (BaseUrlUtil.UN_TOKEN == status) {
                // A token status sends the SERVICE_ACTION broadcast and shows no toast; a
                // malformed reply only prints the exception.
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
        // The slots are re-enabled before the status is read, so they unlock whether the upload
        // succeeded, failed or could not be parsed.
        setEnabledTrue();
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");

            if (BaseUrlUtil.STATUS == status) {
                toastNotifyShort(message);

                // Only a successful reply shows the bitmap in the slot and marks it in upLoadMap;
                // any other status leaves the slot's earlier state alone.
                fileTypes.get(pos).getView().setImageBitmap(picBitmap);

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

    /**
     * Filled by onProjectCallBack and read by selectProject; until a successful reply arrives it
     * stays null.
     */
    private List<ProjectBean.DataBeanX.DataBean> projects;
    private ProjectAdp projectAdp;
    private String projectCode;

    @Override
    public void onProjectCallBack(String response) {
        Log.e("cwj", "经营项目列表回调: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (BaseUrlUtil.STATUS == status) {
                // The reply is parsed twice: first with JSONObject to read status and message,
                // then with Gson into ProjectBean to take the nested data list.
                ProjectBean bean = JsonUtil.parseJsonWithGson(response, ProjectBean.class);
                projects = bean.getData().getData();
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

    /**
     * Creates the chooser lazily and reuses the same instance. onRequestPermissionsResult also
     * calls into it to start the photo flow.
     */
    private void showChoosePictrueDialog() {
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

    /**
     * After this call mProDialog is non-null, which compressUri relies on when it sets the message
     * right after.
     */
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
        switch (requestCode) {
            // Request 10 compresses the path already held in realPath, and only when the result
            // carries data.
            case 10:
                if (data != null) {
                    compressUri(realPath);
                }
                break;
            // A gallery pick delivers its content Uri in data, which is resolved and compressed by
            // cropImageUri.
            case ChoosePictrueUtil.REQUEST_CHOOSE_PHOTO:// 照片
                closeChoosePictrueDialog();
                if (null != data) {
                    Uri uri = data.getData();
                    if (null != uri) {
                        cropImageUri(uri);
                    }
                }
                break;
            case ChoosePictrueUtil.REQUEST_TAKE_PHOTO:// 拍照
                closeChoosePictrueDialog();
                // A camera capture is read from the static photoUri, not from data. The
                // media-scanner broadcast adds the new file to the media store before it is
                // processed.
                Uri photoUri = ChoosePictrueUtil.photoUri;
                if (null != photoUri) {
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
                    sendBroadcast(localIntent);
                    cropImageUri(photoUri);
                }
                break;
        }
    }

    /**
     * Makes sure the photoCache folder exists on external storage, then resolves the Uri to a file
     * path with TakePhotoUtil, saves it in realPath and starts compression. Any exception is
     * printed, and then no compression runs.
     */
    private void cropImageUri(Uri uri) {
        try {
            String dirfilePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "LJH" + File.separator + "photoCache";
            File mFile = new File(dirfilePath);
            if (!mFile.exists()) {
                mFile.mkdir();
            }


            File imgFile = new File(mFile, System.currentTimeMillis() + ".jpg");

            Uri.fromFile(imgFile);

            realPath = TakePhotoUtil.getPath_above19(mContext, uri);
            compressUri(realPath);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null or empty path does nothing. Otherwise the progress dialog is shown and the work runs
     * on the executor.
     */
    private void compressUri(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            showDialog();
            mProDialog.setMessage("图片压缩中...");
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The bitmap is decoded from the file with 800.0F, then passed through
                        // getImage with 800 before being Base64-encoded into imgfile. A null
                        // decode sets imgfile to "".
                        picBitmap = TakePhotoUtil.compressImageFromFile(imgPath, 800.0F);
                        if (picBitmap == null) {

                            imgfile = "";
                        } else {
                            picBitmap = TakePhotoUtil.getImage(picBitmap, 800);
                            imgfile = bitMapToBase64(picBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Message 3 is sent even after an exception, so MyHandler decides between
                    // upload and error toast by whether picBitmap is null.
                    myHandler.sendEmptyMessage(3);
                }
            });

            if (mExecutorService == null || mExecutorService.isShutdown()) {
                mExecutorService = Executors.newCachedThreadPool();
            }
            // The Thread object is used only as a Runnable, so its run method executes on a pool
            // thread, not as a separate started thread.
            mExecutorService.execute(thread);
        }

    }


    /**
     * Encodes the bitmap as JPEG at quality 100 and returns standard Base64. With Base64.DEFAULT
     * the text contains line breaks. Any exception gives null.
     */
    private String bitMapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // 参数
            // 第一个参数指定图片显示格式
            // 第二个参数指定图片质量0-100
            // 第三个参数表示结果输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] bitmapBytes = baos.toByteArray();
            // 参数
            // 第一个参数指Byte数组类型的图片
            // 第二个参数表示编码模式，此处为默认模式
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            baos.close();

            return result;

        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 222, 223 and 224 are matched by value. Each expects exactly one result,
        // and only a grant restarts the chooser's startPhoto; otherwise a failure toast shows.
        switch (requestCode) {
            case 222:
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

    /**
     * Holds the activity through a WeakReference so a pending message does not keep a finished
     * activity in memory.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShopAuthenticationAty currentActivity = (ShopAuthenticationAty) mActivity.get();
            switch (msg.what) {
                // Message 3 comes from compressUri once compression ends. A non-null picBitmap
                // goes straight to uploadPic; otherwise a failure toast shows.
                case 3:
                    if (currentActivity.picBitmap != null) {
                        Log.d("cwj", "img file: " + currentActivity.imgfile);
                        currentActivity.uploadPic();
                    } else {
                        Toast.makeText(currentActivity, "图片获取失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Called on every upload reply and on network error; it pairs with setEnabledFalse in
     * uploadPic.
     */
    public void setEnabledTrue() {
        ivMerchant1.setEnabled(true);
        ivMerchant2.setEnabled(true);
        ivMerchant3.setEnabled(true);
        ivMerchant4.setEnabled(true);
    }

    public void setEnabledFalse() {
        ivMerchant1.setEnabled(false);
        ivMerchant2.setEnabled(false);
        ivMerchant3.setEnabled(false);
        ivMerchant4.setEnabled(false);
    }

    /**
     * Cancels the loading dialog so it does not outlive the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Pairs a slot's upload type code with the ImageView that shows the picture once the server
     * accepts it. uploadPic reads the type and onUploadCallBack reads the view, both through pos.
     */
    private static class FileType {
        String type;
        ImageView view;

        public FileType(String type, ImageView view) {
            this.type = type;
            this.view = view;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ImageView getView() {
            return view;
        }

        public void setView(ImageView view) {
            this.view = view;
        }
    }
}
