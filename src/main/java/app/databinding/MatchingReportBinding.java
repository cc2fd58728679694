/*
 * Connects a report screen to a ChannelLeaveViewModel; the screen has a group of cause radio
 * buttons, a reason text field, a custom-cause radio button, a save button and an included
 * back-button toolbar. Setting the model, or a change in any of its three observables, marks bits
 * in dirtyFlags. executeBindings then reads those bits, pulls the current values and pushes them
 * to the views. In the other direction, two inverse listeners copy the edit text and the custom
 * radio state back into the model. Group selection changes and save clicks are forwarded through
 * onCheckedChanged and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;

import adapters.CompoundButtonBindingAdapter;
import adapters.RadioGroupBindingAdapter;
import adapters.TextBindingAdapter;
import app.matching.ui.ChannelLeaveViewModel;
import click.CheckedChangeHandler;
import click.ClickHandler;

public class MatchingReportBinding extends ActivityMatchingReportBinding implements CheckedChangeHandler.CheckedChangeCallback,
        ClickHandler.Listener {

    /**
     * Describes one included layout: toolbar_with_back sits under slot 0, the root, and gets
     * binding slot 5. The 11 is the total number of slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{5}, new int[]{R.layout.toolbar_with_back});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rb_cause_cuss, 6);
        VIEW_ID_MAP.put(R.id.rb_cause_insult, 7);
        VIEW_ID_MAP.put(R.id.rb_cause_demand_money, 8);
        VIEW_ID_MAP.put(R.id.rb_cause_discrimination, 9);
        VIEW_ID_MAP.put(R.id.rb_cause_pornography, 10);
    }

    private final RadioGroup.OnCheckedChangeListener causeGroupListener;
    private final View.OnClickListener submitListener;
    /**
     * Dirty bits: 0x1 custom cause text, 0x2 custom selected flag, 0x4 selected cause, 0x8
     * toolbar, 0x10 model, and 0x20 (32) the initial full bind. The masks in executeBindings
     * combine these; for example 55 = 32|16|4|2|1.
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;
    private final RadioGroup causeGroup;

    /**
     * Inverse binding for the reason field: on each text change it writes the edit text into
     * model.getCustomCause(), and does nothing when the model or that field is null. If the value
     * differs, the set fires the field's change, which sets bit 0x1 and schedules a rebind.
     */
    private InverseBindingListener reportTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getText(reasonEdit);
            ChannelLeaveViewModel model = MatchingReportBinding.this.model;
            boolean var2 = model != null;
            ObservableField<String> os = null;
            if (var2) {
                os = model.getCustomCause();
                var2 = os != null;
            } else {
                var2 = false;
            }
            if (var2) {
                os.set(text);
            }
        }
    };

    /**
     * Inverse binding for the custom radio button: copies radioD.isChecked() into
     * model.getCustomSelected(), skipping the write when either is null. The reason field's
     * enabled state follows through bit 0x2.
     */
    private InverseBindingListener checkedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioD.isChecked();
            ChannelLeaveViewModel model = MatchingReportBinding.this.model;
            boolean var2 = model != null;
            ObservableBoolean ob = null;
            if (var2) {
                ob = model.getCustomSelected();
                var2 = ob != null;
            } else {
                var2 = false;
            }

            if (var2) {
                ob.set(checked);
            }
        }
    };



    public MatchingReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }

    private MatchingReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches observable ids 0 to 4 in onFieldChange. The slot
        // indexes cast here must agree with INCLUDES and VIEW_ID_MAP.
        super(bindingComponent, root, 5,
                (Button) bindings[4],
                (EditText) bindings[3],
                (RadioButton) bindings[6],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (RadioButton) bindings[2],
                (RadioButton) bindings[7],
                (RadioButton) bindings[10],
                (ToolbarWithBackBinding) bindings[5]);

        // invalidateAll at the end of the constructor overwrites this with 32. Every mask in
        // executeBindings includes 32, so the first pass still runs every branch.
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        EditText editText = (EditText) bindings[3];
        editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.causeGroup = (RadioGroup) bindings[1];
        this.causeGroup.setTag(null);

        this.radioD.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);

        this.causeGroupListener = new CheckedChangeHandler(this, 1);
        this.submitListener = new ClickHandler(this, 2);

        invalidateAll();
    }




    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets new bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSelectedCauseGet = null;
        ChannelLeaveViewModel model = this.model;
        boolean viewModelCustomSelectedGet = false;
        ObservableField<String> viewModelCustomCause = null;
        ObservableField<String> viewModelSelectedCause = null;
        ObservableBoolean viewModelCustomSelected = null;
        String viewModelCustomCauseGet1 = null;

        // Runs on the first bind, on a new model, or when any of the three observables changes.
        // With a null model all three stay null, updateRegistration drops the old listeners, and
        // the values fall back to null and false.
        if ((dirtyFlags & 55L) != 0) {

            if (model != null) {
                viewModelCustomCause = model.getCustomCause();
                viewModelCustomSelected = model.getCustomSelected();
                viewModelSelectedCause = model.getSelectedCause();
            }
            updateRegistration(0, viewModelCustomCause);
            updateRegistration(1, viewModelCustomSelected);
            updateRegistration(2, viewModelSelectedCause);

            if (viewModelCustomCause != null) {
                viewModelCustomCauseGet1 = (String) viewModelCustomCause.get();
            }
            if (viewModelCustomSelected != null) {
                viewModelCustomSelectedGet = viewModelCustomSelected.get();
            }
            if (viewModelSelectedCause != null) {
                viewModelSelectedCauseGet = (String) viewModelSelectedCause.get();
            }
        }


        // Listeners and the toolbar title are installed only on the initial bind (bit 32).
        if ((dirtyFlags & 32) != 0) {

            this.saveButton.setOnClickListener(submitListener);

            TextBindingAdapter.setTextWatcher(this.reasonEdit, null, null, null, reportTextWatcher);

            RadioGroupBindingAdapter.setCheckedChangeListener(this.causeGroup, causeGroupListener, null);

            CompoundButtonBindingAdapter.setCheckedChangeListener(this.radioD, null, checkedWatcher);

            this.toolbar.setTitle(getRoot().getResources().getString(R.string.matching_report_screen_title));
        }

        // The enabled state depends on all three values, so it uses mask 55. For example, a
        // custom-cause-only change gives 0x1, and 0x1 & 55 is nonzero.
        if ((dirtyFlags & 55L) != 0) {
            ChannelLeaveViewModel.setButtonEnabled(this.saveButton, viewModelSelectedCauseGet, viewModelCustomCauseGet1, viewModelCustomSelectedGet);
        }

        // 50 = 32|16|2, so this runs on a custom-selected change, a new model or the initial bind.
        // The reason field is enabled exactly when the custom cause is selected.
        if ((dirtyFlags & 50) != 0) {
            this.reasonEdit.setEnabled(viewModelCustomSelectedGet);
            CompoundButtonBindingAdapter.setChecked(this.radioD, viewModelCustomSelectedGet);
        }
        // 49 = 32|16|1: pushes the custom cause into the field, and reportTextWatcher writes edits
        // back.
        if ((dirtyFlags & 49) != 0) {


            TextBindingAdapter.setText(this.reasonEdit, viewModelCustomCauseGet1);
        }

        executeBindingsOn(toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeReportText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeReportState((ToolbarWithBackBinding) object, fieldId);
            case 4:
                return onChangeViewModel((ChannelLeaveViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputText(ObservableField<String> viewModelcustomCause, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean viewModelReportCanceledCauseCustomSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportText(ObservableField<String> viewModelReportText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportState(ToolbarWithBackBinding reportBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChannelLeaveViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void onCheckedChanged(int viewId, RadioGroup radioGroup, int checkedId) {
        ChannelLeaveViewModel model = this.model;
        boolean isVisible = model != null;
        if (isVisible) {
            model.onCauseSelected(radioGroup, checkedId);
        }

    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int viewId, View view) {
        ChannelLeaveViewModel model = this.model;
        boolean isVisible = (model != null);
        if (isVisible)
            model.submitCause();

    }

    @Override
    public boolean setVariable(int variable, Object value) {
        boolean isVariableViewModel = 55 == variable;
        if (isVariableViewModel) {
            setModel((ChannelLeaveViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setModel(@Nullable ChannelLeaveViewModel model) {
        updateRegistration(4, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

}
