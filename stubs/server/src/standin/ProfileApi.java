// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: banks and branches, real name
// and the settlement (wallet) card, photo uploads, identity and merchant verification, the simple card bag.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Api.Req;
import standin.State.BagCard;
import standin.State.User;
import standin.State.Wallet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.Api.*;

final class ProfileApi {
    private ProfileApi() {
    }

    static void reg() {
        on(OPEN, r -> ok("获取成功", o("bank_data", pickAll(r.st.list("banks"), "bank_name", "bank_code", "bank_simple_code"))),
                "getBank", "get_bank");
        on(OPEN, ProfileApi::branches, "getBankBranch");
        on(TOKEN, r -> ok("获取成功", o("data", r.st.list("merchant_types"))), "GetMerchantTypeMethod");
        on(TOKEN, ProfileApi::walletCode, "dobankconfirmsendmsg");
        on(TOKEN, r -> wallet(r, false), "addwallet");
        on(TOKEN, r -> wallet(r, true), "resetWallet");
        on(TOKEN, ProfileApi::walletMsg, "getWalletMsg");
        on(TOKEN, ProfileApi::realnameData, "Realname_getData");
        on(TOKEN, ProfileApi::imgUpload, "imgUpload");
        on(TOKEN, ProfileApi::imgConfirm, "imgConfirm");
        on(TOKEN, ProfileApi::merchantApply, "merchantApply");
        on(TOKEN, ProfileApi::cardbag, "cardbag");
        on(TOKEN, ProfileApi::addCardbag, "addcardbag");
        on(TOKEN, ProfileApi::delCard, "delcard");
    }

    static JsonObject branches(Req r) {
        JsonArray all = r.st.ref.getAsJsonObject("branches").getAsJsonArray(r.need("bank_simple_code", "请先选择银行"));
        JsonArray out = new JsonArray();
        if (all != null) {
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("bank_name").getAsString().contains(r.s("words"))) {
                    out.add(e);
                }
            }
        }
        return ok("获取成功", o("bank_data", out));
    }

    static JsonObject walletCode(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("\\d{11}")) {
            throw fail("手机号码格式错误");
        }
        r.st.sendCode(phone, "wallet");
        return ok("验证码已发送", null);
    }

    /** addwallet (first binding, sets the real name) and resetWallet (replaces the card). */
    static JsonObject wallet(Req r, boolean reset) {
        User u = r.user;
        if (reset && !"1".equals(u.realname)) {
            throw fail("请先进行结算卡绑定");
        }
        if (!reset && "1".equals(u.realname)) {
            throw fail("已绑定结算卡，请使用重置");
        }
        Wallet w = new Wallet();
        w.idCard = r.need("idCard", "身份证号不能为空");
        if (!w.idCard.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            throw fail("身份证号格式错误");
        }
        w.accountName = r.need("accountName", "持卡人姓名不能为空");
        w.bankName = r.need("bankName", "请选择所属银行");
        w.bankCode = r.s("bankCode");
        w.accountNo = r.need("accountNo", "银行卡号不能为空");
        if (!w.accountNo.matches("\\d{12,19}")) {
            throw fail("银行卡号格式错误");
        }
        w.branch = r.need("openBranch", "开户行不能为空");
        w.branchCode = r.s("openBranch_code");
        w.province = r.s("province_name");
        w.city = r.s("city_name");
        w.county = r.s("county_name");
        w.phone = r.need("phone", "银行预留手机不能为空");
        r.code(w.phone, "wallet");
        u.wallet = w;
        u.realname = "1";
        u.username = w.accountName;
        r.st.msg(u, State.MSG_SYSTEM, reset ? "结算卡已重置" : "结算卡绑定成功",
                "结算卡" + w.bankName + "尾号" + tail(w.accountNo) + (reset ? "已替换原结算卡。" : "已绑定，实名认证已通过。"));
        return ok(reset ? "结算卡重置成功" : "结算卡绑定成功", null);
    }

    static String tail(String no) {
        return no.length() <= 4 ? no : no.substring(no.length() - 4);
    }

    private static Wallet needWallet(Req r) {
        if (r.user.wallet == null) {
            throw fail("未绑定结算卡");
        }
        return r.user.wallet;
    }

    static JsonObject walletMsg(Req r) {
        Wallet w = needWallet(r);
        return ok("获取成功", o("data", o("accountNo", w.accountNo, "bankName", w.bankName, "idCard", w.idCard,
                "accountName", w.accountName)));
    }

    static JsonObject realnameData(Req r) {
        Wallet w = needWallet(r);
        return ok("获取成功", o("realname", o("bankName", w.bankName, "accountNo", w.accountNo)));
    }

    static JsonObject imgUpload(Req r) {
        String type = r.need("fileType", "图片类型错误");
        String hex = r.s("content");
        if (hex.isEmpty() || hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) {
            throw fail("图片数据错误");
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        r.user.images.put(type, b);
        return ok("上传成功", null);
    }

    private static void needImages(Req r, String... types) {
        for (String t : types) {
            if (!r.user.images.containsKey(t)) {
                throw fail("请先上传全部图片");
            }
        }
    }

    private static void notUnderReview(String state) {
        if ("3".equals(state)) {
            throw fail("认证中");
        }
        if ("1".equals(state)) {
            throw fail("已认证");
        }
    }

    static JsonObject imgConfirm(Req r) {
        notUnderReview(r.user.img);
        needImages(r, "1011", "1012", "1013");
        r.user.img = "3";
        r.st.msg(r.user, State.MSG_SYSTEM, "身份认证已提交", "您的身份认证资料已提交，请等待审核。");
        return ok("提交成功，请等待审核", null);
    }

    static JsonObject merchantApply(Req r) {
        User u = r.user;
        notUnderReview(u.merchant);
        Map<String, String> app = new HashMap<>();
        app.put("merchantShortName", r.need("merchantShortName", "商户简称不能为空"));
        app.put("merchantName", r.need("merchantName", "商户名称不能为空"));
        app.put("merchantAddr", r.need("merchantAddr", "商户地址不能为空"));
        app.put("gszcName", r.need("gszcName", "商户注册名称不能为空"));
        String type = r.need("merchantType", "请选择经营项目类型");
        if (r.st.find(r.st.list("merchant_types"), "name", type) == null
                && r.st.find(r.st.list("merchant_types"), "code", type) == null) {
            throw fail("经营项目类型错误");
        }
        app.put("merchantType", type);
        app.put("businessLicence", r.need("businessLicence", "营业执照号不能为空"));
        needImages(r, "1031", "1032", "1033", "1034");
        u.merchantApp = app;
        u.merchant = "3";
        r.st.msg(u, State.MSG_SYSTEM, "商户入驻已提交", "商户" + app.get("merchantName") + "的入驻申请已提交，请等待审核。");
        return ok("提交成功，请等待审核", null);
    }

    static JsonObject cardbag(Req r) {
        List<Object> res = new ArrayList<>();
        for (BagCard c : mine(r.st.bag, r.user, x -> x.userId)) {
            res.add(o("id", c.id, "bankname", c.bankName, "bankcode", c.bankCode));
        }
        return ok("获取成功", o("res", res));
    }

    static JsonObject addCardbag(Req r) {
        String no = r.need("bankcode", "请输入卡号");
        if (!no.matches("\\d{12,19}")) {
            throw fail("卡号格式错误");
        }
        String bank = r.need("bankname", "请选择银行");
        for (BagCard c : r.st.bag) {
            if (c.userId.equals(r.user.id) && c.bankCode.equals(no)) {
                throw fail("该卡已添加");
            }
        }
        BagCard c = new BagCard();
        c.id = r.st.nextId();
        c.userId = r.user.id;
        c.bankName = bank;
        c.bankCode = no;
        r.st.bag.add(c);
        return ok("添加成功", null);
    }

    static JsonObject delCard(Req r) {
        for (BagCard c : r.st.bag) {
            if (c.id.equals(r.s("id")) && c.userId.equals(r.user.id)) {
                r.st.bag.remove(c);
                return ok("删除成功", null);
            }
        }
        throw fail("银行卡不存在");
    }
}
