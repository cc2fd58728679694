/*
 * Binds a popular-chatbot row whose only mapped child is its profile image. setChatbot stores the
 * value and marks a dirty bit, but the binding pass only clears the bits and writes nothing to
 * views. setVariable accepts no variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding of friend_item_popular: a popular chatbot row, its views found by id.
 */
public class ChatbotItemBinding extends FriendItemPopularBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // profile_image goes to slot 1, and slot 0 is the root view.
        sViewsWithIds.put(R.id.profile_image, 1);
    }

    // views
    @NonNull
    private final View mboundView0;

    public ChatbotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the profile image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatbotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields (count 0), so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones dirty value is replaced by 0x2
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so setChatbot is the only way to supply a chatbot.
        return false;
    }

    @Override
    public void setChatbot(@Nullable com.evnetra.hellobot.friends.model.ChatbotData value) {
        this.chatbot = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings return false until setChatbot or
            // invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
