/*
 * Binds a message row to a CardViewModel. getMessageText feeds firstTextView, getFormattedTime
 * feeds secondTextView, and getShowTime chooses secondTextView's text colour. The view model is
 * registered in slot 3 and its three observables in slots 0 to 2, and each slot sets its own dirty
 * bit when it changes. executeBindings re-reads only the groups whose mask contains a set bit,
 * registering each observable again as it reads it. setViewModel sets bit 0x8, which every mask
 * contains, so a new model refreshes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.CardViewModel;

/**
 * Binds a CardViewModel's title, subtitle and visibility flag to messageText and timeText. The
 * flag also picks timeText's color.
 */
public class MatchingMessageMineBindingImpl extends MatchingMessageMineBinding {
       /**
        * mapBindings fills 3 entries: index 0 is the root ConstraintLayout, 1 is firstTextView and
        * 2 is secondTextView.
        */
       public MatchingMessageMineBindingImpl(DataBindingComponent bindings, View root) {
             this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
     }
   /**
    * In this constructor, bindings is the DataBindingComponent and bindingComponent is the mapped
    * view array.
    */
   private MatchingMessageMineBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent){
             // 4 observed fields: title, subtitle, visibilityFlag and viewModel.
             super(bindings, root, 4
            , (android.widget.TextView) bindingComponent[1]
            , (android.widget.TextView) bindingComponent[2]
            );
          // The root holds no bindings. Its tag is cleared only to remove the mapping tag.
          this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[0];
          this.rootLayout.setTag(null);
          this.firstTextView.setTag(null);
          this.secondTextView.setTag(null);
        setRootTag(root);
        // The first bind is requested after all views are assigned.
        invalidateAll();
     }

    @Override
         public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks invalidate-all. It falls inside 0x1f and the per-field masks, so
                // every value is read once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
     }

    @Override
         public boolean hasPendingBindings() {
        synchronized(this) {
         // Any bit counts, including the starting all-ones value before invalidateAll runs.
         if (mDirtyFlags != 0) {
             return true;
         }
         }
        return false;
     }

    @Override
     public boolean setVariable(int variableId, Object variable){
        switch(variableId) {
            // Id 55 routes to setViewModel. Every other id returns false without changing state.
            case 55 :
                setViewModel((CardViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
     }

    @Override
         protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 title (0x1), 1 subtitle (0x2), 2 visibilityFlag
        // (0x4), 3 viewModel (0x8).
        switch (localFieldId) {

            case 0 :
            return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
            return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
            return onChangeVisibilityFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
            return onChangeViewModel((CardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the generic change reported by ObservableField.set. It marks 0x1, and other ids
     * are ignored.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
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
    /**
     * This is slot 1, the observable from getFormattedTime, which marks bit 0x2.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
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
     * This is slot 2, the observable from getShowTime. Setting its bit 0x4 refreshes only the
     * colour group.
     */
    private boolean onChangeVisibilityFlag(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
    /**
     * This is slot 3, the view model itself. Whole-object notifications mark 0x8, which reaches
     * every group.
     */
    private boolean onChangeViewModel(CardViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically, so a change made during the bind causes another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its group is skipped. The apply steps below use the
        // same masks, so a default value is never written to a view.
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        int colorResourceValuestimeTextandroidColorTimeTextColor = 0;
        CardViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelVisibilityFlag = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityFlag = false;

        // 0x1f is the OR of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                        // 0x1a combines subtitle, viewModel and invalidate-all. The other masks
                        // pair each field bit with 0x8 and 0x10 in the same way.
                        if ((dirtyFlags & 0x1aL) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.subtitle
                                    viewModelSubtitle = viewModel.getFormattedTime();
                                }
                                updateRegistration(1, viewModelSubtitle);


                        // read viewModel.subtitle.get()
                                viewModelSubtitleGet = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
                        }
                        // 0x19 = 0x1 | 0x8 | 0x10. Example: a dirty value of 0x2 (subtitle only)
                        // skips this group, so firstTextView keeps its text.
                        if ((dirtyFlags & 0x19L) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.title
                                    viewModelTitle = viewModel.getMessageText();
                                }
                                updateRegistration(0, viewModelTitle);


                        // read viewModel.title.get()
                                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
                        }
                        // 0x1c = 0x4 | 0x8 | 0x10, covering the flag, a new model or a full
                        // invalidate. A missing flag observable reads as false.
                        if ((dirtyFlags & 0x1cL) != 0) {

                                if (viewModel != null) {
                                        // read viewModel.visibilityFlag
                                    viewModelVisibilityFlag = viewModel.getShowTime();
                                }
                                updateRegistration(2, viewModelVisibilityFlag);


                        // read viewModel.visibilityFlag.get()
                                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityFlag = viewModelVisibilityFlag != null ? viewModelVisibilityFlag.get() : false;
                // The bits 0x20 and 0x40 only record the branch taken; no later code reads them.
                if((dirtyFlags & 0x1cL) != 0) {
                        // A true flag picks gray_500 and false picks white. The colour is resolved
                        // through secondTextView's context.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityFlag) {
                                        dirtyFlags |= 0x40L;
                        }
                        else {
                                        dirtyFlags |= 0x20L;
                        }
                }
                        // read viewModel.visibilityFlag.get() ? gray_500 : white
                                colorResourceValuestimeTextandroidColorTimeTextColor = ViewDataBinding.getColorFromResource(this.secondTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityFlag ? R.color.gray_500 : R.color.white);
                        }
        }
        // The apply masks match the read masks, so each view is written only when its value was
        // just read.
        if ((dirtyFlags & 0x19L) != 0) {

            // The title goes to messageText and the subtitle to timeText. A null value is passed
            // through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The colour is set only when the flag group ran. Otherwise
            // colorResourceValuestimeTextandroidColorTimeTextColor would still be 0.
            this.secondTextView.setTextColor(colorResourceValuestimeTextandroidColorTimeTextColor);
        }
    }
    @Override
    public void setViewModel(CardViewModel ViewModel) {
        // Registration changes before the field is stored, so an old view model no longer dirties
        // this binding.
        updateRegistration(3, ViewModel);
        // The field is stored before the dirty bit, because executeBindings reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
            // This notifies property 55 on this binding, then schedules the rebind.
            notifyPropertyChanged(55);
                super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root is kept as a field, but no binding writes to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both static values are null, so mapBindings has no includes and no id-only views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
