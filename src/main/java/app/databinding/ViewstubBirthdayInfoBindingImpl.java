/*
 * Keeps the birthday info sheet's texts and click targets in step with a BirthDayBottomViewModel.
 * The constructor resolves views from the bindings array, builds six ClickHandler listeners and
 * calls invalidateAll. setViewModel and the observable callbacks behind onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * refetches and re-registers the observables whose masks are hit, attaches the listeners on a full
 * invalidation, and pushes each text through BirthDayBottomSheet with a placeholder string. Taps
 * come back through onClick with a source id and are forwarded to the matching view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickHandler;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.BirthDayBottomSheet;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Data binding for the birthday bottom sheet. Each bit of mDirtyFlags marks one part of the view
 * as stale: bits 0x1 to 0x20 are the six observable fields of the view model, 0x40 is the view
 * model itself and 0x80 is the one-time setup.
 */
public class ViewstubBirthdayInfoBindingImpl extends ViewstubBirthdayInfoBinding implements ClickHandler.Listener {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views bound by tag that have no public field in the base class. Each is read from its fixed
     * slot of the bindings array in the private constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout nameRow;
    @NonNull
    private final LinearLayout genderRow;
    @NonNull
    private final LinearLayout dateRow;
    @NonNull
    private final LinearLayout timeRow;
    @NonNull
    private final LinearLayout relationshipRow;
    @NonNull
    private final TextView relationshipText;

    /**
     * Built once in the constructor with fixed source ids and never replaced, so attaching them
     * once per full invalidation is enough.
     */
    @Nullable
    private final View.OnClickListener genderClickListener;
    @Nullable
    private final View.OnClickListener relationshipClickListener;
    @Nullable
    private final View.OnClickListener dateClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener nameClickListener;
    @Nullable
    private final View.OnClickListener timeClickListener;

    /**
     * Bitmask of stale bindings. Every read and write happens under synchronized(this), and
     * executeBindings resets it to zero after taking a copy.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Maps view ids to their slots in the bindings array. These views are fetched by id
        // because they carry no binding tag, so each slot must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 15 follow the tagged views, which fill slots 0 to 11.
        sViewsWithIds.put(R.id.top_container, 12);
        sViewsWithIds.put(R.id.birthday_title, 13);

        sViewsWithIds.put(R.id.rv_name, 14);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.content, 15);
    }

    /**
     * Public entry point. mapBindings walks the root once and returns the views it found, which
     * the private constructor then casts by slot.
     */
    public ViewstubBirthdayInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, so every index used below (0 to 15) must stay
        // under it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the base constructor's order: 13 is the title, 15 the option layout, 1 the
     * icon, 14 the option list, 12 the button layout, 5, 7 and 9 the three texts, and 3 the
     * confirm text.
     */
    private ViewstubBirthdayInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can watch, so it must match the local
        // field ids 0 to 5 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6,
                (TextView) bindings[13],
                (LinearLayout) bindings[15],
                (ImageView) bindings[1],
                (RecyclerView) bindings[14],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[3]);

        // Starts with all bits set so that nothing can look clean before invalidateAll runs.
        mDirtyFlags = -1L;

        // Tags are cleared once the views have been found, so the tag-based lookup never sees them
        // again.
        iconImage.setTag(null);
        // Slot 0 is the root of the layout itself.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameRow = (LinearLayout) bindings[10];
        nameRow.setTag(null);
        relationshipText = (TextView) bindings[11];
        relationshipText.setTag(null);

        genderRow = (LinearLayout) bindings[2];
        genderRow.setTag(null);
        dateRow = (LinearLayout) bindings[4];
        dateRow.setTag(null);
        timeRow = (LinearLayout) bindings[6];
        timeRow.setTag(null);
        relationshipRow = (LinearLayout) bindings[8];
        relationshipRow.setTag(null);

        yearText.setTag(null);
        monthText.setTag(null);
        dayText.setTag(null);
        confirmText.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // The int is the source id passed back to onClick(int, View)
        genderClickListener = new ClickHandler(this, 2);
        // The source id must match the case in onClick that calls the matching view model method.
        // For example, id 5 must lead to onRelationClick.
        relationshipClickListener = new ClickHandler(this, 5);
        dateClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 1);
        nameClickListener = new ClickHandler(this, 6);
        timeClickListener = new ClickHandler(this, 4);

        // Runs last, after every view and listener field is assigned, so the bind it schedules
        // finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks every binding dirty, including the one-time click listener setup
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. Right after construction this is true, because invalidateAll
     * left 0x80 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id, so the caller can tell this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the view model variable
        if (55 == variableId) {
            setViewModel((BirthDayBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BirthDayBottomViewModel ViewModel) {
        // The model is stored before its bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x40 refreshes every text, since each field mask includes 0x40.
            mDirtyFlags |= 0x40L;
        }
        // Tells property observers of this binding that the view model variable changed, then
        // schedules the bind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 time, 1
        // gender, 2 owner flag, 3 date, 4 name, 5 relation text. A true result lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeOfBirthText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGenderText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRelationshipEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDateOfBirthText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeNameText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeRelationshipText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown slot reports no change and causes no rebind.
        return false;
    }
    private boolean onChangeTimeOfBirthText(androidx.databinding.ObservableField<String> ViewModelTimeOfBirthText, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                // OR-ing keeps bits already set by other fields, so several changes that arrive
                // before one bind are all applied.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the time field, with bit 0x2. Each of these callbacks owns one
     * distinct bit, so the masks in executeBindings can tell the fields apart.
     */
    private boolean onChangeGenderText(androidx.databinding.ObservableField<String> ViewModelGenderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationshipEnabled(androidx.databinding.ObservableBoolean ViewModelRelationshipEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateOfBirthText(androidx.databinding.ObservableField<String> ViewModelDateOfBirthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationshipText(androidx.databinding.ObservableField<String> ViewModelService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a change that arrives during the bind
            // sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null, so the views then
        // receive a null text and a false enabled flag.
        java.lang.String ViewModelTimeOfBirthTextGet = null;
        java.lang.String ViewModelGenderTextGet = null;
        java.lang.String ViewModelDateOfBirthTextGet = null;
        java.lang.String ViewModelNameGet = null;
        boolean ViewModelRelationshipEnabledGet = false;
        java.lang.String ViewModelServiceGet = null;
        androidx.databinding.ObservableBoolean ViewModelRelationshipEnabled = null;
        androidx.databinding.ObservableField<String> ViewModelTimeOfBirthText = null;
        androidx.databinding.ObservableField<String> ViewModelGenderText = null;
        androidx.databinding.ObservableField<String> ViewModelDateOfBirthText = null;
        androidx.databinding.ObservableField<String> ViewModelName = null;
        androidx.databinding.ObservableField<String> ViewModelService = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile. That call sets 0x40 again and triggers another pass.
        BirthDayBottomViewModel ViewModel = this.mViewModel;

        // 0xff covers every flag. The per-field masks add 0xc0, so each field is refetched when
        // its own observable changes, when the view model is replaced, or on full invalidation.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: a change to the time observable sets only 0x1. 0x1 & 0xc1 is nonzero, so
            // time is refetched, while 0x1 & 0xc2 is zero, so the gender block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    ViewModelTimeOfBirthText = ViewModel.getTimeText();
                }
                // Called even when the value is null, so a listener left on a replaced view model
                // is removed.
                updateRegistration(0, ViewModelTimeOfBirthText);

                if (ViewModelTimeOfBirthText != null) {
                    ViewModelTimeOfBirthTextGet = ViewModelTimeOfBirthText.get();
                }
            }
            if ((dirtyFlags & 0xc2L)  != 0) {
                if (ViewModel != null) {
                    ViewModelGenderText = ViewModel.getGenderText();
                }
                // Slot 1 must match case 1 in onFieldChange, or gender changes would set the time
                // or another field's bit.
                updateRegistration(1, ViewModelGenderText);

                if (ViewModelGenderText != null) {
                    ViewModelGenderTextGet = ViewModelGenderText.get();
                }
            }
            // Relationship text and relationship enabled share one mask, 0x4 | 0x20 plus 0xc0 =
            // 0xe4, because both feed the same view. A change to either one rebinds the
            // relationship text.
            if ((dirtyFlags & 0xe4L) != 0) {
                if (ViewModel != null) {
                    // getOwner supplies the flag that becomes the last argument of
                    // bindTextWithPlaceholder.
                    ViewModelRelationshipEnabled = ViewModel.getOwner();
                    ViewModelService = ViewModel.getRelationText();
                }
                // Both relationship observables are re-registered together, since this block runs
                // when either of their bits is set.
                updateRegistration(2, ViewModelRelationshipEnabled);
                updateRegistration(5, ViewModelService);

                if (ViewModelRelationshipEnabled != null) {
                    ViewModelRelationshipEnabledGet = ViewModelRelationshipEnabled.get();
                }

                if (ViewModelService != null) {
                    ViewModelServiceGet = ViewModelService.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    ViewModelDateOfBirthText = ViewModel.getDateText();
                }
                updateRegistration(3, ViewModelDateOfBirthText);

                if (ViewModelDateOfBirthText != null) {
                    ViewModelDateOfBirthTextGet = ViewModelDateOfBirthText.get();
                }
            }
            // 0xd0 is the name bit 0x10 plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    ViewModelName = ViewModel.getName();
                }
                updateRegistration(4, ViewModelName);

                if (ViewModelName != null) {
                    ViewModelNameGet = ViewModelName.get();
                }
            }
        }

        // Listeners are set only on full invalidation, because the ClickHandler objects never
        // change and read mViewModel at the moment of the click.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each target gets the listener whose source id onClick maps to the matching view
            // model method, for example the icon gets id 1 for onCloseClick.
            this.iconImage.setOnClickListener(this.closeClickListener);
            this.nameRow.setOnClickListener(this.nameClickListener);
            this.genderRow.setOnClickListener(this.genderClickListener);
            this.dateRow.setOnClickListener(this.dateClickListener);
            this.timeRow.setOnClickListener(this.timeClickListener);
            this.relationshipRow.setOnClickListener(this.relationshipClickListener);
        }

        // Uses the same 0xe4 mask as the fetch block, so the values read there are exactly the
        // ones shown here.
        if ((dirtyFlags & 0xe4L) != 0) {
            TextView ViewModelServiceView5 = relationshipText;
            String place = relationshipText.getResources().getString(R.string.birthday_popup_label_relationship_placeholder);
            // A null value is passed on as it is. How it falls back to the placeholder and how the
            // enabled flag is used are left to bindTextWithPlaceholder.
            BirthDayBottomSheet.bindTextWithPlaceholder(ViewModelServiceView5, ViewModelServiceGet, place, ViewModelRelationshipEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The date-of-birth text is written into yearText. The placeholder comes from the
            // view's own resources.
            TextView DFView = yearText;
            String place = yearText.getResources().getString(R.string.birthday_popup_label_dateofbirth_placeholder);
            BirthDayBottomSheet.bindTextOrPlaceholder(DFView, ViewModelDateOfBirthTextGet, place);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The time-of-birth text goes into monthText, under the same 0xc1 mask that refetched
            // it.
            TextView TimeOfBirthView = monthText;
            String place = monthText.getResources().getString(R.string.birthday_popup_label_timeofbirth_placeholder);
            BirthDayBottomSheet.bindTextOrPlaceholder(TimeOfBirthView, ViewModelTimeOfBirthTextGet, place);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The gender text goes into dayText.
            TextView gender = dayText;
            String place = gender.getResources().getString(R.string.birthday_popup_label_gender_placeholder);
            BirthDayBottomSheet.bindTextOrPlaceholder(gender, ViewModelGenderTextGet, place);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The name text goes into confirmText.
            TextView name = confirmText;
            String place = confirmText.getResources().getString(R.string.birthday_popup_label_name_placeholder);
            BirthDayBottomSheet.bindTextOrPlaceholder(name, ViewModelNameGet, place);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Clicks made while the view model is null are dropped without any effect.
        switch(sourceId) {
            case 5: {
                // The model is read at tap time, so a listener attached before setViewModel still
                // reaches the current model.
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onRelationClick();
                }
                break;
            }
            case 4: {
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onTimeClick();
                }
                break;
            }
            case 6: {
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onNameClick();
                }
                break;
            }
            case 1: {
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onGenderClick();
                }
                break;
            }
            case 3: {
                BirthDayBottomViewModel ViewModel = this.mViewModel;
                boolean ViewModelNotNull = (ViewModel != null);
                if (ViewModelNotNull) {
                    ViewModel.onDateClick();
                }
                break;
            }
        }
    }
}
