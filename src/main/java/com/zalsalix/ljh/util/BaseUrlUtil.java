/*
 * Holds the compile-time constants that request and reply handling share: one endpoint, a signing
 * key, a channel number, a broadcast action, the integer reply status codes and the server method
 * names grouped by feature. Nothing here is computed. Because every value is a constant
 * expression, Java inlines it into each class that uses it, so a changed value only takes effect
 * in classes that are recompiled. Every method value equals its field name, and all names are
 * distinct, so no two methods share a value.
 */
package com.zalsalix.ljh.util;

/**
 * Endpoint, signing key, channel number, reply status codes and the names of the server methods.
 * Every method constant is posted as the form field "method" and its value is its own name.
 */
public class BaseUrlUtil {

    /**
     * Only one endpoint is defined, so switching servers means changing just this value.
     */
    public static final String URL = "https://app.example/app/api/index.html";
    // 签名密钥
    public static final String KEY = "ljh8a3f2c9d7e4b6";
    // 渠道号
    public static final String NO = "1001";
    // 账号在其他设备登录时发出的广播（包名 + "OFF"）
    public static final String SERVICE_ACTION = "com.zalsalix.ljhOFF";

    /** 成功 */
    public static final int STATUS = 1;
    /** token 失效 */
    public static final int UN_TOKEN = 2;
    /** 支付密码未设置（默认密码） */
    public static final int DEFAULT_PWD = 3;
    /** 信用卡未确认 */
    public static final int UN_PAY = 4;
    /** 余额不足 */
    public static final int UN_BLANCE = 5;

    // 登录、注册、密码
    public static final String LoginMethod = "LoginMethod";
    /**
     * Each value is sent exactly as written. A field may be renamed without effect, but its string
     * must match the server's method name letter for letter, including case.
     */
    public static final String RegistSendMsgMethod = "RegistSendMsgMethod";
    public static final String RegistMethod = "RegistMethod";
    /**
     * These values are all lower case while changePassword below is camel case. Each keeps its own
     * casing, so do not normalise them.
     */
    public static final String forgetpwdsendmsg = "forgetpwdsendmsg";
    public static final String Phonecode_send = "Phonecode_send";
    public static final String forgetpwd = "forgetpwd";
    /**
     * User_forgetPayPwd and user_setPayPwd differ in the case of their first letter, and both are
     * sent verbatim, so they must stay that way.
     */
    public static final String User_forgetPayPwd = "User_forgetPayPwd";
    public static final String changePassword = "changePassword";
    public static final String User_chgPayPwd = "User_chgPayPwd";
    public static final String user_setPayPwd = "user_setPayPwd";

    // 用户资料、链接、首页
    public static final String GetUserMsgMethod = "GetUserMsgMethod";
    /**
     * Each value in this group is a separate server method. None is an alias for another.
     */
    public static final String getFinanceUrl = "getFinanceUrl";
    public static final String loadpic = "loadpic";
    public static final String appindex = "appindex";
    public static final String system_phone = "system_phone";
    public static final String getVersion = "getVersion";

    // 消息
    public static final String getMsgType = "getMsgType";
    /**
     * The four message values share no common prefix, so searching for one does not find the
     * others.
     */
    public static final String getMsgList = "getMsgList";
    public static final String getMsgDetail = "getMsgDetail";
    public static final String readTypemsg = "readTypemsg";

    // 结算卡、实名、商户
    public static final String getBank = "getBank";
    /**
     * Values here mix plain camel case and the Prefix_action form, as in Realname_getData. The
     * form is part of the value and must be kept.
     */
    public static final String getBankBranch = "getBankBranch";
    public static final String dobankconfirmsendmsg = "dobankconfirmsendmsg";
    public static final String addwallet = "addwallet";
    public static final String resetWallet = "resetWallet";
    public static final String getWalletMsg = "getWalletMsg";
    public static final String Realname_getData = "Realname_getData";
    public static final String GetMerchantTypeMethod = "GetMerchantTypeMethod";
    public static final String imgUpload = "imgUpload";
    public static final String imgConfirm = "imgConfirm";
    public static final String merchantApply = "merchantApply";

    // 信用卡
    public static final String cardbag = "cardbag";
    /**
     * delcard and Bankcredit_del are distinct values, and neither stands in for the other.
     */
    public static final String addcardbag = "addcardbag";
    public static final String delcard = "delcard";
    /**
     * These five values share the Bankcredit_ prefix, and each is sent with that prefix included.
     */
    public static final String Bankcredit_getList = "Bankcredit_getList";
    public static final String Bankcredit_del = "Bankcredit_del";
    public static final String Bankcredit_confirmPaySendmsg = "Bankcredit_confirmPaySendmsg";
    public static final String Bankcredit_confirmPay = "Bankcredit_confirmPay";
    public static final String Bankcredit_bindEmail = "Bankcredit_bindEmail";

    // 计划、充值、提现、订单
    public static final String Plan_planAdd = "Plan_planAdd";
    /**
     * Order_, Withdraw_ and order_ prefixes differ in case, as in Order_getType and
     * order_orderList. The server receives each spelling exactly as given.
     */
    public static final String Order_recharge = "Order_recharge";
    public static final String Withdraw_getList = "Withdraw_getList";
    public static final String Withdraw_withdraw = "Withdraw_withdraw";
    public static final String order_orderList = "order_orderList";
    public static final String Withdraw_withdrawList = "Withdraw_withdrawList";
    public static final String Order_getType = "Order_getType";
    public static final String Order_orderDetail = "Order_orderDetail";
    public static final String Withdraw_withdrawDetail = "Withdraw_withdrawDetail";

    // 升级、收款
    public static final String levelData = "levelData";
    /**
     * Each value is one server method. None takes extra text appended here, so callers supply
     * their own parameters.
     */
    public static final String getUpgradeUrl = "getUpgradeUrl";
    public static final String getPayChannel = "getPayChannel";
    public static final String getPayType = "getPayType";
    public static final String getPayurl = "getPayurl";
    public static final String gathering = "gathering";

    // 积分
    public static final String xyIntegral = "xyIntegral";
    /**
     * The four values are independent method names, so removing one does not change the others.
     */
    public static final String dyIntegral = "dyIntegral";
    public static final String integralList = "integralList";
    public static final String applyWithdrawals = "applyWithdrawals";

    // 团队、利润
    public static final String getDownAll = "getDownAll";
    /**
     * Mixed styles such as present_record and getProfitWithdrawData are kept verbatim, since the
     * string, not the field name, selects the server method.
     */
    public static final String getLevelmember = "getLevelmember";
    public static final String getAllincome = "getAllincome";
    public static final String incomeDetail = "incomeDetail";
    public static final String withdrawview = "withdrawview";
    public static final String withdrawSendmsg = "withdrawSendmsg";
    public static final String present_record = "present_record";
    public static final String getProfitWithdrawData = "getProfitWithdrawData";
    public static final String profitWithdrawSendmsg = "profitWithdrawSendmsg";
    public static final String profitWithdraw = "profitWithdraw";

    // 激活码
    public static final String InvitationCode_getNotice = "InvitationCode_getNotice";
    /**
     * These six values share the InvitationCode_ prefix, and each must match the server's spelling
     * letter for letter.
     */
    public static final String InvitationCode_activation = "InvitationCode_activation";
    public static final String InvitationCode_codeList = "InvitationCode_codeList";
    public static final String InvitationCode_createCode = "InvitationCode_createCode";
    public static final String InvitationCode_tranfer = "InvitationCode_tranfer";
    public static final String InvitationCode_tranferList = "InvitationCode_tranferList";
}
