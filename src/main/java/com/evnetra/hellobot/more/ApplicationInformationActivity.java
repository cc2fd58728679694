/*
 * Shows the application information screen. Tapping the open source license row opens the license
 * list from the OSS licenses library, under a localized title.
 */
package com.evnetra.hellobot.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;

public class ApplicationInformationActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView ossLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_information);

        ossLicense = (TextView) findViewById(R.id.more_oss_license);
        // The activity itself is the listener, so onClick must tell views apart by id.
        ossLicense.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_oss_license) {
            // View OssLicenses
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.title_oss_license));
            startActivity(new Intent(this, OssLicensesMenuActivity.class));
        }
    }
}
