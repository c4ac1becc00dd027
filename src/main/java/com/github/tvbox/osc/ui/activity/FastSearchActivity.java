/*
 * Screen whose init wires the back button to finish and loads FastSearchAd, which is destroyed in
 * onDestroy; init runs after BaseVbActivity has inflated the binding.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.ad.FastSearchAd;
import com.github.tvbox.osc.base.BaseVbActivity;
import com.github.tvbox.osc.databinding.ActivityFastSearchBinding;

public class FastSearchActivity extends BaseVbActivity<ActivityFastSearchBinding> {
    private FastSearchAd fastSearchAd;

    @Override
    protected void init() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        fastSearchAd = new FastSearchAd(this);
        fastSearchAd.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fastSearchAd.destroy();
    }
}
