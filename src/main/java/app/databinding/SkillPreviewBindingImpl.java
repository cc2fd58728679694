/*
 * Keeps a preview card's two text views in step with a SkillPreviewViewModel and its observable
 * title and description. setViewModel or a notified change sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the bits under the lock, re-reads only the
 * fields whose masks are hit, re-registers listeners on them and writes the views. mDirtyFlags is
 * the only shared state, and every read or write of it is synchronized on this binding. Views that
 * are only looked up by id get slots 3 to 5 and are never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.custom.ConversationMomentViewPager;
import com.evnetra.hellobot.skill.custom.SkillPreviewCloseButton;

/**
 * Binds SkillPreviewViewModel text to the preview title and subtitle; the pager, layout and close
 * button are id-only.
 */
public class SkillPreviewBindingImpl extends SkillPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 come from tags in the layout, so only the id-only views need entries here;
        // their numbers must match the bindings indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager_previews, 3);
        sViewsWithIds.put(R.id.linearLayout6, 4);
        sViewsWithIds.put(R.id.lightCloseButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public SkillPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, the two text views, and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkillPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: flag 0 title, 1 the view model, 2 description.
        super(bindingComponent, root, 3
            , (SkillPreviewCloseButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (ConversationMomentViewPager) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout root, kept here because the parent constructor does not take it.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags used by mapBindings to find these views are cleared once the views are
        // captured.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The first pass runs even before a view model is set; with none, both texts get null and
        // titleText is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is in both masks 0xb and 0xe, so invalidation refreshes both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x8 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the viewModel variable id; any other id returns false.
        if (55 == variableId) {
            // A value that is not a SkillPreviewViewModel throws ClassCastException here; null is
            // accepted and clears the view model.
            setViewModel((app.card.SkillPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match updateRegistration slots: 0 title, 1 view model, 2 description.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((app.card.SkillPreviewViewModel) object, fieldId);
            case 2 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots not listed report no change, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 is only in mask 0xb, so a title change refreshes subtitleText but
                    // not titleText.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.card.SkillPreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 is in both masks 0xb and 0xe, so a view model change re-reads both
                    // title and description.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x4 is only in mask 0xe, so a description change touches only
                    // titleText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change notified while views are
            // being written sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        boolean viewModelDescriptionNotEmpty = false;
        // The view model is read once, so both texts use the same instance for this pass.
        app.card.SkillPreviewViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDescriptionGet = null;

        // 0xf covers all four flags; with none set, nothing is read and both locals keep their
        // null and false defaults.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is title, view model and full rebind; the description flag 0x4 is left out
            // so description changes skip the title read.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    // Registration runs even when the title is null, which clears the old
                    // listener.
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Slot 2 is re-registered every pass, so a new description observable moves
                    // the listener to it, and null unregisters the slot.
                    updateRegistration(2, viewModelDescription);


                    // A null observable or null value gives a null text and a false flag; for
                    // example "" and null both hide titleText, while "Hi" shows it.
                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }


                    // read ((viewModel.description.get()).length()) > (0)
                    viewModelDescriptionNotEmpty = ((viewModelDescriptionGet != null) ? viewModelDescriptionGet.length() : 0) > 0;
            }
        }
        // The description fills titleText and hides it when empty, so an empty description leaves
        // no blank line.
        if ((dirtyFlags & 0xeL) != 0) {

            adapters.TextBindingAdapter.setText(this.titleText, viewModelDescriptionGet);
            app.binding2.ViewBindings.setViewVisibility(this.titleText, viewModelDescriptionNotEmpty, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The view model's title fills subtitleText, the reverse of the field names.
            adapters.TextBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setViewModel(@Nullable app.card.SkillPreviewViewModel ViewModel) {
        // Registering at slot 1 lets a whole-object change of the view model set flag 0x2 and
        // refresh both texts.
        updateRegistration(1, ViewModel);
        // The field is stored after registration and before the flag, so the rebind that follows
        // reads the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 55 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
