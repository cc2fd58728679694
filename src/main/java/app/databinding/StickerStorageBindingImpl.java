/*
 * Binds one sticker-storage item. A StickerStorageItem model supplies observable count, selected,
 * text, countValue and label fields. These drive seven included exchange-slot bindings, the
 * countText view, a label TextView and a button. setStickerStorageItem registers the model and
 * marks it dirty, and later observable changes arrive through onFieldChange, which sets one bit
 * per field in mDirtyFlags. executeBindings snapshots and clears those bits, recomputes only the
 * values whose bits are set, writes them to the views, and finally runs each included binding. The
 * button's listener is a ClickHandler built around this object; its onClick calls onItemClick on
 * the current model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.BackgroundBindingAdapter;
import adapters.TextBindingAdapter;
import click.ClickHandler;
import app.binding2.ViewBindings;
import profileviewmodel.StickerStorageItem;
import resources.DrawableLoader;

public class StickerStorageBindingImpl extends StickerStorageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The 15 slots are: root 0, the TextView passed up as countText 1, the three rows 2 to 4,
        // mboundView5 and mboundView6, the seven included bindings 7 to 13, and view_storage 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // The row in slot 2 includes two copies of the exchange layout (slots 7 and 8), row 3
        // includes three (9 to 11) and row 4 includes two (12 and 13), seven in total.
        INCLUDES.setIncludes(2, new String[] {"sticker_storage_item_exchange", "sticker_storage_item_exchange"},
            new int[] {7, 8}, new int[] {com.evnetra.hellobot.R.layout.sticker_storage_item_exchange, com.evnetra.hellobot.R.layout.sticker_storage_item_exchange});
        INCLUDES.setIncludes(3, new String[] {"sticker_storage_item_exchange", "sticker_storage_item_exchange", "sticker_storage_item_exchange"},
            new int[] {9, 10, 11}, new int[] {com.evnetra.hellobot.R.layout.sticker_storage_item_exchange, com.evnetra.hellobot.R.layout.sticker_storage_item_exchange, com.evnetra.hellobot.R.layout.sticker_storage_item_exchange});
        INCLUDES.setIncludes(4, new String[] {"sticker_storage_item_exchange", "sticker_storage_item_exchange"},
            new int[] {12, 13}, new int[] {com.evnetra.hellobot.R.layout.sticker_storage_item_exchange, com.evnetra.hellobot.R.layout.sticker_storage_item_exchange});
        VIEWS_WITH_IDS = new SparseIntArray();
        // view_storage is the only view located by id. Every other slot comes from the layout's
        // bound or included views.
        VIEWS_WITH_IDS.put(com.evnetra.hellobot.R.id.view_storage, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The seven included bindings run row by row, and executeBindings selects them in this order
     * as the count grows.
     */
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView2item1;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView2item2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView3item1;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView3item2;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView3item3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView4item1;
    @NonNull
    private final StickerStorageItemExchangeBinding mboundView4item2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Button mboundView6;
    // listeners
    private final View.OnClickListener mCallback52;

    // bits 0-5 mark changed observed fields, bit 6 forces a full rebind
    private long mDirtyFlags = -1;

    public StickerStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private StickerStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one registration slot for each observable that
        // updateRegistration tracks (ids 0 to 5).
        super(bindingComponent, root, 6
            , (TextView) bindings[1]
            , (LinearLayout) bindings[14]
            );
        // The root and the three row containers have no superclass fields, so they are held here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each included binding is registered as contained by this one as soon as it is cast.
        setContainedBinding(this.mboundView2item1 = (StickerStorageItemExchangeBinding) bindings[7]);
        setContainedBinding(this.mboundView2item2 = (StickerStorageItemExchangeBinding) bindings[8]);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.mboundView3item1 = (StickerStorageItemExchangeBinding) bindings[9]);
        setContainedBinding(this.mboundView3item2 = (StickerStorageItemExchangeBinding) bindings[10]);
        setContainedBinding(this.mboundView3item3 = (StickerStorageItemExchangeBinding) bindings[11]);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.mboundView4item1 = (StickerStorageItemExchangeBinding) bindings[12]);
        setContainedBinding(this.mboundView4item2 = (StickerStorageItemExchangeBinding) bindings[13]);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new ClickHandler(this, 1);
        // Called after mCallback52 is created, because the full rebind this requests (bit 6)
        // attaches that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 6. Every mask tested in executeBindings includes 0x40, so this one
                // bit forces every value to be recomputed and written.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so a full rebind also redraws every
        // exchange slot.
        mboundView2item1.invalidateAll();
        mboundView2item2.invalidateAll();
        mboundView3item1.invalidateAll();
        mboundView3item2.invalidateAll();
        mboundView3item3.invalidateAll();
        mboundView4item1.invalidateAll();
        mboundView4item2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in any included binding counts as pending for this one, checked in the
        // same order as they are declared.
        if (mboundView2item1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2item2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3item1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3item2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3item3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4item1.hasPendingBindings()) {
            return true;
        }
        if (mboundView4item2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 55 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (55 == variableId) {
            setStickerStorageItem((StickerStorageItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStickerStorageItem(StickerStorageItem viewModel) {
        // Registers the new model as observed field 3, replacing any earlier one, so later changes
        // on it come back through onChangeViewModel.
        updateRegistration(3, viewModel);
        this.stickerStorageItem = viewModel;
        synchronized(this) {
            // Bit 3 appears in every field mask (0x49, 0x4a, 0x4c, 0x58, 0x68), so a new model
            // makes every derived value recompute against it.
            mDirtyFlags |= 0x8L;
        }
        // Announces the change of variable 55 before the rebind is requested.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all seven included bindings, so they use the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2item1.setLifecycleOwner(lifecycleOwner);
        mboundView2item2.setLifecycleOwner(lifecycleOwner);
        mboundView3item1.setLifecycleOwner(lifecycleOwner);
        mboundView3item2.setLifecycleOwner(lifecycleOwner);
        mboundView3item3.setLifecycleOwner(lifecycleOwner);
        mboundView4item1.setLifecycleOwner(lifecycleOwner);
        mboundView4item2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 count, 1 selected, 2 text, 3 the
        // model, 4 countValue, 5 label. Unknown ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((StickerStorageItem) object, fieldId);
            case 4 :
                return onChangeCountValue((ObservableInt) object, fieldId);
            case 5 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true asks the base class to schedule a
        // rebind, while false leaves everything as is. Each handler below follows this pattern
        // with its own bit, from 0x1 up to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(StickerStorageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every value in this pass comes from the same object.
        StickerStorageItem viewModel = stickerStorageItem;
        String viewModelLabel = null;
        boolean viewModelCount0;
        boolean viewModelCount1;
        boolean viewModelCount2;
        boolean viewModelCount3;
        boolean viewModelCount4;
        boolean viewModelCount5;
        boolean viewModelCount6;
        int buttonTextColor;
        Drawable buttonBackground;
        String viewModelText;
        boolean hasCountValue;

        // 0x7f covers bits 0 to 6. If none is set, nothing below is written, so the defaults in
        // the else branch never reach a view.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x49 means count (bit 0), the model (bit 3) or a full rebind (bit 6) is dirty.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                // Re-registers on every pass so the binding follows whichever ObservableInt the
                // model now returns. A null model or count unregisters slot 0.
                updateRegistration(0, viewModelCount);
                int count = 0;
                if (viewModelCount != null) {
                    count = viewModelCount.get();
                }
                // Slot k of the seven is selected when count exceeds k. For count 3, the first
                // three flags (count > 0, > 1, > 2) are true and the other four false; a count of
                // 0 or less selects none, and 7 or more selects all.
                viewModelCount0 = count > 0;
                viewModelCount1 = count > 1;
                viewModelCount2 = count > 2;
                viewModelCount3 = count > 3;
                viewModelCount4 = count > 4;
                viewModelCount5 = count > 5;
                viewModelCount6 = count > 6;
            } else {
                viewModelCount0 = false;
                viewModelCount1 = false;
                viewModelCount2 = false;
                viewModelCount3 = false;
                viewModelCount4 = false;
                viewModelCount5 = false;
                viewModelCount6 = false;
            }
            // 0x4a means selected (bit 1), the model or a full rebind is dirty.
            long selectedFlags = dirtyFlags & 0x4aL;
            if (selectedFlags != 0) {
                ObservableBoolean viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);
                boolean isSelected = false;
                if (viewModelSelected != null) {
                    isSelected = viewModelSelected.get();
                }
                if (selectedFlags != 0) {
                    if (isSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // A selected item gets the red text color and red outlined background, otherwise
                // gray. A missing model or ObservableBoolean counts as not selected.
                buttonTextColor = isSelected
                        ? ViewDataBinding.getColorFromResource(mboundView6, com.evnetra.hellobot.R.color.red)
                        : ViewDataBinding.getColorFromResource(mboundView6, com.evnetra.hellobot.R.color.gray_200);
                Context context = mboundView6.getContext();
                int backgroundRes = isSelected
                        ? com.evnetra.hellobot.R.drawable.rounded_box_red_50_line
                        : com.evnetra.hellobot.R.drawable.rounded_box_gray_400;
                buttonBackground = DrawableLoader.getDrawable(context, backgroundRes);
            } else {
                buttonBackground = null;
                buttonTextColor = 0;
            }
            // 0x4c means text (bit 2), the model or a full rebind. A missing model or field yields
            // null text.
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> viewModelTextField = null;
                if (viewModel != null) {
                    viewModelTextField = viewModel.getText();
                }
                updateRegistration(2, viewModelTextField);
                if (viewModelTextField != null) {
                    viewModelText = viewModelTextField.get();
                } else {
                    viewModelText = null;
                }
            } else {
                viewModelText = null;
            }
            // 0x58 means countValue (bit 4), the model or a full rebind.
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt viewModelCountValue = null;
                if (viewModel != null) {
                    viewModelCountValue = viewModel.getCountValue();
                }
                updateRegistration(4, viewModelCountValue);
                // True only when countValue is above zero. A missing field counts as 0, so
                // countValue 0 or no model gives false.
                hasCountValue = (viewModelCountValue != null ? viewModelCountValue.get() : 0) > 0;
            } else {
                hasCountValue = false;
            }
            // 0x68 means label (bit 5), the model or a full rebind. Otherwise viewModelLabel stays
            // null but is not written.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelLabelField = null;
                if (viewModel != null) {
                    viewModelLabelField = viewModel.getLabel();
                }
                updateRegistration(5, viewModelLabelField);
                if (viewModelLabelField != null) {
                    viewModelLabel = viewModelLabelField.get();
                }
            }
        } else {
            viewModelLabel = null;
            buttonBackground = null;
            viewModelText = null;
            viewModelCount0 = false;
            buttonTextColor = 0;
            viewModelCount3 = false;
            viewModelCount6 = false;
            hasCountValue = false;
            viewModelCount5 = false;
            viewModelCount1 = false;
            viewModelCount2 = false;
            viewModelCount4 = false;
        }
        // The same text goes to all seven exchange slots as their label and to countText.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.mboundView2item1.setLabel(viewModelText);
            this.mboundView2item2.setLabel(viewModelText);
            this.mboundView3item1.setLabel(viewModelText);
            this.mboundView3item2.setLabel(viewModelText);
            this.mboundView3item3.setLabel(viewModelText);
            this.mboundView4item1.setLabel(viewModelText);
            this.mboundView4item2.setLabel(viewModelText);
            TextBindingAdapter.setText(this.countText, viewModelText);
        }
        // Written whenever count, the model or a full rebind is dirty, so every slot's selection
        // stays in step with the current count.
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView2item1.setSelected(viewModelCount0);
            this.mboundView2item2.setSelected(viewModelCount1);
            this.mboundView3item1.setSelected(viewModelCount2);
            this.mboundView3item2.setSelected(viewModelCount3);
            this.mboundView3item3.setSelected(viewModelCount4);
            this.mboundView4item1.setSelected(viewModelCount5);
            this.mboundView4item2.setSelected(viewModelCount6);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.mboundView5, viewModelLabel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The visibility of mboundView5 depends only on countValue, not on the label text
            // written just above.
            ViewBindings.setViewVisibility(this.mboundView5, hasCountValue, false);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Background and text color change together under 0x4a, so both always reflect the
            // same selected value.
            BackgroundBindingAdapter.setBackground(this.mboundView6, buttonBackground);
            this.mboundView6.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full rebind. It reads the model when clicked, so
            // swapping the model needs no reattachment.
            this.mboundView6.setOnClickListener(mCallback52);
        }
        // Included bindings run last, after this pass has pushed their new labels and selection
        // into them, so they apply those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView2item1);
        ViewDataBinding.executeBindingsOn(this.mboundView2item2);
        ViewDataBinding.executeBindingsOn(this.mboundView3item1);
        ViewDataBinding.executeBindingsOn(this.mboundView3item2);
        ViewDataBinding.executeBindingsOn(this.mboundView3item3);
        ViewDataBinding.executeBindingsOn(this.mboundView4item1);
        ViewDataBinding.executeBindingsOn(this.mboundView4item2);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is not read, and the model is looked up when clicked. With no model set, a
        // click does nothing.
        StickerStorageItem viewModel = stickerStorageItem;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }
}
