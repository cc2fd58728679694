/*
 * Shows one entry of an EmojiStorageViewModel: a count, a label read from its emoji field and a
 * title read from its text field, plus a divider shown when the count is zero. setItem registers
 * the item and marks it dirty. executeBindings then reads the count, emoji and text observables,
 * registers a listener on each, and writes only the views whose masks are hit. When one of those
 * observables notifies, onFieldChange maps its slot to a bit, so the next pass re-reads just that
 * value. All dirty bits are read and written under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import profileviewmodel.EmojiStorageViewModel;

/**
 * Binds one count row from an EmojiStorageViewModel. Its observable count (slot 0), label (1),
 * title (3) and the item itself (2) each have a dirty bit, 0x1, 0x2, 0x8 and 0x4, and 0x10 means a
 * full rebind.
 */
public class StickerItemBindingImpl  extends StickerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id map, so every view is found through layout tags.
        sViewsWithIds = null;
    }
    /**
     * -1 sets every bit, so work is pending before the constructor's invalidateAll narrows it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView countText2;

    public StickerItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, all bound views. The 4 passed to super below is the number of
        // observed-field slots used by updateRegistration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 3 become divider, nameText and countText in the parent, in that parameter
        // order; slots 0 and 2 are kept in this class.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // countText2 shows the label text and is hidden whenever the count is not positive.
        this.countText2 = (android.widget.TextView) bindings[2];
        this.countText2.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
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
            // 0x10 is in all three update masks 0x15, 0x16 and 0x1c, so a full rebind redraws
            // count, label and title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A change in any observed field
        // marks only the views that depend on it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((EmojiStorageViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // fieldId 0 means the whole observable changed. Other property ids are ignored and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in mask 0x15, so a count change redraws the divider, the
                    // visibility of countText2, and the text and color of nameText, but not the
                    // label or the title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in mask 0x16, so a label change rewrites only the text of
                    // countText2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(EmojiStorageViewModel ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in every mask, so a change notified by the item itself re-reads
                    // count, emoji and text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is only in mask 0x1c, so a title change touches only countText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            // A value of another type throws ClassCastException; null clears the item, and the
            // next pass shows count 0 with null texts.
            setItem((EmojiStorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EmojiStorageViewModel Item) {
        // Registers the item in slot 2 before storing it, so later changes it notifies mark 0x4
        // and cause a rebind.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 55 is the id that setVariable routes to this setter.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change notified while views are
            // being written sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        EmojiStorageViewModel item = this.mItem;
        boolean countIsZero;
        int countTextColor;
        String labelText;
        String titleText;
        boolean hasCount;
        String countString;
        // 0x1f holds every bit an observer or setter can set; with none set, all values keep their
        // defaults and no view is written.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                ObservableInt totalCount;
                if (item != null) {
                    totalCount = item.getTotalCount();
                } else {
                    totalCount = null;
                }
                // Re-registers on every pass. If the item returns a different ObservableInt, the
                // old one stops triggering rebinds; null just unregisters the slot.
                updateRegistration(0, totalCount);
                int count;
                if (totalCount != null) {
                    count = totalCount.get();
                } else {
                    // A missing item or a missing count observable counts as 0, so countText2 is
                    // hidden and the divider is shown.
                    count = 0;
                }
                hasCount = count > 0;
                // The count is shown as plain digits, so 3 becomes "3".
                countString = Integer.toString(count);
                // hasCount and countIsZero are exact opposites. For example, a count of 0 shows
                // the divider and hides countText2, and a count of 3 does the reverse.
                countIsZero = count <= 0;
                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= hasCount ? 0x40L : 0x20L;
                }
                // The color is looked up from nameText's resources: gray_900 when the count is
                // positive, gray_300 otherwise.
                countTextColor = getColorFromResource(this.nameText, hasCount ? R.color.gray_900 : R.color.gray_300);
            } else {
                // These defaults are never written to a view, because the count views update only
                // under mask 0x15.
                countTextColor = 0;
                countIsZero = false;
                hasCount = false;
                countString = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField<String> label;
                if (item != null) {
                    label = item.getEmoji();
                } else {
                    label = null;
                }
                // Slot 1 follows the item's current emoji observable; a new one moves the
                // listener, and null unregisters the slot.
                updateRegistration(1, label);
                if (label != null) {
                    labelText = label.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> title;
                if (item != null) {
                    title = item.getText();
                } else {
                    title = null;
                }
                // Slot 3 follows the item's current text observable in the same way, so countText
                // tracks whichever one the item returns now.
                updateRegistration(3, title);
                if (title != null) {
                    titleText = title.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            countString = null;
            countTextColor = 0;
            titleText = null;
            hasCount = false;
            countIsZero = false;
            labelText = null;
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            // The third argument differs from the one in the next call, so the divider follows its
            // own hide rule.
            ViewBindings.setViewVisibility(this.divider, countIsZero, true);
            ViewBindings.setViewVisibility(this.countText2, hasCount, false);
            TextBindingAdapter.setText(this.nameText, countString);
            // The color is set on every count update, so it always matches the number shown.
            this.nameText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            TextBindingAdapter.setText(this.countText2, labelText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextBindingAdapter.setText(this.countText, titleText);
        }
    }
}
