package com.github.tvbox.osc.util;

import com.github.tvbox.osc.bean.VodInfo;

import java.util.List;

public class Utils {
    /** Columns for an episode grid: fewer as the longest name grows. */
    public static int getSeriesSpanCount(List<VodInfo.VodSeries> list) {
        int maxLength = 0;
        for (VodInfo.VodSeries series : list) {
            maxLength = Math.max(maxLength, series.name.length());
        }
        if (maxLength <= 4) return 4;
        if (maxLength <= 8) return 3;
        if (maxLength <= 14) return 2;
        return 1;
    }
}
