/*
 * Keeps a header TextView in step with a ChatbotViewModel: its text comes from the view model's
 * name field and its visibility from the boolean that getHasValue returns. setViewModel registers
 * the view model on slot 1. Each executeBindings pass registers slots 0 and 2 on the current view
 * model's boolean and name fields, so a change to any of the three sets its own dirty bit through
 * onFieldChange. A pass copies and clears the flags under the lock, rereads only the fields whose
 * masks match, and then sets the text, the visibility or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.report.ui.ChatbotViewModel;
import app.binding2.ViewBindings;

/**
 * Binds a title's text and visibility to a ChatbotViewModel; bits 0x1 visible, 0x2 view model, 0x4
 * name, 0x8 full invalidate.
 */
public class ReportHeaderBindingImpl extends ReportHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x8, so hasPendingBindings is true
     * from creation.
     */
    private long mDirtyFlags = -1L;

    public ReportHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings collects two views, the root at bindings[0] and the title at bindings[1],
        // while the super call asks for three observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReportHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots: field 0 visible, 1 the view model, 2 name.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Marks the matching dirty flag when a registered observable reports a change.
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((ChatbotViewModel) object, fieldId);
            }
            case 2: {
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0 holds the boolean from getHasValue; its change sets 0x1, which only the visibility
     * step reads.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChatbotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the name field; 0x4 passes mask 0xe but not 0xb, so a name change updates the
     * text only.
     */
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelNameGet = null;
        boolean viewModelVisibleGet = false;
        ObservableBoolean viewModelVisible = null;
        ObservableField<java.lang.String> viewModelName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the name and visibility steps use the same view model in this pass.
        ChatbotViewModel viewModel = this.mViewModel;
        // 0xf covers all four bits; nothing is read when they are all clear.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb = 0x8 | 0x2 | 0x1, so a new view model or a full invalidate rereads visibility
            // too.
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getHasValue();
                }
                // With no view model, viewModelVisible stays null, which drops slot 0's observer
                // and leaves visibility false.
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2 for the name.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Same pattern for slot 2: a null view model unregisters the name field and leaves
                // the text null.
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Example: flags of 0x4 give 0x4 & 0xe nonzero and 0x4 & 0xb zero, so the text is set and
        // visibility is untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name is passed through unchanged; how it is shown is up to the adapter.
            TextBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null visible field reads as false, so the title's visibility is set from false.
            ViewBindings.setViewVisibility(this.titleText, viewModelVisibleGet, false);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x8 passes every mask, so the next pass rereads
            // both fields and updates both properties.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 55 is also the id that setViewModel passes to notifyPropertyChanged.
        if (55 == variableId) {
            setViewModel((ChatbotViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatbotViewModel ViewModel) {
        // Field 1 tracks the view model itself so a replacement marks 0x2 and rereads both fields.
        updateRegistration(1, ViewModel);
        // mViewModel is inherited and is the field executeBindings reads.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next frame share one pass.
        super.requestRebind();
    }
}
