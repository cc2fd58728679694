/*
 * Settings screen for the lock kept in TokenRepository, where a stored PIN means the app is
 * locked. Turning the lock on, or changing the PIN, opens the lock screen in create mode; turning
 * the lock off clears both the PIN and the fingerprint setting. The switches are redrawn from
 * stored values on every resume and after a create result. Fingerprint can be switched on only
 * where the device supports it.
 */
package com.evnetra.hellobot.lock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.chatlog.TokenRepository;
import app.databinding.LockSettingBindingBase;
import app.models.ui.settings.lock.LockSettingViewModel;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.lock.utils.FingerprintUtils;
import com.evnetra.hellobot.lock.utils.PinLockUtils;
import com.evnetra.hellobot.lock.viewmodel.SetLockViewModel;

/**
 * App lock settings: turn the PIN lock on (a new PIN) or off, use a fingerprint, change the PIN.
 */
public class LockSettingActivity extends BaseAppCompatActivity implements SetLockViewModel.SetLockHandler {

    private LockSettingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockSettingBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_setting);
        viewModel = new LockSettingViewModel(this);
        binding.setViewModel(viewModel);
        // The whole toolbar acts as the back button.
        binding.toolbar.getRoot().setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh(isAppLocked());
    }

    protected boolean isAppLocked() {
        return TokenRepository.INSTANCE.getPasscode() != null;
    }

    protected void refresh(boolean locked) {
        viewModel.update(locked, TokenRepository.INSTANCE.isFingerprintOn());
    }

    @Override
    public void onCheckAppLock(boolean isChecked) {
        if (isChecked) {
            PinLockUtils.startLockActivityForResult(this, PinLockUtils.PINLOCK_CREATE);
        } else {
            TokenRepository.INSTANCE.setPasscodeAsync(null);
            TokenRepository.INSTANCE.setFingerprintStatusAsync(false);
            // The switches update at once rather than waiting for the background writes.
            viewModel.update(false, false);
        }
    }

    @Override
    public void onCheckFingerprint(boolean isChecked) {
        // Turning fingerprint on where the device can't use it shows a message and redraws the
        // switches from storage, which flips the toggle back.
        if (isChecked && !FingerprintUtils.isFingerprintAvailable(this)) {
            Toast.makeText(this, R.string.lock_error_fingerprint, Toast.LENGTH_SHORT).show();
            refresh(isAppLocked());
            return;
        }
        TokenRepository.INSTANCE.setFingerprintStatusAsync(isChecked);
        viewModel.update(true, isChecked);
    }

    @Override
    public void onClickChangePasscode() {
        PinLockUtils.startLockActivityForResult(this, PinLockUtils.PINLOCK_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled PIN change keeps the old PIN, so a screen that was locked stays shown as
        // locked.
        if (requestCode == PinLockUtils.PINLOCK_CREATE) {
            // The new PIN is being saved in the background; a completed creation means locked.
            refresh(resultCode == RESULT_OK || isAppLocked());
        }
    }
}
