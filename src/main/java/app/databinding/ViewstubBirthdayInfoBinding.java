/*
 * Declares the views of the birthday info sheet as public final fields, plus the view model slot
 * that a concrete binding fills. The subclass resolves every view once in its constructor and
 * passes them in order. setViewModel is left to the subclass, which stores the model in mViewModel
 * and schedules a rebind; getViewModel only reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Abstract binding for the birthday bottom sheet with year, month and day texts and an option
 * list.
 */
public abstract class ViewstubBirthdayInfoBinding extends ViewDataBinding {

    /**
     * Year, month and day TextViews are positional; swapping them compiles but shows values in the
     * wrong places.
     */
    protected ViewstubBirthdayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout optionLayout, ImageView iconImage, RecyclerView optionList, ConstraintLayout buttonLayout, TextView yearText, TextView monthText, TextView dayText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.optionLayout = optionLayout;
        this.iconImage = iconImage;
        this.optionList = optionList;
        this.buttonLayout = buttonLayout;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
        this.confirmText = confirmText;
    }

    /**
     * Implementations store the model in viewModel and refresh the bound views.
     */
    public abstract void setViewModel(BirthDayBottomViewModel viewModel);

    /**
     * Returns whatever the last setViewModel stored, so it is null until one is set.
     */
    public BirthDayBottomViewModel getViewModel() {
        return mViewModel;
    }

    public final TextView titleText;
    public final LinearLayout optionLayout;
    public final ImageView iconImage;
    public final RecyclerView optionList;
    public final ConstraintLayout buttonLayout;
    public final TextView yearText;
    public final TextView monthText;
    public final TextView dayText;
    public final TextView confirmText;
    /**
     * Written by the subclass's setViewModel, and read by its click handler at the moment of each
     * tap.
     */
    protected BirthDayBottomViewModel mViewModel;
}
