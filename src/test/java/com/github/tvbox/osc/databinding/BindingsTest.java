/*
 * Inflates each listed view binding through its static inflate method, using the app's themed
 * context, and checks that each one yields a root. If a layout lacks an id or view class that its
 * binding requires, the reflective call throws and the test fails.
 */
package com.github.tvbox.osc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final List<Class<? extends ViewBinding>> BINDINGS = Arrays.asList(
            ActivityDetailBinding.class, ActivityDownloadPageBinding.class, ActivityFastSearchBinding.class,
            ActivityOfflineBinding.class, ActivityVideoPlayerBinding.class, DialogCastBinding.class,
            DialogPlayingControlBinding.class, ExtendBinding.class, FragmentGrid2Binding.class,
            FragmentGridBinding.class, FragmentHomeBinding.class, FragmentMyBinding.class,
            FragmentPaihangBinding.class, FragmentPhBinding.class, ItemFromBinding.class, ItemGridBinding.class,
            ItemPaihBinding.class, ItemSeries2Binding.class, ListItemDownloadBinding.class,
            MessageItemReceivedBinding.class, MessageItemSentBinding.class);

    /** Every binding inflates from its layout: ids, view classes and root type as its bind reads them. */
    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve against AppTheme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<? extends ViewBinding> cls : BINDINGS) {
            // With a null parent and attach set to false, only the layout itself is inflated and
            // nothing is attached.
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            // The class name in the message tells which binding failed.
            assertNotNull(cls.getSimpleName(), binding.getRoot());
        }
    }
}
