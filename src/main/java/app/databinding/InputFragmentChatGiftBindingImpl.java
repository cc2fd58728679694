/*
 * Keeps the gift input layout in step with a ChatGiftListViewModel and sends its clicks back to
 * that model. A change in any registered observable reaches onFieldChange, which sets one dirty
 * bit under the object lock and returns true, and the base class then schedules executeBindings.
 * That pass takes and clears the bits, reads only the values whose groups are dirty, registers
 * those observables again and writes the results to the views. The send icon comes from a chain
 * that reads loading, then enabled, then price, then selectedSeq, and each step is read only when
 * the one before allows it. The EditText is two-way: amountText flows into it and
 * textChangeListener writes user edits back. Until setViewModel supplies a model, every bound
 * value falls back to false, 0 or null.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.chat.gift.ChatGiftListViewModel;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat_input.custom.CircleIndicator;
import app.binding2.ViewBindings;
import util.DrawableUtils;

/**
 * Binds the gift input layout to a ChatGiftListViewModel. Each observable registered with
 * updateRegistration owns one dirty bit equal to its registration index: 0 loading, 1 tabIndex, 2
 * expanded, 3 price, 4 groupedGifts, 5 selectedSeq, 6 amountText, 7 enabled, 8 the view model
 * itself, 9 messageText, and 10 (1024) for a full rebind.
 */
public class InputFragmentChatGiftBindingImpl extends InputFragmentChatGiftBinding implements ClickHandler.Listener {

    /**
     * Null tells mapBindings that this layout has no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Tag-less views keep fixed slots 12 to 15 in the bindings array so the base class
        // receives them in a stable order. The array size of 16 passed to mapBindings must stay
        // above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_heart_info, 12);
        sViewsWithIds.put(R.id.icon_heart, 13);
        sViewsWithIds.put(R.id.container_input_heart, 14);
        sViewsWithIds.put(R.id.iv_heart, 15);
    }

    /**
     * Taken from bindings slot 0 and stored here; executeBindings never writes to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Slot 10. It gets heartClickListener when bit 1024 is dirty, so tapping it collapses the
     * current model.
     */
    @NonNull
    private final FrameLayout heartFrame;

    /**
     * All seven listeners are created once in the constructor and share onClick. That method reads
     * this.viewModel at click time, so replacing the model never requires attaching them again.
     */
    @Nullable
    private final View.OnClickListener heartClickListener;

    /**
     * Source id 2 on sendButton, which calls sendGift.
     */
    @Nullable
    private final View.OnClickListener sendClickListener;

    /**
     * Source id 3 on micButton, which calls close.
     */
    @Nullable
    private final View.OnClickListener cancelClickListener;

    /**
     * Source id 5 on topLayout, which calls collapse.
     */
    @Nullable
    private final View.OnClickListener heartInputClickListener;

    /**
     * Source id 4 on giftIndicator, which calls collapse.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;

    /**
     * Source id 6 on hintText, which calls toggleExpanded.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;

    /**
     * Source id 1 on bottomLayout, which calls collapse.
     */
    @Nullable
    private final View.OnClickListener retryClickListener;

    /**
     * Slot 11. Its visibility follows the expanded flag and is false while no model is set.
     */
    @NonNull
    private final LinearLayout expandedLayout;

    // Writes the edited text back into the view model's amount text
    @NonNull
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Runs from the after-change hook that executeBindings installs on messageInput, so it
        // fires after every edit to that field.
        @Override
        public void onChange() {
            // Read the view text before touching the model, so the value written back is the one
            // the user just edited.
            String messageInputtextOfViewPriceTextInput1androidTextAttrChanged = TextBindingAdapter.getText(InputFragmentChatGiftBindingImpl.this.messageInput);
            // The model is read at change time, so an edit always goes to whichever model is bound
            // at that moment.
            ChatGiftListViewModel viewModel = InputFragmentChatGiftBindingImpl.this.viewModel;
            boolean viewModelnull = false;
            if ((viewModel) != (null)) {
                viewModelnull = true;
            }
            // With no view model or no amountText field, the edit is dropped rather than buffered
            // for later.
            if (viewModelnull) {

                // amountText is fetched again on every edit rather than cached, which keeps it
                // correct if the model hands out a new field.
                ObservableField viewModelGetAmountText = viewModel.getAmountText();

                boolean viewModelGetAmountTextnull = false;
                if ((viewModelGetAmountText) != (null)) {
                    viewModelGetAmountTextnull = true;
                }
                if (viewModelGetAmountTextnull) {


                    // Setting amountText can notify registration index 6. That marks bit 64, and
                    // the next pass writes this same text back into messageInput.
                    viewModelGetAmountText.set(messageInputtextOfViewPriceTextInput1androidTextAttrChanged);
                }
            }
        }
    };

    /**
     * Starts at -1 so every bit, derived ones included, is set until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public InputFragmentChatGiftBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length. Slots 0 to 11 come from tagged views and 12 to 15 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 2, 3, 12, 14, 9, 5, 13, 15, 4, 7, 8, 6 and 1 are passed in the base class
     * constructor's parameter order. Each cast must match the view type in the layout, or
     * construction fails with ClassCastException.
     */
    private InputFragmentChatGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registrations (indexes 0 to 9) that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 10, (ImageButton) bindings[2], (ImageButton) bindings[3], (LinearLayout) bindings[12], (ConstraintLayout) bindings[14], (EditText) bindings[9], (CircleIndicator) bindings[5], (ImageView) bindings[13], (ImageView) bindings[15], (RecyclerView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1]);
        this.sendButton.setTag(null);
        this.micButton.setTag(null);
        this.messageInput.setTag(null);
        this.giftIndicator.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.heartFrame = (FrameLayout) bindings[10];
        this.heartFrame.setTag(null);
        this.expandedLayout = (LinearLayout) bindings[11];
        this.expandedLayout.setTag(null);
        this.rvGiftPage.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.topLayout.setTag(null);
        // Clearing the binding tags stops them from being found again if the root is mapped a
        // second time.
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each ClickHandler id selects a branch in onClick: 7 heart frame, 2 send button, 3 mic
        // button, 5 top layout, 4 page indicator, 6 hint text, 1 bottom layout.
        this.heartClickListener = new ClickHandler(this, 7);
        this.sendClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 3);
        this.heartInputClickListener = new ClickHandler(this, 5);
        this.closeClickListener = new ClickHandler(this, 4);
        this.submitClickListener = new ClickHandler(this, 6);
        this.retryClickListener = new ClickHandler(this, 1);
        // Queues the first pass, which also attaches the click listeners because it sets bit 1024.
        this.invalidateAll();
    }

    /**
     * Views are written only when one of their group bits is dirty. Groups that are clean keep
     * placeholder locals that are never written. The derived bits above 0x7ff are ORed into the
     * local copy only, so they never carry into the field or into later passes.
     */
    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock so changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs during it.
        ChatGiftListViewModel viewModel = this.viewModel;

        boolean viewModelLoadingValue;
        String viewModelTabIndexString;
        boolean viewModelExpandedValue;
        ObservableList viewModelGroupedGifts;
        boolean hasMultiplePages;
        String viewModelAmountTextValue;
        String viewModelMessageTextValue;

        // 0x7ff covers the eleven source bits 0 to 10. The bits above it are derived inside this
        // method and are never set from outside.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x5a9 is every input of the send icon: loading, price, selectedSeq, enabled, the
            // view model and a full rebind. Any one of them changing recomputes the whole icon
            // chain.
            if ((dirtyFlags & 0x5a9L) != 0) {
                // The field is fetched again on each pass. If the model returns a different
                // ObservableBoolean, updateRegistration moves the listener to it.
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering a null field drops the old listener, so a replaced view model stops
                // driving this binding.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.get();
                } else {
                    viewModelLoadingValue = false;
                }
                if ((dirtyFlags & 0x5a9L) != 0) {
                    if (viewModelLoadingValue) {
                        // Derived bits 0x8000 and 0x10000 record whether loading is false or true.
                        // 0x10000 gates the read of enabled below.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelLoadingValue = false;
            }
            // 0x502 is tabIndex (2), the view model (256) and a full rebind (1024). Only titleText
            // depends on it.
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableInt viewModelTabIndex = null;
                if (viewModel != null) {
                    viewModelTabIndex = viewModel.getTabIndex();
                }
                updateRegistration(1, viewModelTabIndex);

                // A missing view model or field shows "0" rather than an empty title.
                viewModelTabIndexString = Integer.toString(viewModelTabIndex != null ? viewModelTabIndex.get() : 0);
            } else {
                viewModelTabIndexString = null;
            }
            // 0x504 is expanded (4), the view model and a full rebind. It drives only the expanded
            // layout's visibility.
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableBoolean viewModelExpanded = null;
                if (viewModel != null) {
                    viewModelExpanded = viewModel.getExpanded();
                }
                updateRegistration(2, viewModelExpanded);

                if (viewModelExpanded != null) {
                    viewModelExpandedValue = viewModelExpanded.get();
                } else {
                    viewModelExpandedValue = false;
                }
            } else {
                viewModelExpandedValue = false;
            }
            // 0x510 is groupedGifts (16), the view model and a full rebind. The list itself goes
            // to the RecyclerView, and its size decides the indicator.
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModel != null) {
                    viewModelGroupedGifts = viewModel.getGroupedGifts();
                } else {
                    viewModelGroupedGifts = null;
                }
                updateRegistration(4, viewModelGroupedGifts);

                // The indicator is shown only for more than one page. A null or one-item list
                // hides it, for example size 1 gives false and size 2 gives true.
                hasMultiplePages = (viewModelGroupedGifts != null ? viewModelGroupedGifts.size() : 0) > 1;
            } else {
                hasMultiplePages = false;
                viewModelGroupedGifts = null;
            }
            // 0x540 is amountText (64), the view model and a full rebind. It feeds only
            // messageInput.
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableField viewModelAmountText = null;
                if (viewModel != null) {
                    viewModelAmountText = viewModel.getAmountText();
                }
                updateRegistration(6, viewModelAmountText);

                if (viewModelAmountText != null) {
                    viewModelAmountTextValue = (String) viewModelAmountText.get();
                } else {
                    viewModelAmountTextValue = null;
                }
            } else {
                viewModelAmountTextValue = null;
            }
            // 0x700 is messageText (512), the view model and a full rebind. It feeds only
            // hintText.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField viewModelMessageText = null;
                if (viewModel != null) {
                    viewModelMessageText = viewModel.getMessageText();
                }
                updateRegistration(9, viewModelMessageText);

                if (viewModelMessageText != null) {
                    viewModelMessageTextValue = (String) viewModelMessageText.get();
                } else {
                    viewModelMessageTextValue = null;
                }
            } else {
                viewModelMessageTextValue = null;
            }
        } else {
            // No source bit is set, so every write below is skipped. These defaults exist only so
            // the locals are definitely assigned.
            viewModelTabIndexString = null;
            viewModelAmountTextValue = null;
            viewModelMessageTextValue = null;
            viewModelLoadingValue = false;
            viewModelExpandedValue = false;
            hasMultiplePages = false;
            viewModelGroupedGifts = null;
        }

        boolean viewModelEnabledValue;
        // enabled is read and registered only when loading is true. While loading is false,
        // changes to enabled are not observed until loading flips.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableBoolean viewModelEnabled = null;
            if (viewModel != null) {
                viewModelEnabled = viewModel.getEnabled();
            }
            updateRegistration(7, viewModelEnabled);

            if (viewModelEnabled != null) {
                viewModelEnabledValue = viewModelEnabled.get();
            } else {
                viewModelEnabledValue = false;
            }
        } else {
            viewModelEnabledValue = false;
        }
        // From here viewModelEnabledValue stands for loading and enabled together. For example,
        // loading false with enabled true becomes false.
        if ((dirtyFlags & 0x5a9L) != 0) {
            // enabled only counts while loading is set
            if (!viewModelLoadingValue) {
                viewModelEnabledValue = false;
            }
            if ((dirtyFlags & 0x5a9L) != 0) {
                if (viewModelEnabledValue) {
                    // Derived bits 0x800 and 0x1000 record whether loading and enabled are both
                    // true. 0x1000 gates the price check.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            viewModelEnabledValue = false;
        }

        boolean viewModelPricePositive;
        // price is consulted only when loading and enabled both hold.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Index 3 is registered only on passes that reach this branch, that is, when loading
            // and enabled both held.
            ObservableInt viewModelPrice = null;
            if (viewModel != null) {
                viewModelPrice = viewModel.getPrice();
            }
            updateRegistration(3, viewModelPrice);

            // A null price counts as 0, so it never marks the gift as sendable.
            viewModelPricePositive = (viewModelPrice != null ? viewModelPrice.get() : 0) > 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelPricePositive) {
                    dirtyFlags |= 0x4000L;
                } else {
                    // 0x2000 means price is not positive, and only then is selectedSeq read as the
                    // fallback condition.
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            viewModelPricePositive = false;
        }

        boolean sendAvailable;
        // Worked case: loading true, enabled true, price 0 and selectedSeq 3 give true. The same
        // state with selectedSeq 0 gives false.
        if ((dirtyFlags & 0x2000L) != 0) {
            // Reached only through bit 0x2000, that is, loading and enabled are true and price is
            // 0 or below.
            ObservableInt viewModelSelectedSeq = null;
            if (viewModel != null) {
                viewModelSelectedSeq = viewModel.getSelectedSeq();
            }
            updateRegistration(5, viewModelSelectedSeq);

            // Like price, a missing field counts as 0, and 0 never enables sending.
            sendAvailable = (viewModelSelectedSeq != null ? viewModelSelectedSeq.get() : 0) > 0;
        } else {
            sendAvailable = false;
        }
        // Without bit 0x1000 the selectedSeq result is discarded, so the result is loading and
        // enabled and (price > 0 or selectedSeq > 0).
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModelPricePositive) {
                sendAvailable = true;
            }
        } else {
            sendAvailable = false;
        }

        Drawable sendDrawable;
        // Applies the folded loading-and-enabled value once more, so sendAvailable can only be
        // true when all three conditions meet.
        if ((dirtyFlags & 0x5a9L) != 0) {
            if (!viewModelEnabledValue) {
                sendAvailable = false;
            }
            if ((dirtyFlags & 0x5a9L) != 0) {
                // Derived bits 0x20000 and 0x40000 record which icon was picked. Nothing below
                // reads them.
                dirtyFlags |= sendAvailable ? 0x40000L : 0x20000L;
            }
            Context context;
            int drawableId;
            if (sendAvailable) {
                // The send icon is shown on the send button, resolved from that view's context.
                context = sendButton.getContext();
                drawableId = R.drawable.btn_chat_send;
            } else {
                context = sendButton.getContext();
                drawableId = R.drawable.btn_chat_send_disabled;
            }
            // The drawable is looked up again on every pass that touches the 0x5a9 group, even
            // when the chosen icon has not changed.
            sendDrawable = DrawableUtils.getDrawable(context, drawableId);
        } else {
            sendDrawable = null;
        }

        // listeners are attached once, on the initial full binding
        if ((dirtyFlags & 0x400L) != 0) {
            // invalidateAll also sets bit 1024, so every later call attaches these same listener
            // objects and the text watcher again.
            this.sendButton.setOnClickListener(this.sendClickListener);
            this.micButton.setOnClickListener(this.cancelClickListener);
            // Only the after-change hook is passed. It pushes edits back through
            // textChangeListener into amountText.
            TextBindingAdapter.setTextWatcher(this.messageInput, null, null, null, textChangeListener);
            this.giftIndicator.setOnClickListener(this.closeClickListener);
            this.heartFrame.setOnClickListener(this.heartClickListener);
            this.hintText.setOnClickListener(this.submitClickListener);
            this.topLayout.setOnClickListener(this.heartInputClickListener);
            this.bottomLayout.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0x5a9L) != 0) {
            // This runs for any 0x5a9 change, so a change to price or selectedSeq alone still
            // resets the button image.
            ImageBindingAdapter.setImageDrawable(this.sendButton, sendDrawable);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // Writes amountText into the same EditText whose edits feed amountText, so the adapter
            // must tolerate the value it just reported.
            TextBindingAdapter.setText(this.messageInput, viewModelAmountTextValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // The final false argument is passed unchanged to ViewBindings for both the indicator
            // and the expanded layout.
            ViewBindings.setViewVisibility(this.giftIndicator, hasMultiplePages, false);
            // The gift pages' adapter (a BaseRecyclerViewAdapter) follows the observable list itself.
            binding.BindingAdapters.submitAdapterList(this.rvGiftPage, viewModelGroupedGifts);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // The expanded layout's visibility follows expanded, and it is false when no model or
            // field is present.
            ViewBindings.setViewVisibility(this.expandedLayout, viewModelExpandedValue, false);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // titleText shows tabIndex as a number. 0 appears when the field is missing.
            TextBindingAdapter.setText(this.titleText, viewModelTabIndexString);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // hintText shows messageText. It receives null when the model or the field is missing.
            TextBindingAdapter.setText(this.hintText, viewModelMessageTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a queued pass has not run yet, for example right after setViewModel marks bit
        // 256.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The bits are assigned rather than ORed, which drops any pending bits. Nothing is lost,
        // because 1024 already lies in every group mask.
        synchronized (this) {
            // Sets only the full-rebind bit. executeBindings treats 1024 as part of every group
            // mask, so all groups recompute from it.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration, and the cast in each case must match
     * the type registered at that index. Only fieldId 0, a whole-object change, marks anything
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 is the loading flag and sets bit 1.
                return onChangeSendEnabled((ObservableBoolean) object, fieldId);
            case 1:
                // Index 1 is tabIndex and sets bit 2.
                return onChangeCount((ObservableInt) object, fieldId);
            case 2:
                // Index 2 is expanded and sets bit 4.
                return onChangeHeartSelected((ObservableBoolean) object, fieldId);
            case 3:
                // Index 3 is price and sets bit 8.
                return onChangeHeartCount((ObservableInt) object, fieldId);
            // Index 4 is groupedGifts and sets bit 16.
            case 4:
                return onChangeItems((ObservableList) object, fieldId);
            case 5:
                // Index 5 is selectedSeq and sets bit 32.
                return onChangeHeartLimit((ObservableInt) object, fieldId);
            // Index 6 is amountText and sets bit 64.
            case 6:
                return onChangeInputText((ObservableField) object, fieldId);
            case 7:
                // Index 7 is enabled and sets bit 128.
                return onChangeHeartVisible((ObservableBoolean) object, fieldId);
            // Index 8 is the view model object registered in setViewModel, and it sets bit 256.
            case 8:
                return onChangeViewModel((ChatGiftListViewModel) object, fieldId);
            // Index 9 is messageText and sets bit 512.
            case 9:
                return onChangeSubtitle((ObservableField) object, fieldId);
        }
        // Indexes outside 0 to 9 return false, which tells the base class that no rebind is
        // needed.
        return false;
    }


    /**
     * A whole view model change marks bit 256, which is part of every group mask, so every value
     * is read again.
     */
    private boolean onChangeViewModel(ChatGiftListViewModel viewModel, int fieldId) {
        // Property notifications with a nonzero fieldId are ignored. Only a change reported as
        // fieldId 0 rereads the whole model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList price, int fieldId) {
        // Bit 16 recomputes the indicator's visibility and passes the list to the RecyclerView
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputText(ObservableField amountText, int fieldId) {
        // Bit 64 writes amountText back into messageInput, and that includes text the user has
        // just typed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField messageText, int fieldId) {
        // Bit 512 rewrites hintText and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeartCount(ObservableInt price, int fieldId) {
        // Bit 8 lies in 0x5a9, so a price change reruns the whole send-icon chain even while price
        // is not being read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeartLimit(ObservableInt selectedSeq, int fieldId) {
        // Bit 32 lies in 0x5a9 too, so it likewise rebuilds the send icon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendEnabled(ObservableBoolean loading, int fieldId) {
        // Bit 1 starts the send-icon chain, because loading is its first gate.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeartVisible(ObservableBoolean enabled, int fieldId) {
        // Bit 128 rebuilds the send icon. enabled is read only when loading is true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeartSelected(ObservableBoolean expanded, int fieldId) {
        // Bit 4 affects only the visibility of the expanded layout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt tabIndex, int fieldId) {
        // Bit 2 rewrites only titleText.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the number passed to each ClickHandler in the constructor. Sources 1, 4, 5
        // and 7 all call collapse. With no model set, every click does nothing.
        switch (sourceId) {
            case 1: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.collapse();
                }
                break;
            }
            case 2: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.sendGift();
                }
                break;
            }
            case 3: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.close();
                }
                break;
            }
            case 4: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.collapse();
                }
                break;
            }
            case 5: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.collapse();
                }
                break;
            }
            case 6: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.toggleExpanded();
                }
                break;
            }
            case 7: {
                ChatGiftListViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.collapse();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the binding id of the viewModel variable. Any other id is reported as not handled.
        if (55 == variableId) {

            // A value that is not a ChatGiftListViewModel makes the cast throw ClassCastException,
            // while null passes through and clears the model.
            setViewModel((ChatGiftListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatGiftListViewModel ViewModel) {
        // Register before storing, so the listener moves from the old model to the new one before
        // the next pass reads this.viewModel.
        updateRegistration(8, ViewModel);

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 256 is in every group mask, so the next pass rereads every field from the new
            // model.
            dirtyFlags |= 256;
        }
        // Lets outer bindings that observe this variable update as well.
        notifyPropertyChanged(55);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }
}
