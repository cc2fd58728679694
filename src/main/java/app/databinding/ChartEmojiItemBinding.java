/*
 * Abstract data binding for one chart emoji item, carrying an EmojiItemViewModel that a subclass
 * sets; its inflate methods take a parent view group and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.skill.ui2.EmojiItemViewModel;

public abstract class ChartEmojiItemBinding extends ViewDataBinding {
    protected EmojiItemViewModel mViewModel;
    protected ChartEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(EmojiItemViewModel viewModel);

    /**
     * Returns null until a subclass has stored a view model.
     */
    public EmojiItemViewModel getViewModel() {
        return mViewModel;
    }
    public static ChartEmojiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * root and attachToRoot go straight to inflateInternal, so root supplies layout params and the
     * view is attached when attachToRoot is true.
     */
    public static ChartEmojiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ChartEmojiItemBinding>inflateInternal(inflater, R.layout.chart_emoji_item, root, attachToRoot, component);
    }
}
