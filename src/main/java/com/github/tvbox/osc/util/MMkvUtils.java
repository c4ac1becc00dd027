package com.github.tvbox.osc.util;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.orhanobut.hawk.Hawk;

/**
 * The app's store (Hawk) for the start-up config and the signed-in user; load's name is added to
 * the key, "" for the current copy.
 */
public class MMkvUtils {
    private static final String INIT_BEAN = "InitBean";
    private static final String RE_USER_BEAN = "ReUserBean";

    public static void saveInitBean(InitBean bean) {
        Hawk.put(INIT_BEAN, bean);
    }

    public static InitBean loadInitBean(String name) {
        return Hawk.get(INIT_BEAN + name, null);
    }

    public static void saveReUserBean(ReUserBean bean) {
        Hawk.put(RE_USER_BEAN, bean);
    }

    public static ReUserBean loadReUserBean(String name) {
        return Hawk.get(RE_USER_BEAN + name, null);
    }
}
