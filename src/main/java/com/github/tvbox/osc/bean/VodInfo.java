/*
 * Serializable video model passed between screens as an intent extra; seriesFlags lists the
 * sources in order and seriesMap maps each flag's name to its episodes.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video with its play sources (flags), each holding its episodes.
 */
public class VodInfo implements Serializable {
    public String name;
    public List<VodSeriesFlag> seriesFlags = new ArrayList<>();
    /**
     * Keyed by VodSeriesFlag.name; DetailActivity looks up every flag here, so each flag needs an
     * entry.
     */
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();

    public static class VodSeriesFlag implements Serializable {
        public String name;
        public boolean selected;
        /**
         * Set by DetailActivity from the size of the flag's episode list.
         */
        public int count;

        public VodSeriesFlag(String name) {
            this.name = name;
        }
    }

    public static class VodSeries implements Serializable {
        public String name;
        public String url;
        public boolean selected;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
