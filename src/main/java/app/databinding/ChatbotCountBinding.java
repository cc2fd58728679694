/*
 * Binds a chat list section made of a title showing a formatted chatbot count, a RecyclerView of
 * items, and an outer list layout shown only for a positive count. Three setters store count,
 * items and enabled state in inherited fields, each setting its own dirty bit and requesting a
 * rebind. executeBindings then updates only the views whose bits are set, and invalidateAll forces
 * all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.List;

import adapters.TextBindingAdapter;
import app.binding3.RecyclerBindings;
import app.binding2.ViewBindings;

public class ChatbotCountBinding extends ChatItemMessageListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout root;
    private final ConstraintLayout listLayout;
    /**
     * Bits: 0x1 count, 0x2 items, 0x4 enabled, 0x8 full invalidation. The initial -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ChatbotCountBinding(DataBindingComponent _bindingComponent, View _root) {
        // Four views are mapped: index 0 root, 1 list layout, 2 title TextView, 3 RecyclerView,
        // unpacked by the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // mark work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.mCount;
        List items = this.mItems;
        Boolean enabled1 = this.mEnabled;
        String countLabel;
        boolean listVisible;
        // Mask 0x9 is count or full invalidation. safeUnbox turns a null count into 0, so a count
        // of 3 shows the list while 0 or null hides it.
        if ((dirtyFlags & 0x9L) != 0) {
            countLabel = this.titleView.getResources().getString(R.string.chatting_screen_label_chatbot_count, count);
            listVisible = ViewDataBinding.safeUnbox(count) > 0;
        } else {
            countLabel = null;
            listVisible = false;
        }
        // Mask 0xc is enabled or full invalidation; a null enabled value unboxes to false and
        // hides the title. Title visibility follows this flag, while list visibility follows the
        // count.
        boolean enabled = (dirtyFlags & 0xcL) != 0 && ViewDataBinding.safeUnbox(enabled1);
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setViewVisibility(listLayout, listVisible, false);
            TextBindingAdapter.setText(this.titleView, countLabel);
        }
        // Mask 0xa is items or full invalidation. Example: setCount(5) leaves 0x1, which matches
        // 0x9 but not 0xa or 0xc, so the items and the title's visibility are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            RecyclerBindings.setItems(this.recyclerView, items, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setViewVisibility(this.titleView, enabled, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Ids 7, 41 and 25 select count, items and enabled; any other id returns false.
        if (7 == variableId) {
            setCount((Integer) object);
        }
        else if (41 == variableId) {
            setItems((List) object);
        }
        else if (25 == variableId) {
            setEnabled((Boolean) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setItems(List Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    private ChatbotCountBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass takes the RecyclerView before the TextView, the reverse of their indices
        // 3 and 2.
        super(_bindingComponent, _root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.listLayout = (ConstraintLayout) bindings[1];
        this.listLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        // Runs last, after every view reference is set, so the first binding pass can reach all of
        // them.
        invalidateAll();
    }

}
