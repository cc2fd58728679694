/*
 * Binds the activity_earned_heart_history layout, which has a RecyclerView for the history list
 * and a nested toolbar binding. Both inflate overloads call inflateInternal with no parent and
 * attachToRoot false, so the returned root view stands alone until the caller places it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.heartstore.viewmodel.HeartHistoryDataSource;

import com.evnetra.hellobot.R;

public abstract class EarnedHeartHistoryBinding extends ViewDataBinding {

    protected EarnedHeartHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyList, ToolbarWithBackBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyList = historyList;
        this.toolbar = toolbar;
    }

    public static EarnedHeartHistoryBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                null
        );
    }

    /**
     * Because the parent is null, the root view gets no layout parameters from a container at
     * inflation time.
     */
    public static EarnedHeartHistoryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.activity_earned_heart_history,
                null,
                false,
                bindingComponent
        );
    }

    public final RecyclerView historyList;
    public final ToolbarWithBackBinding toolbar;

    /**
     * No getter or setter is declared for this field here, so only subclasses and classes in the
     * same package can reach it.
     */
    protected HeartHistoryDataSource mViewModel;
}
