/*
 * Connects the fixed-menu input bar to its view model. It fills the menu list from the model's
 * fixed menus, shows or hides the menu button from a Boolean LiveData, and sends four button
 * clicks to the model. setViewModel, invalidateAll and the LiveData observer each set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. Click handlers are created once
 * in the constructor, installed on the first full rebind, and read the current model only when a
 * click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel;

import click.ClickHandler;

import app.binding2.ViewBindings;

import java.util.ArrayList;

/**
 * Binds the fixed-menu input layout to a ChatFixedMenuInputViewModel. Dirty bits: 1 =
 * giftReceivable LiveData changed, 2 = view model replaced, 4 = full rebind, which is also the
 * only bit that attaches click listeners.
 */
public class ChatFixedMenuInputBinding extends FixedMenuInputBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 5 come from tagged
        // views, so 15 slots cover indices 0 to 14.
        sViewsWithIds.put(R.id.view_input_bar, 6);
        sViewsWithIds.put(R.id.imageButton6, 7);
        sViewsWithIds.put(R.id.view_skills, 8);
        sViewsWithIds.put(R.id.skill_sheet, 9);
        sViewsWithIds.put(R.id.view_gradient, 10);
        sViewsWithIds.put(R.id.view_handle, 11);
        sViewsWithIds.put(R.id.cv_handle, 12);
        sViewsWithIds.put(R.id.view_closing_handle, 13);
        sViewsWithIds.put(R.id.view_expended, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * The root and send button, slots 0 and 5, are held here because the base constructor receives
     * the other views but not these two.
     */
    @NonNull
    private final android.widget.ImageButton mSendButton;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each ClickHandler carries the source id that onClick switches on. 1 is set on keyboardButton
     * and calls hideMenu, 2 on titleText and calls showMenu, 3 on menuButton and calls fireOpen,
     * and 4 on the send button and calls fireClose.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * The inflater calls this constructor. mapBindings walks the view tree once and returns the
     * array that the private constructor casts from.
     */
    public ChatFixedMenuInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 must be one more than the highest slot index used in sViewsWithIds or in
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Each index into bindings must hold the view type its cast names. A mismatched slot throws
     * ClassCastException here, during inflation.
     */
    private ChatFixedMenuInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed fields, matching the single local field id 0 used for
        // giftReceivable.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.ImageButton) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
        );
        // Tags are cleared so the tag-based lookup in mapBindings does not run again on these
        // views.
        this.menuButton.setTag(null);
        this.titleText.setTag(null);
        this.keyboardButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSendButton = (android.widget.ImageButton) bindings[5];
        this.mSendButton.setTag(null);
        this.menuList.setTag(null);
        // Tags the root view so the binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole value, marks giftReceivable dirty. Any other field id
     * is ignored and reports no change.
     */
    private boolean onChangeLiveData(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 alone reruns the visibility step but skips re-reading menuItems and resetting
            // the list.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the slot registered through updateLiveDataRegistration(0, ...)
            // in executeBindings.
            case 0://giftReceivable
                return onChangeLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean bypass = true;
        // 55 is the variable id for viewModel. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (55 == variableId) {
            setViewModel((ChatFixedMenuInputViewModel) object);
        }
        else {
            bypass = false;
        }
        return bypass;
    }

    /**
     * Bit 2 forces menuItems and giftReceivable to be read again. The LiveData observer is
     * re-registered against the new model when executeBindings runs.
     */
    public void setViewModel(@Nullable ChatFixedMenuInputViewModel viewModel) {
        // The field is written before the flag is set, so the pass started by requestRebind reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Lets anything observing property 55 on this binding learn that the view model was
        // replaced.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // binding pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // size holds the unboxed giftReceivable value. It stays false when there is no model, no
        // LiveData or a null value, and it is used only under mask 7.
        boolean size = false;
        // menuItems stays null when only bit 1 is set. The list step below is skipped in that
        // case, so that null never reaches the list.
        ArrayList menuItems = null;
        // The model is read once into a local so the whole pass works on one model even if
        // setViewModel runs in the meantime.
        ChatFixedMenuInputViewModel model = viewModel;
        // 7 = 1|2|4, so any pending change recomputes the button visibility. 6 = 2|4, so menuItems
        // is re-read only on a model change or a full rebind, not when the LiveData alone changes.
        if ((dirtyFlags & 7) != 0) {
            // Example: setViewModel sets 2, and 2 & 6 = 2, so the menus are read. A LiveData
            // change sets 1, and 1 & 6 = 0, so they are not.
            if ((dirtyFlags & 6) != 0) {
                // read viewModel.getMenuItems()
                if (model != null) menuItems = model.getFixedMenus();
            }
            // read viewModel.getGiftReceivable()
            LiveData<?> giftReceivable = null;
            if (model != null) giftReceivable = model.getGiftReceivableLD();

            // Registering is needed even when giftReceivable is null, so an observer attached to
            // an earlier model's LiveData is dropped.
            updateLiveDataRegistration(0, giftReceivable);
            Boolean value = null;
            if (giftReceivable != null) {
                // LiveData.getValue returns null until a value is set. The cast assumes the
                // LiveData holds a Boolean.
                value = (Boolean) giftReceivable.getValue();
            }
            //read unbox(viewModel.getGiftReceivable().getValue())
            size = ViewDataBinding.safeUnbox(value);

        }
        //----------------------------------
        // Call listeners
        //----------------------------------
        if ((dirtyFlags & 4) != 0) {
            // Listeners are set only on a full rebind (bit 4), because the callbacks never change
            // and read this.viewModel at click time.
            this.menuButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
            this.keyboardButton.setOnClickListener(mCallback1);
            this.mSendButton.setOnClickListener(mCallback4);

        }
        //----------------------------------
        // Call observers or binding adapter
        //----------------------------------
        if ((dirtyFlags & 7) != 0) {
            // With no model, size is false, so the button is set from false rather than left in
            // its previous state.
            ViewBindings.setViewVisibility(this.menuButton, size, false);
        }
        if ((dirtyFlags & 6) != 0) {
            // When the model changes to null, menuItems is null and is still passed, so the list
            // is handed null rather than keeping the old model's items.
            RecyclerBindings.setItems(this.menuList, menuItems, true);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The cases are the source ids given to the ClickHandler instances in the constructor. Any
        // other id does nothing.
        switch (sourceId) {
            case 1: {
                // A local copy is used so the null check and the call see the same model even if
                // setViewModel runs in between. Clicks while no model is set do nothing.
                final ChatFixedMenuInputViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.hideMenu();
                }
                break;
            }
            case 2: {
                final ChatFixedMenuInputViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.showMenu();
                }
                break;
            }
            case 3: {
                final ChatFixedMenuInputViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireOpen();
                }
                break;
            }
            case 4: {
                final ChatFixedMenuInputViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireClose();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet it is enough, because every check in executeBindings includes
            // 4.
            mDirtyFlags = 4;
        }
        // Asks the framework to run executeBindings for the bit just set.
        requestRebind();
    }

}
