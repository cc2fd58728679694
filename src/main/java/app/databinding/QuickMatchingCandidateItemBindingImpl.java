/*
 * Keeps one button in step with a QuickMatchingViewModel. setCandidate and the observable
 * callbacks only OR bits into mDirtyFlags under the lock and ask for a rebind. executeBindings
 * then takes the bits, re-reads only the parts their masks cover, re-registers slots 0 and 2 on
 * the values it reads, and pushes the text and selection style to the button. Clicks come back
 * through ClickHandler into onClick, which forwards to saveSelection on the candidate that is
 * current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import matching.QuickMatchingButtonAdapter;
import app.matching.ui.QuickMatchingViewModel;
import click.ClickHandler;

/**
 * Binding for a single quick-matching button. Its text follows getSelectedValue, and its look
 * follows the matched observable.
 */
public class QuickMatchingCandidateItemBindingImpl extends QuickMatchingCandidateItemBinding implements ClickHandler.Listener {
    /**
     * Both are null, so mapBindings finds the two views by their binding tags rather than by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
// views

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * -1 keeps the binding pending until the first execute.
     */
    private long mDirtyFlags = -1;
    public QuickMatchingCandidateItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickMatchingCandidateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: text (0), candidate (1), matched (2).
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[1]
        );
        // The binding tags are no longer needed once the views are mapped, so they are cleared.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // runs execute pending bindings with dirty flags
        invalidateAll();
    }
    /**
     * True while any bit is set, including the -1 start value, which holds until invalidateAll
     * runs in the constructor.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit. It is in both section masks and is the only bit that
            // attaches the click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    /**
     * Variable id 55 is the only id routed. A value that is not a QuickMatchingViewModel fails the
     * cast. Any other id returns false, so the caller knows the variable is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setCandidate((QuickMatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCandidate(@Nullable QuickMatchingViewModel Candidate) {
        // Slot 1 watches the candidate itself. Passing null drops the listener on the previous
        // candidate.
        updateRegistration(1, Candidate);
        this.candidate = Candidate;
        synchronized(this) {
            // 0x2 is in both masks 0xb and 0xe, so a new candidate reads both the text and the
            // matched state again.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new candidate before the rebind is requested.
        // The values are read later, in executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change to the handler for the slot it came from: 0 is the text field, 1 is the
        // candidate and 2 is the matched boolean. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((QuickMatchingViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1. Other property ids return false.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered in setCandidate. A whole-object change on the candidate therefore sets
     * 0x2, which makes the next pass re-read both the text and the matched state.
     */
    private boolean onChangeViewModel(QuickMatchingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which lies only in mask 0xe. A matched flip restyles the button without reading
     * the text again.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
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
        // The flags are taken and cleared under the lock, so changes made during binding cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The candidate is read once into a local, so both sections of this pass use the same
        // object even if setCandidate runs meanwhile.
        QuickMatchingViewModel viewModel = this.candidate;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextJavaLangStringNull = null;
        boolean viewModelEnabled = false;
        androidx.databinding.ObservableBoolean candidateMatched = null;

        // Every defined bit falls inside 0xf, so this outer test passes whenever any work is
        // pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb means the text changed, the candidate changed, or everything was invalidated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getSelectedValue();
                }
                // Registering even a null value moves slot 0 off the previous candidate's text
                // field. Example: a text edit sets 0x1, which passes 0xb but not 0xe, so only this
                // block and the setText below run.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextJavaLangStringNull = viewModelText.get();
                }
            }
            // 0xe means the candidate changed, matched changed, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.matched
                    candidateMatched = viewModel.getMatched();
                }
                // Slot 2 is handled the same way. With no candidate it is cleared, and
                // viewModelEnabled stays false.
                updateRegistration(2, candidateMatched);


                if (candidateMatched != null) {
                    // read viewModel.matched.get()
                    viewModelEnabled = candidateMatched.get();
                }
            }
        }
        // batch finished
        if((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, because the listener object is fixed once the
            // constructor has run.
            this.actionButton.setOnClickListener(clickListener);
        }
        // With no candidate the button text is set to null, and the selection style below receives
        // false.
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.text.get()
            TextBindingAdapter.setText(this.actionButton, viewModelTextJavaLangStringNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.matched.get()
            QuickMatchingButtonAdapter.Companion.applySelectionToButton(this.actionButton, viewModelEnabled);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        QuickMatchingViewModel viewModel = this.candidate;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no candidate set does nothing.
        if (viewModelJavaLangObjectNull) {



            // The call uses the candidate read at click time, which may be newer than the one last
            // bound if setCandidate ran after the last executeBindings.
            viewModel.saveSelection();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.matched
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
