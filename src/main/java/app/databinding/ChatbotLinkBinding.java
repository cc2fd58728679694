/*
 * Binds one chatbot link row: the link's type supplies an image resource for the arrow view, and
 * its text fills the title. The link is a plain value rather than an observable, so views update
 * only when setLink or invalidateAll marks the binding dirty. executeBindings then reads the link
 * once and writes both views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

public class ChatbotLinkBinding extends ChatbotLinkAllItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id in slots 3 and 4 and passed to the parent without
        // binding expressions.
        sViewsWithIds.put(com.evnetra.hellobot.R.id.btn_skill_description, 3);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.view_divider, 4);
    }

    /**
     * Bit 1 marks a new link, and 34 is the variable id that setVariable routes here.
     */
    @Override
    public void setLink(com.evnetra.hellobot.friend_profile.model.response.ChatbotLink link) {
        this.mLink = link;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public ChatbotLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatbotLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; index 0 is the root container, 1 and 2 are tagged views, and 3
        // and 4 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.container.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-refresh bit, and it also replaces the all-ones initial value; mask
                // 3 in executeBindings covers it together with the link bit.
                mDirtyFlags = 2L;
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
        // Only variable id 34 is accepted; other ids return false.
        if (34 == variableId) {
            setLink((com.evnetra.hellobot.friend_profile.model.response.ChatbotLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report returns false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.friend_profile.model.response.ChatbotLinkType viewModelType = null;
        com.evnetra.hellobot.friend_profile.model.response.ChatbotLink viewModel = this.mLink;
        java.lang.String cErrorLogicViewModelText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTypeDrawableRes = 0;
        java.lang.Integer viewModelTypeDrawableRes = null;

        // A null link leaves both type and text null, and a null type leaves the drawable Integer
        // null.
        if ((dirtyFlags & 3) != 0) {



                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.text
                    cErrorLogicViewModelText = viewModel.getText();
                }


                // safeUnbox below turns a null Integer into 0, so the image call always gets an
                // int; a link with no type yields resource id 0.
                if (viewModelType != null) {
                    // read viewModel.type.drawableRes
                    viewModelTypeDrawableRes = viewModelType.getDrawableRes();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.type.drawableRes)
                androidxDatabindingViewDataBindingSafeUnboxViewModelTypeDrawableRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTypeDrawableRes);
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // Both views are written together because one link bit or the full-refresh bit drives
            // both values.
            ViewBindings.loadImageResource(this.arrow, androidxDatabindingViewDataBindingSafeUnboxViewModelTypeDrawableRes, false);
            TextBindingAdapter.setText(this.title, cErrorLogicViewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): link
        flag 1 (0x2L): null
    flag mapping end*/
}
