/*
 * Drives one countdown on a "get code" TextView through a lazily created shared instance. It
 * remembers the running CountDownTimer and its view, so a new start can cancel the old one and
 * restore that view. The finish callback then clears both fields.
 */
package com.zalsalix.ljh.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中不可点，显示“重试(N秒)”，结束后显示“重新获取”。
 * 同一时间只有一个倒计时，再次开始会取消上一个。
 */
public class CountDownTimerUtil {

    private static CountDownTimerUtil instance;
    private CountDownTimer mTimer;
    private TextView mView;

    private CountDownTimerUtil() {
    }

    public static CountDownTimerUtil getInstance() {
        if (instance == null) {
            synchronized (CountDownTimerUtil.class) {
                if (instance == null) {
                    instance = new CountDownTimerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param seconds 倒计时秒数
     */
    public void startTimer(final TextView view, long seconds) {
        // Cancelling stops the old timer's callbacks. A different old view is restored by hand,
        // since its onFinish will no longer run, and the same view is simply overwritten below.
        if (mTimer != null) {
            mTimer.cancel();
            if (mView != null && mView != view) {
                mView.setEnabled(true);
                mView.setText("重新获取");
            }
        }
        mView = view;
        view.setEnabled(false);
        view.setText("重试(" + seconds + "秒)");
        // For example, 60 seconds gives 60000 ms with a tick each 1000 ms. The label shows 重试(60秒)
        // at once, and a tick at 59001 ms shows (59001+999)/1000 = 60.
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，避免回调稍早时少显示一秒
                view.setText("重试(" + ((millisUntilFinished + 999) / 1000) + "秒)");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText("重新获取");
                // Clearing both fields means the next start finds nothing to cancel or restore.
                mTimer = null;
                mView = null;
            }
        };
        mTimer.start();
    }
}
