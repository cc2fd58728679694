/*
 * Shows the More tab: a list of settings rows built by MoreAdapter. Row and button taps come back
 * here as MoreData and are routed by their type. Depending on the type, a tap opens another screen
 * (free hearts, story, push settings, PIN lock, web pages, mail, store page, app info) or a
 * dialog. Account rows go to signup or to the account screen depending on whether the cached user
 * is signed up. When a lock is already set, changing it first runs the lock check with request
 * code 1, and onActivityResult then opens the lock settings.
 */
package com.evnetra.hellobot.more;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.FreeHeartActivity;
import com.evnetra.hellobot.life.LifeActivity;
import com.evnetra.hellobot.lock.SetLockActivity;
import com.evnetra.hellobot.lock.utils.PinLockUtils;
import com.evnetra.hellobot.main.MainTabFragment;
import com.evnetra.hellobot.more.adapter.MoreAdapter;
import com.evnetra.hellobot.more.model.MoreData;
import com.evnetra.hellobot.user.AccountActivity;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.custom.SafeDialog;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;

/**
 * 더보기 화면
 */
public class MoreFragment extends MainTabFragment implements View.OnClickListener, MoreAdapter.SettingClickListener {

    /**
     * Set in onCreateView. onResume reads its adapter, so the view must be created first.
     */
    private RecyclerView recyclerView;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Set recycler layout manager and adapter
        getAvailableContext(new ContextEnabledListener() {
            @Override
            public void onContextEnabled(Context context) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new MoreAdapter(context, MoreFragment.this, MoreFragment.this));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the tab resumes, so the rows reflect any state that changed
        // while another screen was open.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the lock check started in the Lock case. Only a successful check opens
        // the lock settings; any other result goes to the default handling.
        if ( requestCode == 1 && resultCode == Activity.RESULT_OK ) {
            redirectSetLockActivity();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a MoreData tag are ignored. This also covers a null tag, since isInstance
        // returns false for null.
        if (!(MoreData.class.isInstance(v.getTag()))) {
            return;
        }

        MoreData data = (MoreData) v.getTag();
        switch (data.getType()) {
            case After:
                // 로그인이 되어있지 않은 경우 회원가입 페이지로 이동
                if (!Caches.getMyData(getContext()).isSignup()) {
                    redirectSignupActivity();    // 회원가입 화면으로 이동
                }
                Intent intent = new Intent(getContext(), AccountActivity.class);
                // Started through the host activity with request code 333, so the result is
                // delivered to the activity's onActivityResult rather than to this fragment's.
                if (getActivity() != null)
                    getActivity().startActivityForResult(intent, 333);
                break;
            case Before:
                redirectSignupActivity();    // 회원가입 화면으로 이동
                break;
        }
    }

    @Override
    public void onClickSetting(MoreData data) {
        // Nothing is started while the fragment has no context, for example when it is detached.
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        switch (data.getType()) {
            case FreeChargeItem:
            case FreeChargeButton:
                // Signed-up users go to the free heart screen. Others are sent to signup with a
                // login toast and a source tag for the ads entry point.
                if (Caches.getMyData(getContext()).isSignup()) {
                    // 무료충전 하트 획득하기
                    Intent intent = new Intent(ctx, FreeHeartActivity.class);
                    startActivity(intent);
                } else {
                    Manager.startSignupActivity(getActivity(), getString(R.string.toast_plz_login), "get_heart_by_ads");    // To open Signup view
                }
                break;
            case Story:
                // Story
                startActivity(new Intent(ctx, LifeActivity.class));
                break;
            case Push:
                // push open setting
                Manager.openPushSetting(getActivity());
                break;
            case Lock:
                // open set lock activity
                if (PinLockUtils.isAppLocked(ctx)) {
                    PinLockUtils.startLockActivityForResult(this, 1);
                } else {
                    redirectSetLockActivity();
                }
                break;
            case Notice:
                // 공지사항
                FAManager.logEvent(ctx, FAManager.More.VIEW_NOTICE.value);
                // Logs an analytics event, then opens the page in WebActivity using the row's own
                // title.
                redirectWebActivity("https://web.service.example:4443/notice", getString(data.getTitleResource()));
                break;
            case Faq:
                // Faq
                FAManager.logEvent(ctx, FAManager.More.VIEW_FAQ.value);
                redirectWebActivity("https://web.service.example:4443/faq", getString(data.getTitleResource()));
                break;
            case SendMail:
                // Send mail to developer
                FAManager.logEvent(ctx, FAManager.More.SEND_MAIL.value);
                // The mail body template takes the cached user's sequence number as its format
                // argument.
                Manager.sendMail(ctx, "support@service.example", getString(R.string.more_mail_to_dev_content, Caches.getMyData(getContext()).getSeq()));
                break;
            case NoAd:
                // '광고 제거' 버튼 클릭시
                SafeDialog.Builder builder = new SafeDialog.Builder(ctx);
                // Display Alert Dialog
                builder.setTitle(R.string.more_noads_dialog_title)
                        .setMessage(R.string.more_noads_dialog_label)
                        .setPositiveButton(R.string.dialog_button_positive_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // TODO 광고제거 구매 하기 부분 적용하기
                            }
                        })
                        .setNegativeButton(R.string.dialog_button_negative_close, Manager.dialogCancel);
                builder.show();
                break;
            case Review:
                // Go to market
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme asks an installed store app to open this app's details page.
                intent.setData(Uri.parse("market://details?id=com.evnetra.hellobot"));
                startActivity(intent);
                break;
            case ApplicationInformation:
                // Show application information
                Intent intentAppInfo = new Intent(ctx, ApplicationInformationActivity.class);
                startActivity(intentAppInfo);
                break;
        }
    }

    private void redirectWebActivity(String url, String title) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // Both extras are keyed by string resources, so the receiving side must read them with the
        // same keys.
        intent.putExtra(getString(R.string.param_key_redirect_url), url);
        intent.putExtra(getString(R.string.param_key_title), title);
        startActivity(intent);
    }

    private void redirectSignupActivity() {
        // The request is tagged "more" as its source.
        Manager.startSignupActivityForResult(getActivity(), "more");
    }

    private void redirectSetLockActivity() {
        startActivity(new Intent(getContext(), SetLockActivity.class));
    }
}
