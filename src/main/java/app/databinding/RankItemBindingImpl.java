/*
 * Binds one rank row: an icon from the view model's small image URL, a title from its name, and a
 * level label. The row is dimmed or emphasized depending on whether the item's level equals the
 * account level. setViewModel registers the model in slot 4, and each pass registers the four
 * inner observables in slots 0 to 3, so a change to any of them goes through onFieldChange to one
 * dirty bit and a later pass. Each pass copies the bits and re-reads only the groups they touch.
 * It then writes views in groups tested with the same masks, so a view is updated only when its
 * inputs were recomputed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import com.evnetra.hellobot.R;
import profileviewmodel.MyProfileViewModel;
import rank.RankItemViewModel;

/**
 * Binds one rank row to a RankItemViewModel and dims or highlights the row by comparing the item's
 * level with the account level.
 */
public class RankItemBindingImpl extends RankItemBinding {

    /**
     * No included layouts or id-only views are declared, so mapBindings fills only the tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;

    // dirty flags: 0x1 image url, 0x2 level, 0x4 account level, 0x8 name, 0x10 view model, 0x20 all
    private long mDirtyFlags = -1L;

    public RankItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // The layout has four views to map (root, rank icon, rank name, title), so mapBindings
        // builds an array of four.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RankItemBindingImpl(DataBindingComponent _bindingComponent, View root, @NonNull Object[] bindings) {
        // Five observable slots (0 to 4) match the localFieldId cases handled in onFieldChange.
        super(_bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing the binding tags on the mapped views keeps the layout's tag markers from
        // showing up as real view tags.
        this.characterImg.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is held in this class as titleView, which receives the item's name and the
        // typeface choice.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        // invalidateAll comes last because the pass it requests reads every view field assigned
        // above.
        invalidateAll();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so each case has to match the slot
     * number used in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 carries the small image URL field, 1 the level, 2 the account level and 3
                // the name, matching the updateRegistration calls in executeBindings.
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLikeCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeCommentCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 4:
                return setOnChangeItem((RankItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (the whole object changed) marks the item dirty, and any other property id
     * returns false.
     */
    private boolean setOnChangeItem(RankItemViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, so the next pass re-reads the small image URL and reloads the icon, and nothing
     * else.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which reruns the level comparison and also rewrites the level text, since 0x32
     * includes this bit.
     */
    private boolean onChangeLikeCount(ObservableInt LikeCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which reruns the comparison and restyles the row but leaves the level text alone,
     * since 0x32 does not include this bit.
     */
    private boolean onChangeCommentCount(ObservableInt CommentCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, so only the name is re-read into titleView.
     */
    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so changes that arrive while views
        // update are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> item_label = null;
        ObservableInt item_level = null;
        ObservableInt item_accountLevel = null;
        int item_accountLevel_getI2 = 0;
        int item_level_get = 0;
        int TextViewLabelAndroidColorGray900TextViewLabelAndroidColorWhite = 0;
        float viewLabelAndroidAlpha10Float02f1Float10f0 = 0f;
        boolean booleanOneTrueZero2 = false;
        ObservableField<String> item_label_smallImageUrl = null;
        String itemLabelName = null;
        String item_label_smallImageUrl_value = null;
        Drawable TextViewLabelAndroidBackgroundRoundedBoxGray900TextViewLabelAndroidBackgroundRoundedBoxGray200 = null;
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs again.
        RankItemViewModel item = viewModel;

        // 0x3f covers the five source bits plus 0x20 (all). A pass with none of them set does
        // nothing.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means image url, view model or all. Any of these forces the image url to be
            // read again.
            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.getSmallImageUrl()
                    item_label_smallImageUrl = item.getSmallImageUrl();
                }
                // Re-registering on every pass moves the listener to the new observable when the
                // view model is swapped, and detaches it when the view model is null.
                updateRegistration(0, item_label_smallImageUrl);


                if (item_label_smallImageUrl != null) {
                    // read item.getSmallImageUrl().get()
                    item_label_smallImageUrl_value = item_label_smallImageUrl.get();
                }
            }
            // 0x36 covers level, account level, view model and all. The highlight state depends on
            // both levels.
            if ((dirtyFlags & 0x36L) != 0) {

                if (item != null) {
                    // read item.getLevel() and item.getAccountLevel()
                    item_level = item.getLevel();
                    item_accountLevel = item.getAccountLevel();
                }
                // Both level observables are re-registered together, so a change to either one
                // reaches the comparison below.
                updateRegistration(1, item_level);
                updateRegistration(2, item_accountLevel);


                // A missing observable leaves the value at 0. So when both are missing the levels
                // compare equal and the row shows as highlighted.
                if (item_level != null) {
                    item_level_get = item_level.get();
                }
                if (item_accountLevel != null) {
                    item_accountLevel_getI2 = item_accountLevel.get();
                }


                // read item.getLevel().get() == item.getAccountLevel().get()
                booleanOneTrueZero2 = (item_level_get) == (item_accountLevel_getI2);
                // Bits 0x40 to 0x800 only record which branch was taken, and nothing later in this
                // method tests them.
                if ((dirtyFlags & 0x36L) != 0) {
                    if (booleanOneTrueZero2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // items whose level differs from the account level are dimmed
                viewLabelAndroidAlpha10Float02f1Float10f0 = (booleanOneTrueZero2) ? 1.0f : 0.2f;
                // A matching row gets white text on a dark box, and any other row gets gray_700
                // text on a light box.
                TextViewLabelAndroidColorGray900TextViewLabelAndroidColorWhite = (booleanOneTrueZero2) ? getColorFromResource(nickname, R.color.white) : getColorFromResource(nickname, R.color.gray_700);
                // The drawable is loaded through AppCompatResources with the label's context and
                // picked by the same comparison as the text color, so background and text always
                // change as a pair.
                TextViewLabelAndroidBackgroundRoundedBoxGray900TextViewLabelAndroidBackgroundRoundedBoxGray200 = (booleanOneTrueZero2) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(nickname.getContext(), R.drawable.rounded_box_gray_900) : androidx.appcompat.content.res.AppCompatResources.getDrawable(nickname.getContext(), R.drawable.rounded_box_gray_200);
            }
            // 0x38 is name, view model and all, so the name is re-read when its field fires, when
            // the view model is replaced, or on a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.getName()
                    item_label = item.getName();
                }
                updateRegistration(3, item_label);


                if (item_label != null) {
                    // read item.getName().get()
                    itemLabelName = item_label.get();
                }
            }
        }
        // Alpha, bold typeface, background and text color all come from the same comparison, so
        // they are applied together.
        if ((dirtyFlags & 0x36L) != 0) {

            // View.setAlpha needs API 11, so older builds keep the icon's default alpha.
            if (getBuildSdkInt() >= 11) {
                this.characterImg.setAlpha(viewLabelAndroidAlpha10Float02f1Float10f0);
            }
            RankItemViewModel.TypefaceBinding.setBoldTypeface(this.titleView, booleanOneTrueZero2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nickname, TextViewLabelAndroidBackgroundRoundedBoxGray900TextViewLabelAndroidBackgroundRoundedBoxGray200);
            this.nickname.setTextColor(TextViewLabelAndroidColorGray900TextViewLabelAndroidColorWhite);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null URL reaches loadImageArgb when the view model or its image field is missing.
            BindingAdapters.loadImageArgb(this.characterImg, item_label_smallImageUrl_value, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // titleView is given null text when the view model or its name field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemLabelName);
        }
        // 0x32 leaves out the account-level bit, because the level text shows only the item's own
        // level.
        if ((dirtyFlags & 0x32L) != 0) {

            // item_level_get was filled in the 0x36 block, which always runs whenever this one
            // does, because every bit of 0x32 is also in 0x36.
            MyProfileViewModel.setRankLevelText(this.nickname, item_level_get, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The 0x20 from invalidateAll keeps this true until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting 0x20 alone is enough, since every group in executeBindings includes the 0x20 bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the generated id for the viewModel variable. Any other id is reported as not set.
        if (55 == variableId) {
            setViewModel((RankItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankItemViewModel ViewModel) {
        // Registering in slot 4 means fieldId-0 changes on the view model reach setOnChangeItem.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of the bindable viewModel are told about the swap, and then a pass is
        // scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
