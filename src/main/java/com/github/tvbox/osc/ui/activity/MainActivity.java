/*
 * Hosts two tab fragments in R.id.container and switches them with hide and show rather than
 * replace, so each tab keeps its state. The tab TextViews act as buttons and their colors mark the
 * active tab. MainAd is loaded after the first tab is shown and destroyed with the activity.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ad.MainAd;
import com.github.tvbox.osc.ui.fragment.ExtendFragment;
import com.github.tvbox.osc.ui.fragment.MyFragment;

/**
 * Main screen: the chat tab (ExtendFragment) and the my tab (MyFragment); runs MainAd on opening.
 */
public class MainActivity extends AppCompatActivity {
    private MainAd mainAd;
    private TextView tabChat;
    private TextView tabMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabChat = findViewById(R.id.tabChat);
        tabMy = findViewById(R.id.tabMy);
        tabChat.setOnClickListener(v -> showTab(ExtendFragment.class, "chat"));
        tabMy.setOnClickListener(v -> showTab(MyFragment.class, "my"));
        // Fresh start only; after recreation the fragment manager restores the fragments and their
        // hidden state itself.
        if (savedInstanceState == null) {
            showTab(ExtendFragment.class, "chat");
        }
        mainAd = new MainAd(this);
        mainAd.load();
    }

    /** Shows the tab's fragment, made on first use and kept while hidden. */
    private void showTab(Class<? extends Fragment> cls, String tag) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides every attached fragment first, so at most one is visible after the commit.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            ft.hide(f);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // First use adds the class under its tag, which later calls find and show.
            ft.add(R.id.container, cls, null, tag);
        } else {
            ft.show(fragment);
        }
        // commitNow applies at once, so the next findFragmentByTag already sees this fragment.
        ft.commitNow();
        // Only two tags exist; any tag other than "chat" colors the my tab as active.
        boolean chat = "chat".equals(tag);
        tabChat.setTextColor(ContextCompat.getColor(this, chat ? R.color.text_item_red : R.color.black));
        tabMy.setTextColor(ContextCompat.getColor(this, chat ? R.color.black : R.color.text_item_red));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainAd.destroy();
    }
}
