/*
 * Binds one result-history item, covering an image, a selection checkbox, a divider and the root
 * layout's start and end margins, to a ResultImagePageViewModel. Field changes, setItem and
 * invalidateAll set bits in mDirtyFlags. executeBindings snapshots and clears those bits, re-reads
 * and re-registers each affected observable, then writes only the views whose masks match. The
 * checkbox works both ways: the view model's selection-mode field sets its checked state, and
 * checkedListener writes user toggles back into that field. Taps on the image reach onClick
 * through a ClickHandler, which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.CompoundButtonBindingAdapter;
import adapters.ViewMarginAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import app.binding.ResultImagePageViewModel;

public class ResultHistoryBinding extends ResultHistoryItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final View dividerView;
    // one bit per observed field; 0x40 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Writes the checkbox's new state into the view model's selection-mode field. With no item or
     * no such field, the toggle is not stored. It is attached only during a full rebind.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = selectCheckBox.isChecked();
            ResultImagePageViewModel viewModel = ResultHistoryBinding.this.item;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean selectionMode = viewModel.getSelectionMode();
                boolean inverseSelectionModeIsNotNull = selectionMode != null;
                if (inverseSelectionModeIsNotNull) {
                    selectionMode.set(isChecked);
                }
            }
        }
    };
    @NonNull
    private final View.OnClickListener clickListener;

    public ResultHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root layout, 1 result image, 2 divider and 3 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResultHistoryBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // The 6 is the number of local observable field ids, 0 through 5.
        super(
                bindingComponent,
                root,
                6,

                (CheckBox) bindings[3],
                (ImageView) bindings[1]
        );
        selectCheckBox.setTag(null);
        resultImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        dividerView = (View) bindings[2];
        dividerView.setTag(null);
        setRootTag(root);
        // ClickHandler passes listener id 1 back to onClick, which does not branch on it.
        clickListener = new ClickHandler(this, 1);
        // Replaces the -1 start value with the full-rebind bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every view mask executeBindings tests, so this bit alone rewrites every
            // view and reattaches both listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations made in executeBindings: 0 selection available is 0x1, 1
        // first-page visible is 0x2, 2 selection mode is 0x4, 3 image URL is 0x8, 4 last-page
        // visible is 0x10, and 5 the view model is 0x20.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFirstFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSecondFlag((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelThirdFlag((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelFourthFlag((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModel((ResultImagePageViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelFirstFlag(ObservableBoolean viewModelFirstFlag, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks the bit. Other property ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondFlag(ObservableBoolean viewModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdFlag(ObservableBoolean viewModelThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFourthFlag(ObservableBoolean viewModelFourthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ResultImagePageViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ResultImagePageViewModel item) {
        // Registering id 5 first detaches the listener from a previous item, so that item's
        // changes stop marking this binding.
        updateRegistration(5, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 55 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear share the lock with the change handlers, so a bit set after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultImagePageViewModel viewModel = ResultHistoryBinding.this.item;
        float endMarginValue = 0.0F;
        ObservableBoolean viewModelSelectionAvailable;
        float startMarginValue;
        boolean selectionModeValue;
        String viewModelImageURLValue;
        boolean selectionAvailableValue;

        // 0x7f covers all seven stored bits. When none is set, the else branch supplies neutral
        // defaults.
        boolean viewModelDirtyFlagIsNotZero = (dirtyFlags & 0x7fL) != 0L;
        if (viewModelDirtyFlagIsNotZero) {
            // 0x61 means selection available, view model or full rebind.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectionAvailable = viewModel.getSelectionAvailable();
                } else {
                    viewModelSelectionAvailable = null;
                }

                updateRegistration(0, viewModelSelectionAvailable);

                // A missing item or field reads as false.
                selectionAvailableValue = viewModelSelectionAvailable != null ? viewModelSelectionAvailable.get() : false;
            } else {
                selectionAvailableValue = false;
                viewModelSelectionAvailable = null;
            }
            long firstPageFlags = dirtyFlags & 0x62L;
            if (firstPageFlags != 0L) {
                ObservableBoolean viewModelFirstPageVisible;
                if (viewModel != null) {
                    viewModelFirstPageVisible = viewModel.getFirstPageVisible();
                } else {
                    viewModelFirstPageVisible = null;
                }

                updateRegistration(1, viewModelFirstPageVisible);

                boolean firstPageVisibleValue = viewModelFirstPageVisible != null ? viewModelFirstPageVisible.get() : false;

                if (firstPageFlags != 0L) {
                    dirtyFlags |= firstPageVisibleValue ? 256L : 128L;
                }

                // A visible first page selects the start-or-end dimension for the start margin,
                // and otherwise the center one. getDimension returns pixels as a float, which is
                // passed unchanged to setStartMargin.
                startMarginValue = firstPageVisibleValue ? rootLayout.getResources().getDimension(R.dimen.result_history_margin_horizontal_at_start_or_end)
                        : rootLayout.getResources().getDimension(R.dimen.result_history_margin_horizontal_at_center);
            } else {
                startMarginValue = 0.0F;
            }
            long selectionModeFlags = dirtyFlags & 0x65L;
            if (selectionModeFlags != 0L) {
                ObservableBoolean viewModelSelectionMode;
                if (viewModel != null) {
                    viewModelSelectionMode = viewModel.getSelectionMode();
                } else {
                    viewModelSelectionMode = null;
                }

                updateRegistration(2, viewModelSelectionMode);

                selectionModeValue = viewModelSelectionMode != null ? viewModelSelectionMode.get() : false;

                if (selectionModeFlags != 0L) {
                    // While selection mode is on, 0x1000 is added to this pass's local flags only.
                    // The step after this block uses it to read selection availability again.
                    dirtyFlags |= selectionModeValue ? 0x1000L : 0x800L;
                }
            } else {
                selectionModeValue = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> viewModelImageURL;
                if (viewModel != null) {
                    viewModelImageURL = viewModel.getImageUrl();
                } else {
                    viewModelImageURL = null;
                }

                updateRegistration(3, viewModelImageURL);

                viewModelImageURLValue = viewModelImageURL != null ? viewModelImageURL.get() : null;
            } else {
                viewModelImageURLValue = null;
            }
            long lastPageFlags = dirtyFlags & 0x70L;
            if (lastPageFlags != 0L) {
                ObservableBoolean viewModelLastPageVisible;
                if (viewModel != null) {
                    viewModelLastPageVisible = viewModel.getLastPageVisible();
                } else {
                    viewModelLastPageVisible = null;
                }

                updateRegistration(4, viewModelLastPageVisible);

                boolean lastPageVisibleValue = viewModelLastPageVisible != null ? viewModelLastPageVisible.get() : false;

                if (lastPageFlags != 0L) {
                    dirtyFlags |= lastPageVisibleValue ? 1024L : 512L;
                }

                // The end margin uses the same choice as the start margin, keyed by last-page
                // visibility.
                endMarginValue = lastPageVisibleValue ? rootLayout.getResources().getDimension(R.dimen.result_history_margin_horizontal_at_start_or_end)
                        : rootLayout.getResources().getDimension(R.dimen.result_history_margin_horizontal_at_center);
            }
        } else {
            // No stored bit is set, so every value takes its neutral default.
            selectionModeValue = false;
            selectionAvailableValue = false;
            startMarginValue = 0.0F;
            endMarginValue = 0.0F;
            viewModelSelectionAvailable = null;
            viewModelImageURLValue = null;
        }

        // This is needed when selection mode turns on without the availability bit. With dirty
        // 0x4, the 0x61 branch is skipped and availability stays false. But 0x65 matches,
        // selection mode reads true and 0x1000 is set, so availability is read and registered here
        // and the divider sees its real value.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelSelectionAvailable = viewModel.getSelectionAvailable();
            }

            updateRegistration(0, viewModelSelectionAvailable);

            if (viewModelSelectionAvailable != null) {
                selectionAvailableValue = viewModelSelectionAvailable.get();
            }
        }

        // 0x65 joins the availability and selection-mode bits because the divider depends on both.
        long dividerFlags = 0x65L & dirtyFlags;
        // the divider shows only while selection mode is on and selection is available
        boolean dividerVisible = dividerFlags != 0L && selectionModeValue ? selectionAvailableValue : false;
        if ((dirtyFlags & 0x64L) != 0L) {
            // 0x64 leaves out the availability bit, so a change in availability alone does not
            // touch the checked state.
            CompoundButtonBindingAdapter.setChecked(selectCheckBox, selectionModeValue);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners attach only under 0x40, which means after the constructor's invalidateAll
            // or a later one.
            CompoundButtonBindingAdapter.setListeners(selectCheckBox, null, checkedListener);
            resultImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The checkbox's visibility follows availability alone, without the selection-mode
            // condition the divider adds.
            ViewBindings.setViewVisibility(selectCheckBox, selectionAvailableValue, false);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindings.loadImageArgb(resultImage, viewModelImageURLValue, false);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The margin is written only when the first-page field, the item or a full rebind is
            // dirty, so each margin updates on its own.
            ViewMarginAdapter.setStartMargin(rootLayout, startMarginValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewMarginAdapter.setEndMargin(rootLayout, endMarginValue);
        }
        if (dividerFlags != 0L) {
            ViewBindings.setViewVisibility(dividerView, dividerVisible, false);
        }
    }

    @Override
    public final void onClick(int listenerMethodId, @Nullable View listenerMethodInputView) {
        // The item is read at click time, so a click after setItem(null) does nothing. The
        // listener id and the view are ignored.
        ResultImagePageViewModel viewModel = item;
        boolean viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 55 returns false.
        if (55 == variableId) {
            setItem((ResultImagePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
