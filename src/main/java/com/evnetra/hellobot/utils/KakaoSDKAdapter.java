/*
 * Gives the Kakao SDK the application context held by BaseApplication, returned each time through
 * an anonymous IApplicationConfig.
 */
package com.evnetra.hellobot.utils;

import android.content.Context;

import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.KakaoAdapter;
import com.evnetra.hellobot.base.BaseApplication;

public class KakaoSDKAdapter extends KakaoAdapter {

    @Override
    public IApplicationConfig getApplicationConfig() {
        return new IApplicationConfig() {
            @Override
            public Context getApplicationContext() {
                return BaseApplication.getBaseApplicationContext();
            }
        };
    }
}
