/*
 * Base binding for the chat input dialog: it stores the card and text field passed in by the
 * subclass and keeps the ChattingInputViewModel that the subclass's setViewModel assigns, which
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dormant.ChattingInputViewModel;

/**
 * Holds the card and the input field of the chat input layout. Inflation and binding are left to
 * the subclass.
 */
public abstract class DialogInputCharacterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText inputText;
    // setter
    @Nullable
    protected ChattingInputViewModel viewModel;

    /**
     * The localFieldCount is the number of observable fields the subclass registers.
     */
    protected DialogInputCharacterBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, EditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.inputText = inputText;
    }

    /**
     * Implemented by the subclass, which stores the view model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ChattingInputViewModel viewModel);

    public ChattingInputViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return viewModel;
    }
}
