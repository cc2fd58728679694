/*
 * Shows the dialog that announces how many hearts were just earned. The count travels in the
 * fragment's arguments bundle, is read in onCreateView and set on FreeHeartDialogViewModel for
 * binding, and onResume logs it to analytics. The view model closes the dialog through the
 * DialogHandler callback, which dismisses the fragment.
 */
package com.evnetra.hellobot.freeheart;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.databinding.DialogFreeHeartBinding;
import com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class FreeHeartDialog extends BaseDialogFragment implements DialogHandler {
    private static final String HEART_KEY = "heart_count";
    private static final String FREE_HEART_DIALOG_TAG = "FREE_HEART_DIALOG";

    private DialogFreeHeartBinding binding;
    /**
     * Created with this fragment as its DialogHandler, so a close request from the layout ends up
     * in closePopup.
     */
    private final FreeHeartDialogViewModel viewModel = new FreeHeartDialogViewModel(this);

    private int heartCount = 0;

    public static void show(Activity activity, FragmentManager manager, int heartCount) {
        // Counts of zero or less never show a dialog, and canShowDialog is checked under the fixed
        // tag before showing.
        if (heartCount <= 0 || !BaseDialogFragment.canShowDialog(activity, manager, FREE_HEART_DIALOG_TAG)) {
            return;
        }

        newInstance(heartCount).show(manager, FREE_HEART_DIALOG_TAG);
    }

    @NonNull
    public static FreeHeartDialog newInstance(int heartCount) {
        final FreeHeartDialog dialog = new FreeHeartDialog();
        final Bundle bundle = new Bundle();
        // The count is kept in the arguments, which survive the fragment being recreated, instead
        // of in a field.
        bundle.putInt(HEART_KEY, heartCount);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onCreateView, so heartCount already holds the value from the arguments
        // here.
        FAManager.viewPopupChargeHeart(getContext(), heartCount);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated once and reused if the view is created again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_heart, container, false);
        }

        if (getArguments() != null) {
            // Without the key, the count stays at 0.
            heartCount = getArguments().getInt(HEART_KEY, 0);
        }

        // The application context ties the GIF load to the app, not to this fragment's view.
        Glide.with(getContext().getApplicationContext()).asGif()
                .load(R.drawable.img_heartcharge_completed)
                .into(binding.freeHeartImage);

        viewModel.heartCount.set(heartCount);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void closePopup() {
        dismiss();
    }
}
