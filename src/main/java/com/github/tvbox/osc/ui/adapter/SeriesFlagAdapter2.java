/*
 * Binds source flags to item_from rows. The selected flag gets a white fill, a red border and red
 * text, and the others get a grey fill and black text, with each row's count shown beside its
 * name. The label comes from getParseName, which maps a raw name to a display name using the
 * uiParseName rule string in the stored init bean. Binding a selected row also stores its raw name
 * in the static neihe, which yuming exposes.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;

public class SeriesFlagAdapter2 extends BaseQuickAdapter<VodInfo.VodSeriesFlag, BaseViewHolder> {
    private Context context;
    /**
     * Static, so every adapter instance shares it: it holds the raw name of whichever selected
     * flag was bound last, and it stays null until a selected row is bound.
     */
    private static String neihe;


    public SeriesFlagAdapter2(Context context) {
        super(R.layout.item_from, new ArrayList<>());
        this.context=context;
    }

    private String getParseName(String name) {
        //这个是对解析部分,UI可以显示的名字,进行过水
        InitBean initBean = MMkvUtils.loadInitBean("");
        String displayName = name;
        if (initBean != null && ToolUtils.getIsEmpty(initBean.msg.uiParseName)) {
            // This is only a substring test, which skips all parsing when the name appears nowhere
            // in the rules; the exact match against the source half happens below.
            if (initBean.msg.uiParseName.contains(name)) {
                if (initBean.msg.uiParseName.contains("|")) {
                    String[] split = initBean.msg.uiParseName.split("\\|");
                    for (String all : split) {
                        // The source half has to equal the name; the first such entry wins.
                        if (all.split("=>")[0].equals(name)) {
                            displayName = all.split("=>")[1];
                            return displayName;
                        }
                    }
                } else if (initBean.msg.uiParseName.split("=>")[0].equals(name)) {
                    displayName = initBean.msg.uiParseName.split("=>")[1];
                    return displayName;
                }
            }
        }
        return displayName;
    }


    @Override
    protected void convert(BaseViewHolder helper, VodInfo.VodSeriesFlag item) {
        ShapeTextView tv = helper.getView(R.id.tv_name);
        ShapeTextView tvCount = helper.getView(R.id.tv_count);
        if (item.selected) {
            tv.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this.context,R.color.white))
                    .intoBackground();
            tv.getShapeDrawableBuilder()
                    .setStrokeColor(ContextCompat.getColor(this.context,R.color.text_item_red))
                    .setStrokeSize(2)
                    .intoBackground();
            tv.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(this.context,R.color.text_item_red))
                    .intoTextColor();
            tvCount.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this.context, R.color.text_item_red))
                    .intoBackground();
             neihe = item.name;
        } else {
            tv.getShapeDrawableBuilder()
                    .setStrokeColor(ContextCompat.getColor(this.context,R.color.white))
                    .setStrokeSize(2)
                    .intoBackground();
            tv.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this.context,R.color.text_item_grey))
                    .intoBackground();
            tv.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(this.context, R.color.black))
                    .intoTextColor();
            tvCount.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(this.context, R.color.text_item_grey2))
                    .intoBackground();
        }
        // Appending an empty string turns the count into text, because an int passed to setText
        // would be read as a string resource id.
        helper.setText(R.id.tv_count, item.count + "");
        helper.setText(R.id.tv_name, getParseName(item.name));

    }

    /**
     * Returns neihe, the raw name of the last selected flag bound by any instance, or null if no
     * selected flag has been bound yet.
     */
    public static String yuming() {
        return neihe;
    }
}
