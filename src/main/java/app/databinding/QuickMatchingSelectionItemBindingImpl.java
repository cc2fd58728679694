/*
 * Binds a selectable row through five observable slots: 0 selected, 1 title, 2 active, 3 the item
 * itself and 4 free. Setters and callbacks only OR a bit into dirtyFlags under the lock and ask
 * for a rebind. executeBindings takes the bits, re-reads only what its masks cover, and adds
 * derived bits to a local copy to decide whether the free flag is read. The toggle's enabled and
 * selected state, both labels and the icon's visibility are all set in that single pass. Clicks
 * reach onClick through ClickHandler and go to submitSelection on the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.matching.ui.BaseQuickMatchingViewModel;
import app.matching.ui.SelectionQuickViewModel;
import click.ClickHandler;

/**
 * Binds one selectable option row: selection state, a title, and a right label whose text, color
 * and visibility depend on the active and free flags. A click submits the selection.
 */
public class QuickMatchingSelectionItemBindingImpl extends QuickMatchingSelectionItemBinding implements ClickHandler.Listener {

    // Bits mark which observed values changed since the last binding.
    private long dirtyFlags = -1;

    private final LinearLayout toggleButton;
    private final TextView leftLabel;
    private final TextView rightLabel;
    private final View.OnClickListener clickListener;
    private final ImageView iconView;
    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // No views are found by id; all five are tagged for binding.
        viewIdMap = null;
    }


    public QuickMatchingSelectionItemBindingImpl(DataBindingComponent bindingComponent, View component) {
        // mapBindings returns five views: 0 the root layout, 1 the toggle, 2 the left label, 3 the
        // right label and 4 the icon. The super call passes 5 as the observable slot count.
        this(bindingComponent, component, ViewDataBinding.mapBindings(bindingComponent, component, 5, includes, viewIdMap));
    }

    private QuickMatchingSelectionItemBindingImpl(DataBindingComponent bindingComponent, View component, Object[] objects) {
        super(bindingComponent, component, 5);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        this.toggleButton = (LinearLayout) objects[1];
        this.toggleButton.setTag(null);

        this.leftLabel = (TextView) objects[2];
        this.leftLabel.setTag(null);

        this.rightLabel = (TextView) objects[3];
        this.rightLabel.setTag(null);

        this.iconView = (ImageView) objects[4];
        this.iconView.setTag(null);

        setRootTag(component);
        // Source id 1 is passed back to onClick, which does not check it.
        this.clickListener = new ClickHandler(this, 1);
        // Runs after every view field is set, so a rebind never sees an unassigned view.
        invalidateAll();
    }

    /**
     * Slot 3 holds the item registered in setItem. A whole-item change sets 0x8, which every read
     * mask contains, so every output is recomputed.
     */
    private boolean onChangeViewModel(SelectionQuickViewModel quickTagVM, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds active. Bit 0x4 is in 0x3c and 0x2c, so it refreshes the enabled state and the
     * right label's text, color and visibility.
     */
    private boolean onChangeLocked(ObservableBoolean bool, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds free. Bit 0x10 is in 0x3c only, so it can change the right label's visibility
     * and nothing else.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean bool, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds selected. Bit 0x1 is only in 0x29, which refreshes the toggle's selected state,
     * the left label's style and the icon.
     */
    private boolean onChangeSelected(ObservableBoolean bool, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the title. Bit 0x2 is only in 0x2a, so only the left label text is set again.
     */
    private boolean onChangeLabel(ObservableField<String> str, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals start unassigned. Every branch below gives them a value, because Java
        // requires definite assignment before they are read.
        boolean isSelected;
        int rightLabelColor;
        String rightLabelText;
        String labelText;
        boolean unlocked;
        long dirty;
        // The derived bits 0x40 and above are ORed only into this local copy, so they never carry
        // over into the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SelectionQuickViewModel quickTagVM = this.mItem;
        boolean isActive = false;

        // Bits 0-4 track local fields 0-4, and 0x20 is a full invalidate; the item bit 0x8 is part
        // of every field mask.
        if ((dirty & 0x3f) != 0) {

            // Example: selecting the row gives 0x1, which passes 0x29 but fails 0x2a and 0x3c.
            // Only the selected state is read and applied.
            if ((dirty & 0x29) != 0) {
                ObservableBoolean selected = null;
                if (quickTagVM != null) {
                    selected = quickTagVM.getSelected();
                }
                // With no item, null is registered and slot 0 is cleared.
                updateRegistration(0, selected);
                if (selected != null) {
                    isSelected = selected.get();
                } else {
                    isSelected = false;
                }
            } else {
                isSelected = false;
            }

            if ((dirty & 0x2a) != 0) {
                ObservableField<String> label = null;
                if (quickTagVM != null) {
                    label = quickTagVM.getTitle();
                }
                updateRegistration(1, label);

                if (label != null) {
                    labelText = (String) label.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }

            // Example: free changing alone gives 0x10, which passes here. Active is read again to
            // decide whether free matters.
            if ((dirty & 0x3c) != 0) {
                ObservableBoolean active = null;
                if (quickTagVM != null) {
                    active = quickTagVM.getActive();
                }
                updateRegistration(2, active);

                if (active != null) {
                    isActive = active.get();
                }

                // When active is missing or false, unlocked is true, so with no item the row shows
                // the preparing text in gray, the free label is visible, and the controls are
                // disabled.
                unlocked = !isActive;

                if ((dirty & 0x3c) != 0) {
                    if (unlocked) {
                        // 0x40 set here means active is true; only then is the free flag read
                        // below.
                        dirty |= 0x80;
                    } else {
                        dirty |= 0x40;
                    }
                }

                if ((dirty & 0x2c) != 0) {
                    if (unlocked) {
                        dirty |= 0x200;
                        dirty |= 0x800;
                    } else {
                        dirty |= 0x100;
                        dirty |= 0x400;
                    }
                }

                // Unlocked gives gray 400 and the preparing string; active gives purple and the
                // free string.
                if ((dirty & 0x2c) != 0) {
                    if (unlocked) {
                        rightLabelColor = ViewDataBinding.getColorFromResource(this.rightLabel, R.color.gray_400);
                    } else {
                        rightLabelColor = ViewDataBinding.getColorFromResource(this.rightLabel, R.color.purple);
                    }
                    if (unlocked) {
                        rightLabelText = this.rightLabel.getResources().getString(R.string.matching_screen_label_quick_preparing);
                    } else {
                        rightLabelText = this.rightLabel.getResources().getString(R.string.common_label_free);
                    }
                } else {
                    // This branch runs when 0x2c misses, as with a free-only change. The text and
                    // color fall to null and 0, but the apply step uses the same mask, so the
                    // label keeps its current text and color.
                    rightLabelText = null;
                    rightLabelColor = 0;
                }
            } else {
                // Reached when no bit in 0x3c is set, as with a selection-only or title-only
                // change. unlocked is false here, so 0x40 stays clear and free is not read.
                rightLabelText = null;
                isActive = false;
                unlocked = false;
                rightLabelColor = 0;
            }
        } else {
            // Reached only when no bit in 0x3f is set. Every apply step below is then skipped,
            // since each of their masks lies within 0x3f.
            labelText = null;
            isSelected = false;
            isActive = false;
            unlocked = false;
            rightLabelText = null;
            rightLabelColor = 0;
        }

        boolean isFree = false;
        // Field 4 is registered only while active is true. When active is false it is never
        // registered, so a change to the free flag cannot trigger a rebind.
        if ((dirty & 0x40) != 0) {

            // Reached only when 0x40 was set above, meaning active is true and one of the 0x3c
            // bits was present.
            ObservableBoolean compatFree = null;
            if (quickTagVM != null) {
                compatFree = quickTagVM.getFree();
            }

            updateRegistration(4, compatFree);
            if (compatFree != null) {
                // Example: active=true and free=true make isFree true, so the right label shows
                // the free string in purple.
                isFree = compatFree.get();
            }
        }


        boolean compatFree2 = false;
        if ((dirty & 0x3c) != 0) {
            // Visible when not active, or when active and free, for example active=true,
            // free=false hides the label.
            compatFree2 = unlocked ? true : isFree;
        }

        if ((dirty & 0x2c) != 0) {
            // Enabled tracks active itself, not unlocked.
            this.toggleButton.setEnabled(isActive);
            this.leftLabel.setEnabled(isActive);
            TextBindingAdapter.setText(this.rightLabel, rightLabelText);
            this.rightLabel.setTextColor(rightLabelColor);
        }


        // The listener object never changes, so it is attached only on a full invalidate, which
        // the constructor triggers once.
        if ((dirty & 0x20) != 0) {
            this.toggleButton.setOnClickListener(this.clickListener);
        }

        if ((dirty & 0x29) != 0) {
            // Marking the toggle selected lets its drawable state follow the selection.
            this.toggleButton.setSelected(isSelected);
            // The check icon is shown only while selected.
            BaseQuickMatchingViewModel.SelectionStyler.applySelectionToTextView(this.leftLabel, isSelected);
            ViewBindings.setViewVisibility(this.iconView, isSelected, false);
        }

        if ((dirty & 0x2a) != 0) {
            // With no item the title text is null.
            TextBindingAdapter.setText(this.leftLabel, labelText);
        }


        if ((dirty & 0x3c) != 0) {
            // Runs for any of 0x4, 0x8, 0x10 or 0x20, so the visibility follows changes to active,
            // the item or free.
            ViewBindings.setViewVisibility(this.rightLabel, compatFree2, false);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, and every field mask includes 0x20, so all fields are read again.
            this.dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mapId, Object obj, int toggleStatus) {
        switch (mapId) {
            case 0:
                return onChangeSelected((ObservableBoolean) obj, toggleStatus);
            case 1:
                return onChangeLabel((ObservableField) obj, toggleStatus);
            case 2:
                return onChangeLocked((ObservableBoolean) obj, toggleStatus);
            case 3:
                return onChangeViewModel((SelectionQuickViewModel) obj, toggleStatus);
            case 4:
                return onChangeSelectedFlag((ObservableBoolean) obj, toggleStatus);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // The item is read at click time, so an item set by setItem after the last pass is already
        // used.
        SelectionQuickViewModel quickTagVM = this.mItem;
        boolean hasItem = false;
        if (quickTagVM != null) {
            hasItem = true;
        }
        if (hasItem) {
            // The click is ignored when no item is bound.
            quickTagVM.submitSelection();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Only variable id 55 is handled; any other returns false.
        if (55 != variableId) {
            handled = false;
        } else {
            setItem((SelectionQuickViewModel) obj);
        }
        return handled;
    }

    @Override
    public void setItem(SelectionQuickViewModel quickTagVM) {
        // Registering slot 3 first moves the whole-item listener from the previous item to this
        // one, or clears it for null. Bit 0x8 then makes the next pass re-read every field.
        updateRegistration(3, quickTagVM);
        this.mItem = quickTagVM;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
