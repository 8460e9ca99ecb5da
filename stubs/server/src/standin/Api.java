// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: the method table, the request
// wrapper and the JSON helpers shared by the handler classes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Api {
    static final boolean TOKEN = true, OPEN = false; // TOKEN: needs a valid token; OPEN: answers without one
    static final int OK = 1, UN_TOKEN = 2, DEFAULT_PWD = 3, UN_PAY = 4, UN_BLANCE = 5, SEND_MSG = 6, GO_TO_WEB = 7;

    interface Handler {
        JsonObject run(Req r);
    }

    static final class Route {
        final boolean token;
        final Handler h;

        Route(boolean token, Handler h) {
            this.token = token;
            this.h = h;
        }
    }

    /** Thrown by a handler to answer an error status. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonElement data;

        Fail(int status, String msg, JsonElement data) {
            super(msg, null, false, false);
            this.status = status;
            this.data = data;
        }
    }

    static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        AccountApi.reg();
        ProfileApi.reg();
        CardApi.reg();
        MoneyApi.reg();
        TeamApi.reg();
    }

    static void on(boolean token, Handler h, String... names) {
        for (String n : names) {
            ROUTES.put(n, new Route(token, h));
        }
    }

    /** Dispatches one form request; the caller holds the state's lock. */
    static JsonObject handle(State st, Map<String, String> form) {
        try {
            String sign = form.get("sign");
            if (sign != null && !sign.equalsIgnoreCase(sign(form, st.signKey))) {
                throw fail("签名错误");
            }
            String method = form.get("method");
            Route route = method == null ? null : ROUTES.get(method);
            if (route == null) {
                throw fail("未知方法");
            }
            Req r = new Req(st, form);
            if (route.token) {
                String token = form.get("token");
                r.user = token == null ? null : st.tokens.get(token);
                if (r.user == null) {
                    throw new Fail(UN_TOKEN, "登录已失效", null);
                }
            }
            return route.h.run(r);
        } catch (Fail f) {
            return reply(f.status, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply(0, "服务器错误：" + e, null);
        }
    }

    /** As the app signs (StringUtil.Md5Str): sorted k=v pairs without sign, joined by &amp;, then &amp;key=KEY, md5 lower-case hex. */
    static String sign(Map<String, String> form, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (e.getKey().equals("sign")) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append("&key=").append(key);
        return State.md5(sb.toString());
    }

    static Fail fail(String msg) {
        return new Fail(0, msg, null);
    }

    static JsonObject ok(String msg, Object data) {
        return reply(OK, msg, j(data));
    }

    static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", msg);
        o.add("data", data == null || data.isJsonNull() ? new JsonObject() : data);
        return o;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A copy of a reference-data object with only the given fields. */
    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, src.get(f));
        }
        return o;
    }

    static JsonArray pickAll(JsonArray src, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonElement e : src) {
            a.add(pick(e.getAsJsonObject(), fields));
        }
        return a;
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String ts(long seconds) {
        return String.valueOf(seconds);
    }

    /** Rows of the given user, newest first. */
    static <X> List<X> mine(List<X> all, State.User u, java.util.function.Function<X, String> owner) {
        List<X> out = new ArrayList<>();
        for (X x : all) {
            if (u.id.equals(owner.apply(x))) {
                out.add(x);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The request: form fields, the state and (for token methods) the user. */
    static final class Req {
        final State st;
        final Map<String, String> p;
        State.User user;

        Req(State st, Map<String, String> p) {
            this.st = st;
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) {
                throw fail(msg);
            }
            return v;
        }

        int page() {
            return Math.max(1, num("p", 1));
        }

        int size(int def) {
            int n = num("pagesize", def);
            return n < 1 ? def : n;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A positive amount with at most 2 decimals. */
        BigDecimal money(String k) {
            try {
                BigDecimal m = new BigDecimal(s(k));
                if (m.signum() > 0 && m.scale() <= 2) {
                    return m.setScale(2, RoundingMode.UNNECESSARY);
                }
            } catch (NumberFormatException | ArithmeticException ignored) {
            }
            throw fail("金额格式错误");
        }

        /** Checks pay_pwd (md5, or plain when plain is true): DEFAULT_PWD while it is the default. */
        void payPwd(boolean plain) {
            if (user.payDefault) {
                throw new Fail(DEFAULT_PWD, "支付密码为初始密码", null);
            }
            String given = s("pay_pwd");
            if (plain) {
                given = State.md5(given);
            }
            if (!given.equalsIgnoreCase(user.payPwd)) {
                throw fail("支付密码错误");
            }
        }

        void code(String phone, String purpose) {
            if (!st.useCode(phone, purpose, s("code"))) {
                throw fail("验证码错误");
            }
        }

        /** One page of rows. */
        <X> List<X> page(List<X> all, int size) {
            int from = (page() - 1) * size;
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return all.subList(from, Math.min(all.size(), from + size));
        }
    }
}
