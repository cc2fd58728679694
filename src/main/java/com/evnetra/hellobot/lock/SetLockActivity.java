/*
 * Offers the same settings as LockSettingActivity, but stores them through PreferenceManager and
 * reads them through PinLockUtils. Each resume reloads the lock, fingerprint-availability and
 * fingerprint switches. Turning the lock on, or changing the PIN, starts the lock screen in create
 * mode, and only a completed creation sets the lock switch from here.
 */
package com.evnetra.hellobot.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.databinding.ActivitySetLockBindingImpl;
import com.evnetra.hellobot.lock.utils.FingerprintUtils;
import com.evnetra.hellobot.lock.utils.PinLockUtils;
import com.evnetra.hellobot.lock.viewmodel.SetLockViewModel;
import com.evnetra.hellobot.utils.database.PreferenceManager;

/**
 * The v1 lock settings (from the v1 "more" menu): app lock, fingerprint and PIN change, kept in
 * the v1 preferences.
 */
public class SetLockActivity extends BaseAppCompatActivity implements SetLockViewModel.SetLockHandler {

    private SetLockViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_set_lock, null);
        // The layout is inflated without a parent and wrapped in the binding directly, then set as
        // the content view, so the binding and the shown views are the same tree.
        ActivitySetLockBindingImpl binding = new ActivitySetLockBindingImpl(DataBindingUtil.getDefaultComponent(), root);
        setContentView(root);
        viewModel = new SetLockViewModel(this);
        binding.setViewModel(viewModel);
        binding.webviewBackBtn.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // All three values are read again on every resume, including the return from the lock
        // screen, since onActivityResult is delivered just before onResume.
        viewModel.setIsAppLocked(PinLockUtils.isAppLocked(this));
        viewModel.setIsFingerprintAvailable(FingerprintUtils.isFingerprintAvailable(this));
        viewModel.setIsFingerprintEnabled(PinLockUtils.isFingerprintEnabled(this));
    }

    @Override
    public void onCheckAppLock(boolean isChecked) {
        if (isChecked) {
            PinLockUtils.startLockActivityForResult(this, PinLockUtils.PINLOCK_CREATE);
        } else {
            // Clearing the PIN also clears the fingerprint setting, so turning the lock on later
            // starts with fingerprint off.
            PreferenceManager.getInstance(this).savePasscode(null);
            PreferenceManager.getInstance(this).saveFingerprintEnabled(false);
            viewModel.setIsAppLocked(false);
            viewModel.setIsFingerprintEnabled(false);
        }
    }

    @Override
    public void onCheckFingerprint(boolean isChecked) {
        PreferenceManager.getInstance(this).saveFingerprintEnabled(isChecked);
        viewModel.setIsFingerprintEnabled(isChecked);
    }

    @Override
    public void onClickChangePasscode() {
        PinLockUtils.startLockActivityForResult(this, PinLockUtils.PINLOCK_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled creation changes nothing here; the resume that follows redraws the switches
        // from the stored values.
        if (requestCode == PinLockUtils.PINLOCK_CREATE && resultCode == RESULT_OK) {
            viewModel.setIsAppLocked(true);
        }
    }
}
