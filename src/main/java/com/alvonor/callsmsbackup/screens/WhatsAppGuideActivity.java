/*
 * Shows a swipeable sequence of guide images with a dot indicator and a caption that changes with
 * the page being scrolled. The images come from AppConstants.getListImage. Captions are set for
 * pages 0 to 4 inside onPageScrolled, and any later page keeps the last caption shown.
 */
package com.alvonor.callsmsbackup.screens;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.adapter.SlidingImage_Adapter;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppGuideBinding;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.util.ArrayList;

public class WhatsAppGuideActivity extends AppCompatActivity {

    ActivityWhatsAppGuideBinding binding;
    ArrayList<Integer> ImagesArray = new ArrayList<>();
    int currentPage = 0;
    int NUM_PAGES = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whats_app_guide);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();

        // The adapter and indicator are attached inside the loop, once per image, each time with
        // the same list; an empty list leaves the pager with no adapter and no indicator.
        ImagesArray = AppConstants.getListImage();
        for (int j = 0; j < ImagesArray.size(); j++) {
            binding.pager.setAdapter(new SlidingImage_Adapter(this, ImagesArray));
            binding.dotsIndicator.attachTo(binding.pager);
        }

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the leftmost page currently on screen, so the caption
                // follows that page during a drag and is set again on every scroll frame.
                if (position == 0) {
                    // Html.fromHtml with a mode flag exists from API 24 (N); older releases use
                    // the single-argument form with the same markup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Open Whatsapp and select any fav individual or Group chat that you want to print to PDF.</b></font>", Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Open Whatsapp and select any fav individual or Group chat that you want to print to PDF.</b></font>"));
                    }
                } else if (position == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Form Chat Menu, select MORE</b></font>", Html.FROM_HTML_MODE_COMPACT));

                    } else {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Form Chat Menu, select MORE</b></font>"));

                    }
                } else if (position == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Now Select EXPORT CHAT</b></font>", Html.FROM_HTML_MODE_COMPACT));

                    } else {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Now Select EXPORT CHAT</b></font>"));

                    }
                } else if (position == 3) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Select ‘Without Media’</b></font>", Html.FROM_HTML_MODE_COMPACT));

                    } else {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Select ‘Without Media’</b></font>"));

                    }
                } else if (position == 4) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The app name from resources is placed inside the caption markup.
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Select " + getResources().getString(R.string.app_name) + " (Backup & Restore) </font></u><font color=\"#000000\">From share Menu</b></font>", Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.txtIndicator.setText(Html.fromHtml("<font color=\"#000000\"><b>Select  " + getResources().getString(R.string.app_name) + " (Backup & Restore) </font></u><font color=\"#000000\">From share Menu</b></font>"));
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // NUM_PAGES records the image count after the pager has been set up.
        NUM_PAGES = ImagesArray.size();
    }

    /**
     * The toolbar back card only triggers normal back navigation.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("WhatsApp Guide");
        binding.toolbar.cardBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }


}
