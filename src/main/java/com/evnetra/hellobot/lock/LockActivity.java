/*
 * Runs one PIN entry flow, chosen by the PINLOCK_KEY extra, which defaults to unlocking. onCreate
 * loads the stored encoded PIN (skipped when creating), picks the starting status and wires the
 * keypad to this activity. Each digit goes into PinLockViewModel, and the fourth digit hands the
 * PIN to onPinEntered: Create moves to Check, Check stores the PIN once both entries match, and
 * Unlock compares the entry against the stored value. succeed and fail show their status for 300
 * ms on the main-thread handler before the activity finishes or the entry resets. The fingerprint
 * reader listens only between onResume and onPause, and its success goes through the same succeed.
 */
package com.evnetra.hellobot.lock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.chatlog.TokenRepository;
import app.databinding.PinLockBinding;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.lock.adapter.KeypadAdapter;
import com.evnetra.hellobot.lock.utils.AuthenticateFingerprint;
import com.evnetra.hellobot.lock.utils.EncryptUtils;
import com.evnetra.hellobot.lock.utils.FingerprintHandler;
import com.evnetra.hellobot.lock.utils.PinLockUtils;
import com.evnetra.hellobot.lock.viewmodel.PinLockViewModel;
import resource.ResourceProvider;

/**
 * The PIN lock screen. Create asks for a new 4-digit PIN twice and stores its hash; Unlock asks
 * for the stored PIN (or a fingerprint) and cannot be left without it.
 */
public class LockActivity extends BaseAppCompatActivity implements KeypadAdapter.KeypadClickListener, AuthenticateFingerprint {

    public enum Status {
        Create, Check, Unlock, Success, Failed
    }

    public static final int PIN_LENGTH = 4;
    /**
     * How long Success or Failed stays on screen before the activity finishes or the entry clears.
     */
    private static final long RESULT_DELAY_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PinLockViewModel viewModel;
    private FingerprintHandler fingerprintHandler;
    /**
     * The PINLOCK_KEY value from the intent; it also decides whether cancel and back may leave the
     * screen.
     */
    private int code;
    /** The hash of the stored PIN when unlocking; the first entry when creating. */
    private String pin;
    /**
     * The status the screen started in; fail returns to it, so a wrong entry is tried again from
     * that step.
     */
    private Status entryStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getIntExtra(PinLockUtils.PINLOCK_KEY, PinLockUtils.PINLOCK_UNLOCK);
        pin = code == PinLockUtils.PINLOCK_CREATE ? null : TokenRepository.INSTANCE.getPasscode();
        entryStatus = PinLockUtils.initStatus(code, pin);
        if (entryStatus == null) {
            // Nothing to unlock: no PIN is stored.
            setResult(RESULT_OK);
            finish();
            return;
        }

        PinLockBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lock);
        viewModel = new PinLockViewModel(ResourceProvider.getInstance(this));
        binding.setViewModel(viewModel);
        binding.list.setLayoutManager(new GridLayoutManager(this, KeypadAdapter.COLUMNS));
        binding.list.setAdapter(new KeypadAdapter(PinLockUtils.isCancelable(code), this));

        // Fingerprint is offered only when unlocking and when the setting is on; otherwise
        // fingerprintHandler stays null and the resume and pause hooks do nothing.
        boolean fingerprint = entryStatus == Status.Unlock && PinLockUtils.isFingerprintEnabled(this);
        viewModel.setIsFingerprintEnabled(fingerprint);
        if (fingerprint) {
            fingerprintHandler = new FingerprintHandler(this, FingerprintManagerCompat.from(this));
        }
        viewModel.setStatus(entryStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fingerprintHandler != null) {
            fingerprintHandler.startListening();
        }
    }

    @Override
    protected void onPause() {
        if (fingerprintHandler != null) {
            fingerprintHandler.stopListening();
        }
        super.onPause();
    }

    @Override
    public void onClickKeypad(int number) {
        // Key presses are ignored once four digits are in, for instance during the 300 ms before a
        // failed entry is cleared.
        if (viewModel.getPinString().length() >= PIN_LENGTH) {
            return;
        }
        viewModel.addPinNumber(number);
        if (viewModel.getPinString().length() == PIN_LENGTH) {
            onPinEntered(viewModel.getPinString());
        }
    }

    @Override
    public void onClickDelete() {
        viewModel.deletePinNumber();
    }

    @Override
    public void onClickCancel() {
        if (PinLockUtils.isCancelable(code)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PinLockUtils.isCancelable(code)) {
            onClickCancel();
        } else {
            // The lock stays in force: leaving it sends the app to the background.
            moveTaskToBack(true);
        }
    }

    private void onPinEntered(String entered) {
        switch (viewModel.getStatus()) {
            case Create:
                // The first entry is kept in plain form only until Check compares the second entry
                // with it.
                pin = entered;
                viewModel.setPinString("");
                viewModel.setStatus(Status.Check);
                break;

            case Check:
                if (entered.equals(pin)) {
                    // Only the encoded form is stored, and the save runs in the background while
                    // the screen finishes.
                    TokenRepository.INSTANCE.setPasscodeAsync(EncryptUtils.encrypt(entered));
                    succeed();
                } else {
                    // A mismatch drops the first entry too; after the delay, fail restores the
                    // starting status.
                    pin = null;
                    fail();
                }
                break;

            case Unlock:
                // The stored value is the encoded PIN, so the typed digits are encoded the same
                // way before the comparison.
                if (EncryptUtils.encrypt(entered).equals(pin)) {
                    succeed();
                } else {
                    fail();
                }
                break;

            default:
                break;
        }
    }

    private void succeed() {
        viewModel.setStatus(Status.Success);
        setResult(RESULT_OK);
        // RESULT_OK is set at once; the delay only lets the Success state show before the screen
        // closes.
        handler.postDelayed(this::finish, RESULT_DELAY_MS);
    }

    private void fail() {
        viewModel.setStatus(Status.Failed);
        handler.postDelayed(() -> {
            viewModel.setPinString("");
            viewModel.setStatus(entryStatus);
        }, RESULT_DELAY_MS);
    }

    @Override
    public void onFailedFingerprint(String msg) {
        viewModel.setStatusString(msg);
    }

    @Override
    public void onFailedFingerprint(int arg) {
        // Here the failure arrives as a string resource id and is turned into text.
        viewModel.setStatusString(getString(arg));
    }

    @Override
    public void onSuccessFingerprint() {
        succeed();
    }
}
