// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: a small in-memory HTTP server
// on 127.0.0.1 (JDK com.sun.net.httpserver). POST /app/api/index.html dispatches on the form field "method";
// GET /sms?phone= returns the last SMS code sent to a phone; GET /pay?trade_no= shows an order's pay page.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final State state = new State();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/api/index.html", this::api);
        http.createContext("/sms", this::sms);
        http.createContext("/pay", this::pay);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            s.state.baseUrl = "http://127.0.0.1:" + s.port();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory state, for test-only controls (markPaid, grantCodeStock, ...). */
    public State state() {
        return state;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer s = start(port);
        System.out.println("StandInServer listening on http://127.0.0.1:" + s.port());
    }

    private void api(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only");
            return;
        }
        Map<String, String> form = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        JsonObject reply;
        synchronized (state) {
            reply = Api.handle(state, form);
        }
        send(ex, 200, "application/json", GSON.toJson(reply));
    }

    private void sms(HttpExchange ex) throws IOException {
        String phone = parse(ex.getRequestURI().getRawQuery()).get("phone");
        String code = phone == null ? null : state.lastCode(phone);
        if (code == null) {
            send(ex, 404, "text/plain", "no code");
        } else {
            send(ex, 200, "text/plain", code);
        }
    }

    private void pay(HttpExchange ex) throws IOException {
        String no = parse(ex.getRequestURI().getRawQuery()).get("trade_no");
        String html;
        synchronized (state) {
            State.Order o = no == null ? null : state.order(no);
            if (o == null) {
                send(ex, 404, "text/html", "<html><body>订单不存在</body></html>");
                return;
            }
            html = "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                    + "<h3>订单支付</h3><p>订单号：" + o.tradeNo + "</p><p>类型：" + state.orderTypeName(o.type)
                    + "</p><p>金额：" + Api.money(o.amount) + "元</p><p>状态："
                    + ("1".equals(o.status) ? "已支付" : "未支付") + "</p></body></html>";
        }
        send(ex, 200, "text/html", html);
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
