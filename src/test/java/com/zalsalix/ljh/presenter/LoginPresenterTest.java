/*
 * Drives LoginPresenterImpl from a recording LoginView through to the reply. The fake view appends
 * each show, hide and error call to events and keeps the reply text. settle() runs the main looper
 * until the request and its callback have finished. One test registers a user and logs in with the
 * right and then a wrong password. The other points the app at a port that accepts nothing and
 * expects the error path.
 */
package com.zalsalix.ljh.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.presenter.impl.LoginPresenterImpl;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.LoginView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A request through a given presenter, its model and OkhttpUtil to the stand-in, and back to the view. */
public class LoginPresenterTest extends AppTestBase {

    /**
     * Holds the order of view callbacks, such as "show hide " for one good reply; it is never
     * reset within a test.
     */
    private final StringBuilder events = new StringBuilder();
    private String reply;

    private final LoginView view = new LoginView() {
        @Override public void showLoading() { events.append("show "); }
        @Override public void hideLoading() { events.append("hide "); }
        @Override public void onError() { events.append("error "); }
        @Override public void onLoginCallBack(String result) { reply = result; }
    };

    /**
     * Signs username, the MD5 of the password, random, method and no with BaseUrlUtil.KEY;
     * getLogin answers asynchronously, so settle() must run before reply is read.
     */
    private JSONObject login(String phone, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", Md5Encrypt.md5(password));
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.LoginMethod);
        map.put("no", BaseUrlUtil.NO);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        new LoginPresenterImpl(view).getLogin(BaseUrlUtil.URL, map);
        settle();
        return new JSONObject(reply);
    }

    @Test
    public void registeredUserGetsATokenAndAWrongPasswordIsRefused() throws Exception {
        String phone = register("secret1", null);

        JSONObject ok = login(phone, "secret1");
        assertEquals(BaseUrlUtil.STATUS, ok.getInt("status"));
        assertFalse(ok.getJSONObject("data").getString("token").isEmpty());
        assertEquals("show hide ", events.toString());

        JSONObject wrong = login(phone, "secret2");
        // Only the reply is checked here, because events still holds the first login's entries.
        assertTrue(wrong.getInt("status") != BaseUrlUtil.STATUS);
        assertFalse(wrong.getString("message").isEmpty());
    }

    @Test
    public void unreachableServerReportsAnError() {
        // Nothing listens on port 1, so the call fails and the view must see show, hide, then
        // error.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            new LoginPresenterImpl(view).getLogin(BaseUrlUtil.URL, new HashMap<String, String>());
            settle();
            assertEquals("show hide error ", events.toString());
        } finally {
            // Puts app.server back to the test server, so later tests in the same run are not left
            // with the dead address.
            startServer();
        }
    }
}
