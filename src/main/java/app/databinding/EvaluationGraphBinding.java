/*
 * Abstract data binding for the evaluation_graph layout, exposing a RecyclerView and two TextViews
 * and declaring no view-model variable. The three-argument inflate calls
 * DataBindingUtil.getDefaultComponent and delegates with a null component. The four-argument form
 * passes the parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class EvaluationGraphBinding  extends ViewDataBinding {
    /**
     * No adapter or layout manager is set here; the user of this binding must supply both before
     * any rows can appear.
     */
    @NonNull
    public final RecyclerView graphList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    
    protected EvaluationGraphBinding(final Object o, final View view, final int n, final RecyclerView graphList, final TextView titleText, final TextView valueText) {
        super(o, view, n);
        this.graphList = graphList;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    
    @NonNull
    public static EvaluationGraphBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    @NonNull
    public static EvaluationGraphBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.evaluation_graph, viewGroup, b, o);
    }
}
