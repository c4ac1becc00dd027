/*
 * Binds episode entries to item_series2 rows, showing each entry's name and marking its
 * ShadowLayout as selected when the entry is selected. When isGrid is false, every bound row is
 * forced to 120dp wide. When it is true, the width from the layout file is kept.
 */
package com.github.tvbox.osc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.lihang.ShadowLayout;

import java.util.ArrayList;

public class SeriesAdapter2 extends BaseQuickAdapter<VodInfo.VodSeries, BaseViewHolder> {

    private boolean isGrid;

    public SeriesAdapter2(boolean isGrid) {
        super(R.layout.item_series2, new ArrayList<>());
        this.isGrid = isGrid;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodInfo.VodSeries item) {
        ShadowLayout shadowLayout = helper.getView(R.id.sl);
        TextView tvSeries = helper.getView(R.id.tvSeries);

        shadowLayout.setSelected(item.selected);
        tvSeries.setText(item.name);
        if(!isGrid){
            ViewGroup.LayoutParams layoutParams = shadowLayout.getLayoutParams();
            // dp2px converts density-independent pixels to real pixels, so the row is 120dp wide
            // on any screen density; setGrid changes only the flag, so rows that are already bound
            // keep their width until they are bound again.
            layoutParams.width= ConvertUtils.dp2px(120);
            shadowLayout.setLayoutParams(layoutParams);
        }
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }
}
