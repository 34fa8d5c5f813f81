/*
 * Shows the disclosure text with links to the privacy policy and terms of service. On acceptance
 * it records the choice and hands over to MainScreen.
 */
package com.alvonor.callsmsbackup.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityDisclouserBinding;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.AppPref;

/**
 * First-run terms screen. Accepting is stored, so later starts go straight to MainScreen.
 */
public class DisclosureActivity extends AppCompatActivity {
    ActivityDisclouserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclouser);

        binding.txtDialogDesc.setText(AppConstants.DISCLOSURE_DIALOG_DESC);

        binding.privacyPolicy.setOnClickListener(view -> AppConstants.openUrl(this, AppConstants.PRIVACY_POLICY_URL));
        binding.termsOfServices.setOnClickListener(view -> AppConstants.openUrl(this, AppConstants.TERMS_OF_SERVICE_URL));
        // The flag is written before MainScreen starts. finish() then drops this screen from the
        // back stack, so pressing back in MainScreen does not return here.
        binding.acceptContinue.setOnClickListener(view -> {
            AppPref.setTermsAccept(true);
            startActivity(new Intent(this, MainScreen.class));
            finish();
        });
    }
}
