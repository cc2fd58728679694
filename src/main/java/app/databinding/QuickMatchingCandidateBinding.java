/*
 * Binds the quick_matching_candidate_item layout, whose single referenced view is an action
 * button, to a QuickMatchingViewModel candidate. The inflate overloads resolve to inflateInternal
 * with the caller's parent and attach flag. setCandidate is left to a subclass, and getCandidate
 * returns the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.QuickMatchingViewModel;

import com.evnetra.hellobot.R;

public abstract class QuickMatchingCandidateBinding extends ViewDataBinding {

    protected QuickMatchingCandidateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public static QuickMatchingCandidateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    /**
     * When attachToRoot is false, the returned root is inflated with root's layout parameters but
     * is not added to it.
     */
    public static QuickMatchingCandidateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.quick_matching_candidate_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final Button actionButton;

    protected QuickMatchingViewModel candidate;

    public abstract void setCandidate(QuickMatchingViewModel candidate);

    /**
     * Returns null until the candidate field is assigned, since nothing in this class initialises
     * it.
     */
    public QuickMatchingViewModel getCandidate() {
        return candidate;
    }
}
