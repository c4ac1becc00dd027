/*
 * My tab fragment built on a view binding. onViewCreated loads the banner ad, makes each check-in
 * tap replace the reward ad with a new MyLookAd whose non-null error is toasted, and opens the
 * download page from the xiazia view. Both ads are destroyed with the view.
 */
package com.github.tvbox.osc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.ad.MyBannerAd;
import com.github.tvbox.osc.ad.MyLookAd;
import com.github.tvbox.osc.databinding.FragmentMyBinding;
import com.github.tvbox.osc.ui.activity.DownloadPageActivity;

/**
 * My page: its banner ad, the check-in through a reward ad, and the way to the downloads.
 */
public class MyFragment extends Fragment {
    private FragmentMyBinding binding;
    private MyBannerAd bannerAd;
    private MyLookAd lookAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bannerAd = new MyBannerAd(this);
        bannerAd.load();
        binding.qianDaoImageView.setOnClickListener(v -> {
            // Destroys the previous reward ad before making a new one, so repeated taps leave one
            // live instance.
            if (lookAd != null) {
                lookAd.destroy();
            }
            lookAd = new MyLookAd(requireActivity());
            lookAd.setListener(error -> {
                // Only a non-null error string is shown.
                if (error != null) {
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
            lookAd.load();
        });
        binding.xiazia.setOnClickListener(v -> startActivity(new Intent(requireContext(), DownloadPageActivity.class)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup is tied to the view, not the fragment, because both ads are created in
        // onViewCreated.
        bannerAd.destroy();
        if (lookAd != null) {
            lookAd.destroy();
        }
    }
}
