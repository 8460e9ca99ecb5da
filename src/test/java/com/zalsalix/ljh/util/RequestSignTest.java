/*
 * Checks the request sign and the common parameters of the payment requests. Md5Str is tested
 * against known digests and for its rules: key order does not matter, a null value signs like an
 * empty one, an existing sign entry is left out, and a changed value or key changes the result.
 * getParams is checked for the fields it adds and for a sign that Md5Str reproduces. The last test
 * only loads an image with clearDiskCache set and passes if nothing throws.
 */
package com.zalsalix.ljh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadConfiguration;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadProxy;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request sign (StringUtil.Md5Str) and the parameters Url.getParams builds for the payment
 * screens; an image load that also clears Glide's disk cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

    /**
     * A LinkedHashMap keeps insertion order, so the order tests really pass Md5Str maps that
     * iterate differently.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void md5StrSignsTheSortedQueryWithTheKey() {
        // MD5 of "abc" is the common test vector and checks Md5Encrypt's lower-case hex output
        // first.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Encrypt.md5("abc"));
        // md5("method=LoginMethod&no=1001&password=&random=12345678&username=张三&key=ljh8a3f2c9d7e4b6")
        String expected = "c6beb2aad3a1365ec14c2412d4a49742";
        // The keys are unsorted and password is null: the expected digest needs sorted keys, null
        // written as empty and "&key=" plus the key appended.
        Map<String, String> m = map("username", "张三", "random", "12345678", "password", null,
                "no", "1001", "method", "LoginMethod");
        assertEquals(expected, StringUtil.Md5Str(m, BaseUrlUtil.KEY));
        assertEquals(Md5Encrypt.md5("method=LoginMethod&no=1001&password=&random=12345678&username=张三&key="
                + BaseUrlUtil.KEY), expected);
    }

    @Test
    public void md5StrIgnoresOrderAndSignAndTreatsNullAsEmpty() {
        String sign = StringUtil.Md5Str(map("a", "1", "b", "", "c", "3"), "k");
        assertEquals(sign, StringUtil.Md5Str(map("c", "3", "b", "", "a", "1"), "k"));
        assertEquals(sign, StringUtil.Md5Str(map("b", null, "a", "1", "c", "3"), "k"));
        assertEquals(sign, StringUtil.Md5Str(map("a", "1", "sign", "x", "b", "", "c", "3"), "k"));
        assertNotEquals(sign, StringUtil.Md5Str(map("a", "1", "b", "", "c", "4"), "k"));
        assertNotEquals(sign, StringUtil.Md5Str(map("a", "1", "b", "", "c", "3"), "other"));
    }

    @Test
    public void getParamsAddsCommonFieldsAndAVerifiableSign() {
        // getParams reads the token from SPUtils, so it is stored before the call.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "tok-1");
        Map<String, Object> in = new HashMap<>();
        in.put("plan_id", 7);
        in.put("note", null);

        Map<String, String> params = Url.getParams(in, "Planlist|detail");

        assertEquals("7", params.get("plan_id"));
        assertTrue(params.containsKey("note"));
        assertNull(params.get("note"));
        assertEquals("tok-1", params.get("token"));
        assertEquals(BaseUrlUtil.NO, params.get("no"));
        assertEquals("Planlist|detail", params.get("method"));
        assertTrue(params.get("random").length() > 0);
        // Md5Str gives the same value although params now holds sign, because a sign entry is left
        // out of the signed text.
        assertEquals(StringUtil.Md5Str(params, BaseUrlUtil.KEY), params.get("sign"));
        // Seven entries: plan_id, note, token, no, random, method and sign.
        assertEquals(7, params.size());

        Map<String, String> only = Url.getParams("get_bank");
        assertEquals("get_bank", only.get("method"));
        assertEquals("tok-1", only.get("token"));
        assertEquals(StringUtil.Md5Str(only, BaseUrlUtil.KEY), only.get("sign"));
        // Five entries, the common ones only, since no caller parameters were given.
        assertEquals(5, only.size());
    }

    @Test
    public void anImageLoadFromTheMainThreadMayClearTheDiskCache() {
        ImageLoadConfiguration configuration = new ImageLoadConfiguration.Builder(RuntimeEnvironment.getApplication())
                .url("https://app.example/card.png").build();
        // The test asserts nothing; it fails only if loading with a disk-cache clear on the main
        // thread throws.
        configuration.clearDiskCache = true;
        ImageLoadProxy.obtain().load(configuration);
    }
}
