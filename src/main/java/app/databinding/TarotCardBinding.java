/*
 * Binds a TarotCardViewModel to a card row made of an icon, a title and a description. The item
 * and each of its observable fields set one bit in a dirty mask, through setItem or onFieldChange.
 * The framework then calls executeBindings, which takes and clears that mask under the object
 * lock. It rereads only the observables whose bits, or the full-refresh bit 16, are set,
 * re-registers listeners on them and writes only the views that depend on those bits. The selected
 * card value drives the icon, the title's visibility and the description text, while the
 * tarot-enabled flag is read only when a card is selected.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.chatroom.tarot.TarotCardViewModel;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;
import util.DrawableUtils;

public class TarotCardBinding extends LinearSpreadTarotItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bit mask of pending updates: 1 selected card, 2 display index, 4 item, 8 tarot enabled, 16
     * full refresh. executeBindings also ORs in 0x20 to 0x100 for the branch it took. The
     * constructor's invalidateAll replaces the initial -1 with 16.
     */
    private long dirtyFlags = -1L;

    public TarotCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array, indexed root 0, icon
        // 1, title 2, description 3, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TarotCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Tags are cleared once mapping is done; setRootTag then links the root view to this
        // binding, and invalidateAll schedules the first full bind.
        this.iconImage.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so changes flagged while this pass runs
        // go into a fresh mask and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TarotCardViewModel viewModel = this.item;

        Drawable selectedDrawable;
        String stringValueOfViewModelDisplayIndexGet;
        boolean viewModelSelected;
        boolean noCardSelected;
        String stringValueOfViewModelSelectedCardGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers selected card, item, tarot enabled and full refresh; any of these needs
            // the selected card value read again.
            long selectedCardFlags = dirtyFlags & 0x1dL;
            if (selectedCardFlags != 0) {
                ObservableInt viewModelSelectedCard = null;
                if (viewModel != null) {
                    viewModelSelectedCard = viewModel.getSelectedCard();
                }
                // Registering as local field 0 moves the listener to the current observable, or
                // drops it on null, so later changes to it reach onChangeBadgeCount.
                updateRegistration(0, viewModelSelectedCard);

                int viewModelSelectedCardValue;
                if (viewModelSelectedCard != null) {
                    viewModelSelectedCardValue = viewModelSelectedCard.get();
                } else {
                    // A missing view model or observable counts as 0, which means no card is
                    // selected.
                    viewModelSelectedCardValue = 0;
                }
                // 0x15 leaves out the tarot-enabled bit, so a tarot-enabled change alone does not
                // recompute text or drawable. Example: value 3 gives noCardSelected false and
                // description text "3"; value 0 gives true and "0".
                if ((dirtyFlags & 0x15L) != 0) {
                    noCardSelected = viewModelSelectedCardValue <= 0;
                    stringValueOfViewModelSelectedCardGet = Integer.toString(viewModelSelectedCardValue);
                } else {
                    noCardSelected = false;
                    stringValueOfViewModelSelectedCardGet = null;
                }
                viewModelSelected = viewModelSelectedCardValue > 0;
                if (selectedCardFlags != 0) {
                    if (viewModelSelected) {
                        // 0x40 records that a card is selected, the only case in which the
                        // tarot-enabled flag is read below; 0x20 records the opposite.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= viewModelSelected ? 0x100L : 0x80L;
                }
                selectedDrawable = (dirtyFlags & 0x15L) != 0
                        ? DrawableUtils.getDrawable(iconImage.getContext(),
                        viewModelSelected ? R.drawable.img_tarotcard_select : R.drawable.img_tarotcard_none) : null;
            } else {
                selectedDrawable = null;
                viewModelSelected = false;
                noCardSelected = false;
                stringValueOfViewModelSelectedCardGet = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableInt viewModelDisplayIndex = null;
                if (viewModel != null) {
                    viewModelDisplayIndex = viewModel.getDisplayIndex();
                }
                updateRegistration(1, viewModelDisplayIndex);

                // The title text is the display index, or "0" when the view model or observable is
                // absent.
                stringValueOfViewModelDisplayIndexGet = Integer.toString(viewModelDisplayIndex != null ? viewModelDisplayIndex.get() : 0);
            } else {
                stringValueOfViewModelDisplayIndexGet = null;
            }
        } else {
            selectedDrawable = null;
            noCardSelected = false;
            stringValueOfViewModelDisplayIndexGet = null;
            stringValueOfViewModelSelectedCardGet = null;
            viewModelSelected = false;
        }

        boolean viewModelTarotEnabledValue;
        // The tarot-enabled observable is read, and registered as local field 3, only when a card
        // is selected.
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableBoolean viewModelTarotEnabled = null;
            if (viewModel != null) {
                viewModelTarotEnabled = viewModel.getTarotEnabled();
            }
            updateRegistration(3, viewModelTarotEnabled);

            if (viewModelTarotEnabled != null) {
                viewModelTarotEnabledValue = viewModelTarotEnabled.get();
            } else {
                viewModelTarotEnabledValue = false;
            }
        } else {
            viewModelTarotEnabledValue = false;
        }
        long selectedCardFlags = dirtyFlags & 0x1dL;
        // the description is shown only when a card is selected and tarot is enabled
        if (selectedCardFlags == 0 || !viewModelSelected) {
            viewModelTarotEnabledValue = false;
        }

        // Each view write is gated by the same mask used to compute its value, so views whose
        // inputs did not change are not rewritten.
        if ((dirtyFlags & 0x15L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.iconImage, selectedDrawable);
            ViewBindings.setViewVisibility(this.titleText, noCardSelected, false);
            TextBindingAdapter.setText(this.descriptionText, stringValueOfViewModelSelectedCardGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextBindingAdapter.setText(this.titleText, stringValueOfViewModelDisplayIndexGet);
        }
        // Example: selected card 2 with tarot enabled passes true as the description's visibility
        // flag; selected card 0 passes false whatever tarot enabled holds.
        if (selectedCardFlags != 0) {
            ViewBindings.setViewVisibility(this.descriptionText, viewModelTarotEnabledValue, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit 16, which every mask in executeBindings includes, so the
            // next pass rereads and rewrites everything.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 selected card, 1 display index, 2
        // item, 3 tarot enabled. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBadgeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeCardCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeTarotCard((TarotCardViewModel) object, fieldId);
            case 3:
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTarotCard(TarotCardViewModel viewModel, int fieldId) {
        // Only field id 0 marks the item dirty and returns true; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeCount(ObservableInt selectedCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardCount(ObservableInt selectedCardIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean tarotEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (55 == variableId) {

            setItem((TarotCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TarotCardViewModel Item) {
        // Moves the item listener, local field 2, to the new view model before storing it, so that
        // view model's later notifications set bit 4.
        updateRegistration(2, Item);

        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Notifies property 55 to this binding's own observers, then schedules executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
