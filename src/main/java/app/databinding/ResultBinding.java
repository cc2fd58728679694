/*
 * Binds a chat result card to an ActionChatViewModel through eleven observable slots: slots 0 to 9
 * hold observables read from the view model, and slot 10 holds the view model itself. mDirtyFlags
 * keeps one bit per slot plus 0x800 for full invalidation. A change sets its slot's bit in
 * onFieldChange; executeBindings then re-reads and re-registers only the groups whose masks match,
 * and pushes the values into text, image, visibility and aspect-ratio adapters. Three ClickHandler
 * listeners route clicks on the profile image, the container and the close button into onClick,
 * which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.card.ActionChatViewModel;
import app.card.ActionViewModel;
import com.evnetra.hellobot.R;
import de.hdodenhof.circleimageview.CircleImageView;
import app.binding2.ViewBindings;
import click.ClickHandler;

public class ResultBinding extends MessageItemChatbotResultImageBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 11 is found through this id rather than through a tag, so the constructor clears
        // no tag on it; every other view uses an index from 0 to 10.
        sViewsWithIds.put(R.id.tv_go_result_image, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout resultLayout;
    @NonNull
    private final ImageView resultImage2;
    @NonNull
    private final TextView resultTitle;
    @NonNull
    private final ImageButton closeButton;
    // listeners
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Each listener is built in the constructor with the source id matching its number, and
     * executeBindings attaches it only when bit 0x800 is set.
     */
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    /**
     * Bits 0x1 to 0x200 stand for observable slots 0 to 9, 0x400 for a new or changed view model,
     * and 0x800 for invalidateAll; the all-ones start value is replaced by 0x800 at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ResultBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observable slots: 0 to 9 for the fields read in executeBindings and 10 for the
        // view model.
        super(bindingComponent, root, 11
                , (CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.profileImage.setTag(null);
        this.imageView.setTag(null);
        this.resultLayout = (ConstraintLayout) bindings[0];
        this.resultLayout.setTag(null);
        this.resultImage2 = (android.widget.ImageView) bindings[6];
        this.resultImage2.setTag(null);
        this.resultTitle = (android.widget.TextView) bindings[7];
        this.resultTitle.setTag(null);
        this.closeButton = (ImageButton) bindings[9];
        this.closeButton.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickHandler(this, 3);
        // The second argument is the sourceId later passed to onClick, which is 1 for the profile
        // image, 2 for the container and 3 for the close button, matching where executeBindings
        // attaches each listener.
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Marks the matching dirty flag when a registered observable reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the cast in each case must
        // match the type registered in that slot; an unregistered slot falls through to false.
        switch (localFieldId) {
            case 0: {
                return onChangeField0((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeField1((ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeField2((ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 3: {
                return onChangeField3((ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeField4((ObservableField<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeField5((ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 6: {
                return onChangeField6((ObservableField<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChangeField7((ObservableField<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onChangeField8((ObservableField<java.lang.String>) object, fieldId);
            }
            case 9: {
                return onChangeField9((ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeField10((ActionChatViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeField0(ObservableBoolean baseObservable_field, int fieldId) {
        // Only a whole-value change (fieldId 0) dirties the slot; slots 1 to 10 follow the same
        // pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(ObservableField<java.lang.Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(ObservableField<java.lang.String> viewModelProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(ObservableField<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(ObservableField<java.lang.Integer> viewModelLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(ObservableField<java.lang.String> viewModelResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(ObservableField<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField8(ObservableField<java.lang.String> viewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(ObservableBoolean viewModelSubtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the view model itself sets 0x400, which every read mask contains, so
     * all ten observables are re-read and re-registered.
     */
    private boolean onChangeField10(ActionChatViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelProfileImageGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelResultTextGet = null;
        ObservableBoolean viewModelResultVisible = null;
        java.lang.String viewModelFooterGet = null;
        boolean viewModelResultVisibleGet = false;
        ObservableField<java.lang.Integer> viewModelCount = null;
        boolean viewModelDescriptionGetLength = false;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.Integer viewModelCountInt_cO = null;
        ObservableField<java.lang.Integer> viewModelLimit = null;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelSubtitleVisibleGet = false;
        int viewModelDescriptionGetInt = 0;
        ObservableField<java.lang.String> viewModelResultText = null;
        ObservableField<java.lang.String> viewModelFooter = null;
        java.lang.Integer viewModelLimitInt_cO = null;
        ObservableField<java.lang.String> viewModelProfileImage = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableField<java.lang.String> viewModelDescription = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableBoolean viewModelSubtitleVisible = null;

        // Copying and clearing under the lock lets a change that arrives during this pass set a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionChatViewModel viewModel = this.mViewModel;
        // 0xfff covers all twelve bits, so any dirty bit enters the read phase; each inner mask
        // also contains 0xc00, so a new view model or an invalidation re-reads that group.
        if (((dirtyFlags & 0xfffL) != 0)) {

            if ((dirtyFlags & 0xc01L) != 0) {
                if(viewModel != null) {
                    // read viewModel.resultVisible
                    viewModelResultVisible = viewModel.getExpanded();
                }
                // Registering after each read keeps slot 0 pointed at whatever observable the
                // current view model returns, and a null drops the earlier listener.
                updateRegistration(0, viewModelResultVisible);


                if (viewModelResultVisible != null) {
                    // read viewModel.resultVisible.get()
                    viewModelResultVisibleGet = viewModelResultVisible.get();
                }
            }
            // Mask 0xc02 is slot 1's bit plus 0xc00; the string read here goes to firstTextView.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getSenderName();
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Count and limit share mask 0xc24 (0x4 plus 0x20 plus 0xc00), so a change to either
            // re-reads both and setAspectRatio always gets a current pair.
            if ((dirtyFlags & 0xc24L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getWidth();
                    // read viewModel.limit
                    viewModelLimit = viewModel.getHeight();
                }
                updateRegistration(2, viewModelCount);
                updateRegistration(5, viewModelLimit);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountInt_cO = viewModelCount.get();
                }
                if (viewModelLimit != null) {
                    // read viewModel.limit.get()
                    viewModelLimitInt_cO = viewModelLimit.get();
                }
            }
            // The same mask 0xc08 guards loadImageArgb below, so this URL is read only when the
            // image is actually reloaded.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileImage
                    viewModelProfileImage = viewModel.getProfileUrl();
                }
                updateRegistration(3, viewModelProfileImage);


                if (viewModelProfileImage != null) {
                    // read viewModel.profileImage.get()
                    viewModelProfileImageGet = viewModelProfileImage.get();
                }
            }
            // Besides the text, this group yields a flag: a null or empty description gives length
            // 0 and false, while "abc" gives 3 and true; the flag drives the visibility of two
            // views below.
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(4, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }


                // read ((viewModel.description.get()) != null) ? ((viewModel.description.get()).length()) : (0)
                viewModelDescriptionGetInt = ((viewModelDescriptionGet)!= null) ? ((viewModelDescriptionGet).length()) : (0);


                // read (((viewModel.description.get()) != null) ? ((viewModel.description.get()).length()) : (0)) > (0)
                viewModelDescriptionGetLength = (viewModelDescriptionGetInt > 0);
            }
            // Slot 6 holds the getImageUrl() field, and its string feeds loadImage on imageView.
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultText
                    viewModelResultText = viewModel.getImageUrl();
                }
                updateRegistration(6, viewModelResultText);


                if (viewModelResultText != null) {
                    // read viewModel.resultText.get()
                    viewModelResultTextGet = viewModelResultText.get();
                }
            }
            // Mask 0xc80 is slot 7's bit plus 0xc00; its string becomes secondTextView's text.
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getDateText();
                }
                updateRegistration(7, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // Mask 0xd00 is slot 8's bit 0x100 plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelFooter = viewModel.getTimeText();
                }
                updateRegistration(8, viewModelFooter);


                if (viewModelFooter != null) {
                    // read viewModel.footer.get()
                    viewModelFooterGet = viewModelFooter.get();
                }
            }
            // Mask 0xe00 is slot 9's bit 0x200 plus 0xc00; this boolean controls only
            // secondTextView's visibility.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleVisible
                    viewModelSubtitleVisible = viewModel.getShowDivider();
                }
                updateRegistration(9, viewModelSubtitleVisible);


                if (viewModelSubtitleVisible != null) {
                    // read viewModel.subtitleVisible.get()
                    viewModelSubtitleVisibleGet = viewModelSubtitleVisible.get();
                }
            }
        }
        // Listeners are attached only on invalidateAll, which the constructor calls; setViewModel
        // alone does not reattach them, and onClick reads mViewModel at click time instead.
        if ((dirtyFlags & 0x800L) != 0) {

            this.profileImage.setOnClickListener(clickListener1);
            this.closeButton.setOnClickListener(clickListener3);
            this.linearLayout.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Receives null when there is no view model or when its URL field is null.
            ViewBindings.loadImageArgb(this.profileImage, viewModelProfileImageGet, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The profile image's visibility follows the description flag, not whether an image
            // URL is present.
            ViewBindings.setViewVisibility(this.profileImage, viewModelDescriptionGetLength, false);
            TextBindingAdapter.setText(this.thirdTextView, viewModelDescriptionGet);
            ViewBindings.setViewVisibility(this.thirdTextView, viewModelDescriptionGetLength, false);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Result text and count both write to imageView under separate masks, so either may
            // update without the other.
            ActionChatViewModel.ImageBindings.loadImage(this.imageView, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0xc24L) != 0) {

            // Either Integer may be null when the view model or its field is missing.
            ActionChatViewModel.ImageBindings.setAspectRatio(this.imageView, viewModelCountInt_cO, viewModelLimitInt_cO);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // resultImage2 and resultTitle share the slot 0 boolean, which stays false when the
            // view model or the observable is null.
            ViewBindings.setViewVisibility(this.resultImage2, viewModelResultVisibleGet, false);
            ViewBindings.setViewVisibility(this.resultTitle, viewModelResultVisibleGet, false);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextBindingAdapter.setText(this.firstTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextBindingAdapter.setText(this.secondTextView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // secondTextView gets its text under 0xc80 and its visibility under 0xe00, so the two
            // update independently.
            ViewBindings.setViewVisibility(this.secondTextView, viewModelSubtitleVisibleGet, false);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextBindingAdapter.setText(this.fifthTextView, viewModelFooterGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings pass clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x800 is set, yet every mask contains it, so the next pass re-reads all
            // observables and reattaches the click listeners.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false and stores nothing.
        if (55 == variableId) {
            setViewModel((ActionChatViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionChatViewModel ViewModel) {
        // Slot 10 lets the view model's own change notifications reach onChangeField10, and
        // replacing the model moves that listener.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(55);
        // Schedules the pass that consumes bit 0x400 and re-reads every group from the new model.
        super.requestRebind();
    }

    // 1: profile image, 2: container, 3: close button
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A null view model turns the click into a no-op; sources 2 and 3 both call onImageClick, only
        // 1 calls onSenderClick.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ActionChatViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        viewModel.onImageClick();
                    }
                }
            } else {
                ActionChatViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick();
                }
            }
        } else {
            // Source 1 reaches onSenderClick through the ActionViewModel type; like the other
            // branches, it reads mViewModel at click time.
            ActionViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onSenderClick();
            }
        }
    }
}
