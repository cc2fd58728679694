/*
 * Keeps the moment detail screen in step with a ConversationMomentViewModel. setViewModel and the
 * observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * those bits and refreshes only the title text, the count text with its visibility, and the next
 * button's icon. Four slots are observed: 0 is the title field, 1 the view model itself, 2 the
 * deletable flag and 3 the subtitle field. The next button's listener is a ClickHandler over this
 * binding, and onClick forwards to the view model's onMoreClicked when one is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.custom.ConversationMomentViewPager;
import com.evnetra.hellobot.util.custom.LightBackButton;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import moment.ConversationMomentViewModel;
import util.DrawableUtils;

/**
 * Binds the moment detail screen: title, subtitle, the report/delete button icon and its click,
 * all driven by a ConversationMomentViewModel.
 */
public class MomentDetailBinding extends ConversationMomentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their index in the bindings array;
     * indices 0 to 3 are the bound views and 4 to 6 are these id-only views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_moments, 4);
        sViewsWithIds.put(R.id.linearLayout6, 5);
        sViewsWithIds.put(R.id.lightBackButton, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mClickListener;

    /**
     * 7 is the length of the bindings array, one entry per mapped view, with index 0 being the
     * root ConstraintLayout.
     */
    public MomentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MomentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots that onFieldChange switches over; the casts pick the
        // superclass views out of the array by index.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[3]
            , (LightBackButton) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConversationMomentViewPager) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags on the bound views once they have been mapped, then tags the root so the
        // binding can be found from it.
        this.nextButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // One listener is built here and reused; executeBindings attaches it only on a full
        // invalidation.
        mClickListener = new ClickHandler(this, 1);
        // Sets the full-invalidation bit 0x10, so the first executeBindings pass refreshes every
        // view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 55 belongs to this layout; any other id returns false and leaves the
        // state unchanged.
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((ConversationMomentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConversationMomentViewModel ViewModel) {
        // Slot 1 observes the view model object itself, so its whole-object notifications also set
        // bit 0x2 through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x13, 0x16 and 0x1a, so a new view model refreshes the title,
            // the icon and the count text together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model or a field is null: no title text, the report
        // icon, and a hidden count text.
        java.lang.String momentDetailViewModelTitleGet = null;
        Drawable momentDetailViewModelDeletableDrawable = null;
        java.lang.String momentDetailViewModelSubTitleGet = null;
        boolean momentDetailViewModelSubTitleLengthGt0 = false;
        ObservableField<String> momentDetailViewModelTitle = null;
        boolean momentDetailViewModelDeletableGet = false;
        ObservableBoolean momentDetailViewModelDeletable = null;
        ObservableField<String> momentDetailViewModelSubTitle = null;
        ConversationMomentViewModel momentDetailViewModel = mViewModel;

        // 0x1f is the union of every input bit, and every mask below is a subset of it; with none
        // set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers a full invalidation, a new view model or a title field change. For
            // example, a subtitle-only change (0x8) skips this block, and the title text keeps its
            // value.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (momentDetailViewModel != null) {
                        momentDetailViewModelTitle = momentDetailViewModel.getTitle();
                    }
                    // Points slot 0 at the current title field, which may be null, so later
                    // changes to that field set bit 0x1.
                    updateRegistration(0, momentDetailViewModelTitle);


                    if (momentDetailViewModelTitle != null) {
                        momentDetailViewModelTitleGet = momentDetailViewModelTitle.get();
                    }
            }
            // 0x16 covers a full invalidation, a new view model or a deletable change; a null flag
            // reads as false.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (momentDetailViewModel != null) {
                        momentDetailViewModelDeletable = momentDetailViewModel.getDeletable();
                    }
                    updateRegistration(2, momentDetailViewModelDeletable);


                    if (momentDetailViewModelDeletable != null) {
                        momentDetailViewModelDeletableGet = momentDetailViewModelDeletable.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(momentDetailViewModelDeletableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // a deletable moment shows the delete icon, otherwise the report icon
                    momentDetailViewModelDeletableDrawable = ((momentDetailViewModelDeletableGet) ? (DrawableUtils.getDrawable(nextButton.getContext(), R.drawable.btn_delete_white)) : (DrawableUtils.getDrawable(nextButton.getContext(), R.drawable.btn_report_white)));
            }
            // 0x1a covers a full invalidation, a new view model or a subtitle change; the text and
            // the visibility of the count come from the same value.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (momentDetailViewModel != null) {
                        momentDetailViewModelSubTitle = momentDetailViewModel.getSubtitle();
                    }
                    updateRegistration(3, momentDetailViewModelSubTitle);


                    if (momentDetailViewModelSubTitle != null) {
                        momentDetailViewModelSubTitleGet = momentDetailViewModelSubTitle.get();
                    }


                    // The count text shows only for a non-empty subtitle: null and "" both give
                    // length 0 and hide it, while "3" gives 1 > 0 and shows it.
                    momentDetailViewModelSubTitleLengthGt0 = ((momentDetailViewModelSubTitleGet != null) ? (momentDetailViewModelSubTitleGet.length()) : (0)) > (0);
            }
        }
        // The view writes use the same masks as the reads above, so each view is written only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.countText, momentDetailViewModelSubTitleGet);
            ViewBindings.setViewVisibility(this.countText, momentDetailViewModelSubTitleLengthGt0, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextBindingAdapter.setText(this.titleText, momentDetailViewModelTitleGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ImageBindingAdapter.setImageDrawable(this.nextButton, momentDetailViewModelDeletableDrawable);
        }
        // The listener never changes, so it is attached only on a full invalidation (bit 0x10),
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextButton.setOnClickListener(mClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((ConversationMomentViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubTitle((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveTitle(ObservableField LiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ConversationMomentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeletable(androidx.databinding.ObservableBoolean ViewModelDeletable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(ObservableField ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        ConversationMomentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
