/*
 * Drives one run of the app from its launcher intent through the guide, welcome and login screens
 * to the screen opened after a successful login, printing the visible texts of each activity it
 * reaches. The launch test moves the guide pager to its last page, taps the entry button, lets two
 * seconds of clock pass on the welcome screen, then registers a new account and logs in with it.
 * Each step follows the intent that the previous activity started. print and walk render an
 * activity's decor view tree depth-first into one block of console text.
 */
package com.zalsalix.ljh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.ljh.app.MvpApplication;

import org.junit.Test;

/**
 * Starts the app the way a launcher does (the LAUNCHER activity from the PackageManager) under Robolectric,
 * against the in-process stand-in server, and prints each screen it reaches: guide, Welcome, Login, Main.
 * Run: mvn -q test -Dtest=LaunchApp
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() {
        MvpApplication app = MvpApplication.getContext();
        // The launch intent resolves to whichever activity the manifest marks as the launcher, so
        // the test reaches the first screen without naming its class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity guide = follow(launcher);
        print(guide);

        ViewPager pager = guide.findViewById(R.id.viewpage);
        // Index count - 1 is the last page, 2 when there are three pages; smooth scrolling is off,
        // so no animation has to finish before settle.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        print(guide);

        System.out.println(">> tap 立即体验");
        click(guide.findViewById(R.id.iv_entry));
        Activity welcome = follow(nextStarted(guide));
        print(welcome);

        System.out.println(">> 2 s later (no saved token)");
        // Exactly 2000 ms has to pass before the welcome screen moves on; LoginJobsTest checks
        // that nothing has started yet at 1900 ms.
        advance(2000);
        Activity login = follow(nextStarted(welcome));
        print(login);

        String phone = register("secret1", null);
        System.out.println(">> log in as " + phone + " (registered through the stand-in)");
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        print(follow(nextStarted(login)));
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        walk(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    /** The texts a user sees, in layout order; pages of a ViewPager that are off screen are skipped. */
    private static void walk(View view, StringBuilder out) {
        // getGlobalVisibleRect returns false when no part of the view is on screen, so a pager
        // page laid out beside the current one fails here and its whole subtree is pruned.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // The page number is printed 1-based: current item 2 of a three-page adapter prints
            // [page 3 of 3].
            out.append("  [page ").append(pager.getCurrentItem() + 1).append(" of ")
                    .append(pager.getAdapter().getCount()).append("]\n");
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text is printed first. An empty TextView that is not an EditText prints
            // nothing, and an empty EditText falls back to its hint in brackets.
            if (text.getText().length() > 0) {
                out.append("  ").append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append("  [").append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out);
            }
        }
    }
}
