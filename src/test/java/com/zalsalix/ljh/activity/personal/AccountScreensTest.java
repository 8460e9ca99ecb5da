package com.zalsalix.ljh.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class AccountScreensTest extends AppTestBase {

    @Test
    public void resetAccountReplacesTheSettlementCard() {
        String phone = register("pwd123", null);
        String token = signIn(phone, "pwd123");
        call(BaseUrlUtil.dobankconfirmsendmsg, token, "phone", phone);
        call(BaseUrlUtil.addwallet, token, "idCard", "350203199001011234", "accountNo", "6222020200001234567",
                "accountName", "张三", "bankCode", "102100099996", "bankName", "中国工商银行",
                "openBranch_code", "102393000211", "openBranch", "中国工商银行厦门湖里支行", "province_name", "福建省",
                "city_name", "厦门市", "county_name", "湖里区", "phone", phone, "code", state().lastCode(phone));

        CashAccountAty cash = start(CashAccountAty.class);
        click(cash.findViewById(R.id.btn_reset));
        Intent resetIntent = nextStarted(cash);
        ResetAccountAty reset = follow(resetIntent);
        assertEquals("350203199001011234", text(reset, R.id.et_real_id_card));
        assertEquals("张三", text(reset, R.id.et_real_name));

        click(reset.findViewById(R.id.ll_real_bank_name));
        clickPopupRow(2);
        assertEquals("招商银行", text(reset, R.id.tv_real_bank_name));
        type(reset, R.id.et_bank_card_no, "6214830200005678");
        click(reset.findViewById(R.id.ll_real_bank_address));
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        assertEquals("福建省-厦门市-湖里区", text(reset, R.id.tv_real_bank_address));
        click(reset.findViewById(R.id.ll_real_open_branch));
        View search = shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView();
        type(search, R.id.et_search, "厦门");
        click(search.findViewById(R.id.btn_search));
        clickPopupRow(0);
        assertEquals("招商银行厦门分行营业部", text(reset, R.id.tv_real_open_branch));
        type(reset, R.id.et_real_phone, phone);
        click(reset.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());
        type(reset, R.id.et_real_code, state().lastCode(phone));
        click(reset.findViewById(R.id.btn_sure));
        assertEquals("结算卡重置成功", toast());

        advance(1500);
        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        shadowOf(cash).receiveResult(resetIntent, Activity.RESULT_OK, null);
        settle();
        assertEquals("招商银行", text(cash, R.id.tv_card_name));
        assertEquals("6214830200005678", text(cash, R.id.tv_card_no));
    }

    @Test
    public void identifyAuthenticationUploadsThreePicturesAndSubmits() throws Exception {
        String phone = register("pwd123", null);
        signIn(phone, "pwd123");
        File png = new File(MvpApplication.getContext().getCacheDir(), "id.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        IdentifyAuthenticationAty aty = start(IdentifyAuthenticationAty.class);
        for (int id : new int[]{R.id.iv_identify_front, R.id.iv_identify_back, R.id.iv_identify_hand}) {
            click(aty.findViewById(id));
            ListView items = ((AlertDialog) latestDialog()).getListView();
            items.performItemClick(null, 1, 1);     // 从相册选择
            Intent pick = nextStarted(aty);
            int toasts = ShadowToast.shownToastCount();
            shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // compression runs on the screen's own thread; wait for its message, then for the upload
            for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
                ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
                settle();
            }
            assertEquals("上传成功", toast());
        }
        click(aty.findViewById(R.id.btn_submit));
        assertEquals("提交成功，请等待审核", toast());

        advance(1500);
        assertEquals("3", SPUtils.get(aty, "img_confirm", "0"));
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }

    private static void clickPopupRow(int position) {
        View content = shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.rv_pop);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void clickText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static void type(View root, int id, String value) {
        ((android.widget.TextView) root.findViewById(id)).setText(value);
    }
}
