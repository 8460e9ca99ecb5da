/*
 * Exercises the activation-code flows. Setup goes straight to the server: seller grants code stock
 * in the state and can make codes through the createCode endpoint, codes reads them through
 * codeList, and realNamed binds a card through the SMS and addwallet endpoints. The tests then
 * drive the wallet tab of MainActivity, ActiveCodeAty, CreateAndTranferAty, MyActivationCodeAty
 * and TranferListAty, checking toasts, counters, list rows and state. signIn returns the token
 * that call sends and also makes that user the current one, so the last signIn before a screen
 * starts decides whose data it shows.
 */
package com.zalsalix.ljh.activity.personal.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.fragment.MineFragment;
import com.zalsalix.ljh.fragment.PaymentFragment;
import com.zalsalix.ljh.util.BaseUrlUtil;

import org.json.JSONArray;
import org.junit.Test;

/** Jobs 14, 29-32: activate the account, generate, transfer and list activation codes, stock records. */
public class ActivationCodeJobsTest extends AppTestBase {

    /** A signed-in user who bought n codes of stock (n > 0) and made m of them into codes. */
    private static String seller(int n, int m) {
        String phone = register("123456", null);
        state().grantCodeStock(phone, n);
        // m of 0 skips code creation, leaving all n units as stock.
        if (m > 0) {
            call(BaseUrlUtil.InvitationCode_createCode, signIn(phone, "123456"), "code_num", String.valueOf(m));
        }
        // Signing in again leaves the seller as the current user whether or not the create call
        // ran.
        signIn(phone, "123456");
        return phone;
    }

    /** The seller's codes, newest first. */
    private static JSONArray codes(String phone) {
        // This also signs the given user in. Page 1 with a page size of 20 caps the list at 20
        // codes, and the codes sit in the nested data.data array.
        return call(BaseUrlUtil.InvitationCode_codeList, signIn(phone, "123456"), "p", "1", "pagesize", "20")
                .optJSONObject("data").optJSONArray("data");
    }

    /** A signed-in user with the real name (settlement card bound through the stand-in). */
    private static String realNamed() {
        String phone = register("123456", null);
        String token = signIn(phone, "123456");
        // The addwallet call needs the SMS code that this request makes the state record for the
        // phone.
        call(BaseUrlUtil.dobankconfirmsendmsg, token, "phone", phone);
        call(BaseUrlUtil.addwallet, token, "idCard", "350203199001011234", "accountNo", "6222020200001234567",
                "accountName", "张三", "bankName", "中国工商银行", "openBranch", "中国工商银行厦门湖里支行",
                "phone", phone, "code", state().lastCode(phone));
        return phone;
    }

    /** The Wallet tab's child screen (ActiveFragment or PaymentFragment). */
    private static Fragment walletChild(MainActivity main) {
        // Takes the first fragment that is both added and marked user-visible as the shown tab,
        // and returns whatever its child manager holds in fl_wallet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.isAdded()) {
                return f.getChildFragmentManager().findFragmentById(R.id.fl_wallet);
            }
        }
        throw new AssertionError("no visible tab");
    }

    private static MainActivity walletTab() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_wallet));
        return main;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so position
     * must be on screen or this throws NullPointerException.
     */
    private static String rowText(Activity activity, int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static CreateAndTranferAty openFromActiveCode(int buttonId) {
        ActiveCodeAty home = start(ActiveCodeAty.class);
        click(home.findViewById(buttonId));
        return follow(nextStarted(home));
    }

    // job 14
    @Test
    public void activateTheAccount() {
        // The code comes from a seller, but realNamed signs in a new user last, so the wallet
        // screen runs as the buyer.
        String code = codes(seller(1, 1)).optJSONObject(0).optString("code");
        realNamed();
        MainActivity main = walletTab();
        View active = walletChild(main).getView();
        assertEquals("账户激活说明", ((TextView) active.findViewById(R.id.tv_active_title)).getText().toString());
        assertTrue(active.findViewById(R.id.tv_active_notice).isShown());
        click(active.findViewById(R.id.btn_active_upgrade));
        // The activation form opens only because the current user is real-named;
        // upgradeNeedsTheRealName covers the other case.
        assertEquals(View.VISIBLE, active.findViewById(R.id.ll_active).getVisibility());

        ((TextView) active.findViewById(R.id.et_active_code)).setText(code);
        click(active.findViewById(R.id.btn_upgrade));
        assertEquals("激活成功", toast());
        // One second after the success toast the wallet child swaps to PaymentFragment.
        advance(1000);
        assertTrue(walletChild(main) instanceof PaymentFragment);
        // still the card pack when the tab is shown again
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.tv_tab_wallet));
        assertTrue(walletChild(main) instanceof PaymentFragment);
    }

    @Test
    public void activationRefusesEmptyWrongAndUsedCodes() {
        String code = codes(seller(1, 1)).optJSONObject(0).optString("code");
        // Another user spends the code first, so the final attempt reports it as used.
        call(BaseUrlUtil.InvitationCode_activation, signIn(register("123456", null), "123456"), "code", code);
        realNamed();
        View active = walletChild(walletTab()).getView();
        click(active.findViewById(R.id.btn_active_upgrade));
        click(active.findViewById(R.id.btn_upgrade));
        assertEquals("激活码不能为空", toast());
        ((TextView) active.findViewById(R.id.et_active_code)).setText("WRONG123");
        click(active.findViewById(R.id.btn_upgrade));
        assertEquals("激活码不存在", toast());
        ((TextView) active.findViewById(R.id.et_active_code)).setText(code);
        click(active.findViewById(R.id.btn_upgrade));
        assertEquals("激活码已使用", toast());
    }

    @Test
    public void upgradeNeedsTheRealName() {
        signIn(register("123456", null), "123456");
        View active = walletChild(walletTab()).getView();
        click(active.findViewById(R.id.btn_active_upgrade));
        // With no real name a dialog asks the user to verify, and the form stays hidden.
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("未实名，是否前往认证？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, active.findViewById(R.id.ll_active).getVisibility());
    }

    // job 29
    @Test
    public void generateCodes() {
        seller(3, 0);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        // MineFragment is looked up among the activity's fragments, and its ll_rate row opens
        // ActiveCodeAty.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                click(f.getView().findViewById(R.id.ll_rate));
            }
        }
        ActiveCodeAty home = follow(nextStarted(main));
        click(home.findViewById(R.id.btn_gene_activation_code));
        CreateAndTranferAty create = follow(nextStarted(home));
        assertEquals("生成激活码", text(create, R.id.tv_top_title));
        assertEquals("3", text(create, R.id.all_number_tv));

        // Two taps on plus raise the count from 0 to 2. After the commit, stock falls from 3 to 1
        // and the count goes back to 0.
        click(create.findViewById(R.id.number_add_tv));
        click(create.findViewById(R.id.number_add_tv));
        click(create.findViewById(R.id.commit_tv));
        assertEquals("成功生成2个激活码", toast());
        assertEquals("1", text(create, R.id.all_number_tv));
        assertEquals("0", text(create, R.id.number_tv));

        // Asking for 2 with only 1 left is refused, and stock stays at 1.
        type(create, R.id.number_tv, "2");
        click(create.findViewById(R.id.commit_tv));
        assertEquals("激活码库存不足", toast());
        assertEquals("1", text(create, R.id.all_number_tv));
    }

    // job 29, a count too long for an int
    @Test
    public void aCountBeyondAnyStockIsRefused() {
        seller(1, 0);
        CreateAndTranferAty create = openFromActiveCode(R.id.btn_gene_activation_code);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647, ten digits); the screen still
        // answers with the stock message.
        type(create, R.id.number_tv, "99999999999");
        click(create.findViewById(R.id.commit_tv));
        assertEquals("激活码库存不足", toast());
    }

    // job 30
    @Test
    public void transferCodes() {
        // The receiver is registered first so that seller's signIn leaves the seller as the
        // current user.
        String receiver = register("123456", null);
        seller(2, 0);
        CreateAndTranferAty stock = openFromActiveCode(R.id.btn_assignment);
        assertEquals("激活码库存", text(stock, R.id.tv_top_title));
        type(stock, R.id.number_tv, "1");
        click(stock.findViewById(R.id.commit_tv));
        // The missing receiver is reported before anything else is checked; an unknown phone is
        // refused next.
        assertEquals("请输入收码人", toast());
        type(stock, R.id.receive_code_edit, "19900000000");
        click(stock.findViewById(R.id.commit_tv));
        assertEquals("收码人不存在", toast());

        type(stock, R.id.receive_code_edit, receiver);
        type(stock, R.id.number_tv, "1");
        click(stock.findViewById(R.id.commit_tv));
        assertEquals("成功转让1个激活码", toast());
        // Stock drops from 2 to 1 on the seller's side and rises to 1 in the receiver's state.
        assertEquals("1", text(stock, R.id.all_number_tv));
        assertEquals(1, state().user(receiver).codeStock);
    }

    // job 31
    @Test
    public void myCodes() {
        String seller = seller(2, 2);
        // The list is newest first, so index 1 is the older of the two codes; another user
        // activates it.
        String used = codes(seller).optJSONObject(1).optString("code");
        call(BaseUrlUtil.InvitationCode_activation, signIn(register("123456", null), "123456"), "code", used);
        // The buyer's signIn replaced the current user, so the seller signs back in before the
        // screen opens.
        signIn(seller, "123456");

        ActiveCodeAty home = start(ActiveCodeAty.class);
        click(home.findViewById(R.id.btn_my_activation_code));
        MyActivationCodeAty mine = follow(nextStarted(home));
        assertEquals("我的激活码", text(mine, R.id.tv_top_title));
        String fresh = rowText(mine, R.id.rv_my_activation_code, 0, R.id.item_my_act_code_code);
        assertEquals(used, rowText(mine, R.id.rv_my_activation_code, 1, R.id.item_my_act_code_code));
        // An unused code shows a yyyy-MM-dd date, while the used code at row 1 keeps its date view
        // INVISIBLE.
        assertTrue(rowText(mine, R.id.rv_my_activation_code, 0, R.id.item_my_act_code_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        RecyclerView list = mine.findViewById(R.id.rv_my_activation_code);
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_my_act_code_date).getVisibility());

        // Copy places row 0's code on the system clipboard, read back through ClipboardManager.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_act_code_copy));
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) MvpApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(fresh, cm.getText().toString());
    }

    // job 32
    @Test
    public void stockRecords() {
        String receiver = register("123456", null);
        // Seller(2, 1) leaves 1 unit of stock, and transferring it leaves 0.
        String seller = seller(2, 1);
        call(BaseUrlUtil.InvitationCode_tranfer, signIn(seller, "123456"), "to_login_name", receiver, "code_num", "1");

        CreateAndTranferAty create = openFromActiveCode(R.id.btn_gene_activation_code);
        assertEquals("0", text(create, R.id.all_number_tv));
        click(create.findViewById(R.id.btn_top_right));
        TranferListAty records = follow(nextStarted(create));
        assertEquals("库存记录", text(records, R.id.tv_top_title));
        // Records are newest first: the transfer row, titled with the receiver's phone and showing
        // "+1", comes before the generation row.
        assertEquals("转让-" + receiver, rowText(records, R.id.rv_tranfer_list, 0, R.id.item_inventory_title_tv));
        assertEquals("+1", rowText(records, R.id.rv_tranfer_list, 0, R.id.item_inventory_number_tv));
        assertEquals("生成", rowText(records, R.id.rv_tranfer_list, 1, R.id.item_inventory_title_tv));
        assertTrue(rowText(records, R.id.rv_tranfer_list, 1, R.id.item_inventory_time_tv).matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
