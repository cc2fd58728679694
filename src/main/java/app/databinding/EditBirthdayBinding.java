/*
 * Binds a birthday-editing screen to a BirthdayViewModel, covering a save button, a title text and
 * two included layouts. Setting the model, or changing any observable it exposes, sets one bit in
 * dirtyFlags and schedules executeBindings. That pass re-reads only the observables whose bits are
 * set, pushes the values into the views, then flushes both included bindings. Each observable is
 * registered under a local slot that onFieldChange maps to its bit, while bit 64 comes only from
 * invalidateAll and forces every branch. A click on the save button calls submitBirthday on the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dormant.BirthdayState;
import app.dormant.BirthdayViewModel;
import app.dormant.ProfileBirthdayViewModel;
import com.evnetra.hellobot.R;
import click.ClickHandler;

public class EditBirthdayBinding extends ActivityEditBirthBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Six views are mapped: the root at index 0 includes the toolbar layout at binding index
        // 4, and the view at index 1 includes the birth layout at index 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{4}, new int[]{R.layout.toolbar_with_back});
        INCLUDES.setIncludes(1, new String[]{"layout_register_birth"}, new int[]{5}, new int[]{R.layout.layout_register_birth});
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout contentLayout;
    private final LinearLayout birthContainer;
    private final TextView titleView;
    private final View.OnClickListener backClickListener;
    /**
     * Bits: 1 horoscope-name int, 2 picker state, 4 birth layout, 8 toolbar, 16 model, 32 valid
     * flag, 64 full refresh. It starts with all bits set, but the constructor's invalidateAll
     * replaces that with 64.
     */
    private long dirtyFlags = -1L;

    public EditBirthdayBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private EditBirthdayBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0 to 5) that onFieldChange dispatches on.
        // bindings[3] is the save button, and indices 4 and 5 are the included bindings.
        super(dataBindingComponent, root, 6, (Button) bindings[3], (LayoutRegisterBirthBinding) bindings[5], (ToolbarWithBackBinding) bindings[4]);

        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // each view is captured.
        birthSaveButton.setTag(null);

        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);

        birthContainer = (LinearLayout) bindings[1];
        birthContainer.setTag(null);

        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        setContainedBinding(birthYearPicker);
        setContainedBinding(birthDayPicker);

        setRootTag(root);
        // Source id 1 comes back to onClick, which ignores it because this binding has a single
        // click target.
        backClickListener = new ClickHandler(this, 1);

        // Sets bit 64 and schedules the first executeBindings, which attaches the click listener
        // and the title.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 8, and any other field id returns false so no rebind is requested.
     * Bit 8 is in none of executeBindings' masks, so it only keeps hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModel(BirthdayViewModel subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeBirthState(BirthdayState subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSelectedYear(ObservableInt subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 horoscope int, 1 picker, 2 birth
     * layout, 3 toolbar, 4 model, 5 valid flag. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedYear((ObservableInt) object, fieldId);
            case 1:
                return onChangeBirthState((BirthdayState) object, fieldId);
            case 2:
                return onChangeBirthLayout((LayoutRegisterBirthBinding) object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 4:
                return onChangeViewModel((BirthdayViewModel) object, fieldId);
            case 5:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 4, like the toolbar's bit 8, is read by no executeBindings mask and only affects
     * hasPendingBindings.
     */
    private boolean onChangeBirthLayout(LayoutRegisterBirthBinding subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 4 routes the model's own change events to bit 16, which every data mask contains. With
     * a null model, every derived value falls back to its default on the next pass.
     */
    public void setViewModel(BirthdayViewModel viewModel) {
        updateRegistration(4, viewModel);
        this.mBirthModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int horoscopeNameRes = 0;
        BirthdayState birthModelPicker = null;
        BirthdayViewModel birthModel = this.mBirthModel;
        ObservableBoolean birthModelValid = null;
        boolean valid = false;
        // 115 = 64|32|16|2|1, which covers every bit that requires re-reading a value from the
        // model.
        if ((dirtyFlags & 115L) != 0) {

            // 81 = 64|16|1, so the horoscope resource is re-read when the model or that int
            // changed. Re-registering slot 0 makes the current model's observable the one being
            // watched.
            if ((dirtyFlags & 81L) != 0) {
                ObservableInt horoscopeName = birthModel != null ? birthModel.getHoroscopeNameRes() : null;
                updateRegistration(0, horoscopeName);
                if (horoscopeName != null)
                    horoscopeNameRes = horoscopeName.get();
            }

            // 82 = 64|16|2, so the picker state is re-read when the model or the picker changed.
            if ((dirtyFlags & 82L) != 0) {
                if (birthModel != null) {
                    birthModelPicker = birthModel.getPicker();
                }
                updateRegistration(1, birthModelPicker);
            }

            // 112 = 64|32|16. For example, a change to only the valid flag gives dirty = 32, which
            // passes this test but fails 81 and 82, so only the button's enabled state is
            // refreshed.
            if ((dirtyFlags & 112L) != 0) {
                if (birthModel != null)
                    birthModelValid = birthModel.getValid();
                updateRegistration(5, birthModelValid);

                if (birthModelValid != null) {
                    valid = birthModelValid.get();
                }
            }

        }

        // With a null model or a null valid observable, valid stays false and the button is
        // disabled.
        if ((dirtyFlags & 112L) != 0) {
            this.birthSaveButton.setEnabled(valid);
        }
        // Only a full invalidation sets 64, so the listener and the string-resource title are
        // applied once per invalidateAll, not on every data change.
        if ((dirtyFlags & 64L) != 0) {
            this.birthSaveButton.setOnClickListener(backClickListener);
            this.birthDayPicker.setTitle(getRoot().getResources().getString(R.string.edit_birthday_screen_title));
        }

        if ((dirtyFlags & 81L) != 0) {
            // Receives 0 when the model or its int observable is null.
            ProfileBirthdayViewModel.BirthdayTextBinder.setDescriptionText(this.titleView, horoscopeNameRes);
        }
        if ((dirtyFlags & 82L) != 0) {
            birthYearPicker.setDateModel(birthModelPicker);
        }

        // The included bindings are flushed in the same pass, so their pending values reach the
        // screen together with this binding's.
        ViewDataBinding.executeBindingsOn(birthDayPicker);
        ViewDataBinding.executeBindingsOn(birthYearPicker);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (birthDayPicker.hasPendingBindings()) {
            return true;
        }
        if (birthYearPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        birthDayPicker.invalidateAll();
        birthYearPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 55 is the only variable id this binding accepts; any other id returns false.
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((BirthdayViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        birthDayPicker.setLifecycleOwner(lifecycleOwner);
        birthYearPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BirthdayViewModel modelBirthModel1 = this.mBirthModel;
        boolean modelBirthModelJavaLangObjectNull2 = (modelBirthModel1) != (null);
        if (modelBirthModelJavaLangObjectNull2) {
            modelBirthModel1.submitBirthday();
        }
    }
}
