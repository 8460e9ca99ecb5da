/*
 * Base screen for the app's activities. onCreate removes the title bar, registers the activity
 * with AppManager, makes the status bar translucent and locks the screen to portrait; onDestroy
 * hands the activity back to AppManager. From onResume to onPause it listens for
 * BaseUrlUtil.SERVICE_ACTION broadcasts and answers each one with a forced-logout dialog whose OK
 * button goes through AppManager and then opens LoginActivity. Subclasses also get helpers to
 * start activities only when the target resolves, to read a JSON status reply, to show toasts, and
 * to open a WebActivity page or a short-lived placeholder popup.
 */
package com.zalsalix.ljh.activity.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.LoginActivity;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.LogUtils;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StatusBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {

    protected static final String TAG = "cwj";
    protected static final String ERROR = "error";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before content is added, so it runs here, ahead of the
        // setContentView that subclasses call after super.onCreate.
        setNoTitile();
        // Paired with AppManager.finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        StatusBar.setTranslucent(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
                // A new receiver is registered on each resume and dropped in onPause, so the
                // forced-logout dialog can only appear on the screen that is in the foreground.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BaseUrlUtil.SERVICE_ACTION);
                receive = new ForceOffLineReceiver();
                registerReceiver(receive,intentFilter);
                MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check and the reset to null stop a second onPause from unregistering the same
        // receiver again, which would throw IllegalArgumentException.
        if (receive != null){
            unregisterReceiver(receive);
            receive = null;
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * This is an unchecked cast, and the type comes from the caller's assignment. A wrong view
     * type fails with ClassCastException at the caller, and an id that is not in the layout gives
     * null.
     */
    protected <T extends View> T findView(int id) {
        return (T)findViewById(id);
    }

    public void setNoTitile() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void toastNotifyShort(String notify) {
        Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
    }

    public void toastNotifyLong(String notify) {
        Toast.makeText(getApplicationContext(), notify, Toast.LENGTH_LONG).show();
    }

    /**
     * Unlike the startActivity(Class) overloads below, this does not first check that the target
     * resolves.
     */
    protected void openActivity(Class<?> pClass) {
        Intent mIntent = new Intent(this, pClass);
        startActivity(mIntent);
    }

    /**
     * Starts the activity only if PackageManager can resolve the explicit intent. Otherwise it
     * only logs the class name, so an activity with no manifest entry does not throw
     * ActivityNotFoundException here.
     */
    public void startActivity(Class<?> className){
        Intent mIntent = new Intent(BaseActivity.this, className);
        //判断是否找到打开的页面
        if (getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null){
            startActivity(mIntent);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }

    /**
     * Works like startActivity(Class) but also copies the bundle's extras into the intent. A null
     * bundle sends no extras.
     */
    public void startActivity(Class<?> className, Bundle bundle){
        Intent mIntent = new Intent();
        mIntent.setClass(BaseActivity.this, className);
        if (bundle != null){
            mIntent.putExtras(bundle);
        }
        //判断是否找到打开的页面
        if (this.getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            this.startActivity(mIntent);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }

    /**
     * Same resolve check as the overloads above. requestCode comes back in onActivityResult only
     * if the activity was actually started.
     */
    public void startActivityForResult(Class<?> className, Bundle bundle, int requestCode) {
        Intent mIntent = new Intent();
        mIntent.setClass(BaseActivity.this, className);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        //判断是否找到打开的页面
        if (this.getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            this.startActivityForResult(mIntent, requestCode);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }
    /**
     * Returns true only when the reply's status equals Url.SUCCESS. Both status and message must
     * be present. If either is missing, or the text is not JSON, the exception is printed and
     * false is returned with no toast. Url.UN_TOKEN sends a broadcast whose action is the package
     * name followed by OFF. Any other status shows message as a toast.
     */
    public boolean checkStatus(String response) {
        boolean flag = false;
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            String stauts = temp.getString("status");
            String message = temp.getString("message");
            if (Url.SUCCESS.equals(stauts)) {
                flag = true;
            } else if (Url.UN_TOKEN.equals(stauts)) {
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
                flag = false;
            } else {
                flag = false;
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Because url is an Object, only a String equal to "" counts as empty. Otherwise WebActivity
     * opens with title, url (through String.valueOf), topRight and picFlag as extras, and
     * UMSLEnvelopeBuild.mContext is used as the context. On an empty url, pop_develop is shown
     * centered over this window's decor view and dismissed 1500 ms later.
     */
    public void gotoWeb(Object url,String title,String right,boolean picFlag) {
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent(UMSLEnvelopeBuild.mContext, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("title", title);
            intent.putExtra("url", String.valueOf(url));
            intent.putExtra("topRight", right);
            intent.putExtra("picFlag",picFlag);
            startActivity(intent);
        } else {
            View popView = View.inflate(UMSLEnvelopeBuild.mContext, R.layout.pop_develop, null);
            final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(UMSLEnvelopeBuild.mContext, popView)
                    .showLocation(UMSLEnvelopeBuild.mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
            // The Handler is bound to the calling thread's looper, so the dismiss runs on that
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    pop.dismiss();
                }
            },1500);
        }
    }

    private ForceOffLineReceiver receive;
    /**
     * Registered only while the screen is resumed. Each broadcast that arrives builds and shows a
     * new dialog.
     */
    class ForceOffLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the screen itself (the context a receiver gets is not always the Activity)
            final Context mContext = BaseActivity.this;
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("警告");
            builder.setMessage("您的设备在其他设备登录, 请您重新登录!");
            // Back and outside taps cannot close the dialog, so OK is the only way out.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // AppManager is called first, and then LoginActivity is started from this
                    // screen's context.
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });
            builder.show();
        }
    }
}
