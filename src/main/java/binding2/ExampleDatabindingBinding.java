/*
 * An abstract data-binding base that keeps the bound ChatbotProductViewModel in a protected field
 * for its subclass to set.
 */
package binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.window.ChatbotProductViewModel;

/**
 * Base for bindings that hold a ChatbotProductViewModel.
 */
public abstract class ExampleDatabindingBinding extends ViewDataBinding {

    protected ChatbotProductViewModel viewModel;

    protected ExampleDatabindingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
