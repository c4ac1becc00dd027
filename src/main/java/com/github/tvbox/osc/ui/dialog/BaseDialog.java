/*
 * AppCompatDialog subclass that only forwards the context to its superclass.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
