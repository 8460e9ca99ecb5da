package com.zalsalix.ljh.payment.api;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Status strings and request parameters of the payment screens. Their "Module|action" method names
 * are sent verbatim as "method".
 */
public class Url {

    public static final String SUCCESS = "1";
    public static final String UN_TOKEN = "2";
    // 需要短信验证
    public static final String SEND_MSG = "6";
    // 需要打开网页完成支付
    public static final String GO_TO_WEB = "7";

    public static Map<String, String> getParams(String method) {
        return getParams(new HashMap<String, String>(), method);
    }

    /**
     * The caller's parameters as strings (null stays null) plus token, no, random and method, then
     * the sign over all of them.
     */
    public static Map<String, String> getParams(Map<String, ?> params, String method) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        map.put("token", SPUtils.get(MvpApplication.getContext(), "token", ""));
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", method);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        return map;
    }

    /**
     * 空数据布局；每次返回新的 View（一个 View 只能有一个父布局）
     */
    public static View getNonDataView() {
        return LayoutInflater.from(MvpApplication.getContext()).inflate(R.layout.view_no_data, null);
    }
}
