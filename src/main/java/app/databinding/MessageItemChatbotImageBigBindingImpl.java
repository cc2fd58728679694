/*
 * Binds one chatbot message row to a ButtonItemViewModel. setItem or setVariable stores the item,
 * watches it in slot 7 and marks it dirty; executeBindings then reads seven observable fields from
 * it, registers each in its own slot from 0 to 6, and writes texts, a text color, images and
 * visibilities. A later change to one field comes back through onFieldChange as its own dirty bit,
 * and only the views that depend on that bit are rewritten. A click on profileImage goes through
 * mCallback1 to onClick, which calls the item's onSenderClick.
 */
package app.databinding;

import android.view.View;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.card.ButtonItemViewModel;

/**
 * Binding for a chatbot message item with a profile thumbnail, image, name, title and time. Dirty
 * bits: isVisible 0x1, title 0x2, name 0x4, subtitle 0x8, labelState 0x10, timeText 0x20,
 * isSelected 0x40, item 0x80, full rebind 0x100.
 */
public class MessageItemChatbotImageBigBindingImpl extends MessageItemChatbotImageBigBinding implements click.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view is looked up by id, into slot 6; the other views are found through
        // their binding tags.
        sViewsWithIds.put(R.id.cv_chatbot_image, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built with this binding as its Listener and the id 1; onClick below does not read the id.
     */
    private final android.view.View.OnClickListener mCallback1;

    public MessageItemChatbotImageBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has 7 slots, 0 to 6, and the cast indices below must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from mapBindings above; slots 1 to 6 go to the superclass as views, and slot
     * 0 is kept here as the root layout.
     */
    private MessageItemChatbotImageBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, local field ids 0 to 7, handled in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared so the binding tags used during lookup are not left on the views.
        this.thumbnailImage.setTag(null);
        this.profileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new click.ClickHandler(this, 1);
        // Schedules the first full bind, so all views are filled before the first frame.
        invalidateAll();
    }

    /**
     * Equals 0x80, the same bit that onChangeViewModel sets for slot 7.
     */
    private static final int REBIND_CATEGORY_7 = 1 << 7;

    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffl;

    @Override
    public void setItem(ButtonItemViewModel value) {
        // Slot 7 watches the item itself, so property changes on it set bit 0x80 through
        // onChangeViewModel.
        updateRegistration(7, value);
        // Stored after registering, and read only in executeBindings and onClick.
        this.mItem = value;
        synchronized(this) {
            // Bit 0x80 is set before the rebind request, so the next pass reads every field again
            // from the new item.
            mDirtyFlags |= REBIND_CATEGORY_7;
        }
        // 55 is the property id for the item variable and must match setVariable.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Unknown ids return false, so the caller can try another binding.
            if (55 == variableId) {
                this.setItem(((app.card.ButtonItemViewModel) variable));
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Each local field id maps to dirty bit 1 << id; for example, id 3 (subtitle) sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeIsVisible(((androidx.databinding.ObservableBoolean) variable), fieldId);
            case 1:
                return onChangeTitle(((androidx.databinding.ObservableField) variable), fieldId);
            case 2:
                return onChangeName(((androidx.databinding.ObservableField) variable), fieldId);
            case 3:
                return onChangeSubtitle(((androidx.databinding.ObservableField) variable), fieldId);
            case 4:
                return onChangeDateText(((androidx.databinding.ObservableField) variable), fieldId);
            case 5:
                return onChangeTimeText(((androidx.databinding.ObservableField) variable), fieldId);
            case 6:
                return onChangeIsSelected(((androidx.databinding.ObservableBoolean) variable), fieldId);
            case 7:
                return onChangeViewModel(((app.card.ButtonItemViewModel) variable), fieldId);
        }
        return false;
    }

    /**
     * Only a fieldId of 0 counts, meaning the whole observable changed. Any other property id is
     * ignored and returns false.
     */
    private boolean onChangeIsVisible(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 0 holds the item's getShowDivider field, which picks nameText's color.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2; executeBindings fills this slot from getDateText and shows its value in
     * nameText.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4; holds the getProfileUrl field whose value profileImage loads.
     */
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8; holds the getSenderName field shown in messageText.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10; holds the getLabelState field whose value thumbnailImage loads.
     */
    private boolean onChangeDateText(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20; holds the getTimeText field shown in timeText.
     */
    private boolean onChangeTimeText(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40; holds the getShowProfile field that sets timeText's visibility.
     */
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-item change sets 0x80, which every mask in executeBindings includes, so all values
     * are read again.
     */
    private boolean onChangeViewModel(app.card.ButtonItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads and re-registers only the fields whose bits are set, then
     * it writes only the views that those bits affect.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean a null item binds null texts, false visibilities and a transparent
        // color, since every read below falls back to them.
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle_ = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDateText = null;
        boolean nameViewModelIsVisibleGetColorRGB = false;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle_ = null;
        int nameViewModelIsVisibleGetColorRB = 0;
        androidx.databinding.ObservableField<java.lang.Object> viewModelDateText_ = null;
        boolean stringLengthViewModelSubtitle0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText_ = null;
        java.lang.String viewModelTimeText = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName_ = null;
        // Read once into a local, so the whole pass uses one item even if setItem runs meanwhile.
        app.card.ButtonItemViewModel viewModel = this.mItem;
        // 0x1ff covers bits 0x1 through 0x100, so values are read only when something is dirty.
        if ((dirtyFlags & 0x1ffl) != 0) {


            // 0x181 is isVisible 0x1, plus item 0x80, plus full rebind 0x100.
            if ((dirtyFlags & 0x181l) != 0) {

                    // read viewModel.isVisible

                    viewModelIsVisible = viewModel != null ? viewModel.getShowDivider() : null;
                    // Re-registering slot 0 moves the listener to the current observable, or drops
                    // it when that observable is null.
                    updateRegistration(0, viewModelIsVisible);



                    // read viewModel.isVisible.get()

                    nameViewModelIsVisibleGetColorRGB = viewModelIsVisible != null ? viewModelIsVisible.get() : false;
                    // read viewModel.isVisible.get() ? gray_500 : transparent

                    nameViewModelIsVisibleGetColorRB = androidx.databinding.ViewDataBinding.getColorFromResource(nameText, nameViewModelIsVisibleGetColorRGB ? R.color.gray_500 : android.R.color.transparent);
                // Bits 0x200 and 0x400 are set only on the local copy and are never stored back
                // into mDirtyFlags.
                if((dirtyFlags & 0x181l) != 0) {
                    if(nameViewModelIsVisibleGetColorRGB) {
                            dirtyFlags |= 0x400l;
                    }
                    else {
                            dirtyFlags |= 0x200l;
                    }
                }
            }
            // 0x182 is the title bit 0x2 with the item and full-rebind bits; nameText's text comes
            // from the item's getDateText field.
            if ((dirtyFlags & 0x182l) != 0) {


                    // read viewModel.title
                    viewModelTitle_ = viewModel != null ? viewModel.getDateText() : null;
                    // Moves slot 1's listener to the current field, or drops it when the item or
                    // the field is null.
                    updateRegistration(1, viewModelTitle_);


                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitle_ != null ? viewModelTitle_.get() : null;
            }
            // 0x184 adds the name bit 0x4; the value read here is the item's getProfileUrl field.
            if ((dirtyFlags & 0x184l) != 0) {


                    // read viewModel.name
                    viewModelName_ = viewModel != null ? viewModel.getProfileUrl() : null;
                    updateRegistration(2, viewModelName_);


                    // read viewModel.name.get()
                    viewModelName = viewModelName_ != null ? viewModelName_.get() : null;
            }
            // 0x188 adds bit 0x8 for the item's getSenderName field. The length test below is true
            // only for a non-empty string: null or "" give false, and "Hi" gives true.
            if ((dirtyFlags & 0x188l) != 0) {


                    // read viewModel.subtitle
                    viewModelSubtitle_ = viewModel != null ? viewModel.getSenderName() : null;
                    updateRegistration(3, viewModelSubtitle_);


                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitle_ != null ? viewModelSubtitle_.get() : null;


                    // read ((viewModel.subtitle.get()) != null ? (viewModel.subtitle.get().length()) : (0)) > 0
                    stringLengthViewModelSubtitle0 = ((viewModelSubtitle) != null ? viewModelSubtitle.length() : 0) > 0;
            }
            // 0x190 adds bit 0x10; the value comes from the item's getLabelState field and is
            // later loaded into thumbnailImage.
            if ((dirtyFlags & 0x190l) != 0) {


                    // read viewModel.labelState
                    viewModelDateText_ = viewModel != null ? viewModel.getLabelState() : null;
                    updateRegistration(4, viewModelDateText_);


                    // read viewModel.labelState.get()
                    viewModelDateText = viewModelDateText_ != null ? (java.lang.String) viewModelDateText_.get() : null;
            }
            // 0x1a0 adds bit 0x20 for the item's getTimeText field.
            if ((dirtyFlags & 0x1a0l) != 0) {


                    // read viewModel.timeText
                    viewModelTimeText_ = viewModel != null ? viewModel.getTimeText() : null;
                    updateRegistration(5, viewModelTimeText_);


                    // read viewModel.timeText.get()
                    viewModelTimeText = viewModelTimeText_ != null ? viewModelTimeText_.get() : null;
            }
            // 0x1c0 adds bit 0x40; the item's getShowProfile field decides timeText's visibility,
            // and it falls back to false when absent.
            if ((dirtyFlags & 0x1c0l) != 0) {

                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel != null ? viewModel.getShowProfile() : null;
                    updateRegistration(6, viewModelIsSelected);


                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected != null ? viewModelIsSelected.get() : false;
            }
        }
        // 0x100 is set only by invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((dirtyFlags & 0x100l) != 0) {

            this.profileImage.setOnClickListener(mCallback1);
        }
        // Each write block uses the same mask as the read block that produced its value, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0x182l) != 0) {

            TextBindingAdapter.setText(this.nameText, viewModelTitle);
        }
        if ((dirtyFlags & 0x188l) != 0) {

            // profileImage and messageText share one boolean: both get true only when the sender
            // name text is non-empty.
            app.binding2.ViewBindings.setViewVisibility(this.profileImage, stringLengthViewModelSubtitle0, false);
            TextBindingAdapter.setText(this.messageText, viewModelSubtitle);
            app.binding2.ViewBindings.setViewVisibility(this.messageText, stringLengthViewModelSubtitle0, false);
        }
        if ((dirtyFlags & 0x190l) != 0) {

            app.binding2.ViewBindings.loadImageArgb(this.thumbnailImage, viewModelDateText, false);
        }
        if ((dirtyFlags & 0x1a0l) != 0) {

            TextBindingAdapter.setText(this.timeText, viewModelTimeText);
        }
        if ((dirtyFlags & 0x1c0l) != 0) {

            // timeText's text and visibility come from separate fields, bits 0x20 and 0x40, so
            // either can change without rewriting the other.
            app.binding2.ViewBindings.setViewVisibility(this.timeText, viewModelIsSelectedGet, false);
        }
        // The color was resolved in the read phase through getColorFromResource, using nameText to
        // reach the resources.
        if ((dirtyFlags & 0x181l) != 0) {

            // isVisible true gives gray_500; false or a null item gives transparent.
            this.nameText.setTextColor(nameViewModelIsVisibleGetColorRB);
        }
        // profileImage gets its image from the getProfileUrl value here and its visibility from
        // the sender name check above.
        if ((dirtyFlags & 0x184l) != 0) {

            ViewBindings.loadImageArgb(this.profileImage, viewModelName, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and onChange methods write under.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x100 is set, and it lies inside every mask, so every view is bound on the next
            // pass.
            mDirtyFlags = 0x100l;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        app.card.ButtonItemViewModel item = this.mItem;



        // Clicks that arrive before an item is set do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // Called on the item from the latest setItem, which is read at click time rather than
            // captured earlier.
            item.onSenderClick();
        }
    }
}
