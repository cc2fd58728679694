/*
 * Binds one carousel card's views to a CarouselMessageHandler through the androidx data-binding
 * runtime. setItem stores the handler, registers it in local slot 2 and requests a rebind. Change
 * notifications from the handler or its observables arrive through onFieldChange and set bits in
 * mDirtyFlags. executeBindings clears the flags under the lock and then updates only the views
 * whose bits were set. A click on the avatar is forwarded to the current item's onSenderClick
 * through a ClickHandler callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.card.ActionViewModel;
import app.card.CarouselMessageHandler;

import click.ClickHandler;

import adapters.TextBindingAdapter;

import app.binding2.ViewBindings;

import com.evnetra.hellobot.R;

public class CarouselItemBinding extends ChatbotCarouselItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only rv_carousel is found by id and stored in slot 4; the other slots are filled from
        // tagged views in the layout.
        sViewsWithIds.put(R.id.rv_carousel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and returns five view slots: 0 root, 1 nameText, 2
     * avatar, 3 descriptionText, 4 rv_carousel.
     */
    public CarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 5
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the binding tags lets the views carry ordinary tags once they have been mapped.
        this.avatar.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * The handler itself sits in slot 2 and marks bit 4. A change with any field id other than 0
     * is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(CarouselMessageHandler object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeItemDescription(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeItemTitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeItemVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Maps each local slot to its dirty bit: 0→1, 1→2, 2→4, 3→8, 4→16. An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0://itemTitle
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1://itemVisible
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 2://viewModel
                return onChangeViewModel((CarouselMessageHandler) object, fieldId);
            case 3://itemDescription
                return onChangeItemDescription((ObservableField<String>) object, fieldId);
            case 4://itemSubtitle
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for variable id 55. Any other id is left for the caller and reports false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean bypass = true;
        if (55 == variableId) {
            setItem((CarouselMessageHandler) object);
        }
        else {
            bypass = false;
        }
        return bypass;
    }

    /**
     * The order matters: registration must happen before the field is stored, so that later
     * handler notifications reach onChangeViewModel. Setting bit 4 makes every derived view
     * refresh on the next pass.
     */
    @Override
    public void setItem(@Nullable CarouselMessageHandler item) {
        updateRegistration(2, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value1 = null;
        boolean value = false;
        boolean unbox = false;
        String aItemSubtitle = null;
        CarouselMessageHandler viewModel = item;
        String aItemDescription = null;
        // Masks combine a field bit with bit 4 (handler) and bit 32 (all). For example, 37 =
        // 32|4|1, so the name text reloads when everything, the handler or the observable in slot
        // 0 changes.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 37) != 0) {
                // read viewModel.getItemTitle()
                ObservableField<String> itemTitle = null;
                // With a null handler the observable stays null and updateRegistration(0, null)
                // drops the old listener, so value1 stays null.
                if (viewModel != null) itemTitle = viewModel.getDateText();

                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    value1 = itemTitle.get();
                }
            }
            // 38 = 32|4|2. If the observable is null, value stays false and nameText visibility is
            // set from false.
            if ((dirtyFlags & 38) != 0) {
                // read viewModel.getItemVisible()
                ObservableBoolean itemVisible = null;
                if (viewModel != null) itemVisible = viewModel.getShowDivider();

                updateRegistration(1, itemVisible);
                if (itemVisible != null) {
                    value = itemVisible.get();
                }
            }
            // 44 = 32|8|4. The string taken from slot 3's observable feeds the avatar image load.
            if ((dirtyFlags & 44) != 0) {
                // read viewModel.getItemDescription()
                ObservableField<String> itemDescription = null;
                if (viewModel != null) itemDescription = viewModel.getProfileUrl();

                updateRegistration(3, itemDescription);
                if (itemDescription != null) {
                    aItemDescription = itemDescription.get();
                }
            }
            // 52 = 32|16|4. The subtitle string drives both descriptionText and the visibility
            // flag.
            if ((dirtyFlags & 52) != 0) {
                // read viewModel.getItemSubtitle()
                ObservableField<String> itemSubtitle = null;
                if (viewModel != null) itemSubtitle = viewModel.getSenderName();

                updateRegistration(4, itemSubtitle);
                if (itemSubtitle != null) {
                    aItemSubtitle = itemSubtitle.get();
                }
                // shown only when the subtitle is not empty
                unbox = (aItemSubtitle != null ? aItemSubtitle.length() : 0) > 0;
            }
        }
        //----------------------------------
        // Call listeners
        //----------------------------------
        if ((dirtyFlags & 32) != 0) {

            // Attached only on bit 32, which invalidateAll sets. setItem alone does not reattach
            // the listener.
            this.avatar.setOnClickListener(mCallback1);

        }
        //----------------------------------
        // Call observers or binding adapter
        //----------------------------------
        if ((dirtyFlags & 44) != 0) {
            ViewBindings.loadImageArgb(this.avatar, aItemDescription, false);
        }
        if ((dirtyFlags & 52) != 0) {
            // The avatar and descriptionText share the same subtitle-based flag, so both follow
            // whether the subtitle is empty.
            ViewBindings.setViewVisibility(this.avatar, unbox, false);
            TextBindingAdapter.setText(this.descriptionText, aItemSubtitle);
            ViewBindings.setViewVisibility(this.descriptionText, unbox, false);
        }
        if ((dirtyFlags & 37) != 0) {
            TextBindingAdapter.setText(this.nameText, value1);
        }
        if ((dirtyFlags & 38) != 0) {
            ViewBindings.setViewVisibility(this.nameText, value, false);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The field is read once into a local, so a concurrent setItem cannot swap the object
        // between the null check and the call. A null item makes the click do nothing.
        final ActionViewModel item = this.item;
        final boolean itemJavaLangObjectNull = item != null;
        if (itemJavaLangObjectNull) {
            item.onSenderClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including bit 32 from invalidateAll, counts as pending work.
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
            // Assigning rather than OR-ing is enough because bit 32 already selects every branch
            // in executeBindings.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

}
