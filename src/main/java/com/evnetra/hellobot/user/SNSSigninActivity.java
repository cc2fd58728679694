/*
 * Runs a one-shot social sign-in with no layout of its own. The SocialLogin helper is built with a
 * callback that forwards each SDK token to the server sign-in, and onCreate starts the SDK flow at
 * once. SDK screens report back through onActivityResult, which must pass every result on to
 * socialLogin. onDestroy releases the Facebook callback manager before the activity goes away.
 */
package com.evnetra.hellobot.user;

import android.content.Intent;
import android.os.Bundle;

import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.user.model.Account;
import com.evnetra.hellobot.utils.connector.RetrofitManager;

import app.login.SocialLogin;
import kotlin.Unit;

/**
 * Signs in with Kakao or Facebook (the "type" extra, "kakao" or "facebook"): the SDK login opens
 * at once and its token goes to RetrofitManager.signinWithSNS. A first SNS sign-in comes back to
 * uploadKakaoProfile or uploadFacebookProfile, which store the SDK profile's name and images as
 * the account's profile before returning to the main screen.
 */
public class SNSSigninActivity extends BaseAppCompatActivity {

    public static final String EXTRA_TYPE = "type";

    private final SocialLogin socialLogin = new SocialLogin((type, token) -> {
        RetrofitManager.signinWithSNS(this, type.getValue(), token);
        return Unit.INSTANCE;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any type other than Kakao, including a missing or unrecognised extra, falls through to
        // the Facebook branch.
        Account.Type type = Account.Type.Companion.getValue(getIntent().getStringExtra(EXTRA_TYPE));
        if (type == Account.Type.Kakao) {
            socialLogin.loginWithKakao(this);
        } else {
            // The Facebook flow needs its callback manager created before login starts; onDestroy
            // clears it again.
            socialLogin.createCallbackManager();
            socialLogin.loginWithFacebook(this);
        }
    }

    public void uploadKakaoProfile() {
        uploadProfile(Account.Type.Kakao);
    }

    public void uploadFacebookProfile() {
        uploadProfile(Account.Type.Facebook);
    }

    private void uploadProfile(Account.Type type) {
        socialLogin.fetchProfile(type, (name, profileUrl, thumbUrl) -> {
            RetrofitManager.updateProfile(this, name, profileUrl, thumbUrl);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to socialLogin, which reads the SDK login results from it;
        // without this the token callback above would not be reached.
        socialLogin.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        socialLogin.clearCallbackManager();
        super.onDestroy();
    }
}
