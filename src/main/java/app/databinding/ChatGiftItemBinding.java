/*
 * Abstract data binding for the chat_gift_item layout, carrying a ChatGiftItemViewModel and no
 * named child views. The three-argument inflate calls DataBindingUtil.getDefaultComponent and then
 * forwards to the four-argument form with a null component. That form hands the parent and attach
 * flag straight to ViewDataBinding.inflateInternal. Storing the view model is left to a subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.gift.ChatGiftItemViewModel;

import com.evnetra.hellobot.R;

public abstract class ChatGiftItemBinding  extends ViewDataBinding {
    @Bindable
    protected ChatGiftItemViewModel viewModel;
    
    /**
     * The count n is passed to ViewDataBinding unchanged.
     */
    protected ChatGiftItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    @NonNull
    public static ChatGiftItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    @NonNull
    public static ChatGiftItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_gift_item, viewGroup, b, o);
    }
    
    public abstract void setViewModel(@Nullable final ChatGiftItemViewModel p0);

    public ChatGiftItemViewModel getViewModel() {
        return viewModel;
    }
}
