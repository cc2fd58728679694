/*
 * Binds a rank screen to a RankViewModel: a ranking list, a guide list, profile and card images,
 * name and rank-name texts, container visibility and an included promotion banner. Each LiveData
 * or observable the model exposes is registered under its own local id. A change sets that id's
 * bit in dirtyFlags, and executeBindings re-reads and reapplies only the views whose masks include
 * that bit. A new model sets 0x100, which every mask contains, so every value is refreshed. Clicks
 * come back through onClick with ids 1 and 2 and are forwarded to the model or its promotion
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.guide.GuideRecyclerView;
import com.evnetra.hellobot.utils.custom.BackButton;

import de.hdodenhof.circleimageview.CircleImageView;

import click.ClickHandler;
import app.binding2.ViewBindings;
import profileviewmodel.MyProfileViewModel;
import rank.RankPromotionViewModel;
import rank.RankViewModel;
import util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class RankBinding extends RankActivityBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 16 binding slots in total; rank_promotion_banner is included inside slot 9 and gets slot
        // 11.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(9, new String[]{"rank_promotion_banner"}, new int[]{11},
                new int[]{R.layout.rank_promotion_banner});
        // Views located by resource id: the toolbar container, the back button and two Space
        // views, in slots 12 to 15.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.container_toolbar, 12);
        VIEW_ID_MAP.put(R.id.btn_back, 13);
        VIEW_ID_MAP.put(R.id.space_guide_x, 14);
        VIEW_ID_MAP.put(R.id.space_guide_y, 15);
    }

    /**
     * Both listeners are ClickHandlers that report back to onClick: guideClickListener with id 1
     * and backClickListener with id 2.
     */
    private final View.OnClickListener guideClickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Bit n belongs to local field id n, from 0x1 for the profile URL up to 0x200 for the rank
     * name. 0x100 is the model itself and 0x400 the initial bind. invalidateAll in the constructor
     * overwrites the -1 start value.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout container;
    @Nullable
    private final TextView nameText;
    private final RankPromotionBannerBinding rankPromotionBanner;
    @NonNull
    private final ImageView profileImage2;


    public RankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }


    private RankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 covers ids 0 to 9 in onFieldChange. Slots 0, 4, 7 and 11 are
        // kept as private fields here, and the rest go to the superclass.
        super(bindingComponent, root, 10,
                (BackButton) bindings[13],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[1],
                (CircleImageView) bindings[3],
                (RecyclerView) bindings[8],
                (GuideRecyclerView) bindings[10],
                (Space) bindings[14],
                (Space) bindings[15],
                (TextView) bindings[6],
                (TextView) bindings[5]
                );

        this.rankContainer.setTag(null);
        this.vipContainer.setTag(null);
        this.homeCowImage.setTag(null);
        this.activePortrait.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.profileImage2 = (ImageView) bindings[4];
        this.profileImage2.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.rankPromotionBanner = (RankPromotionBannerBinding) bindings[11];
        // Links the banner binding to this one, so the banner's rebind requests go through this
        // binding.
        this.setContainedBinding(this.rankPromotionBanner);
        this.rankingList.setTag(null);
        this.guideList.setTag(null);
        this.filterText.setTag(null);
        this.titleText.setTag(null);


        this.setRootTag(root);

        this.backClickListener = new ClickHandler(this, 2);
        this.guideClickListener = new ClickHandler(this, 1);
        // Runs after every view field is assigned, setting 0x400 and scheduling the first pass.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set by changes arriving mid-pass remain for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RankViewModel viewModel = rankViewModel;
        String viewModelRankNameText = null;
        String viewModelProfileUrlText;
        RankPromotionViewModel viewModelRankPromotion;
        String viewModelCardImageUrl;
        ArrayList viewModelRanksList;
        boolean viewModelGuideVisibleUnbox;
        boolean viewModelGuideVisibleNot;
        ArrayList viewModelGuideSlotList;
        boolean viewModelRankPromotionVisibleUnbox;
        String viewModelNameText;

        // 0x7ff covers all eleven bits, so the else branch below is reached only when no bit is
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block tests its own bit plus 0x100 (new model) and 0x400 (initial bind), here
            // 0x501. With a null model the LiveData is null, updateLiveDataRegistration drops any
            // old observer, and the URL becomes null.
            if ((dirtyFlags & 0x501L) != 0) {
                LiveData viewModelProfileUrl = null;
                if (viewModel != null) {
                    viewModelProfileUrl = viewModel.getProfileUrl();
                }
                updateLiveDataRegistration(0, viewModelProfileUrl);


                if (viewModelProfileUrl != null) {
                    viewModelProfileUrlText = (String) viewModelProfileUrl.getValue();
                } else {
                    viewModelProfileUrlText = null;
                }
            } else {
                viewModelProfileUrlText = null;
            }

            // The promotion model is an observable registered as id 1, not LiveData, so it is
            // passed to the banner as is instead of being unwrapped.
            if ((dirtyFlags & 0x502L) != 0) {
                if (viewModel != null) {
                    viewModelRankPromotion = viewModel.getRankPromotionViewModel();
                } else {
                    viewModelRankPromotion = null;
                }
                updateRegistration(1, viewModelRankPromotion);
            } else {
                viewModelRankPromotion = null;
            }

            if ((dirtyFlags & 0x504L) != 0) {
                LiveData viewModelCardImage = null;
                if (viewModel != null) {
                    viewModelCardImage = viewModel.getCardImageUrl();
                }
                updateLiveDataRegistration(2, viewModelCardImage);


                if (viewModelCardImage != null) {
                    viewModelCardImageUrl = (String) viewModelCardImage.getValue();
                } else {
                    viewModelCardImageUrl = null;
                }
            } else {
                viewModelCardImageUrl = null;
            }

            // A ranks-only change leaves dirtyFlags at 0x8. Since 0x8 & 0x508 is nonzero, the list
            // is resubmitted; since 0x8 & 0x501 is zero, the profile image is not reloaded.
            if ((dirtyFlags & 0x508L) != 0) {
                LiveData viewModelRanks = null;
                if (viewModel != null) {
                    viewModelRanks = viewModel.getRanks();
                }
                updateLiveDataRegistration(3, viewModelRanks);


                if (viewModelRanks != null) {
                    viewModelRanksList = (ArrayList) viewModelRanks.getValue();
                } else {
                    viewModelRanksList = null;
                }
            } else {
                viewModelRanksList = null;
            }

            // safeUnbox turns a null LiveData or a null value into false, so with no model the
            // guide counts as hidden and its negation is true.
            if ((dirtyFlags & 0x510L) != 0) {
                LiveData viewModelGuideVisible = null;
                if (viewModel != null) {
                    viewModelGuideVisible = viewModel.getGuideVisible();
                }
                updateLiveDataRegistration(4, viewModelGuideVisible);


                viewModelGuideVisibleUnbox = ViewDataBinding.safeUnbox(viewModelGuideVisible != null ? (Boolean) viewModelGuideVisible.getValue() : null);


                viewModelGuideVisibleNot = ViewDataBinding.safeUnbox(!viewModelGuideVisibleUnbox);
            } else {
                viewModelGuideVisibleUnbox = false;
                viewModelGuideVisibleNot = false;
            }

            if ((dirtyFlags & 0x520L) != 0) {
                LiveData viewModelGuideList = null;
                if (viewModel != null) {
                    viewModelGuideList = viewModel.getGuideList();
                }
                updateLiveDataRegistration(5, viewModelGuideList);


                if (viewModelGuideList != null) {
                    viewModelGuideSlotList = (ArrayList) viewModelGuideList.getValue();
                } else {
                    viewModelGuideSlotList = null;
                }
            } else {
                viewModelGuideSlotList = null;
            }


            if ((dirtyFlags & 0x540L) != 0) {
                LiveData viewModelRankPromotionVisible = null;
                if (viewModel != null) {

                    viewModelRankPromotionVisible = viewModel.getRankPromotionVisible();
                }

                updateLiveDataRegistration(6, viewModelRankPromotionVisible);


                viewModelRankPromotionVisibleUnbox = ViewDataBinding.safeUnbox(viewModelRankPromotionVisible != null ? (Boolean) viewModelRankPromotionVisible.getValue() : null);
            } else {
                viewModelRankPromotionVisibleUnbox = false;
            }

            if ((dirtyFlags & 0x580L) != 0) {
                LiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }

                updateLiveDataRegistration(7, viewModelName);


                if (viewModelName != null) {
                    viewModelNameText = (String) viewModelName.getValue();
                } else {
                    viewModelNameText = null;
                }
            } else {
                viewModelNameText = null;
            }

            // 0x700 = 0x400|0x200|0x100, because the rank name uses id 9, bit 0x200. When this
            // block is skipped, viewModelRankNameText keeps its null start value.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData viewModelRankName = null;
                if (viewModel != null) {
                    viewModelRankName = viewModel.getRankName();
                }
                updateLiveDataRegistration(9, viewModelRankName);


                if (viewModelRankName != null) {
                    viewModelRankNameText = (String) viewModelRankName.getValue();
                }
            }
        } else {
            viewModelRankNameText = null;
            viewModelNameText = null;
            viewModelProfileUrlText = null;
            viewModelCardImageUrl = null;
            viewModelRankPromotion = null;
            viewModelGuideSlotList = null;
            viewModelRanksList = null;
            viewModelRankPromotionVisibleUnbox = false;
            viewModelGuideVisibleUnbox = false;
            viewModelGuideVisibleNot = false;
        }


        // The two views swap on guide visibility: rankContainer follows the negated value and
        // homeCowImage the plain one. A null value therefore shows rankContainer.
        if ((dirtyFlags & 0x510L) != 0) {
            ViewBindings.setViewVisibility(rankContainer, viewModelGuideVisibleNot, false);
            ViewBindings.setViewVisibility(homeCowImage, viewModelGuideVisibleUnbox, true);
        }

        // Set only on the initial bind: vipContainer reports id 2, which ends in the promotion's
        // onLinkClick, and nameText reports id 1, the guide click.
        if ((dirtyFlags & 0x400L) != 0) {
            this.vipContainer.setOnClickListener(backClickListener);
            this.nameText.setOnClickListener(guideClickListener);
        }

        if ((dirtyFlags & 0x540L) != 0) {
            ViewBindings.setViewVisibility(vipContainer, viewModelRankPromotionVisibleUnbox, false);
        }

        // Loads the profile URL into activePortrait, with the default user-profile drawable
        // supplied as placeholder.
        if ((dirtyFlags & 0x501L) != 0) {
            CircleImageView avatar = activePortrait;
            ViewBindings.loadImageWithPlaceholder(avatar, viewModelProfileUrlText, DrawableUtils.getDrawable(avatar.getContext(), R.drawable.img_userprofile_default));
        }

        if ((dirtyFlags & 0x504L) != 0) {
            ViewBindings.loadImage(profileImage2, viewModelCardImageUrl, false);
        }

        // Hands the promotion model to the included banner; the banner's views update when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x502L) != 0) {
            rankPromotionBanner.setItem(viewModelRankPromotion);
        }

        // Both lists take the values read above, which are null when the model or its LiveData is
        // null.
        if ((dirtyFlags & 0x508L) != 0) {
            ViewBindings.submitFixedList(rankingList, viewModelRanksList, false);
        }

        if ((dirtyFlags & 0x520L) != 0) {
            ViewBindings.submitFixedList(guideList, viewModelGuideSlotList, false);
        }

        // The rank name goes into filterText through MyProfileViewModel's adapter, and the name
        // goes into titleText through the description adapter.
        if ((dirtyFlags & 0x700L) != 0) {
            MyProfileViewModel.setRankNameText(filterText, viewModelRankNameText, false);
        }

        if ((dirtyFlags & 0x580L) != 0) {
            RankViewModel.DescriptionBinding.setDescriptionText(titleText, viewModelNameText);
        }

        // Runs the banner's pending bindings last, after setItem, so the banner shows the model
        // set in this same pass.
        executeBindingsOn(rankPromotionBanner);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rankPromotionBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        rankPromotionBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfileUrl((LiveData<String>) object, fieldId);
            case 1:
                return onChangeRankPromotion((RankPromotionViewModel) object, fieldId);
            case 2:
                return onChangeCardImageUrl((LiveData<String>) object, fieldId);
            case 3:
                return onChangeRanks((LiveData<List<Object>>) object, fieldId);
            case 4:
                return onChangeGuideVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeGuideList((LiveData<List<Object>>) object, fieldId);
            case 6:
                return onChangeRankPromotionVisible((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeName((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModel((RankViewModel) object, fieldId);
            case 9:
                return onChangeRankName((LiveData<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeProfileUrl(LiveData<String> viewModelProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRankPromotion(RankPromotionViewModel viewModelRankPromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardImageUrl(LiveData<String> viewModelCardImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRanks(LiveData<List<Object>> viewModelRanks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuideVisible(LiveData<Boolean> viewModelGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuideList(LiveData<List<Object>> viewModelGuideList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRankPromotionVisible(LiveData<Boolean> viewModelRankPromotionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(LiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which appears in every mask, so a model-wide notification re-reads every value.
     */
    private boolean onChangeViewModel(RankViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRankName(LiveData<String> viewModelRankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the model as id 8, stores it in rankViewModel, marks 0x100 and announces variable
     * 55 before scheduling a rebind. Passing null drops the registration, and the next pass resets
     * every view to its default.
     */
    public void setViewModel(@Nullable RankViewModel viewModel) {
        updateRegistration(8, viewModel);
        rankViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rankPromotionBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int viewId, View view) {
        RankViewModel viewModel;
        switch (viewId) {
            case 1:
                viewModel = this.rankViewModel;
                if (viewModel != null) {
                    viewModel.onGuideClick();
                }
                break;
            case 2:
                viewModel = this.rankViewModel;
                if (viewModel != null) {
                    RankPromotionViewModel promotionViewModel = viewModel.getRankPromotionViewModel();
                    if (promotionViewModel != null) {
                        promotionViewModel.onLinkClick();
                    }
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isVariableViewModel = 55 == variableId;
        if (isVariableViewModel) {
            setViewModel((RankViewModel) value);
            return true;
        } else {
            return false;
        }
    }
}
