/*
 * Abstract data binding for a layout with six radio buttons, a reason text field, a save button
 * and an included toolbar binding, plus a ChannelLeaveViewModel held in model. The subclass
 * supplies the mapped views to the constructor in its parameter order and implements setModel.
 * getModel returns the last stored model, or null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.matching.ui.ChannelLeaveViewModel;

/**
 * Base binding for a screen with radio choices and a text field.
 */
public abstract class ActivityMatchingReportBinding extends ViewDataBinding {

    /**
     * Fields are assigned once from the subclass's mapped views and are never reassigned.
     */
    public final Button saveButton;
    public final EditText reasonEdit;
    public final RadioButton radioA;
    public final RadioButton radioB;
    public final RadioButton radioC;
    public final RadioButton radioD;
    public final RadioButton radioE;
    public final RadioButton radioF;
    /**
     * The toolbar comes from an included layout, so its binding object is stored rather than a
     * plain view; the constructor's toolbarBinder parameter lands here.
     */
    public final ToolbarWithBackBinding toolbar;

    /**
     * The model holder the concrete binding fills in through setModel.
     */
    protected ChannelLeaveViewModel model;

    /**
     * localFieldCount is handed to the base class unchanged and has to match the number of
     * observables the subclass registers.
     */
    protected ActivityMatchingReportBinding(Object bindingComponent, View root,
                                 int localFieldCount, Button saveButton,
                                 EditText reasonEdit, RadioButton radioA,
                                 RadioButton radioB, RadioButton radioC,
                                 RadioButton radioD, RadioButton radioE,
                                 RadioButton radioF, ToolbarWithBackBinding toolbarBinder) {
        // The base constructor runs first, as Java requires, before any of the final fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.reasonEdit = reasonEdit;
        this.radioA = radioA;
        this.radioB = radioB;
        this.radioC = radioC;
        this.radioD = radioD;
        this.radioE = radioE;
        this.radioF = radioF;
        this.toolbar = toolbarBinder;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind.
     */
    public abstract void setModel(ChannelLeaveViewModel value);

    /**
     * Returns the field directly; it is null until setModel has stored a value.
     */
    public ChannelLeaveViewModel getModel() {
        return model;
    }
}
