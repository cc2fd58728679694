/*
 * Connects a GuideItem to the guide screen. The item's list goes into the guide RecyclerView, and
 * clicks on the close and confirm buttons are forwarded back to the item. setGuide stores the
 * item, observes it through slot 0 and marks bit 1, while invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock and does only the work those bits ask for.
 * Clicks arrive through two ClickHandler instances, and their ids, 1 and 2, select the item method
 * in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.guide.GuideRecyclerView;

import app.binding2.ViewBindings;

import java.util.List;

import guide.GuideItem;

/**
 * Binding for the guide screen. The close and confirm buttons and the guide list are driven by a
 * GuideItem.
 */
public class GuideBindingImpl extends GuideBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title and confirm TextViews have ids but no expressions, so they are only looked up
        // and placed in slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // view
    @NonNull
    private final Button confirmButton;

    // listen
    private final View.OnClickListener clickListener;
    /**
     * Both listeners are created once in the constructor and reused; executeBindings reattaches
     * them only when bit 2 is set.
     */
    private final View.OnClickListener confirmClickListener;

    // property
    private long dirtyFlags;

    public GuideBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }


    private GuideBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observed slot, 0, which is the GuideItem. The title and confirm
        // TextViews come from the mapped ids 4 and 5.
        super(bindingComponent, view, 1, (ImageButton) bindings[1], (GuideRecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        // -1 marks everything pending, but invalidateAll at the end of the constructor overwrites
        // it with 2.
        this.dirtyFlags = -1L;

        this.closeButton.setTag((Object) null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        confirmButton = (Button) bindings[3];
        confirmButton.setTag((Object) null);
        this.guideList.setTag((Object) null);
        setRootTag(view);

        // The second argument is the source id that onClick switches on: 1 for close, 2 for
        // confirm.
        this.clickListener = new ClickHandler(this, 1);
        this.confirmClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full rebind: it sets the listeners. Bit 1 is a guide change. The mask 3
            // covers both for the list.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        // 55 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (55 == variableId) {
            setGuide((GuideItem) variable);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty;
        switch(localFieldId) {
            case 0:
                // This is named for a view model, but it observes the GuideItem registered in
                // setGuide.
                dirty = this.onChangeViewModel((GuideItem) object, fieldId);
                break;
            default:
                dirty = false;
        }
        return dirty;
    }

    private boolean onChangeViewModel(GuideItem object, int fieldId) {
        // Only fieldId 0, a change of the whole object, dirties the binding; notifications for
        // specific properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GuideItem guide = this.guide;
        List guideItems = null;

        // Example: after setGuide alone the flags are 1, so 1 & 3 refreshes the list while 1 & 2
        // is 0 and the listeners stay as they were; after invalidateAll the flags are 2 and both
        // blocks run.
        if ((dirtyFlags & 3L) != 0L) {
            if (guide != null) {
                guideItems = guide.getItems();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.closeButton.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // When the guide is null, a null list is submitted.
            ViewBindings.submitFixedList(guideList, guideItems, false);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        GuideItem guide;
        switch(sourceId) {
            case 1:
                guide = this.guide;
                if (guide != null) {
                    // With no guide, clicks are ignored.
                    guide.onCloseClick();
                }
                return;
            case 2:
                guide = this.guide;
                if (guide != null) {
                    guide.onConfirmClick();
                }
                return;
            default:
        }
    }

    @Override
    public void setGuide(@Nullable GuideItem guide) {
        // Registering before storing the field swaps the observed object in slot 0, so a later
        // change in the old GuideItem no longer dirties this binding.
        this.updateRegistration(0, guide);
        this.guide = guide;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
}
