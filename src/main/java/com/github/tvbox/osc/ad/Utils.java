package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.OnGetListener;

public class Utils {
    /**
     * VIP comes from the stored user alone: a guest, or a user whose VIP end has passed, is not VIP.
     */
    public static void isVip(OnGetListener<Boolean> listener) {
        ReUserBean bean = MMkvUtils.loadReUserBean("");
        if (bean == null || bean.msg == null || bean.msg.info == null) {
            listener.onSuccess(false);
            return;
        }
        listener.onSuccess(bean.msg.info.endtime * 1000L > System.currentTimeMillis());
    }
}
