/*
 * Declares the data-binding base for an account settings layout. It holds fixed references to an
 * included toolbar binding, two text views and a constraint root. Storing the view model is left
 * to a subclass through the abstract setter, and the getter reads back the protected field.
 */
package app.databinding;

import android.view.View;

import app.dormant.AccountSettingViewModel;

/**
 * Abstract base for a layout with a toolbar include, title and description text, and a root
 * layout. Subclasses supply the view model setter and binding logic.
 */
public abstract class ActivityAccountSettingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Read by getViewModel. It stays null unless a subclass assigns it, so getViewModel returns
     * null before any view model is stored.
     */
    protected AccountSettingViewModel mViewModel;
    public final ToolbarWithBackBinding mButton;
    public final android.widget.TextView mTitleView;
    public final android.widget.TextView mDescriptionView;
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    
    /**
     * The view references are fixed at construction and exposed as public final fields, so they
     * can't be reassigned later.
     */
    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ToolbarWithBackBinding mButton
          , android.widget.TextView mTitleView
          , android.widget.TextView mDescriptionView
          , androidx.constraintlayout.widget.ConstraintLayout mRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = mButton;
        this.mTitleView = mTitleView;
        this.mDescriptionView = mDescriptionView;
        this.mRoot = mRoot;
    }
    public abstract void setViewModel(AccountSettingViewModel viewModel);

    public AccountSettingViewModel getViewModel() {
        return mViewModel;
    }
}
