/*
 * Binds the Hellobot profile dialog layout to a ProfileHellobotViewModel through a dirty-bit mask.
 * Six observable fields of the view model each own one bit, change callbacks set those bits, and
 * executeBindings reads and clears the mask under the lock, then refreshes only the views whose
 * bits are set. Bit 6 (the view model itself) and bit 7 (full invalidation) are part of every
 * section's mask, so replacing the view model or invalidating everything refreshes all views.
 * Three click listeners are built once in the constructor and route clicks by source id to
 * whatever view model is current.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetra.hellobot.BR;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.model.FixedMenuItem;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;
import com.evnetra.hellobot.generated.callback.OnClickListener;
import com.evnetra.hellobot.utils.databinding.BindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogProfileHellobotBindingImpl extends DialogProfileHellobotBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array for views that have an id but no binding
        // expression; slots 10-13 follow the bound views in 0-9, which is why mapBindings is told
        // there are 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 10);
        sViewsWithIds.put(R.id.profile_negative_margin, 11);
        sViewsWithIds.put(R.id.curved_background, 12);
        sViewsWithIds.put(R.id.profile_view, 13);
    }
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageButton mboundView4;
    @NonNull
    private final RelativeLayout mboundView8;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogProfileHellobotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array with the inflated views, and the private constructor
        // casts each slot to its widget type, so slot numbers here and in sViewsWithIds must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogProfileHellobotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching slots 0-6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[12]
            , (CircleImageView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Tags are cleared once mapBindings has used them to find the views, and setRootTag then
        // attaches this binding to the root.
        this.ivProfile.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nestedScroll.setTag(null);
        this.profileCover.setTag(null);
        this.rvMenu.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Sets only bit 7, which every section mask includes, so the first pass binds every view
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough because 0x80 already selects every
                // section, so older bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding pass is still owed; the lock keeps this read consistent with
        // callbacks that OR bits in.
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
        // Id 1 is the only variable this layout accepts; any other id stores nothing and returns
        // false.
        if (1 == variableId) {
            setViewModel((ProfileHellobotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileHellobotViewModel ViewModel) {
        // Registering under local id 6 routes the model's own change notifications to
        // onChangeViewModel and drops the listener on any previously set model.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every section mask, so the next pass re-reads all six fields from the
            // new model; with a null model every view receives null.
            mDirtyFlags |= 0x40L;
        }
        // Id 1 is the same id setVariable accepts, telling observers of this binding that
        // viewModel changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts to the type
        // registered there and sets its bit, e.g. slot 3 (profileUrl) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntroMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelJob((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProfileUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCoverImageUrl((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMenus((ObservableArrayList<FixedMenuItem>) object, fieldId);
            case 6 :
                return onChangeViewModel((ProfileHellobotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntroMessage(ObservableField<String> ViewModelIntroMessage, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set raises, marks the bit;
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJob(ObservableField<String> ViewModelJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(ObservableField<String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverImageUrl(ObservableField<String> ViewModelCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenus(ObservableArrayList<FixedMenuItem> ViewModelMenus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileHellobotViewModel ViewModel, int fieldId) {
        // For the view model itself only BR._all counts; a notification for one of its individual
        // properties returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIntroMessageGet = null;
        ObservableField<String> viewModelIntroMessage = null;
        ProfileHellobotViewModel viewModel = mViewModel;
        String viewModelNameGet = null;
        String viewModelProfileUrlGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelCoverImageUrlGet = null;
        String viewModelJobGet = null;
        ObservableField<String> viewModelProfileUrl = null;
        ObservableField<String> viewModelCoverImageUrl = null;
        ObservableField<String> viewModelJob = null;
        ObservableArrayList<FixedMenuItem> viewModelMenus = null;

        // Each mask is the field's own bit plus 0x40 and 0x80; e.g. 0xc1 = 0x80 | 0x40 | 0x01, so
        // a change to name alone (0x02) skips this block.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.introMessage
                    viewModelIntroMessage = viewModel.introMessage;
                }
                // Registering even when the field is null unregisters the earlier field, so a
                // replaced or cleared view model stops triggering rebinds.
                updateRegistration(0, viewModelIntroMessage);


                if (viewModelIntroMessage != null) {
                    // read viewModel.introMessage.get()
                    viewModelIntroMessageGet = viewModelIntroMessage.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.job
                    viewModelJob = viewModel.job;
                }
                updateRegistration(2, viewModelJob);


                if (viewModelJob != null) {
                    // read viewModel.job.get()
                    viewModelJobGet = viewModelJob.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileUrl
                    viewModelProfileUrl = viewModel.profileUrl;
                }
                updateRegistration(3, viewModelProfileUrl);


                if (viewModelProfileUrl != null) {
                    // read viewModel.profileUrl.get()
                    viewModelProfileUrlGet = viewModelProfileUrl.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coverImageUrl
                    viewModelCoverImageUrl = viewModel.coverImageUrl;
                }
                updateRegistration(4, viewModelCoverImageUrl);


                if (viewModelCoverImageUrl != null) {
                    // read viewModel.coverImageUrl.get()
                    viewModelCoverImageUrlGet = viewModelCoverImageUrl.get();
                }
        }
        // The menus list is only registered and handed on as a whole; its items are not read here.
        if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.menus
                    viewModelMenus = viewModel.menus;
                }
                updateRegistration(5, viewModelMenus);
        }
        // Views are written after all reads with the same masks, so a view is touched only when
        // its field was re-read in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapter.loadImage(this.ivProfile, viewModelProfileUrlGet);
        }
        // Listeners are attached only on a full invalidation; they read mViewModel at click time,
        // so replacing the view model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ProfileHellobotViewModel.loadCoverImage(this.profileCover, viewModelCoverImageUrlGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // bindProfileMenus receives the list object itself, or null when no view model is set.
            ProfileHellobotViewModel.bindProfileMenus(this.rvMenu, viewModelMenus);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.textView13, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.textView14, viewModelJobGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.textView15, viewModelIntroMessageGet);
        }
    }
    /**
     * Reads mViewModel when the click happens and does nothing if it is null; sourceId comes from
     * the OnClickListener instances built in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProfileHellobotViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickShare();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickProfileButton();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80. The
     * mapping below gives each bit's meaning.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.introMessage
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.job
        flag 3 (0x8L): viewModel.profileUrl
        flag 4 (0x10L): viewModel.coverImageUrl
        flag 5 (0x20L): viewModel.menus
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
