/*
 * Hosts the store screen and shows the user's cached heart count in a text view. It logs a screen
 * view on every resume. Activity results go to BillingManager first and reach the normal handling
 * only when billing reports that it did not handle them.
 */
package com.evnetra.hellobot.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.store.utils.BillingManager;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.HandlerCallback;
import com.evnetra.hellobot.utils.analytics.HellobotAnalytics;

public class StoreActivity extends BaseAppCompatActivity {
    private TextView tvHeartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store);
        tvHeartCount = findViewById(R.id.tv_heart_count);
    }

    @Override
    protected void onResume() {
        super.onResume();

        HellobotAnalytics.viewStoreScreen(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        BillingManager.getInstance(this).handleActivityResult(requestCode, resultCode, data, new HandlerCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (!result) {
                    // StoreActivity.super is needed because a plain super inside the anonymous
                    // callback would refer to the callback's own superclass.
                    StoreActivity.super.onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    /**
     * Called by StoreFragment when it is hosted here; it reads the coin count from Caches, so it
     * shows the cached value.
     */
    public void reloadMyHeartCount() {
        int heartCount = Caches.getMyData(this).getCoin();
        tvHeartCount.setText(String.valueOf(heartCount));
    }
}
