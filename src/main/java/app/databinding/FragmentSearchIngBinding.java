/*
 * Inflates the fragment_search_ing layout and returns five ComposeView slots for the caller to
 * fill with Compose UI. The binding declares no variables, so every piece of content comes from
 * calling setContent on a slot after inflation. A slot with no content shows nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class FragmentSearchIngBinding extends ViewDataBinding {
    @NonNull
    public static FragmentSearchIngBinding inflate(@NonNull LayoutInflater inflater) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, null); }
    @NonNull
    public static FragmentSearchIngBinding inflate(@NonNull LayoutInflater inflater, Object component) { return (FragmentSearchIngBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_ing, null, false, component); }
    @NonNull
    public final ComposeView composeView1;
    @NonNull
    public final ComposeView composeView2;
    @NonNull
    public final ComposeView composeView3;
    @NonNull
    public final ComposeView composeView4;
    @NonNull
    public final ComposeView composeView5;
    /**
     * Stores the five views in the order received and passes _localFieldCount to the base class,
     * which uses it to size its table of observed fields.
     */
    protected FragmentSearchIngBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView1, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4, ComposeView composeView5) { super(_bindingComponent, _root, _localFieldCount); this.composeView1 = composeView1; this.composeView2 = composeView2; this.composeView3 = composeView3; this.composeView4 = composeView4; this.composeView5 = composeView5; }
}
