/*
 * Binds one emoji row of a chart, with an indicator bar, an icon and two text views, all fed from
 * six observable fields on an EmojiItemViewModel. Each field, and the model itself, sits in a
 * registration slot from 0 to 6, and each slot raises its own dirty bit through onFieldChange.
 * setViewModel raises 0x20 and invalidateAll raises 0x80. executeBindings takes and clears the
 * bits under the lock, reads and re-registers every field whose mask matches, computes the two
 * icon paddings, and only then writes the views. Every mask includes 0x20 and 0x80, so a new model
 * or a full invalidate refreshes all views, while a single field change touches only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.ColorBindingAdapter;
import adapters.TextBindingAdapter;
import adapters.ViewAttributeAdapter;
import app.skill.ui2.EmojiItemViewModel;

/**
 * Binds one emoji row: each observable on the model owns one dirty bit, and a rebind touches only
 * the views whose bits are set.
 */
public class ChartEmojiItemBindingImpl extends ChartEmojiItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View indicator;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView subtitle;

    public ChartEmojiItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views in this layout; they land in bindings[0..4] in the order
        // the constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    /**
     * No view fields are passed to super; all five views are kept in this class's own fields.
     */
    private ChartEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are observed, ids 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        setRootTag(root);
        // Forces a full first bind so every view gets a value before any model change arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the "rebind everything" bit; every mask in executeBindings includes it,
                // so all six branches run.
                this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including one set during a running bind.
            return dirtyFlags != 0;
        }
    }

    /**
     * Fires when the whole model reports a change; bit 0x20 is part of every field mask, so every
     * view is refreshed.
     */
    private boolean onChangeModel(EmojiItemViewModel model, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notification, is handled here and in every handler
            // below. Any named property id returns false and sets no bit.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds getLevelLive. Bit 0x8 lies only in the 0xa8 mask, so only the indicator
     * background is redrawn.
     */
    private boolean onChangeModelPosition(ObservableInt modelPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds getEmojiLive. Bit 0x10 matches only 0xb0, which rewrites the title text.
     */
    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds getRatioLive. Bit 0x4 matches only 0xa4, so just the bar ratio is set.
     */
    private boolean onChangeModelAlpha(ObservableFloat modelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds getSelectedLive. Bit 0x40 matches only 0xe0, which recomputes the icon's top
     * padding.
     */
    private boolean onChangeModelFlag(ObservableBoolean modelFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 holds getHighlightedLive. Bit 0x1 matches only 0xa1, which recomputes the icon's
     * start padding.
     */
    private boolean onChangeModelSelected(ObservableBoolean modelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds getTextLive. Bit 0x2 matches only 0xa2, which rewrites the subtitle.
     */
    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings and
        // setViewModel, or a field's change would raise another view's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelAlpha((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeModelPosition((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModel((EmojiItemViewModel) object, fieldId);
            case 6 :
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Dirty bits are taken and cleared under the lock, so a change arriving during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every read in this pass comes from one model even if setViewModel swaps it
        // during the bind.
        EmojiItemViewModel model = this.mViewModel;
        java.lang.String modelTitle = null;
        // The icon's start padding, derived from the highlighted flag.
        float model_isSelectedGet_0_float_dimen_skill_evaluation_item_padding_float_0float = 0;
        // Zero, 0f, false and null are what the views receive when the model or a field is
        // missing.
        int modelLevelGet = 0;
        float modelRatioGet = 0;
        boolean modelSelectedGet = false;
        ObservableField<String> modelSubtitle = null;
        java.lang.String modelSubtitle1 = null;
        ObservableBoolean modelSelected = null;
        ObservableFloat modelRatio = null;
        ObservableInt modelLevel = null;
        ObservableField<String> modelEmoji = null;
        ObservableBoolean modelSelected1 = null;
        boolean modelSelected1Get = false;
        // The icon's top padding, derived from the selected flag.
        float model_selected1Get_0_float_dimen_skill_evaluation_item_padding_float_0float = 0;

        // 0xff covers bits 0 to 7: the six model fields, the model itself and the full-rebind bit.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is highlighted (0x1), model (0x20) or full rebind (0x80).
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (model != null) {
                        // read model.highlighted
                        modelSelected = model.getHighlightedLive();
                    }
                    // Registration happens even when the observable is null, which drops a
                    // listener left on the previous model's field.
                    updateRegistration(0, modelSelected);


                    if (modelSelected != null) {
                        // read model.highlighted.get()
                        modelSelectedGet = modelSelected.get();
                    }
                // Bits 0x100 and 0x200 are set only in this local copy, never in the field, so
                // they have no effect beyond this pass.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(modelSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read model.highlighted.get() ? @dimen/skill_evaluation_item_padding : 0
                model_isSelectedGet_0_float_dimen_skill_evaluation_item_padding_float_0float = ((modelSelectedGet) ? (icon.getResources().getDimension(R.dimen.skill_evaluation_item_padding)) : (0));
            }
            // 0xa2 is text (0x2), model (0x20) or full rebind (0x80).
            if (((dirtyFlags & 0xa2L) != 0)) {

                    if (model != null) {
                        // read model.text
                        modelSubtitle = model.getTextLive();
                    }
                    // Keeps slot 1 on the current text field, so its later changes raise 0x2.
                    updateRegistration(1, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read model.text.get()
                        modelSubtitle1 = modelSubtitle.get();
                    }
            }
            // 0xa4 is ratio (0x4) plus the model and full-rebind bits.
            if (((dirtyFlags & 0xa4L) != 0)) {

                    if (model != null) {
                        // read model.ratio
                        modelRatio = model.getRatioLive();
                    }
                    updateRegistration(2, modelRatio);


                    if (modelRatio != null) {
                        // read model.ratio.get()
                        modelRatioGet = modelRatio.get();
                    }
            }
            // 0xa8 is level (0x8) plus the model and full-rebind bits.
            if (((dirtyFlags & 0xa8L) != 0)) {

                    if (model != null) {
                        // read model.level
                        modelLevel = model.getLevelLive();
                    }
                    updateRegistration(3, modelLevel);


                    if (modelLevel != null) {
                        // read model.level.get()
                        modelLevelGet = modelLevel.get();
                    }
            }
            // 0xb0 is emoji (0x10) plus the model and full-rebind bits. The string read here is
            // stored in modelTitle.
            if (((dirtyFlags & 0xb0L) != 0)) {

                    if (model != null) {
                        // read model.emoji
                        modelEmoji = model.getEmojiLive();
                    }
                    updateRegistration(4, modelEmoji);


                    if (modelEmoji != null) {
                        // read model.emoji.get()
                        modelTitle = modelEmoji.get();
                    }
            }
            // 0xe0 is selected (0x40), model (0x20) or full rebind (0x80).
            if (((dirtyFlags & 0xe0L) != 0)) {

                    if (model != null) {
                        // read model.selected
                        modelSelected1 = model.getSelectedLive();
                    }
                    updateRegistration(6, modelSelected1);


                    if (modelSelected1 != null) {
                        // read model.selected.get()
                        modelSelected1Get = modelSelected1.get();
                    }
                // This repeats the enclosing 0xe0 test, so exactly one of 0x400 or 0x800 is always
                // added to the local copy.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(modelSelected1Get) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read model.selected.get() ? @dimen/skill_evaluation_item_padding : 0
                model_selected1Get_0_float_dimen_skill_evaluation_item_padding_float_0float = ((modelSelected1Get) ? (icon.getResources().getDimension(R.dimen.skill_evaluation_item_padding)) : (0));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa8L) != 0) {

            // The indicator's background and its bar ratio come from two independent fields, so
            // either one can change without touching the other.
            ViewAttributeAdapter.setBackground(this.indicator, ColorBindingAdapter.convertColorToDrawable(modelLevelGet));
        }
        // Example: a ratio change sets 0x4. Of the six write masks only 0xa4 & 0x4 is non-zero, so
        // only setBarRatio runs, with the value just read.
        if ((dirtyFlags & 0xa4L) != 0) {

            EmojiItemViewModel.BarBinding.setBarRatio(this.indicator, modelRatioGet);
        }
        // Writes happen only after every read above, so each view gets values from a single model
        // and pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            // Selection drives the top padding and highlighting drives the start padding; both use
            // the same dimension resource.
            ViewAttributeAdapter.setPaddingTop(this.icon, model_selected1Get_0_float_dimen_skill_evaluation_item_padding_float_0float);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Example: highlighted true gives getDimension of skill_evaluation_item_padding, in
            // pixels, as the start padding; false gives 0.
            ViewAttributeAdapter.setPaddingStart(this.icon, model_isSelectedGet_0_float_dimen_skill_evaluation_item_padding_float_0float);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The string read from getEmojiLive is what goes on the title view.
            TextBindingAdapter.setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The string read from getTextLive goes on the subtitle view, and is null when the
            // model or field is missing.
            TextBindingAdapter.setText(this.subtitle, modelSubtitle1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.highlighted
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model.ratio
        flag 3 (0x8L): model.level
        flag 4 (0x10L): model.emoji
        flag 5 (0x20L): model
        flag 6 (0x40L): model.selected
        flag 7 (0x80L): null
        flag 8 (0x100L): model.highlighted.get() ? @dimen/skill_evaluation_item_padding : 0
        flag 9 (0x200L): model.highlighted.get() ? @dimen/skill_evaluation_item_padding : 0
        flag 10 (0x400L): model.selected.get() ? @dimen/skill_evaluation_item_padding : 0
        flag 11 (0x800L): model.selected.get() ? @dimen/skill_evaluation_item_padding : 0
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the generated id of the viewModel variable; any other id is rejected with false.
        if (55 == variableId) {
            setViewModel((EmojiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmojiItemViewModel ViewModel) {
        // Moves the model listener to the new model, or removes it when null, so later field
        // changes come from this model only.
        updateRegistration(5, ViewModel);
        // Stored after registration and before the bit is set, so the pass that requestRebind
        // schedules reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls inside every field mask, so a new model rebinds all views.
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
