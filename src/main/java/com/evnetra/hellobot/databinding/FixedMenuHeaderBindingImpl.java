/*
 * Pushes the view model's headerText string into the header TextView and keeps that text current.
 * setViewModel sets bits in mDirtyFlags and requests a rebind, and so do change callbacks from the
 * model in slot 1 or from its headerText ObservableField in slot 0. executeBindings later takes
 * and clears those bits under the object's lock, re-registers slot 0 on whatever headerText field
 * the current model holds, and sets the text. Every read and write of the flags happens inside
 * synchronized blocks, so a change callback cannot lose a bit while a bind pass is clearing them.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel;

/**
 * Binds FixedMenuHeaderViewModel.headerText one way into the header TextView.
 */
public class FixedMenuHeaderBindingImpl extends FixedMenuHeaderBinding  {

    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both views come from their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public FixedMenuHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FixedMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slots: 0 is the headerText field and 1 is the view model. These must match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        // Clearing the tags that mapBindings used to find these views keeps later tag lookups from
        // mistaking them for binding markers.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so bind calls on the same view can find it.
        setRootTag(root);
        // Schedules the first pass. Without it, the text stays empty until the model changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: every earlier bit is dropped, because 0x4 alone already
                // makes the next pass reload everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id leaves state untouched and returns
        // false, so callers can tell the variable was not set.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel ViewModel) {
        // Replaces the model observed in slot 1, dropping the listener on the old one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that its own property changed. This is separate from the
        // rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot with no case reports no change, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        // ObservableField reports a new value as field id 0. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to all of the model's properties, which covers a swap of its
        // headerText field. Events for single properties are ignored, because the text is tracked
        // through slot 0 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextGet = null;
        com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelHeaderText = null;

        // Any of the three bits reloads the text. With no model or a null headerText, the text
        // view is given null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.headerText;
                }
                // Registering even null removes the listener from a previous headerText field.
                updateRegistration(0, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.get()
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
        }
        // Same mask as above, so the text is reset on any pass that has a bit set. For example, a
        // new headerText value sets 0x1, 0x1 & 0x7 is nonzero, and setText receives the new
        // string.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderTextGet);
        }
    }
}
