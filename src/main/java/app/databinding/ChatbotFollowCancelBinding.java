/*
 * Binds a follow-cancel confirmation dialog to a profile view model. The title is a string
 * resource formatted with the chatbot's name, the later label is drawn through an
 * underline-highlight helper, and the confirm and later views send clicks back to the view model.
 * The view model is not observed, so the title only refreshes when setViewModel or invalidateAll
 * marks the binding dirty and executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;

public class ChatbotFollowCancelBinding extends DialogProfileFollowCancelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title takes slot 4 and is handed to the parent as a TextView with no binding
        // expression of its own.
        sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_title, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Taken from slot 3; it carries the underlined later label and the later click handler.
     */
    private final android.widget.TextView mLaterView;
    // listeners
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;

    /**
     * No updateRegistration call is made, so later changes inside the view model are not seen; bit
     * 0x1 only makes the next pass rebuild the title.
     */
    public void setViewModel(com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public ChatbotFollowCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatbotFollowCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.confirmButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLaterView = (android.widget.TextView) bindings[3];
        this.mLaterView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 1);
        // Id 1 goes on confirmButton and id 2 on mLaterView, and onClick relies on this pairing.
        mClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; both masks tested in executeBindings (0x2 and 0x3)
                // include it, so the first pass sets listeners, label and title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; other ids return false.
        if (55 == variableId) {
            setViewModel((com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every change report returns false and causes no rebind.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a setViewModel during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.friends.model.ChatbotData viewModelChatbot = null;
        com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel viewModel = this.mViewModel;
        java.lang.String titleAndroidStringChatbotFollowCancelPopupDescriptionViewModelChatbotName = null;
        java.lang.String viewModelChatbotName = null;


        // 0x3 is view model or full refresh; with no view model or no chatbot the name stays null
        // and is still passed to the format string.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getChatbot()
                    viewModelChatbot = viewModel.getChatbot();
                }


                if (viewModelChatbot != null) {
                    // read viewModel.getChatbot().getName()
                    viewModelChatbotName = viewModelChatbot.getName();
                }
                // read @string/chatbot_follow_cancel_popup_description
                titleAndroidStringChatbotFollowCancelPopupDescriptionViewModelChatbotName = title.getResources().getString(R.string.chatbot_follow_cancel_popup_description, viewModelChatbotName);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners and the label text are fixed, so they are applied only on a full refresh;
            // the same label string is passed as both the text and the highlighted part.
            this.confirmButton.setOnClickListener(mClickListener1);
            this.mLaterView.setOnClickListener(mClickListener2);
            ViewBindings.setUnderlineHighlight(this.mLaterView, mLaterView.getResources().getString(R.string.chatbot_follow_cancel_popup_label_later), mLaterView.getResources().getString(R.string.chatbot_follow_cancel_popup_label_later));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.title, titleAndroidStringChatbotFollowCancelPopupDescriptionViewModelChatbotName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2, from the later view, calls onLaterClick and id 1, from the confirm button, calls
        // onConfirmClick; the view model is read once into a local, and a null value makes the
        // click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                // viewModel
                com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLaterClick();
                }
            }
        } else {
            // localize variables for thread safety
            // viewModel
            com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel viewModel = this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onConfirmClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
