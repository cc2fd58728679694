/*
 * Declares the views of the personal chatbot screen as public final fields assigned once in the
 * constructor. It also holds a GuideViewModel slot that a concrete subclass fills through
 * setViewModel and that getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import profileviewmodel.GuideViewModel;

/**
 * Abstract base that the generated binding fills in. It exposes the mapped views and the included
 * toolbar as public final fields and keeps the current view model in mViewModel.
 */
public abstract class ActivityPersonalChatbotBinding extends ViewDataBinding {

    /**
     * switchA is a Button and switchB is a TextView, so neither holds a checked state of its own.
     */
    public final Button switchA;
    public final TextView switchB;
    public final ClearEditText editText;
    public final TextInputLayout textInputLayout;
    /**
     * This is a nested binding for the included toolbar layout, with its own views and dirty
     * state.
     */
    public final ToolbarWithBackBinding toolbar;
    protected GuideViewModel mViewModel;

    protected ActivityPersonalChatbotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button switchA, TextView switchB, ClearEditText editText, TextInputLayout textInputLayout
        , ToolbarWithBackBinding toolbar
        ) {
        // The _localFieldCount value sets how many observable registration slots the subclass may
        // use.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchA = switchA;
        this.switchB = switchB;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the model, registers for changes to it and schedules a rebind.
     */
    public abstract void setViewModel(GuideViewModel ViewModel);

    /**
     * Returns null until the subclass has stored a model.
     */
    public GuideViewModel getViewModel() {
        return mViewModel;
    }
}
