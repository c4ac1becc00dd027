/*
 * Drives two activities and the tip dialog through Robolectric. It checks that each screen
 * finishes as its button or its own setup makes it, and that each dialog action reaches its
 * listener in order.
 */
package com.github.tvbox.osc.ui;

import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.BackAdActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.dialog.TipDialog;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The search screen opens on its layout (its ad run) and its back button closes it; the back-ad screen closes itself. */
    @Test
    public void searchScreenBacksOutAndBackAdScreenClosesItself() {
        // setup runs create, start and resume, so the screen is fully shown before its back button
        // is clicked.
        FastSearchActivity search = Robolectric.buildActivity(FastSearchActivity.class).setup().get();
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
        // The back-ad screen is already finishing right after setup, with no input at all.
        assertTrue(Robolectric.buildActivity(BackAdActivity.class).setup().get().isFinishing());
    }

    /** The tip dialog shows its texts; left, right, the title bar's right view and cancel each reach the listener. */
    @Test
    public void tipDialogShowsItsTextsAndReportsEachAction() {
        // Each listener method appends its name, so the final list checks both that each action
        // fired once and the order in which they fired.
        List<String> calls = new ArrayList<>();
        FastSearchActivity activity = Robolectric.buildActivity(FastSearchActivity.class).setup().get();
        TipDialog dialog = new TipDialog(activity, "tip", "no", "yes", new TipDialog.OnListener() {
            @Override
            public void left() {
                calls.add("left");
            }

            @Override
            public void right() {
                calls.add("right");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void onTitleClick() {
                calls.add("title");
            }
        });
        dialog.show();
        assertEquals("tip", text(dialog.findViewById(R.id.tipInfo)));
        assertEquals("no", text(dialog.findViewById(R.id.leftBtn)));
        assertEquals("yes", text(dialog.findViewById(R.id.rightBtn)));
        TitleBar bar = dialog.findViewById(R.id.title_bar);
        // The title bar's left view has no text, and its right view reads 关闭.
        assertEquals("", text(bar.getLeftView()));
        assertEquals("关闭", text(bar.getRightView()));
        dialog.findViewById(R.id.leftBtn).performClick();
        dialog.findViewById(R.id.rightBtn).performClick();
        // The title bar's right view reaches onTitleClick, not right.
        bar.getRightView().performClick();
        dialog.cancel();
        // Dialog.cancel posts its cancel message to the main looper, so the looper must run before
        // cancel reaches the listener.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("left", "right", "title", "cancel"), calls);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
