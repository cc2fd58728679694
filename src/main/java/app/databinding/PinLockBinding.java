/*
 * Binds the PIN lock screen's icon, hint icon, title and typed-PIN view to a PinLockViewModel.
 * Five observables on the model, plus the model itself, each own one registration slot. A change
 * in slot n sets dirty bit 1<<n, and invalidateAll sets 0x40. executeBindings takes and clears
 * those bits, re-reads only the observables whose mask holds a set bit, and pushes the values to
 * the matching views, so a lone keyCount change updates just the typed count.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.custom.PinTypingView;
import com.evnetra.hellobot.lock.viewmodel.PinLockViewModel;
import util.DrawableUtils;

public class PinLockBinding extends PinLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the LinearLayout and keypad RecyclerView are located by id, landing in slots 5 and
        // 6 of the seven-slot array.
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.rv_keypad, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final ImageView mHintIconView;
    @NonNull
    private final TextView mTitleView;
    // status bit flags
    private long mDirtyFlags = -1L;

    public PinLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots run 0 root, 1 icon, 2 hint icon, 3 title, 4 typing view, 5 and 6 as mapped above,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PinLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, 0 to 5, that onFieldChange dispatches.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[5]
                , (PinTypingView) bindings[4]
                , (RecyclerView) bindings[6]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mHintIconView = (ImageView) bindings[2];
        this.mHintIconView.setTag(null);
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.pinTyping.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the next pass refreshes all five
            // view updates.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id 55 is announced through notifyPropertyChanged when the model is set.
        if (55 == variableId) {
            setViewModel((PinLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinLockViewModel ViewModel) {
        // Slot 4 listens to the model itself; a model change reported with fieldId 0 sets 0x10
        // through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in all five masks, so swapping the model re-reads every observable and
            // re-points slots 0 to 3 and 5 at the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits by slot: 0 isFingerprint 0x1, 1 keyCount 0x2, 2 isVisible 0x4, 3 iconRes 0x8, 4
        // model 0x10, 5 title 0x20; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsFingerprint((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeKeyCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeIconRes((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((PinLockViewModel) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsFingerprint(ObservableBoolean IsFingerprint, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags
        // alone, and each handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyCount(ObservableInt KeyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(ObservableInt IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PinLockViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinLockViewModel viewModel = this.viewModel;
        // Defaults stand when the model or an observable is null: 0 for ints, false for booleans,
        // null for the title and drawable.
        int viewModelIconResValue = 0;
        ObservableBoolean viewModelIsVisible = null;
        int hintIconVisibility = 0;
        ObservableField<String> viewModelTitle = null;
        int viewModelKeyCountValue = 0;
        Drawable iconDrawable = null;
        boolean viewModelIsFingerprintIsVisible = false;
        ObservableInt viewModelKeyCount = null;
        ObservableInt viewModelIconRes = null;
        ObservableBoolean viewModelIsFingerprint = null;
        java.lang.String viewModelTitleValue = null;
        boolean viewModelIsVisibleValue = false;

        // 0x7f covers bits 0 to 6; when none is set, no read runs and every apply mask below also
        // fails.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is invalidate, model, or isFingerprint.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFingerprint
                        viewModelIsFingerprint = viewModel.isFingerprint;
                    }
                    // Re-pointing slot 0 at the current observable keeps change callbacks
                    // following whichever model is set.
                    updateRegistration(0, viewModelIsFingerprint);


                    // A null observable leaves false, so the hint icon ends up GONE.
                    if (viewModelIsFingerprint != null) {
                        // read viewModel.isFingerprint.get()
                        viewModelIsFingerprintIsVisible = viewModelIsFingerprint.get();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelIsFingerprintIsVisible) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isFingerprint.get() ? View.VISIBLE : View.GONE
                    hintIconVisibility = ((viewModelIsFingerprintIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x52 is invalidate, model, or keyCount.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyCount
                        viewModelKeyCount = viewModel.keyCount;
                    }
                    updateRegistration(1, viewModelKeyCount);


                    if (viewModelKeyCount != null) {
                        // read viewModel.keyCount.get()
                        viewModelKeyCountValue = viewModelKeyCount.get();
                    }
            }
            // 0x54 is invalidate, model, or isVisible; true picks the fingerprint drawable, and
            // false or a missing observable picks the number-only one. isFingerprint plays no part
            // in this icon.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    updateRegistration(2, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleValue = viewModelIsVisible.get();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelIsVisibleValue) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isVisible.get() ? @drawable/icon_password_fingerprint : @drawable/icon_password_numberonly
                    iconDrawable = ((viewModelIsVisibleValue) ? (DrawableUtils.getDrawable(mIconView.getContext(), R.drawable.icon_password_fingerprint)) : (DrawableUtils.getDrawable(mIconView.getContext(), R.drawable.icon_password_numberonly)));
            }
            // 0x58 is invalidate, model, or iconRes.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.iconRes;
                    }
                    updateRegistration(3, viewModelIconRes);


                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.get()
                        viewModelIconResValue = viewModelIconRes.get();
                    }
            }
            // 0x70 is invalidate, model, or title.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(5, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleValue = viewModelTitle.get();
                        }
            }
        }
        // The apply phase reuses the read masks, so each view is touched only when its inputs may
        // have changed; for example, dirtyFlags 0x2 skips everything but setTypedCount.
        if ((dirtyFlags & 0x54L) != 0) {

            ImageBindingAdapter.setImageDrawable(this.mIconView, iconDrawable);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The hint icon's visibility follows mask 0x51, while its image is loaded separately
            // under 0x58.
            this.mHintIconView.setVisibility(hintIconVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Receives 0 when the model or iconRes is missing.
            ViewBindings.loadImageResource(this.mHintIconView, viewModelIconResValue, false
                );
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Set to null when the model or title is missing.
            this.mTitleView.setText(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The typing view gets a count of 0 when no model or keyCount is present.
            PinLockViewModel.setTypedCount(this.pinTyping, viewModelKeyCountValue);
        }
    }
}
