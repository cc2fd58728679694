/*
 * Binds one gift item. It loads the view model's image url into the badge, writes the price into
 * the label, and shows the icon only while the item is selected. The model and its three
 * observable fields each sit in a numbered registration slot, and a change in any of them sets one
 * dirty bit. executeBindings copies and clears those bits, then refreshes only the affected views.
 * A click anywhere on the item root calls sendGift on whatever model is bound at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.BindingAdapters;
import click.ClickHandler;
import app.chat.gift.ChatGiftItemViewModel;

/**
 * Binds a gift item. Bits: 0x1 image url field, 0x2 price, 0x4 selected, 0x8 view model, 0x10 full
 * rebind. The onChange handler names do not match the getters they serve; the slot numbers show
 * the mapping.
 */
public class ChatGiftItemBindingImpl extends ChatGiftItemBinding implements ClickHandler.Listener {

    /**
     * Both are set to null in the static block, so mapBindings resolves only the four tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views are stored by slot: root 0, icon 1, badge 2, label 3.
     */
    @NonNull
    private final ImageView badge;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView label;
    /**
     * Created with source id 1. onClick does not read the id, since this is the only listener.
     */
    @Nullable
    private final View.OnClickListener mCallback17;

    /**
     * The count of 4 is one more than the highest view slot used, 3.
     */
    public ChatGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Serves slot 3, the view model. Bit 0x8 is in every read mask, so a whole-object change
     * notified on it re-reads all three fields.
     */
    private boolean onChangeItemViewModel(ChatGiftItemViewModel ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Serves slot 1, the price. It sets 0x2, which only the price read and the label update test.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Serves slot 0, the image url. It sets 0x1, which drives the badge reload.
     */
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Serves slot 2, selected. It sets 0x4, which drives the icon visibility.
     */
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step of the pass uses the same model.
        final ChatGiftItemViewModel viewModel = this.viewModel;
        boolean dirtyKSelected;
        String dirtyKTitleToString;
        String dirtyKPriceToString;

        // 0x1f covers every source. Each sub-mask is its own bit OR 0x8 OR 0x10, so a new view
        // model or invalidateAll refreshes everything.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a new image url sets 0x1. 0x1 & 0x19 is non-zero, so the url is read and
            // the badge is reloaded. 0x1 & 0x1a and 0x1 & 0x1c are zero, so the price and icon are
            // left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField dirtyKTitleObj;
                if (viewModel != null) {
                    // getImageUrl fills the variables named Title. Their value is loaded into
                    // badge below.
                    dirtyKTitleObj = viewModel.getImageUrl();
                } else {
                    dirtyKTitleObj = null;
                }
                // Registering on every read moves the observer from an old field to the new one,
                // or drops it when the field is null.
                updateRegistration(0, dirtyKTitleObj);
                if (dirtyKTitleObj != null) {
                    dirtyKTitleToString = (String) dirtyKTitleObj.get();
                } else {
                    dirtyKTitleToString = null;
                }
            } else {
                dirtyKTitleToString = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt dirtyKPriceObj;
                if (viewModel != null) {
                    dirtyKPriceObj = viewModel.getPrice();
                } else {
                    dirtyKPriceObj = null;
                }
                updateRegistration(1, dirtyKPriceObj);
                // A missing price shows as "0" rather than blank text.
                dirtyKPriceToString = Integer.toString(dirtyKPriceObj != null ? dirtyKPriceObj.get() : 0);
            } else {
                dirtyKPriceToString = null;
            }
            // A missing selected flag counts as false, which hides the icon.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean dirtyKSelectedObj;
                if (viewModel != null) {
                    dirtyKSelectedObj = viewModel.getSelected();
                } else {
                    dirtyKSelectedObj = null;
                }
                updateRegistration(2, dirtyKSelectedObj);
                if (dirtyKSelectedObj != null) {
                    dirtyKSelected = dirtyKSelectedObj.get();
                } else {
                    dirtyKSelected = false;
                }
            } else {
                dirtyKSelected = false;
            }
        } else {
            dirtyKSelected = false;
            dirtyKPriceToString = null;
            dirtyKTitleToString = null;
        }
        // The click listener does not depend on the view model, so it is installed only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.root.setOnClickListener(mCallback17);
        }
        // Uses the same mask as the selected read, so dirtyKSelected always holds a fresh value
        // when this runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setViewVisibility(this.icon, dirtyKSelected, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The image url, or null when none is bound, is passed to loadImage for the badge
            // view.
            BindingAdapters.loadImage(this.badge, dirtyKTitleToString, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: a price of 250 becomes "250", and with no model the label gets "0".
            TextBindingAdapter.setText(this.label, dirtyKPriceToString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the image url field, 1 the price, 2 selected, and 3 the view model itself.
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemViewModel((ChatGiftItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Read when the click happens. Without a bound view model the click is ignored.
        final ChatGiftItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.sendGift();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the viewModel variable id. Any other id returns false.
        if (55 == variableId) {
            setViewModel((ChatGiftItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatGiftItemViewModel ViewModel) {
        // Registering the view model in slot 3 lets a whole-object change re-read all three
        // fields.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // A whole-object change notified on the registered model also sets 0x8, so both routes
            // re-read the same fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private ChatGiftItemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // 4 local fields, matching slots 0 to 3. The view indices 0 to 3 match the mapBindings
        // count of 4.
        super(bindingComponent, root_, 4);
        // Each cast follows the slot order fixed by mapBindings, and each tag is cleared after
        // lookup.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.badge = (ImageView) bindings[2];
        this.badge.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        setRootTag(root_);
        // Created before invalidateAll, so the first pass sets a non-null listener.
        mCallback17 = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        // There are no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
