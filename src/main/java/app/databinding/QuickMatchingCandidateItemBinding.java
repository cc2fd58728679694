/*
 * Declares the abstract binding for a candidate row. A subclass maps the inflated root, passes the
 * action button to this constructor, and implements setCandidate to store the view model in the
 * bindable candidate field that getCandidate returns.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.QuickMatchingViewModel;

/**
 * Base binding for quick_matching_candidate_item: an action button bound to the candidate view model.
 */
public abstract class QuickMatchingCandidateItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button actionButton;

    @Bindable
    protected QuickMatchingViewModel candidate;

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
     * subclass may register.
     */
    protected QuickMatchingCandidateItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setCandidate(@Nullable QuickMatchingViewModel candidate);

    @Nullable
    public QuickMatchingViewModel getCandidate() {
        return candidate;
    }
}
