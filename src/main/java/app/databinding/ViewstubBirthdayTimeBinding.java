/*
 * Holds the confirm text and time picker of the birthday time layout, plus a view model slot. A
 * subclass resolves both views and passes them to the constructor, which forwards the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Base binding for viewstub_birthday_time: a time picker with a confirm text.
 */
public abstract class ViewstubBirthdayTimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TimePicker timePicker;

    /**
     * Set by the subclass's setViewModel and read when the confirm text is tapped.
     */
    protected BirthDayBottomViewModel mViewModel;

    protected ViewstubBirthdayTimeBinding(Object bindingComponent, View root, int localFieldCount, TextView tvConfirm, TimePicker timePicker) {
        super(bindingComponent, root, localFieldCount);
        this.tvConfirm = tvConfirm;
        this.timePicker = timePicker;
    }
}
