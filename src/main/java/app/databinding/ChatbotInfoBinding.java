/*
 * Binds one friend chatbot item: a single variable supplies the profile image URL, name and
 * message shown in three views. The binding observes no fields, so only setFriendAdbot and
 * invalidateAll mark it dirty. When either bit is set, executeBindings reads all three getters
 * together and pushes the values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotUiItem;

public class ChatbotInfoBinding extends FriendAdbotItemBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Views in slots 4 to 6 are found by their ids; mapBindings fills the other slots from the
        // layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout, 4);
        viewsWithIds.put(R.id.chatbot_info_container, 5);
        viewsWithIds.put(R.id.tv_chatbot_job, 6);
    }

    public ChatbotInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root ConstraintLayout, 1 the ImageView, 2 and 3 the
        // TextViews written in executeBindings, and 4 to 6 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ChatbotInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero: nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.profileImage.setTag(null);
        this.infoLayout.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2, so the first pass runs even before setFriendAdbot is
        // called and passes nulls to the view adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0X2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id of this layout; any other id returns false without changing
        // state.
        if (34 == variableId) {
            setFriendAdbot((ChatbotUiItem.FriendAdbot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendAdbot(@Nullable ChatbotUiItem.FriendAdbot FriendAdbot) {
        this.mFriendAdbot = FriendAdbot;
        synchronized(this) {
            // Bit 0x1 together with the rebind request lets several quick setter calls be handled
            // by one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendAdbotName = null;
        java.lang.String friendAdbotMessageGetProfileUrl = null;
        java.lang.String friendAdbotMessage = null;
        ChatbotUiItem.FriendAdbot friendAdbot = this.mFriendAdbot;

        // 0x3 covers both bits, so flags 0x1 after a setter and flags 0x2 after invalidateAll both
        // reach the getters.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, and they are still passed to the
                // adapters below.
                if (friendAdbot != null) {
                    friendAdbotName = friendAdbot.getName();
                    friendAdbotMessage = friendAdbot.getMessage();
                    friendAdbotMessageGetProfileUrl = friendAdbot.getProfileUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The profile URL goes to the circular image loader; the name goes to statusText and
            // the message goes to descriptionText.
            ViewBindings.loadCircleImage(this.profileImage, friendAdbotMessageGetProfileUrl);
            TextBindingAdapter.setText(this.statusText, friendAdbotName);
            TextBindingAdapter.setText(this.descriptionText, friendAdbotMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendAdbot
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
