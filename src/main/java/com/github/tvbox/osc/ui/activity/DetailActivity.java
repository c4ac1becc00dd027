/*
 * Detail screen for the VodInfo in the intent extra "vodInfo". init starts the launcher and banner
 * ads, then either shows the empty state or wires two horizontal lists: sources on top, the
 * selected source's episodes below. Selecting a source swaps the episode list; choosing an episode
 * chains two ads before marking it, and download reads that mark back. The ads are released in
 * onDestroy.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.ad.VideoDetailBannerAd;
import com.github.tvbox.osc.ad.VideoDetailLauncherAd;
import com.github.tvbox.osc.ad.VideoDetailPlayerAd;
import com.github.tvbox.osc.ad.VideoDetailSwitchEpisodesAd;
import com.github.tvbox.osc.ad.VideoDetailSwitchEpisodesLandscapeAd;
import com.github.tvbox.osc.ad.VideoDetailSwitchEpisodesPortraitAd;
import com.github.tvbox.osc.base.BaseVbActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.databinding.ActivityDetailBinding;
import com.github.tvbox.osc.ui.adapter.SeriesAdapter2;
import com.github.tvbox.osc.ui.adapter.SeriesFlagAdapter2;
import com.github.tvbox.osc.ui.dialog.AllVodSeriesBottomDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * A video's play sources and their episodes. Choosing an episode runs the switch-episode ad, then
 * the player ad, then marks it chosen; the download takes the chosen episode.
 */
public class DetailActivity extends BaseVbActivity<ActivityDetailBinding> {
    private VodInfo vodInfo;
    private SeriesFlagAdapter2 flagAdapter;
    private SeriesAdapter2 seriesAdapter;
    private VideoDetailLauncherAd launcherAd;
    private VideoDetailBannerAd bannerAd;
    private VideoDetailSwitchEpisodesAd switchEpisodesAd;
    private VideoDetailPlayerAd playerAd;
    private BasePopupView allSeriesDialog;

    @Override
    protected void init() {
        launcherAd = new VideoDetailLauncherAd(this);
        launcherAd.load();
        bannerAd = new VideoDetailBannerAd(this);
        bannerAd.load();
        vodInfo = (VodInfo) getIntent().getSerializableExtra("vodInfo");
        // A missing extra or a video with no sources shows the empty view and returns before the
        // adapters and click handlers are set up.
        if (vodInfo == null || vodInfo.seriesFlags.isEmpty()) {
            mBinding.mEmptyPlaylist.setVisibility(View.VISIBLE);
            mBinding.llLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.tvName.setText(vodInfo.name);
        for (VodInfo.VodSeriesFlag flag : vodInfo.seriesFlags) {
            // Fills each flag's episode count from seriesMap; a flag name with no map entry throws
            // a NullPointerException here.
            flag.count = vodInfo.seriesMap.get(flag.name).size();
        }
        flagAdapter = new SeriesFlagAdapter2(this);
        mBinding.mGridViewFlag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.mGridViewFlag.setAdapter(flagAdapter);
        flagAdapter.setNewData(vodInfo.seriesFlags);
        flagAdapter.setOnItemClickListener((adapter, view, position) -> selectFlag(position));
        seriesAdapter = new SeriesAdapter2(false);
        mBinding.mGridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.mGridView.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> chooseEpisode(position));
        // Each tap builds a new dialog over the current episode list; its callback dismisses the
        // dialog through this field before choosing, so the field must hold the dialog on screen.
        mBinding.tvAllSeries.setOnClickListener(v -> allSeriesDialog = new XPopup.Builder(this)
                .asCustom(new AllVodSeriesBottomDialog(this, seriesAdapter.getData(), (position, text) -> {
                    allSeriesDialog.dismiss();
                    chooseEpisode(position);
                }))
                .show());
        mBinding.tvDownload.setOnClickListener(v -> download());
        // Starts on the first source; seriesFlags is known to be non-empty at this point.
        selectFlag(0);
    }

    private void selectFlag(int position) {
        // Marks exactly one flag, e.g. position 2 of 4 gives false, false, true, false, then
        // redraws the flag row and loads that flag's episodes.
        for (int i = 0; i < vodInfo.seriesFlags.size(); i++) {
            vodInfo.seriesFlags.get(i).selected = i == position;
        }
        flagAdapter.notifyDataSetChanged();
        seriesAdapter.setNewData(vodInfo.seriesMap.get(vodInfo.seriesFlags.get(position).name));
    }

    private void chooseEpisode(int position) {
        // The ad variant follows the orientation at the moment of the tap.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        switchEpisodesAd = landscape ? new VideoDetailSwitchEpisodesLandscapeAd(this) : new VideoDetailSwitchEpisodesPortraitAd(this);
        // The switch ad's finish creates and loads the player ad, and only the player ad's finish
        // marks the episode, so a choice shows as selected after both ads end.
        switchEpisodesAd.setListener(() -> {
            playerAd = new VideoDetailPlayerAd(this);
            playerAd.setListener(() -> markChosen(position));
            playerAd.load();
        });
        switchEpisodesAd.load();
    }

    private void markChosen(int position) {
        // position indexes the episode list shown when marking runs; exactly that entry is
        // selected, the row is redrawn and scrolled so the choice is visible.
        List<VodInfo.VodSeries> list = seriesAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).selected = i == position;
        }
        seriesAdapter.notifyDataSetChanged();
        mBinding.mGridView.scrollToPosition(position);
    }

    /** Downloads the chosen episode, or the first one while none is chosen. */
    private void download() {
        // Starts from the first episode; the loop then keeps the last selected episode it finds.
        VodInfo.VodSeries series = seriesAdapter.getData().get(0);
        for (VodInfo.VodSeries s : seriesAdapter.getData()) {
            if (s.selected) {
                series = s;
            }
        }
        Intent intent = new Intent(this, DownloadPageActivity.class);
        intent.putExtra("url", series.url);
        // Joins video and episode names with an underscore, e.g. "Show" and "EP1" give "Show_EP1".
        intent.putExtra("title", vodInfo.name + "_" + series.name);
        intent.putExtra("activity", "DetailActivity");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        launcherAd.destroy();
        bannerAd.destroy();
        // The episode ads exist only once an episode was chosen, hence the null checks; the
        // launcher and banner ads are made before init can return.
        if (switchEpisodesAd != null) {
            switchEpisodesAd.destroy();
        }
        if (playerAd != null) {
            playerAd.destroy();
        }
    }
}
