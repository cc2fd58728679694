/*
 * Maps the inflated row's views into slots, then turns setItem and setSelected calls into dirty
 * bits that executeBindings consumes. Each setter stores its value, sets its bit under the object
 * lock, notifies listeners and asks for a rebind. executeBindings then snapshots and clears the
 * bits and updates only the views whose bits are set. The constructor ends with invalidateAll, so
 * the first pass binds both the remove button visibility and the icon and name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.SkillHistory;
import com.evnetra.hellobot.skill.model.FixedMenuItem;
import app.binding2.ViewBindings;

/**
 * Binding for a history skill entry with an icon, a name and a remove button shown while selected.
 */
public class NormalSkillBindingImpl extends NormalSkillBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 of the mapped views; the image URL from the item's menu is loaded into it.
     */
    private final ImageView iconView;
    private final TextView nameView;

    /**
     * Bit 1 is the item, bit 2 the selected flag and bit 4 setup; -1 makes the first pass bind
     * everything.
     */
    private long dirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // view_icon_bg has no binding expression, so it is found by id and placed in slot 4, the
        // last of five slots (0 to 4).
        sViewsWithIds.put(R.id.view_icon_bg, 4);
    }

    /**
     * Finds the tagged views and the id-mapped view under root, five slots in all, and hands the
     * array to the private constructor.
     */
    public NormalSkillBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during the pass sets fresh bits
        // that the next pass sees instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ImageUrl = null;
        String Name = null;
        FixedMenuItem itemMenu = null;
        boolean isSelected = false;
        // Both variables are read once into locals, so every view in this pass is bound from the
        // same item and selection.
        SkillHistory.Normal item = this.item;
        Boolean selected = this.selected;
        // 5 is 1|4: the item or setup. The menu is read directly, not observed, so edits to it
        // show only after setItem or invalidateAll.
        if ((5 & dirtyFlags) != 0) {
            // Item.Menu
            if (item != null) {
                itemMenu = item.getMenu();
            }
            // With a null item or a null menu, Name and ImageUrl stay null, and those nulls are
            // passed on to the image and text binders below.
            if (itemMenu != null) {
                // ItemMenuName
                Name = itemMenu.getName();
                // ItemMenuImageUrl
                ImageUrl = itemMenu.getImageUrl();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // A null selection unboxes to false, which hides the remove button.
            isSelected = ViewDataBinding.safeUnbox(selected);
        }

        // 6 is 2|4, so the selection is bound on setup even if it was never set.
        if ((6 & dirtyFlags) != 0) {
            // Example: setSelected(true) sets bit 2, 6 & 2 is nonzero, and the button is shown;
            // setItem alone sets bit 1, 6 & 1 is 0, so visibility is left as it was.
            ViewBindings.setViewVisibility(this.removeButton, isSelected, false);
        }
        if ((5 & dirtyFlags) != 0) {
            // Same 5 mask as the read block, so the icon and name are written exactly when they
            // were recomputed.
            ViewBindings.loadImageArgb(this.iconView, ImageUrl, false);
            TextBindingAdapter.setText(this.nameView, Name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is not set here, yet 6 still matches through bit 4.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean retValue = true;
        switch (variableId) {
            // Ids 34 and 19 are this binding's item and selected variables; other ids return
            // false.
            case 34:
                // A non-null value of the wrong type fails this cast with ClassCastException
                // instead of returning false.
                setItem(((SkillHistory.Normal) variable));
                break;
            case 19:
                setSelected(((Boolean) variable));
                break;
            default:
                retValue = false;
                break;
        }
        return retValue;
    }

    @Override
    public void setSelected(Boolean Selected) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new value.
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Listeners hear of the change first; the views change later, when executeBindings runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItem(SkillHistory.Normal Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Slot order: 0 root layout, 1 icon, 2 name, 3 remove button, 4 icon background. A
     * localFieldCount of 0 means nothing here is observed.
     */
    private NormalSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (android.widget.ImageButton) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.view.View) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.removeButton.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        // Tags root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Called last, so every view field is assigned before any rebind can read it.
        invalidateAll();
    }
}
