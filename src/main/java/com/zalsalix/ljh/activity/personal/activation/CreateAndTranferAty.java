/*
 * Runs one screen in two modes, chosen by the "title" extra: generating activation codes, or
 * transferring codes from stock to a named receiver. initView creates the presenter and the
 * progress dialog, sets the mode flag and swaps the labels; initData then asks the presenter for
 * the current code count. The plus and minus buttons step number, and commit reads the typed count
 * back and sends a signed create or transfer request. The presenter answers through the
 * CreateAndTranferView callbacks. These parse the JSON status and then refresh the count, send a
 * broadcast on an expired token, or show the server's message.
 */
package com.zalsalix.ljh.activity.personal.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.GeneAndAssiModel;
import com.zalsalix.ljh.presenter.CreateAndTranferPresenter;
import com.zalsalix.ljh.presenter.impl.CreateAndTranferPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.CreateAndTranferView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe :生成激活码and激活码库存
 */

public class CreateAndTranferAty extends BaseActivity implements CreateAndTranferView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.all_number_tv)
    TextView allNumberTv;
    @BindView(R.id.text_text)
    TextView textText;
    @BindView(R.id.receive_code_edit)
    EditText receiveCodeEdit;
    @BindView(R.id.receive_code_edit_ll)
    LinearLayout receiveCodeEditLl;
    @BindView(R.id.number_text_tv)
    TextView numberTextTv;
    @BindView(R.id.number_edit)
    TextView numberEdit;
    @BindView(R.id.number_reduce_tv)
    TextView numberReduceTv;
    @BindView(R.id.number_tv)
    EditText numberTv;
    @BindView(R.id.number_add_tv)
    TextView numberAddTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * The count shown in numberTv. The buttons keep it at zero or above, and commit replaces it
     * with whatever integer was typed.
     */
    private int number = 0;
    private Intent intent;
    private Context mContext;
    private int number_all;
    private CreateAndTranferPresenter mPresenter;
    private CustomProgressDialog progressDialog;
    /**
     * Keeps its default of false when the title matches neither literal, so commit then takes the
     * transfer branch.
     */
    private boolean isCreateCode;//用来判断是否为生成激活码，还是激活码库存进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_and_assi);
        ButterKnife.bind(this);
        mContext = this;
        // initView must run first, because initData calls mPresenter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        mPresenter = new CreateAndTranferPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        //从上个页面获取传过来的title,生成激活码/激活码库存
        String title = getIntent().getStringExtra("title");
        tvTopTitle.setText(title);
        tvTopRight.setText("库存记录");
        //设置默认生成的数量为0
        numberTv.setText(number + "");
        // The mode is chosen by exact string match. Generate mode hides the receiver row and shows
        // the explanation, and stock mode does the reverse.
        if ("生成激活码".equals(title)) {
            isCreateCode = true;
            textText.setText("激活码生成");
            receiveCodeEditLl.setVisibility(View.GONE);
            numberTextTv.setText("生成数量：");
            explainTv.setVisibility(View.VISIBLE);
        } else if ("激活码库存".equals(title)) {
            isCreateCode = false;
            textText.setText("激活码库存");
            receiveCodeEditLl.setVisibility(View.VISIBLE);
            numberTextTv.setText("转让数量：");
            explainTv.setVisibility(View.GONE);
        }
    }

    /*---------------------------------初始化网络数据----------------------------------------*/
    void initData() {
        // The request carries token, random, no and method. Md5Str is computed over those four
        // entries before "sign" is added, so the signature never signs itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());//随机字符串
        map.put("no", BaseUrlUtil.NO);
        map.put("method", BaseUrlUtil.GetUserMsgMethod);//操作方法
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);//签名
        mPresenter.getActivationCodeNum(BaseUrlUtil.URL, map);
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right, R.id.number_reduce_tv, R.id.number_add_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_reduce_tv://减
                // The count never goes below zero. From 3 one tap gives 2, and at 0 a tap leaves 0
                // and just rewrites the box.
                if (number > 0) {
                    number--;
                } else {
                    number = 0;
                }
                numberTv.setText(number + "");
                break;
            case R.id.number_add_tv://加
                // No upper bound is applied here, so the count grows by one per tap.
                number++;
                numberTv.setText(number + "");
                break;
            case R.id.commit_tv:
                // Typed text overrides the stepped value. Typing "12" sends 12. If the box is
                // empty, number keeps its last value: after two taps on plus and clearing the box,
                // commit sends 2.
                if (!TextUtils.isEmpty(numberTv.getText().toString())) {
                    try {
                        // Text that is not an int, such as "1a" or a value past the int range,
                        // throws here. The catch then shows a toast and returns before any request
                        // is built.
                        number = Integer.valueOf(numberTv.getText().toString());
                    } catch (NumberFormatException e) {
                        toastNotifyShort("激活码库存不足");
                        return;
                    }
                }
                if (isCreateCode) {//生成激活码
                    Map<String, String> map = new HashMap<>();
                    map.put("no", BaseUrlUtil.NO);
                    map.put("random", StringUtil.random());//随机数
                    map.put("method", BaseUrlUtil.InvitationCode_createCode);//方法名
                    map.put("token", MainActivity.token);
                    // Sends the count as a decimal string. The signature is then computed over all
                    // five entries.
                    map.put("code_num", String.valueOf(number));//生成数量
                    String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
                    map.put("sign", sign);//签名
                    mPresenter.createActivationCode(BaseUrlUtil.URL, map);
                } else {//转让激活码
                    //验证是否输入收码人
                    if (TextUtils.isEmpty(receiveCodeEdit.getText().toString())) {
                        toastNotifyShort("请输入收码人");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("no", BaseUrlUtil.NO);
                    map.put("random", StringUtil.random());//随机数
                    map.put("method", BaseUrlUtil.InvitationCode_tranfer);//方法名
                    map.put("token", MainActivity.token);
                    // The receiver name is sent trimmed. The same string goes into the signature
                    // input because sign is computed after this put.
                    map.put("to_login_name", receiveCodeEdit.getText().toString().trim());//收码人
                    map.put("code_num", String.valueOf(number));//转让数量
                    String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
                    map.put("sign", sign);//签名
                    mPresenter.tranferActivationCode(BaseUrlUtil.URL, map);
                }
                break;
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right://库存记录点击事件
                // This local variable hides the intent field and opens TranferListAty from either
                // mode.
                Intent intent = new Intent(this, TranferListAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object so showLoading can show it again. onDestroy cancels it for
        // good.
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onActivationCodeNumCallBack(String response) {
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");//状态
            // "message" is read before status is checked, so a reply without it goes to the catch
            // even when status is success. Here a parse failure only logs, and the stock count keeps
            // its old text.
            String message = temp.getString("message");//消息
            if (status == BaseUrlUtil.STATUS) {//请求成功
                JSONObject data = temp.getJSONObject("data");
                allNumberTv.setText(data.getString("code_num"));
            } else if (status == BaseUrlUtil.UN_TOKEN) {//未验证
                // An expired or unverified token is handled only by this broadcast on
                // SERVICE_ACTION. The screen itself stays open.
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {//请求失败
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateActivationCodeCallBack(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status == BaseUrlUtil.STATUS) {//请求成功
                GeneAndAssiModel geneAndAssiModel = JsonUtil.parseJsonWithGson(response, GeneAndAssiModel.class);
                //修改激活码个数
                toastNotifyShort(message);
                // On success the toast shows the server message, and then refreshView reloads the
                // count and resets the counter.
                refreshView(geneAndAssiModel);
            } else if (status == BaseUrlUtil.UN_TOKEN) {//未验证
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {//请求失败
                toastNotifyShort(message);
            }
        } catch (Exception e) {
            toastNotifyShort(e.toString());
        }
    }

    /**
     * Calls initData again so allNumberTv shows the count after the change, then resets number and
     * its box to 0 for the next request.
     */
    private void refreshView(GeneAndAssiModel geneAndAssiModel) {
        initData();
        number = 0;
        numberTv.setText(number + "");
    }

    @Override
    public void onTranferActivationCodeCallBack(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status == BaseUrlUtil.STATUS) {//请求成功
                GeneAndAssiModel geneAndAssiModel = JsonUtil.parseJsonWithGson(response, GeneAndAssiModel.class);
                //修改激活码个数
                toastNotifyShort(message);
                refreshView(geneAndAssiModel);
            } else if (status == BaseUrlUtil.UN_TOKEN) {//未验证
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {//请求失败
                toastNotifyShort(message);
            }
        } catch (Exception e) {
            toastNotifyShort(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // cancel dismisses the dialog so it is not left attached to the window being
            // destroyed. Nulling the field is why the null check guards a repeated call.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
