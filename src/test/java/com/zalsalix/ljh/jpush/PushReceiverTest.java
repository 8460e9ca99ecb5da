/*
 * Sends JPush broadcasts through the application context and checks what the receivers declared in
 * the manifest do with them. An opened notification starts MainActivity in a new task, while a
 * custom message is only printed to System.out.
 */
package com.zalsalix.ljh.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.app.MvpApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import cn.jpush.android.api.JPushInterface;

/** The push receivers of the manifest take the JPush broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static void push(String action, String title, String message) {
        MvpApplication app = MvpApplication.getContext();
        // The package name is added as category, and the title and message go in JPush's extras.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // Idling the main looper runs the receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOpenedNotificationOpensMain() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "还款提醒", "今日有一笔还款");
        Intent started = shadowOf(MvpApplication.getContext()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required when an activity is started from a receiver's non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aReceivedMessageIsLogged() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is swapped for an autoflushing buffer, so the receiver's prints can be
        // searched.
        System.setOut(new PrintStream(log, true));
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "系统通知", "新版本已上线");
        } finally {
            // System.out is restored in finally, even if push throws.
            System.setOut(out);
        }
        String text = log.toString();
        assertTrue(text, text.contains("收到了自定义消息。消息内容是：新版本已上线"));
        assertTrue(text, text.contains("jpush title: 系统通知"));
        assertTrue(text, text.contains("jpush message: 新版本已上线"));
        // A custom message starts no activity.
        assertNull(shadowOf(MvpApplication.getContext()).getNextStartedActivity());
    }
}
