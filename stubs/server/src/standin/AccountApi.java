// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: accounts, passwords, the
// user profile, static links and the message inbox.
package standin;

import com.google.gson.JsonObject;
import standin.Api.Req;
import standin.State.Msg;
import standin.State.User;

import java.util.ArrayList;
import java.util.List;

import static standin.Api.*;

final class AccountApi {
    private AccountApi() {
    }

    static void reg() {
        on(OPEN, AccountApi::login, "LoginMethod");
        on(OPEN, AccountApi::registCode, "RegistSendMsgMethod");
        on(OPEN, AccountApi::regist, "RegistMethod");
        on(OPEN, AccountApi::forgetCode, "forgetpwdsendmsg");
        on(OPEN, AccountApi::forgetPwd, "forgetpwd");
        on(TOKEN, AccountApi::phoneCode, "Phonecode_send");
        on(TOKEN, AccountApi::forgetPayPwd, "User_forgetPayPwd");
        on(TOKEN, AccountApi::changePassword, "changePassword");
        on(TOKEN, AccountApi::chgPayPwd, "User_chgPayPwd");
        on(TOKEN, AccountApi::setPayPwd, "user_setPayPwd");
        on(TOKEN, AccountApi::userMsg, "GetUserMsgMethod");
        on(OPEN, r -> ok("获取成功", r.st.ref.get("version")), "getVersion");
        on(OPEN, r -> ok("获取成功", o("url", r.st.ref.get("finance_urls"))), "getFinanceUrl");
        on(OPEN, r -> ok("获取成功", o("picdata", r.st.list("banner"))), "loadpic");
        on(OPEN, r -> ok("获取成功", o("appindex", r.st.list("home_links"))), "appindex");
        on(OPEN, r -> ok("获取成功", o("phone", r.st.ref.get("service_phone"))), "system_phone");
        on(TOKEN, AccountApi::msgTypes, "getMsgType");
        on(TOKEN, AccountApi::msgList, "getMsgList");
        on(TOKEN, AccountApi::msgDetail, "getMsgDetail");
        on(TOKEN, AccountApi::readType, "readTypemsg");
    }

    static JsonObject login(Req r) {
        User u = r.st.byPhone.get(r.s("username"));
        if (u == null || !u.pwd.equalsIgnoreCase(r.s("password"))) {
            throw fail("账号或密码错误");
        }
        String token = r.st.login(u);
        return ok("登录成功", o("token", token, "user_id", u.id, "reg_time", ts(u.regTime)));
    }

    private static String newPhone(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("\\d{11}")) {
            throw fail("手机号码格式错误");
        }
        if (r.st.byPhone.containsKey(phone)) {
            throw fail("该手机号已注册");
        }
        return phone;
    }

    static JsonObject registCode(Req r) {
        r.st.sendCode(newPhone(r), "regist");
        return ok("验证码已发送", null);
    }

    static JsonObject regist(Req r) {
        String phone = newPhone(r);
        String pwd = r.need("password", "密码不能为空");
        r.code(phone, "regist");
        User referrer = r.st.byPhone.get(r.s("referrerphone"));
        r.st.newUser(phone, pwd, referrer);
        return ok("注册成功", null);
    }

    private static User known(Req r) {
        User u = r.st.byPhone.get(r.s("phone"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    static JsonObject forgetCode(Req r) {
        r.st.sendCode(known(r).phone, "forgetpwd");
        return ok("验证码已发送", null);
    }

    static JsonObject forgetPwd(Req r) {
        User u = known(r);
        String pwd = r.need("newpassword", "密码不能为空");
        r.code(u.phone, "forgetpwd");
        u.pwd = pwd;
        return ok("密码重置成功，请重新登录", null);
    }

    static JsonObject phoneCode(Req r) {
        r.st.sendCode(r.user.phone, r.need("type", "短信类型错误"));
        return ok("验证码已发送", null);
    }

    static JsonObject forgetPayPwd(Req r) {
        String pwd = r.need("new_pay_pwd", "密码不能为空");
        r.code(r.user.phone, "forget_pay_pwd");
        r.user.payPwd = pwd;
        r.user.payDefault = false;
        return ok("支付密码重置成功", null);
    }

    static JsonObject changePassword(Req r) {
        User u = r.user;
        if (!u.pwd.equalsIgnoreCase(r.s("oldpwd"))) {
            throw fail("原密码错误");
        }
        String pwd = r.need("newpwd", "新密码不能为空");
        if (!pwd.equals(r.s("confirm_pwd"))) {
            throw fail("新密码不一致");
        }
        u.pwd = pwd;
        r.st.logout(u);
        return ok("密码修改成功，请重新登录", null);
    }

    static JsonObject chgPayPwd(Req r) {
        User u = r.user;
        if (!u.payPwd.equalsIgnoreCase(r.s("old_pay_pwd"))) {
            throw fail("原支付密码错误");
        }
        String pwd = r.need("new_pay_pwd", "新密码不能为空");
        if (!pwd.equals(r.s("re_pay_pwd"))) {
            throw fail("新密码不一致");
        }
        u.payPwd = pwd;
        u.payDefault = false;
        return ok("支付密码修改成功", null);
    }

    static JsonObject setPayPwd(Req r) {
        if (!r.user.payDefault) {
            throw fail("支付密码已设置");
        }
        r.user.payPwd = r.need("pay_pwd", "支付密码不能为空");
        r.user.payDefault = false;
        return ok("支付密码设置成功", null);
    }

    static JsonObject userMsg(Req r) {
        User u = r.user;
        return ok("获取成功", o("user_id", u.id, "login_name", u.phone, "username", u.username,
                "level", u.level, "level_name", r.st.levelName(u.level), "integral", String.valueOf(u.integral),
                "balance", money(u.balance), "realname_confirm", u.realname, "img_confirm", u.img,
                "merchant_confirm", u.merchant, "active_status", u.active, "code_num", u.codeStock));
    }

    // ---- messages ----

    private static List<Msg> msgsOfType(Req r, String type) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : mine(r.st.msgs, r.user, x -> x.userId)) {
            if (m.type.equals(type)) {
                out.add(m);
            }
        }
        return out;
    }

    static JsonObject msgTypes(Req r) {
        List<Object> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : r.st.list("message_types")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            int unread = 0;
            for (Msg m : msgsOfType(r, type)) {
                unread += m.read ? 0 : 1;
            }
            list.add(o("type", type, "type_name", e.getAsJsonObject().get("type_name"), "num", unread));
        }
        return ok("获取成功", o("list", list));
    }

    static JsonObject msgList(Req r) {
        List<Msg> all = msgsOfType(r, r.s("type"));
        List<Object> list = new ArrayList<>();
        for (Msg m : r.page(all, r.size(15))) {
            list.add(o("msg_id", m.id, "title", m.title, "content", m.content, "is_read", m.read ? 1 : 0));
        }
        return ok("获取成功", o("total", all.size(), "list", list));
    }

    static JsonObject msgDetail(Req r) {
        for (Msg m : r.st.msgs) {
            if (m.id.equals(r.s("msg_id")) && m.userId.equals(r.user.id)) {
                m.read = true;
                return ok("获取成功", o("msg_id", m.id, "title", m.title, "content", m.content, "add_time", ts(m.addTime)));
            }
        }
        throw fail("消息不存在");
    }

    static JsonObject readType(Req r) {
        for (Msg m : msgsOfType(r, r.s("type"))) {
            m.read = true;
        }
        return ok("已全部设为已读", null);
    }
}
