/*
 * Binds a push-permission style dialog to a view model whose dialog data is held in LiveData. The
 * binding observes that LiveData under local field id 0, so a new value sets a dirty bit and
 * triggers a rebind. Setting the view model sets a second bit, and invalidateAll sets a third.
 * executeBindings reads the current PushDialogUiData, picks night or day colors and icon
 * visibility from its type, and writes texts and colors to the views. Clicks on the allow button
 * and the disallow text go through ClickHandler back to onClick, which forwards them to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.push.model.PushDialogType;
import com.evnetra.hellobot.push.model.PushDialogUiData;
import app.binding2.ViewBindings;
import app.push.dialog2.PushDialogViewModel;

public class PushDialogBindingImpl extends PushAllowDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The card view has no binding tag, so it is located by id and placed in slot 13, the last
        // of the 14 slots mapped below.
        viewsWithIds.put(R.id.cv, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout backgroundLayout;
    @NonNull
    private final Button allowButton;
    @NonNull
    private final TextView disallowText;
    // listeners
    private final View.OnClickListener disallowListener;
    private final View.OnClickListener allowListener;

    /**
     * Bit 0x1 is the dialog LiveData, 0x2 the view model and 0x4 a full rebind. The constructor's
     * call to invalidateAll replaces the all-ones start value.
     */
    private long dirtyFlags = -1L;

    public PushDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private PushDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to keep one observed-field slot, which the LiveData
        // registration in executeBindings uses as local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (CardView) bindings[13]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        this.closeIcon.setTag(null);
        this.pushIcon.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root, background, allow button and disallow text are kept in fields of this class.
        // The other views are reached through fields set by the superclass constructor.
        this.backgroundLayout = (ConstraintLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.allowButton = (Button) bindings[11];
        this.allowButton.setTag(null);
        this.disallowText = (TextView) bindings[12];
        this.disallowText.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        this.disallowListener = new ClickHandler(this, 2);
        this.allowListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It is the only bit that attaches the click
            // listeners, and it also passes mask 7 in executeBindings, so every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PushDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PushDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Marking the view model dirty makes the next pass fetch its dialog LiveData and move the
        // observer onto it.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the dialog LiveData. No other local field is registered, so
                // every other id reports no change.
                return onChangeData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData data, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData update arrives as. Only then is the
        // data bit set and true returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PushDialogViewModel _viewModel = this.mViewModel;

        // Mask 7 covers data, view model and full rebind, so any one of the three recomputes all
        // texts and colors together.
        long dirtyFlagGroup_1 = (dirtyFlags & 7L);
        PushDialogType dialogType = null;
        String title;
        String allow;
        String description;
        String guide;
        String disallow;
        boolean isNight;
        boolean isDay;
        int descriptionColor;
        int guideColor;
        int titleColor;
        int backgroundColor;

        if (dirtyFlagGroup_1 != 0L) {
            LiveData dialogData;
            if (_viewModel != null) {
                dialogData = _viewModel.getDialogData();
            } else {
                dialogData = null;
            }
            // Registering under local id 0 moves the observer from any earlier LiveData to this
            // one, or drops it when the view model or its data is null.
            updateLiveDataRegistration(0, dialogData);

            PushDialogUiData uiData;
            if (dialogData != null) {
                uiData = (PushDialogUiData) dialogData.getValue();
            } else {
                uiData = null;
            }
            // Without UI data all texts become null and the type stays null, which later counts as
            // day mode.
            if (uiData != null) {
                title = uiData.getTitle();
                allow = uiData.getAllow();
                description = uiData.getDescription();
                guide = uiData.getGuide();
                disallow = uiData.getDisallow();
                dialogType = uiData.getType();
            } else {
                title = null;
                allow = null;
                description = null;
                guide = null;
                disallow = null;
            }
            // Only the Night type selects night styling; any other type, or none, gives day
            // colors. For example, a null type makes isNight false and isDay true.
            isNight = dialogType == PushDialogType.Night;

            if (isNight) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L;
            }

            isDay = !isNight;
            // Each color is resolved against its target view's context. descriptionColor goes to
            // titleText, guideColor to messageText and titleColor to confirmText in the block
            // below.
            descriptionColor = isNight
                    ? getColorFromResource(this.titleText, R.color.push_allow_night_text)
                    : getColorFromResource(this.titleText, R.color.gray_600);
            guideColor = isNight
                    ? getColorFromResource(this.messageText, R.color.push_allow_night_description)
                    : getColorFromResource(this.messageText, R.color.gray_400);
            titleColor = getColorFromResource(this.confirmText,
                    isNight ? R.color.white : R.color.gray_900);
            backgroundColor = isNight
                    ? getColorFromResource(this.backgroundLayout, R.color.push_allow_night_light_bg)
                    : getColorFromResource(this.backgroundLayout, R.color.defaultBackground);
        } else {
            title = null;
            allow = null;
            description = null;
            guide = null;
            disallow = null;
            guideColor = 0;
            titleColor = 0;
            backgroundColor = 0;
            isDay = false;
            isNight = false;
            descriptionColor = 0;
        }
        // This uses the same mask as the block above, so these writes always use values computed
        // in this pass rather than the zero defaults.
        if ((dirtyFlags & 7L) != 0) {
            ViewBindings.setViewVisibility(this.closeIcon, isNight, false);
            ViewBindings.setViewVisibility(this.pushIcon, isNight, false);
            ViewBindings.setViewVisibility(this.iconOne, isNight, false);
            // iconTwo is the only icon shown in day mode; the other five are shown only for
            // Night.
            ViewBindings.setViewVisibility(this.iconTwo, isDay, false);
            ViewBindings.setViewVisibility(this.iconThree, isNight, false);
            ViewBindings.setViewVisibility(this.iconFour, isNight, false);
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.allowButton, allow);
            TextViewBindingAdapter.setText(this.disallowText, disallow);
            this.titleText.setTextColor(descriptionColor);
            // titleText shows the description string and confirmText shows the title string, both
            // passed through GreetingFormatter rather than set directly.
            PushDialogViewModel.GreetingFormatter.setGreetingText(this.titleText, description);
            TextViewBindingAdapter.setText(this.messageText, guide);
            this.messageText.setTextColor(guideColor);
            this.confirmText.setTextColor(titleColor);
            PushDialogViewModel.GreetingFormatter.setGreetingText(this.confirmText, title);
        }
        // The listeners depend on no variable, so they are attached only on a full rebind, which
        // the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.allowButton.setOnClickListener(allowListener);
            this.disallowText.setOnClickListener(disallowListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PushDialogViewModel viewModel = this.mViewModel;
        // A click made while no view model is set is dropped. Source 1 is the allow button and
        // source 2 is the disallow text, matching the ClickHandler ids given in the constructor.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.emitFirstEvent();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.emitSecondEvent();
                }
                break;
            }
        }
    }

/* flag mapping
    flag 0 (0x1L): viewModel.dialogData
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
}
