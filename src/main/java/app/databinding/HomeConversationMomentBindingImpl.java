/*
 * Fills the moment row from a NewHomeUIItem.ConversationMoment: its title goes into timeText and
 * its moments into the RecyclerView. setConversationMoment stores the item, sets bit 1 and
 * requests a rebind. executeBindings swaps out the bits under the lock and writes both views when
 * bit 1 or bit 2 is set. nameText and the scroll host are only found by id and are never written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.ConversationMomentUiItem;
import com.evnetra.hellobot.home.model.NewHomeUIItem;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.ArrayList;

import app.binding3.RecyclerBindings;

/**
 * Binding for the conversation moment row. It fills in the title and the moment list from the
 * ConversationMoment item.
 */
public class HomeConversationMomentBindingImpl extends HomeConversationMomentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to indexes 3 and 4, which the constructor passes on as nameText and the
        // scroll host.
        sViewsWithIds.put(R.id.tv_guide, 3);
        sViewsWithIds.put(R.id.nested_scrollable_host, 4);
    }

    // view
    @NonNull
    private final ConstraintLayout rootLayout;

    // property
    private long dirtyFlags;

    public HomeConversationMomentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 5 slots: 0 is the root, 1 the time text, 2 the moment list, and 3 and 4 come
        // from the ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }



    private HomeConversationMomentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no fields are observed, so the views refresh only through
        // setConversationMoment or invalidateAll.
        super(bindingComponent, view, 0, (NestedScrollableHost) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // All bits are set at first, and invalidateAll below resets the value to 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.momentList.setTag((Object) null);
        this.timeText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full rebind and bit 1 is an item change. The mask 3 redraws both views
            // for either one.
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
        // The number 34 is the generated id for the conversationMoment variable.
        if (34 == variableId) {
            setConversationMoment((NewHomeUIItem.ConversationMoment) variable);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The bits are copied and cleared together, so an item set during the pass leaves bit
            // 1 for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NewHomeUIItem.ConversationMoment moment = conversationMoment;
        String chatTitle = null;
        ArrayList<ConversationMomentUiItem.ConversationMomentItem> moments = null;

        // For example, a new item gives dirtyFlags 1. Since 1 & 3 is 1, both values are read. With
        // no bits set, the views keep what they already show.
        if ((dirtyFlags & 3L) != 0L) {
            if (moment != null) {
                // When the item is null, the list and the title are both set to null.
                chatTitle = moment.getTitle();
                moments = moment.getMoments();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The true flag is passed on to RecyclerBindings.setItems unchanged.
            RecyclerBindings.setItems(this.momentList, moments,  true);
            // The title goes to timeText, the view at index 1, and not to nameText.
            TextBindingAdapter.setTextValue(this.timeText, chatTitle);
        }
    }

    @Override
    public void setConversationMoment(@Nullable NewHomeUIItem.ConversationMoment moment) {
        // The item is not observed, so later edits inside it appear only after this method is
        // called again.
        this.conversationMoment = moment;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
}
