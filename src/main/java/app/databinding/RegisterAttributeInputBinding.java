/*
 * Binds a registration attribute screen made of a root layout, gender and character containers,
 * and four included sub-layouts. Each section is shown only when the view model's screen type
 * string matches its AttributeScreenType value. Setters and observed-object callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The enabled flag picks the horizontal
 * padding of both containers, and the view model supplies four child models that are re-registered
 * and passed to the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.model.AttributeScreenType;

import app.dormant.BirthdayState;
import app.dormant.ButtonViewModel;
import app.dormant.GenderSelectListener;
import app.dormant.ListModel;
import app.dormant.PickerValueModel;

public class RegisterAttributeInputBinding extends LayoutRegisterAttributeBinding {
       public RegisterAttributeInputBinding(DataBindingComponent bindings, View root) {
             // mapBindings fills a seven-entry array: entries 0 to 2 are the root and the two
             // containers, and entries 3 to 6 are the included bindings that sIncludes places
             // inside those views.
             this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
     }
   /**
    * The array order from mapBindings decides which included binding lands in each super argument,
    * so the indices here must match sIncludes.
    */
   private RegisterAttributeInputBinding(DataBindingComponent bindings, View root, Object[] bindingComponent){
             // The 10 is the count of locally observed objects, matching local field ids 0 to 9
             // handled in onFieldChange.
             super(bindings, root, 10
            , (LayoutRegisterBirthBinding) bindingComponent[3]
            , (LayoutRegisterBirthWithoutYearBinding) bindingComponent[4]
            , (LayoutRegisterCharacterBinding) bindingComponent[6]
            , (LayoutRegisterGenderBinding) bindingComponent[5]
            );
          this.rootLayout = (android.widget.RelativeLayout) bindingComponent[0];
          // The tags mapBindings used to locate these views are cleared once the views are stored
          // in fields.
          this.rootLayout.setTag(null);
          this.genderContainer = (android.widget.LinearLayout) bindingComponent[1];
          this.genderContainer.setTag(null);
          this.characterContainer = (android.widget.LinearLayout) bindingComponent[2];
          this.characterContainer.setTag(null);
        setContainedBinding(datePicker);
        setContainedBinding(numberPicker);
        setContainedBinding(recyclerList);
        setContainedBinding(sortOptions);
        // setRootTag ties the root view to this binding, and invalidateAll then marks everything
        // so the first pass binds all views.
        setRootTag(root);
        invalidateAll();
     }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The same owner is passed to all four included bindings so they observe with the
        // lifecycle this binding uses.
        super.setLifecycleOwner(owner);
        datePicker.setLifecycleOwner(owner);
        numberPicker.setLifecycleOwner(owner);
        sortOptions.setLifecycleOwner(owner);
        recyclerList.setLifecycleOwner(owner);
    }

    @Override
         public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        datePicker.invalidateAll();
        numberPicker.invalidateAll();
        sortOptions.invalidateAll();
        recyclerList.invalidateAll();
        requestRebind();
     }

    @Override
         public boolean hasPendingBindings() {
        synchronized(this) {
         if (mDirtyFlags != 0) {
             return true;
         }
         }
         if (datePicker.hasPendingBindings()) {
             return true;
         }
         if (numberPicker.hasPendingBindings()) {
             return true;
         }
         if (sortOptions.hasPendingBindings()) {
             return true;
         }
         if (recyclerList.hasPendingBindings()) {
             return true;
         }
        return false;
     }

    @Override
     public boolean setVariable(int variableId, Object variable){
        switch(variableId) {
            case 21 :
                setEnabled((boolean) variable);
                break;
            case 55 :
                setViewModel((ButtonViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
     }

    @Override
         protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
            return onChangeBirthViewModel((LayoutRegisterBirthBinding) object, fieldId);
            case 1 :
            return onChangeBirthFieldsViewModel((ListModel) object, fieldId);
            case 2 :
            return onChangeGenderFieldsState((GenderSelectListener) object, fieldId);
            case 3 :
            return onChangeBirthFieldsState((BirthdayState) object, fieldId);
            case 4 :
            return onChangeGenderViewModel((LayoutRegisterGenderBinding) object, fieldId);
            case 5 :
            return onChangeCharacterViewModel((LayoutRegisterCharacterBinding) object, fieldId);
            case 6 :
            return onChangeBirthWithoutYearViewModel((LayoutRegisterBirthWithoutYearBinding) object, fieldId);
            case 7 :
            return onChangeCharacterFieldsState((PickerValueModel) object, fieldId);
            case 8 :
            return onChangeAttributeViewModel((ButtonViewModel) object, fieldId);
            case 9 :
            return onChangeAttributeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the object as changed and returns true; any other field id leaves the
     * flags alone and returns false. Every onChange handler below follows this pattern with its
     * own bit.
     */
    private boolean onChangeBirthViewModel(LayoutRegisterBirthBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBirthWithoutYearViewModel(LayoutRegisterBirthWithoutYearBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCharacterViewModel(LayoutRegisterCharacterBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGenderViewModel(LayoutRegisterGenderBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAttributeViewModel(ButtonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0x908, so a birthdayState change re-reads it and passes it to
     * datePicker on the next pass.
     */
    private boolean onChangeBirthFieldsState(BirthdayState State, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCharacterFieldsState(PickerValueModel State, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBirthFieldsViewModel(ListModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is part of mask 0xb00, so a change to the screen type string recomputes which of
     * the four sections is visible.
     */
    private boolean onChangeAttributeType(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGenderFieldsState(GenderSelectListener State, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // enabled and viewModel are read once, so the whole pass works from one snapshot of each.
        boolean enabled = this.mEnabled;
        ListModel viewModelBirthFieldsViewModel = null;
        float androidxDatabindingViewDataBindingSafeUnboxCharacterContainerAndroidDimenCharacterInputViewMarginHorizontal = 0;
        java.lang.String viewModelAttributeTypeGet = null;
        ButtonViewModel viewModel = this.mViewModel;
        int registerGenderandroidVisibilityGone = 0;
        PickerValueModel viewModelCharacterFieldsState = null;
        GenderSelectListener viewModelGenderFieldsState = null;
        int registerAttributeBirthandroidVisibilityGone = 0;
        boolean viewModelAttributeTypeIsCharacter = false;
        int registerAttributeBirthWithoutYearandroidVisibilityGone = 0;
        float androidxDatabindingViewDataBindingSafeUnboxGenderContainerAndroidDimenGenderInputViewMarginHorizontal = 0;
        BirthdayState viewModelBirthFieldsState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAttributeType = null;
        boolean viewModelAttributeTypeIsBirthWithoutYear = false;
        boolean viewModelAttributeTypeIsBirth = false;
        int charactersandroidVisibilityGone = 0;
        boolean viewModelAttributeTypeIsGender = false;

        // 0xc00 covers the enabled bit 0x400 and the full-refresh bit 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
                        if ((dirtyFlags & 0xc00L) != 0) {
                                if(enabled) {
                                        // Bits from 0x1000 upward record which branch was taken in
                                        // the local copy only; they are never written back to
                                        // mDirtyFlags.
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x80000L;
                                } else {
                                        dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x40000L;
                                }
                        }
                        // enabled picks the fullscreen dimensions, otherwise the dialog ones
                androidxDatabindingViewDataBindingSafeUnboxCharacterContainerAndroidDimenCharacterInputViewMarginHorizontal = characterContainer.getResources().getDimension(enabled ? R.dimen.character_input_view_margin_horizontal_fullscreen : R.dimen.character_input_view_margin_horizontal_dialog);
                // Example: with enabled true, the gender container gets the fullscreen gender
                // dimension; with false, it gets the dialog one.
                androidxDatabindingViewDataBindingSafeUnboxGenderContainerAndroidDimenGenderInputViewMarginHorizontal = enabled ? genderContainer.getResources().getDimension(R.dimen.gender_input_view_margin_horizontal_fullscreen) : genderContainer.getResources().getDimension(R.dimen.gender_input_view_margin_horizontal_dialog);
        }
        // 0xb8e is the union of every view-model mask below (0x800, 0x200, 0x100, 0x80, 0x8, 0x4,
        // 0x2). This block is skipped when only enabled or slots 0, 4, 5 or 6 changed.
        if ((dirtyFlags & 0xb8eL) != 0) {


                        // Each child model is re-read when the view model changed (0x100),
                        // everything was invalidated (0x800), or that child reported a change.
                        // With a null view model it stays null.
                        if ((dirtyFlags & 0x902L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.listModel
                                    viewModelBirthFieldsViewModel = viewModel.getListModel();
                                }
                                // updateRegistration points slot 1 at the current object, so its
                                // later changes arrive as localFieldId 1 and set 0x2.
                                updateRegistration(1, viewModelBirthFieldsViewModel);
                        }
                        if ((dirtyFlags & 0x904L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.genderListener
                                    viewModelGenderFieldsState = viewModel.getGenderListener();
                                }
                                updateRegistration(2, viewModelGenderFieldsState);
                        }
                        if ((dirtyFlags & 0x908L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.birthdayState
                                    viewModelBirthFieldsState = viewModel.getBirthdayState();
                                }
                                updateRegistration(3, viewModelBirthFieldsState);
                        }
                        if ((dirtyFlags & 0x980L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.pickerValueModel
                                    viewModelCharacterFieldsState = viewModel.getPickerValueModel();
                                }
                                updateRegistration(7, viewModelCharacterFieldsState);
                        }
                        if ((dirtyFlags & 0xb00L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.screenType
                                    viewModelAttributeType = viewModel.getScreenType();
                                }
                                updateRegistration(9, viewModelAttributeType);


                        // read viewModel.screenType.get()
                                viewModelAttributeTypeGet = viewModelAttributeType != null ? viewModelAttributeType.get() : null;


                                // Example: if the string equals
                                // AttributeScreenType.Gender.getValue(), isGender is true and
                                // genderContainer gets 0 below. A null string leaves all four
                                // flags false, so every section becomes View.GONE.
                                if (viewModelAttributeTypeGet != null) {
                                viewModelAttributeTypeIsBirthWithoutYear = viewModelAttributeTypeGet.equals(AttributeScreenType.BirthWithoutYear.getValue());
                                viewModelAttributeTypeIsBirth = viewModelAttributeTypeGet.equals(AttributeScreenType.Birth.getValue());
                                viewModelAttributeTypeIsCharacter = viewModelAttributeTypeGet.equals(AttributeScreenType.Character.getValue());
                                viewModelAttributeTypeIsGender = viewModelAttributeTypeGet.equals(AttributeScreenType.Gender.getValue());
                                }
                if((dirtyFlags & 0xb00L) != 0) {
                        if(viewModelAttributeTypeIsBirthWithoutYear) {
                                        dirtyFlags |= 0x20000L;
                        }
                        else {
                                        dirtyFlags |= 0x10000L;
                        }
                }
                if((dirtyFlags & 0xb00L) != 0) {
                        if(viewModelAttributeTypeIsBirth) {
                                        dirtyFlags |= 0x800000L;
                        }
                        else {
                                        dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0xb00L) != 0) {
                        if(viewModelAttributeTypeIsCharacter) {
                                        dirtyFlags |= 0x2000L;
                        }
                        else {
                                        dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0xb00L) != 0) {
                        if(viewModelAttributeTypeIsGender) {
                                        dirtyFlags |= 0x200000L;
                        }
                        else {
                                        dirtyFlags |= 0x100000L;
                        }
                }
                                // 0 is View.VISIBLE, so each section shows exactly when its own
                                // flag is true and is otherwise GONE.
                                registerAttributeBirthWithoutYearandroidVisibilityGone = ((viewModelAttributeTypeIsBirthWithoutYear) ? (0) : (android.view.View.GONE));
                                registerAttributeBirthandroidVisibilityGone = ((viewModelAttributeTypeIsBirth) ? (0) : (android.view.View.GONE));
                                charactersandroidVisibilityGone = ((viewModelAttributeTypeIsCharacter) ? (0) : (android.view.View.GONE));
                                registerGenderandroidVisibilityGone = ((viewModelAttributeTypeIsGender) ? (0) : (android.view.View.GONE));
                        }
        }
        // The same value goes to start and end padding, so each container keeps symmetric
        // horizontal insets.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.genderContainer, androidxDatabindingViewDataBindingSafeUnboxGenderContainerAndroidDimenGenderInputViewMarginHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.genderContainer, androidxDatabindingViewDataBindingSafeUnboxGenderContainerAndroidDimenGenderInputViewMarginHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.characterContainer, androidxDatabindingViewDataBindingSafeUnboxCharacterContainerAndroidDimenCharacterInputViewMarginHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.characterContainer, androidxDatabindingViewDataBindingSafeUnboxCharacterContainerAndroidDimenCharacterInputViewMarginHorizontal);
        }
        // Visibility is applied only when the screen type, the view model or the full-refresh bit
        // changed.
        if ((dirtyFlags & 0xb00L) != 0) {

            this.characterContainer.setVisibility(charactersandroidVisibilityGone);
            this.genderContainer.setVisibility(registerGenderandroidVisibilityGone);
            // datePicker holds the birth layout and numberPicker the birth-without-year layout. They
            // share container slot 0, and each is toggled separately.
            this.datePicker.getRoot().setVisibility(registerAttributeBirthandroidVisibilityGone);
            this.numberPicker.getRoot().setVisibility(registerAttributeBirthWithoutYearandroidVisibilityGone);
        }
        // Mask 0x908 means birthdayState changed, the view model changed, or everything was
        // invalidated. The value passed is null when the view model is null.
        if ((dirtyFlags & 0x908L) != 0) {

                // read viewModel.birthdayState
                        this.datePicker.setDateModel(viewModelBirthFieldsState);
        }
        // Mask 0x980 follows the same rule for pickerValueModel.
        if ((dirtyFlags & 0x980L) != 0) {

                // read viewModel.pickerValueModel
                        this.numberPicker.setPickerValue(viewModelCharacterFieldsState);
        }
        // Mask 0x902 follows the same rule for listModel.
        if ((dirtyFlags & 0x902L) != 0) {

                // read viewModel.listModel
                        this.recyclerList.setListModel(viewModelBirthFieldsViewModel);
        }
        // Mask 0x904 follows the same rule for genderListener.
        if ((dirtyFlags & 0x904L) != 0) {

                // read viewModel.genderListener
                        this.sortOptions.setSortOption(viewModelGenderFieldsState);
        }
        // The included bindings run their own pending work last, after their models were set
        // above, so they see the new values in this same pass.
        executeBindingsOn(datePicker);
        executeBindingsOn(numberPicker);
        executeBindingsOn(sortOptions);
        executeBindingsOn(recyclerList);
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
            notifyPropertyChanged(21);
                super.requestRebind();
    }
    @Override
    public void setViewModel(ButtonViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
            notifyPropertyChanged(55);
                super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout genderContainer;
    private final android.widget.LinearLayout characterContainer;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes two layouts at indices 3 and 4, the gender container (slot 1)
        // holds index 5, and the character container (slot 2) holds index 6. The 7 matches the
        // array size given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_register_birth", "layout_register_birth_without_year"}, new int[] {3, 4}, new int[] {R.layout.layout_register_birth, R.layout.layout_register_birth_without_year});
        sIncludes.setIncludes(1, new String[] {"layout_register_gender"}, new int[] {5}, new int[] {R.layout.layout_register_gender});
        sIncludes.setIncludes(2, new String[] {"layout_register_character"}, new int[] {6}, new int[] {R.layout.layout_register_character});
        sViewsWithIds = null;
    }
}
