package com.zalsalix.ljh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;
import standin.State;

/**
 * Runs the app under Robolectric against the in-process stand-in server (app.server points the app at it).
 * Network replies are awaited with OkHttp's idle callback, then the main looper runs them; time is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;
    private static final AtomicLong PHONES = new AtomicLong(13000000000L + (System.nanoTime() / 1000) % 900000000L);

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens a test started, which stops their real code-countdown timers. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        started.clear();
    }

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("app.server", "http://127.0.0.1:" + server.port());
    }

    protected static State state() {
        return server.state();
    }

    protected static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Runs the main looper and waits for the app's requests until nothing is left to do. */
    protected static void settle() {
        Dispatcher dispatcher = client().dispatcher();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch idle = new CountDownLatch(1);
            dispatcher.setIdleCallback(idle::countDown);
            if (dispatcher.runningCallsCount() == 0) {
                dispatcher.setIdleCallback(null);
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) {
                    return;
                }
                continue;
            }
            try {
                if (!idle.await(20, TimeUnit.SECONDS)) {
                    throw new AssertionError("request did not finish");
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests did not settle");
    }

    /** Lets fake time pass (delayed posts run), settling requests on the way. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * The code countdown runs on a java.util.Timer, in real time: runs the main looper for up to 2 s, and from
     * the first tick on for half a second more (less than a tick); returns the button's text.
     */
    protected static String afterFirstTick(Activity activity, int id) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        String first = text(activity, id);
        long end = System.currentTimeMillis() + 2000;
        for (long now; (now = System.currentTimeMillis()) < end; ) {
            looper.poll(end - now);
            looper.idle();
            if (end - now > 500 && !first.equals(text(activity, id))) {
                end = System.currentTimeMillis() + 500;
            }
        }
        return text(activity, id);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
        // ButterKnife re-enables clicks through a post
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        T activity = controller.get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(MvpApplication.getContext(), cls));
    }

    /** Starts the screen an intent that the app started names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A signed request straight to the stand-in, as the app would send it; returns the reply. */
    protected static JSONObject call(String method, String token, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        map.put("method", method);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        if (token != null) {
            map.put("token", token);
        }
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/api/index.html")
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at a server that answers every request with the given text; startServer() points it back. */
    protected static HttpServer answering(String reply) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            http.start();
            System.setProperty("app.server", "http://127.0.0.1:" + http.getAddress().getPort());
            return http;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user through the stand-in (optionally under a referrer) and returns its phone. */
    protected static String register(String password, String referrer) {
        String phone = newPhone();
        call(BaseUrlUtil.RegistSendMsgMethod, null, "phone", phone);
        JSONObject reply = call(BaseUrlUtil.RegistMethod, null, "phone", phone, "code", state().lastCode(phone),
                "password", Md5Encrypt.md5(password), "referrerphone", referrer == null ? "" : referrer);
        if (reply.optInt("status") != BaseUrlUtil.STATUS) {
            throw new AssertionError(reply.toString());
        }
        return phone;
    }

    /** Logs the user in through the stand-in and stores the session the way the app does; returns the token. */
    protected static String signIn(String phone, String password) {
        JSONObject reply = call(BaseUrlUtil.LoginMethod, null, "username", phone, "password", Md5Encrypt.md5(password));
        String token = reply.optJSONObject("data").optString("token");
        MvpApplication context = MvpApplication.getContext();
        SPUtils.put(context, "token", token);
        SPUtils.put(context, "userAccount", phone);
        SPUtils.put(context, "userPassword", password);
        MainActivity.token = token;
        return token;
    }

    private static OkHttpClient client() {
        try {
            Field field = OkhttpUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
