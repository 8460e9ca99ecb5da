/*
 * Robolectric tests for the message screens: the type list with unread counts, one type's message
 * list, a message's detail, reading, and marking all read. Messages come from the server:
 * registering an account gives it one system message, and each account registered with it as
 * referrer adds another. Results travel back by hand. A test closes the child screen, feeds its
 * result code to the parent with receiveResult, and after settle checks the parent's unread count
 * again.
 */
package com.zalsalix.ljh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.message.MsgDetailAty;
import com.zalsalix.ljh.activity.message.MsgListAty;

import org.junit.Test;

/** Job 34: message types with unread counts, a type's list, a message's detail, mark all read. */
public class MessageJobsTest extends AppTestBase {

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // paging test scrolls before reaching a far row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity, listId, position).findViewById(id)).getText().toString();
    }

    /** Opens MessageAty as Home does, then the 系统消息 row (the first type). */
    private static MessageAty openMessages(String phone) {
        // Accounts in this class are registered with password 123456 to match this sign-in.
        signIn(phone, "123456");
        MessageAty types = start(MessageAty.class);
        assertEquals("系统消息", rowText(types, R.id.rv_message, 0, R.id.tv_msg_type));
        return types;
    }

    @Test
    public void readMessage() {
        String phone = register("123456", null);
        MessageAty types = openMessages(phone);
        // One unread message shows as （1） in full-width parentheses, and a type with no unread
        // messages shows an empty count.
        assertEquals("（1）", rowText(types, R.id.rv_message, 0, R.id.tv_msg_type_num));
        assertEquals("", rowText(types, R.id.rv_message, 1, R.id.tv_msg_type_num));

        click(row(types, R.id.rv_message, 0));
        Intent toList = nextStarted(types);
        assertEquals(MsgListAty.class.getName(), toList.getComponent().getClassName());
        assertEquals("系统消息", toList.getStringExtra("title"));
        // The first type is passed on with mid "1" and its name as the title.
        assertEquals("1", toList.getStringExtra("mid"));
        MsgListAty list = follow(toList);
        assertEquals("注册成功", rowText(list, R.id.rv_msg_list, 0, R.id.tv_msg_list_title));

        click(row(list, R.id.rv_msg_list, 0));
        Intent toDetail = nextStarted(list);
        MsgDetailAty detail = follow(toDetail);
        assertEquals("系统消息", text(detail, R.id.tv_top_title));
        assertEquals("注册成功", text(detail, R.id.tv_msg_detail_title));
        assertEquals("欢迎加入，您的账号" + phone + "已注册成功。", text(detail, R.id.tv_msg_detail_content));
        assertTrue(text(detail, R.id.tv_msg_detail_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        click(detail.findViewById(R.id.btn_top_back));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail's result is handed to the list by hand with receiveResult before the row is
        // checked again.
        shadowOf(list).receiveResult(toDetail, Activity.RESULT_OK, null);
        settle();
        assertEquals("注册成功", rowText(list, R.id.rv_msg_list, 0, R.id.tv_msg_list_title));

        // back in the type list the message counts as read
        click(list.findViewById(R.id.btn_top_back));
        // Passes on whatever result code the list set when its back button was tapped; after
        // settle the first type's count is empty.
        shadowOf(types).receiveResult(toList, shadowOf(list).getResultCode(), null);
        settle();
        assertEquals("", rowText(types, R.id.rv_message, 0, R.id.tv_msg_type_num));
    }

    @Test
    public void markAllRead() {
        String phone = register("123456", null);
        // Registering with phone as the referrer gives phone a second system message, so the count
        // reads （2）.
        register("123456", phone); // the referrer gets a second system message
        MessageAty types = openMessages(phone);
        assertEquals("（2）", rowText(types, R.id.rv_message, 0, R.id.tv_msg_type_num));

        click(row(types, R.id.rv_message, 0));
        Intent toList = nextStarted(types);
        MsgListAty list = follow(toList);
        click(list.findViewById(R.id.ll_msg_list_set_read));
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("是否全部设为已读？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The system back key, not the top bar button, closes the list here, and it must still
        // leave a result that makes the type list reload.
        list.onBackPressed();
        shadowOf(types).receiveResult(toList, shadowOf(list).getResultCode(), null);
        settle();
        assertEquals("", rowText(types, R.id.rv_message, 0, R.id.tv_msg_type_num));
    }

    // after the second page has loaded, a row of it opens its own message
    @Test
    public void aRowOfTheSecondPageOpensItsMessage() {
        String phone = register("123456", null);
        String first = register("123456", phone);
        // 1 + 15 referred registrations plus the welcome make 17 messages, more than the 15 rows
        // of the first page.
        for (int i = 0; i < 15; i++) {
            register("123456", phone);
        }
        MessageAty types = openMessages(phone);
        click(row(types, R.id.rv_message, 0));
        MsgListAty list = follow(nextStarted(types));
        RecyclerView rows = list.findViewById(R.id.rv_msg_list);
        rows.scrollBy(0, 100000); // the 15 rows of page 1 end: page 2 loads
        settle();
        // Position 15 is the first row of page 2. With the newest message first, the 17 messages
        // put the referral of first there and the welcome at position 16.
        rows.scrollToPosition(15);
        settle();
        click(row(list, R.id.rv_msg_list, 15));
        MsgDetailAty detail = follow(nextStarted(list));
        assertEquals("您邀请的好友" + first + "已注册。", text(detail, R.id.tv_msg_detail_content));
    }
}
