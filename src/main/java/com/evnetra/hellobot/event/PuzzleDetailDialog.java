/*
 * Shows a popup with the details of one event puzzle, then opens the free-heart dialog whenever
 * the popup is dismissed. The static show methods drop the request when the puzzle is null or
 * canShowDialog refuses. Otherwise they build the fragment through newInstance, which puts the
 * puzzle and the deposit count into the arguments bundle. onCreateView reads both back, hands the
 * puzzle to the view model and binds it. The view model closes the popup through the DialogHandler
 * callback closePopup. onResume logs an analytics view once a puzzle has been read.
 */
package com.evnetra.hellobot.event;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseDialogFragment;
import com.evnetra.hellobot.databinding.DialogPuzzleDetailBinding;
import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel;
import com.evnetra.hellobot.freeheart.FreeHeartDialog;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class PuzzleDetailDialog extends BaseDialogFragment implements DialogHandler {

    private static final String EVENT_DIALOG_TAG = "EVENT_PUZZLE_DIALOG";
    private static final String PUZZLE_KEY = "puzzle";
    private static final String DEPOSIT_KEY = "deposit_count";

    @NonNull private final PuzzleDetailViewModel viewModel = new PuzzleDetailViewModel(this);
    private DialogPuzzleDetailBinding binding;
    private EventPuzzle puzzle;

    /**
     * Stays -1 when the caller gives no count or the arguments lack the key; dismiss passes the
     * value to FreeHeartDialog unchanged.
     */
    private int depositCount = -1;

    public static void show(Activity activity,
                            FragmentManager fm,
                            @Nullable EventPuzzle puzzle) {
        // Without a deposit count the sentinel -1 is passed on.
        show(activity, fm, puzzle, -1);
    }

    public static void show(Activity activity,
                            FragmentManager fm,
                            @Nullable EventPuzzle puzzle,
                            int depositCount) {
        if (puzzle == null ||
                !canShowDialog(activity, fm, EVENT_DIALOG_TAG)) { return; }

        // The puzzle and count go into the arguments bundle, not fields, so a fragment that the
        // framework re-creates with the no-argument constructor can still read them.
        newInstance(puzzle, depositCount).show(fm, EVENT_DIALOG_TAG);
    }

    @NonNull
    public static PuzzleDetailDialog newInstance(@NonNull EventPuzzle puzzle, int depositCount) {
        PuzzleDetailDialog dialog = new PuzzleDetailDialog();

        Bundle args = new Bundle();
        args.putParcelable(PUZZLE_KEY, puzzle);
        args.putInt(DEPOSIT_KEY, depositCount);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The puzzle is only set once onCreateView has read the arguments, so there is nothing to
        // log before that.
        if (puzzle == null) { return; }
        FAManager.viewMissionPopup(getContext(), puzzle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing binding is reused when the view is created again on the same fragment
        // instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_puzzle_detail, container, false);
        }

        if (getArguments() != null) {
            puzzle = getArguments().getParcelable(PUZZLE_KEY);
            depositCount = getArguments().getInt(DEPOSIT_KEY, -1);
        }

        // Here puzzle can still be null, if no arguments bundle was set.
        viewModel.setPuzzle(puzzle);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void closePopup() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The free-heart dialog is opened on the same fragment manager before this dialog is
        // removed. With no activity attached it is skipped, but the dismissal still happens.
        if (getActivity() != null) {
            FreeHeartDialog.show(getActivity(), getFragmentManager(), depositCount);
        }
        super.dismiss();
    }
}
