/*
 * Shows every episode of a video in a bottom popup grid and reports the tapped position to the
 * caller's OnSelectListener. The column count for both the layout manager and the spacing
 * decoration comes from Utils.getSeriesSpanCount over the same list. Selection flags are written
 * on the entries of the list that was passed in.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.adapter.SeriesAdapter2;
import com.github.tvbox.osc.ui.widget.GridSpacingItemDecoration;
import com.github.tvbox.osc.util.Utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class AllVodSeriesBottomDialog extends BottomPopupView {
    List<VodInfo.VodSeries> mList;
    private final OnSelectListener mSelectListener;


    public AllVodSeriesBottomDialog(Context context, List<VodInfo.VodSeries> mList, OnSelectListener selectListener) {
        super(context);
        this.mList = mList;
        this.mSelectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), Utils.getSeriesSpanCount(mList)));
        rv.addItemDecoration(new GridSpacingItemDecoration(Utils.getSeriesSpanCount(mList), 20, true));
        SeriesAdapter2 adapter = new SeriesAdapter2(true);
        adapter.setNewData(mList);
        rv.setAdapter(adapter);

        // Runs 500 ms after creation and scrolls toward each selected entry in turn, so the scroll
        // ends at the last selected one.
        rv.postDelayed(() -> {
            for(int i=0;i<mList.size();i++){
                if(mList.get(i).selected){
                    rv.smoothScrollToPosition(i);
                }
            }
        }, 500);

        // Clears every entry's flag and refreshes every row before marking the tapped entry, so
        // exactly one stays selected; the listener gets the position and an empty string as its
        // text.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int j = 0; j < adapter.getData().size(); j++) {
                adapter.getData().get(j).selected = false;
                adapter.notifyItemChanged(j);
            }
            adapter.getData().get(position).selected = true;
            adapter.notifyItemChanged(position);

            mSelectListener.onSelect(position, "");
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_all_series;
    }

}
