/*
 * Keeps a rank detail row's icon, description label and rank text in step with a
 * RankDetailViewModel and its observable fields. Each observed field owns one bit in mDirtyFlags.
 * A field change sets its bit through onFieldChange, setItem sets the view-model bit, and
 * invalidateAll sets the full-rebind bit. requestRebind schedules executeBindings, which takes and
 * clears the flags under the lock, re-reads and re-registers only the fields whose bits are set,
 * and writes the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import rank.RankDetailViewModel;

public class RankInfoBinding extends RankInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final TextView labelTextView;
    // one bit per observed field; 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public RankInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 and 2 go up as the parent's icon
        // and rank text, and 3 is the description label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RankInfoBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // The 5 is the number of local observable field ids this binding registers, 0 through 4,
        // matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                5,

                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        rankIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelTextView = (TextView) bindings[3];
        labelTextView.setTag(null);
        rankText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit, which lies inside all three view
        // masks, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits as follows: 0 image URL is 0x1, 1 level is 0x2, 2
        // description is 0x4, 3 rank name is 0x8, and 4 the view model itself is 0x10. An unknown
        // id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRankBigImageUrl((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLevel((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelRankDescription((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelRankName((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModel((RankDetailViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelRankBigImageUrl(ObservableField<String> viewModelRankBigImageUrl, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks the bit. Any other property id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLevel(ObservableInt viewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRankDescription(ObservableField<String> viewModelRankDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRankName(ObservableField<String> viewModelRankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RankDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RankDetailViewModel item) {
        // Registering local id 4 before storing the item moves the change listener off any
        // previous view model.
        updateRegistration(4, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 55 that setVariable accepts. The 0x10 bit set just before selects every
        // field branch in the next pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelRankIconValue = null;
        String stringFormatRankItemLabelLevelPointValue = null;
        String stringFormatRankItemLabelLevelViewModelTitleViewModelLevelValue = null;
        String viewModelRankDescriptionValue = null;
        synchronized (this) {
            // The snapshot and the clear happen under the same lock the change handlers use, so a
            // bit set after the snapshot survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RankDetailViewModel viewModel = RankInfoBinding.this.item;

        boolean viewModelDirtyFlagIsNotZero = (dirtyFlags & 0x3fL) != 0L;
        if (viewModelDirtyFlagIsNotZero) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> viewModelRankIcon = null;
                if (viewModel != null) {
                    viewModelRankIcon = viewModel.getRankBigImageUrl();
                }

                // Re-registering on each pass follows the view model's current field object. With
                // a null view model the registration is cleared and the icon gets a null URL.
                updateRegistration(0, viewModelRankIcon);

                viewModelRankIconValue = viewModelRankIcon != null ? viewModelRankIcon.get() : null;
            }
            // 0x3a groups level and rank name because both formatted strings use the level. For
            // example, only the level changing (0x2) rebuilds both strings and rewrites the rank
            // text, while the icon (0x31) and the label (0x34) are left alone.
            if ((dirtyFlags & 0x3aL) != 0L) {
                ObservableInt viewModelLevel = null;
                ObservableField<String> viewModelRankName = null;
                if (viewModel != null) {
                    viewModelLevel = viewModel.getRankLevel();
                    viewModelRankName = viewModel.getRankName();
                }

                updateRegistration(1, viewModelLevel);
                updateRegistration(3, viewModelRankName);

                // A missing level field formats as 0 and a missing name as null.
                int viewModelLevelValue = viewModelLevel != null ? viewModelLevel.get() : 0;
                String viewModelTitleValue = viewModelRankName != null ? viewModelRankName.get() : null;
                stringFormatRankItemLabelLevelPointValue = rankText.getResources().getString(R.string.profile_screen_label_rank_name_level_point, Integer.valueOf(viewModelLevelValue));
                stringFormatRankItemLabelLevelViewModelTitleViewModelLevelValue = rankText.getResources().getString(R.string.profile_screen_label_rank_name_level, viewModelTitleValue, Integer.valueOf(viewModelLevelValue));
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField<String> viewModelRankDescription = null;
                if (viewModel != null) {
                    viewModelRankDescription = viewModel.getRankDescription();
                }

                updateRegistration(2, viewModelRankDescription);

                viewModelRankDescriptionValue = viewModelRankDescription != null ? viewModelRankDescription.get() : null;
            }
        }

        // Each apply mask repeats its compute mask above, so a view is written only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindings.loadImageArgb(rankIcon, viewModelRankIconValue, false);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextBindingAdapter.setText(labelTextView, viewModelRankDescriptionValue);
        }
        if ((dirtyFlags & 0x3aL) != 0L) {
            // The full string, the point string and a resolved color resource value go together to
            // setColorHighlight.
            ViewBindings.setColorHighlight(rankText, stringFormatRankItemLabelLevelViewModelTitleViewModelLevelValue, stringFormatRankItemLabelLevelPointValue, ViewDataBinding.getColorFromResource(rankText, R.color.gray_600));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 55 returns false and leaves the item unchanged.
        if (55 == variableId) {
            setItem((RankDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
