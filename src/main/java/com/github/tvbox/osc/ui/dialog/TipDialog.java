/*
 * Builds a tip dialog from dialog_tip, filling in the message and the two button labels passed to
 * the constructor. Taps on the left and right buttons, cancellation and taps on the title bar's
 * right view are each forwarded to one OnListener. The listener is called without a null check, so
 * it must not be null.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.hjq.bar.TitleBar;

/**
 *    desc   : 温馨提示对话框
 */
public class TipDialog extends BaseDialog {

    public TipDialog(Context context, String tip, String left, String right, OnListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        TextView tipInfo = findViewById(R.id.tipInfo);
        TextView leftBtn = findViewById(R.id.leftBtn);
        TextView rightBtn = findViewById(R.id.rightBtn);
        TitleBar titleBar = findViewById(R.id.title_bar);

        tipInfo.setText(tip);
        leftBtn.setText(left);
        rightBtn.setText(right);
        leftBtn.setOnClickListener(v -> {
            listener.left();
        });
        rightBtn.setOnClickListener(v -> {
            listener.right();
        });
        // The button handlers neither dismiss nor cancel the dialog, so cancel() fires only on a
        // real cancellation, and the listener must close the dialog after a button tap if that is
        // wanted.
        setOnCancelListener(dialog -> {
            listener.cancel();
        });
        titleBar.getRightView().setOnClickListener(v -> {
            listener.onTitleClick();
        });
    }

    /**
     *    desc   : 按钮回调
     */
    public interface OnListener  {

        void left();

        void right();
        void cancel();
        void  onTitleClick();
    }
}
