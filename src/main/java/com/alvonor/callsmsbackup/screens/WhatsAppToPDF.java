/*
 * Entry screen for converting exported chats: onClick goes back, opens the guide screen, or
 * launches the chat app by its package name, showing a toast when no launch intent exists for it.
 */
package com.alvonor.callsmsbackup.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppToPdfBinding;
import com.alvonor.callsmsbackup.utils.AdConstants;

public class WhatsAppToPDF extends AppCompatActivity implements View.OnClickListener {

    ActivityWhatsAppToPdfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whats_app_to_pdf);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("WhatsApp Chat to PDF");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardBack:
                onBackPressed();
                break;
            case R.id.cardGuide:
                startActivity(new Intent(this, WhatsAppGuideActivity.class));
                break;
            case R.id.cardOpen:
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which is the case the toast covers.
                Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "App Not Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
