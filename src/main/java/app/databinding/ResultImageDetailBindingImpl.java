/*
 * Connects the result image detail layout to a ResultImageViewModel. The public constructor lets
 * mapBindings collect 36 views by tag and by id. The private constructor hands most of them to the
 * base class, keeps six for itself, clears their tags and creates four click listeners. Ten
 * LiveData values from the view model are observed at local fields 0 to 9, and the view model
 * itself at field 10; a change only sets a bit in mDirtyFlags. executeBindings later turns those
 * bits into reads and view writes, and clicks reach the view model through ClickHandler and
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.guide.GuideRecyclerView;
import com.evnetra.hellobot.result_image.model.ResultBottomNotice;
import com.evnetra.hellobot.result_image.model.ResultImage;

import app.binding.ResultImageViewModel;
import binding.BindingAdapters;
import click.ClickHandler;

import java.util.ArrayList;

/**
 * 이미지 결과 상세 화면 바인딩입니다.
 */
public class ResultImageDetailBindingImpl extends ResultImageDetailBinding implements ClickHandler.Listener {

    /**
     * Always null, so mapBindings treats the layout as having no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Views without a binding expression are found
     * by id and placed at slots 28 to 35.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of the four listeners forwards to onClick with its own id, 1 to 4. The view each one is
     * attached to is set in executeBindings.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds slot 1 of the bindings array. This field shadows the inherited toolbarLayout, which
     * holds slot 32.
     */
    @NonNull
    private final CollapsingToolbarLayout toolbarLayout;
    /**
     * Holds slot 17. This field shadows the inherited referralContainer, which holds slot 30.
     */
    @NonNull
    private final ConstraintLayout referralContainer;
    /**
     * Holds slot 22. executeBindings never sets its text directly; it passes the referral flag to
     * bindDescription instead.
     */
    @NonNull
    private final TextView referralTitleText;
    /**
     * Holds slot 24. It is shown or hidden with the referral flag, together with the two shadowing
     * fields above.
     */
    @NonNull
    private final LinearLayout referralLayout;
    /**
     * Holds slot 25 and shows the bottom notice title, which is read only on a view model change
     * or a full rebind.
     */
    @NonNull
    private final TextView noticeTitleText;
    // bits 0-9 mark a changed LiveData, 1024 the view model, 2048 a full rebind
    private long mDirtyFlags = -1L;

    static {
        // view ids
        sIncludes = null;
        // The slots run from 28 to 35. They must stay below the array size of 36 passed to
        // mapBindings, or the lookup overruns the array.
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the private constructor reads back. For example, slot 31
        // is cast to Button and passed as moveDownButton, so changing one side means changing the
        // other.
        sViewsWithIds.put(R.id.view_coordinator, 28);
        sViewsWithIds.put(R.id.view_appbar, 29);
        sViewsWithIds.put(R.id.container_referral, 30);
        sViewsWithIds.put(R.id.btn_move_down, 31);
        sViewsWithIds.put(R.id.view_collapsing, 32);
        sViewsWithIds.put(R.id.iv_result_image, 33);
        sViewsWithIds.put(R.id.sv_result_image, 34);
        sViewsWithIds.put(R.id.divider_chatbot, 35);
    }

    /**
     * The 36 is the size of the bindings array. It must cover every slot index used below, and the
     * highest is 35.
     */
    public ResultImageDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array. Most slots are then
        // dereferenced by setTag, so every slot read in the private constructor must name a view
        // that exists in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * A slot is tied to its base field only by its position in the argument list below, so the
     * order must match the base constructor. The listeners are created before invalidateAll, so
     * they already exist when the first pass attaches them.
     */
    private ResultImageDetailBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // The 11 is the number of observed local fields. Slots 0 to 9 are LiveData values and slot
        // 10 is the view model, which matches the indices used in onFieldChange.
        super(bindingComponent, root, 11,
                (ImageButton) bindings[5], // backButton
                (Button) bindings[31], // moveDownButton
                (ImageButton) bindings[4], // shareButton
                (TextView) bindings[21], // titleText
                (ConstraintLayout) bindings[30], // referralContainer
                (View) bindings[35], // divider
                (ImageView) bindings[13], // headerImage
                (ImageView) bindings[7], // previewImage
                (ImageView) bindings[33], // resultImage
                (ProgressBar) bindings[27], // progressBar
                (GuideRecyclerView) bindings[26], // guideList
                (RecyclerView) bindings[23], // recyclerView
                (NestedScrollView) bindings[34], // resultScrollView
                (TextView) bindings[16], // countText
                (TextView) bindings[15], // dateText
                (TextView) bindings[9], // descriptionText
                (TextView) bindings[14], // emptyText
                (TextView) bindings[3], // likeCountText
                (TextView) bindings[2], // nameText
                (TextView) bindings[11], // reportText
                (TextView) bindings[10], // tagText
                (TextView) bindings[19], // hintText
                (TextView) bindings[20], // messageText
                (TextView) bindings[18], // sourceText
                (TextView) bindings[8], // userNameText
                (AppBarLayout) bindings[29], // appbarLayout
                (ConstraintLayout) bindings[12], // bottomBar
                (CollapsingToolbarLayout) bindings[32], // toolbarLayout
                (CoordinatorLayout) bindings[28], // coordinatorLayout
                (ConstraintLayout) bindings[6]// contentLayout
        );
        // Clearing each tag stops mapBindings from finding the same view again on a later scan.
        // Every view mapped from a layout tag gets this treatment, with setRootTag(root) handling
        // the root itself.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        this.headerImage.setTag(null);
        this.previewImage.setTag(null);
        // Slots 0, 1, 17, 22, 24 and 25 are kept only in this class. They are assigned here
        // because Java allows no statements before the super call.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.referralContainer = (ConstraintLayout) bindings[17];
        this.referralContainer.setTag(null);
        this.referralTitleText = (TextView) bindings[22];
        this.referralTitleText.setTag(null);
        this.referralLayout = (LinearLayout) bindings[24];
        this.referralLayout.setTag(null);
        this.noticeTitleText = (TextView) bindings[25];
        this.noticeTitleText.setTag(null);
        this.progressBar.setTag(null);
        this.guideList.setTag(null);
        this.recyclerView.setTag(null);
        this.userNameText.setTag(null);
        this.dateText.setTag(null);
        this.likeCountText.setTag(null);
        this.tagText.setTag(null);
        this.descriptionText.setTag(null);
        this.tagText.setTag(null);
        this.reportText.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.messageText.setTag(null);
        this.sourceText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // The id given to each ClickHandler is the case onClick takes for that listener, so ids
        // and cases must change together.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.fourthClickListener = new ClickHandler(this, 4);
        // Sets only the full-rebind bit, 2048. Every mask in executeBindings includes 2048, so the
        // first pass fills every view.
        invalidateAll();
    }

    /**
     * Registered at local field 3, and sets bit 8. That bit drives the userName text.
     */
    private boolean onGetItBackTextChanged(LiveData<String> ld$, int fieldId) {
        // Only fieldId 0, the id a LiveData observer reports, sets the bit. Any other id returns
        // false, so the base class requests no rebind.
        if (fieldId == 0) {
            // executeBindings copies and clears mDirtyFlags under this same monitor. Without the
            // lock, a bit set during that swap could be lost.
            synchronized (this) {
                // 8 is 1 << 3. Every handler here sets the bit 1 << its local field, so field 0
                // gives 1 and field 10 gives 1024.
                this.mDirtyFlags |= 8L;
            }
            // Returning true tells the base class the field changed, and that makes it request a
            // rebind.
            return true;
        }
        return false;
    }

    /**
     * The view model is local field 10. Any change to it sets bit 1024, and every mask except the
     * one checked alone for 2048 includes that bit, so all LiveData values are read again.
     */
    private boolean onViewModelChanged(ResultImageViewModel viewModel, int fieldId) {
        // For the view model, fieldId 0 stands for a change of the whole object. A notice for a
        // single property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 8, and sets bit 256. That bit drives the chatbot profile views.
     */
    private boolean onProfileChanged(LiveData<ChatbotData> profileLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 2, and sets bit 4. That bit drives the chatbotName text.
     */
    private boolean onHeartsTextChanged(LiveData<String> ld$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 9, and sets bit 512. That bit drives the visibility of bottomBar.
     */
    private boolean onNoticeFlagChanged(LiveData<Boolean> hasImageLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 7, and sets bit 128. That bit drives the visibility of
     * contentLayout.
     */
    private boolean onCharacterFlagChanged(LiveData<Boolean> hasCharacterLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 1, and sets bit 2. That bit drives the preview image URL.
     */
    private boolean onImageUrlChanged(LiveData<String> imageUrlLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 6, and sets bit 64. That bit drives the visibility of the progress
     * bar.
     */
    private boolean onReferralFlagChanged(LiveData<Boolean> hasReferralLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 4, and sets bit 16. That bit drives the skillName text.
     */
    private boolean onCommentTextChanged(LiveData<String> commentTextLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 5, and sets bit 32. That bit drives the referral views and the
     * reward texts.
     */
    private boolean onImageChanged(LiveData<ResultImage> resultLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered at local field 0, and sets bit 1. That bit drives the link text.
     */
    private boolean onTitleChanged(LiveData<String> chatbotNameLv$, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each mask here is one LiveData bit plus 1024 and 2048, so a value is read again when its
        // own source, the view model or the full rebind changes. For example, 3073 is 2048 + 1024
        // + 1, and 3584 is 2048 + 1024 + 512.
        long localDirtyFlags;
        // Every local keeps its default of null, 0 or false unless its source is read below. The
        // view writes use the same masks as the reads, so a default reaches a view only when the
        // value or the view model is missing.
        String viewModelLink = null;
        String viewModelImageUrl = null;
        String viewModelChatbotName = null;
        String getItBackText = null;
        String viewModelSkillName = null;
        int viewModelReferralReward = 0;
        boolean viewModelHasReferral = false;
        String viewModelResultTitle = null;
        String viewModelDescription = null;
        String heartsPointText = null;
        String getItBackHeartsText = null;
        String presentHeartsText = null;
        String presentPointText = null;
        boolean viewModelLoading = false;
        boolean viewModelHasImage = false;
        String bottomNoticeTitle = null;
        ArrayList<String> bottomNotices = null;
        String profileDefaultMessage = null;
        String profileJob = null;
        String profileName = null;
        String profileUrl = null;
        boolean viewModelContentVisible = false;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The field is read once, so every branch in this pass sees the same view model even if
        // setViewModel replaces it meanwhile.
        ResultImageViewModel viewModel = this.viewModel;
        // 4095 covers bits 0 to 11, so this block runs whenever any flag is set.
        if ((4095L & localDirtyFlags) != 0) {
            // Bit 1 belongs to getLink at slot 0, whose text ends up in messageText.
            if ((localDirtyFlags & 3073L) != 0) {
                LiveData<String> linkLv$ = viewModel != null ? viewModel.getLink() : null;
                // Re-registers slot 0 on the current LiveData, so a replaced LiveData or a null
                // view model stops observing the old one.
                updateLiveDataRegistration(0, linkLv$);
                // String.valueOf turns a null link into the text "null" instead of leaving the
                // view empty.
                viewModelLink = String.valueOf(linkLv$ != null ? (String) linkLv$.getValue() : null);
            }
            // 3074 is 2048 + 1024 + 2: the icon URL from getIconUrl at slot 1, later loaded into
            // previewImage.
            if ((localDirtyFlags & 3074L) != 0) {
                LiveData<String> imageUrlLv$ = viewModel != null ? viewModel.getIconUrl() : null;
                updateLiveDataRegistration(1, imageUrlLv$);
                viewModelImageUrl = imageUrlLv$ != null ? (String) imageUrlLv$.getValue() : null;
            }
            // 3076 adds bit 4: getChatbotName at slot 2, shown in descriptionText.
            if ((localDirtyFlags & 3076L) != 0) {
                LiveData<String> chatbotNameLv$ = viewModel != null ? viewModel.getChatbotName() : null;
                updateLiveDataRegistration(2, chatbotNameLv$);
                viewModelChatbotName = chatbotNameLv$ != null ? (String) chatbotNameLv$.getValue() : null;
            }
            // 3080 adds bit 8: getUserName at slot 3. The name is never shown by itself; it is
            // formatted into the text for tagText.
            if ((localDirtyFlags & 3080L) != 0) {
                LiveData<String> userNameLv$ = viewModel != null ? viewModel.getUserName() : null;
                updateLiveDataRegistration(3, userNameLv$);
                String userName = userNameLv$ != null ? (String) userNameLv$.getValue() : null;
                // userName may be null, and it is passed to the format string as it is.
                getItBackText = this.tagText.getResources().getString(R.string.result_image_detail_screen_description_get_it_back, userName);
            }
            // 3088 adds bit 16: getSkillName at slot 4, shown in userNameText.
            if ((localDirtyFlags & 3088L) != 0) {
                LiveData<String> skillNameLv$ = viewModel != null ? viewModel.getSkillName() : null;
                updateLiveDataRegistration(4, skillNameLv$);
                viewModelSkillName = skillNameLv$ != null ? (String) skillNameLv$.getValue() : null;
            }
            // 3104 adds bit 32: the ResultImage at slot 5. It feeds the referral views, the title,
            // the description and both highlighted texts.
            if ((localDirtyFlags & 3104L) != 0) {
                LiveData<ResultImage> resultLv$ = viewModel != null ? viewModel.getImageData() : null;
                updateLiveDataRegistration(5, resultLv$);
                ResultImage result = resultLv$ != null ? (ResultImage) resultLv$.getValue() : null;
                // With no result, the reward stays 0 and the flags stay false. The texts below are
                // still built, so each one shows the reward as 0, and the referral views are
                // hidden.
                if (result != null) {
                    viewModelReferralReward = result.getReferralReward();
                    viewModelResultTitle = result.getTitle();
                    viewModelDescription = result.getDescription();
                    viewModelHasReferral = result.getHasReferral();
                }
                // The same reward fills two pairs of strings. Each pair is a full sentence plus
                // the part to highlight in red. For example, a reward of 5 is formatted into both
                // strings of the pair.
                heartsPointText = this.likeCountText.getResources().getString(R.string.result_image_detail_screen_description_hearts_point, Integer.valueOf(viewModelReferralReward));
                getItBackHeartsText = this.likeCountText.getResources().getString(R.string.result_image_detail_screen_description_get_it_back_hearts, Integer.valueOf(viewModelReferralReward));
                presentHeartsText = this.hintText.getResources().getString(R.string.result_image_detail_screen_description_get_it_back_hearts_present, Integer.valueOf(viewModelReferralReward));
                presentPointText = this.hintText.getResources().getString(R.string.result_image_detail_screen_description_hearts_point, Integer.valueOf(viewModelReferralReward));
            }
            // 3136 adds bit 64: getLoading at slot 6, used for the progress bar.
            if ((localDirtyFlags & 3136L) != 0) {
                LiveData<Boolean> loadingLv$ = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(6, loadingLv$);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                viewModelLoading = ViewDataBinding.safeUnbox(loadingLv$ != null ? (Boolean) loadingLv$.getValue() : null);
            }
            // 3200 adds bit 128: getHasImage at slot 7, used for contentLayout.
            if ((localDirtyFlags & 3200L) != 0) {
                LiveData<Boolean> hasImageLv$ = viewModel != null ? viewModel.getHasImage() : null;
                updateLiveDataRegistration(7, hasImageLv$);
                viewModelHasImage = ViewDataBinding.safeUnbox(hasImageLv$ != null ? (Boolean) hasImageLv$.getValue() : null);
            }
            // bottomNotice is a plain getter, not LiveData. It is read only when the view model
            // changes or on a full rebind, so later changes to its contents are not shown until
            // then.
            if ((localDirtyFlags & 3072L) != 0) {
                // 3072 is only 2048 + 1024, with no LiveData bit, because this value has no
                // registration slot.
                ResultBottomNotice bottomNotice = viewModel != null ? viewModel.getResultImageNotice() : null;
                // A null notice leaves both values null, so the title text is cleared and setItems
                // receives a null list.
                if (bottomNotice != null) {
                    bottomNoticeTitle = bottomNotice.getTitle();
                    bottomNotices = bottomNotice.getNotices();
                }
            }
            // 3328 adds bit 256: the ChatbotData at slot 8, split into four profile values.
            if ((localDirtyFlags & 3328L) != 0) {
                LiveData<ChatbotData> chatbotLv$ = viewModel != null ? viewModel.getChatbot() : null;
                updateLiveDataRegistration(8, chatbotLv$);
                ChatbotData chatbot = chatbotLv$ != null ? (ChatbotData) chatbotLv$.getValue() : null;
                if (chatbot != null) {
                    profileDefaultMessage = chatbot.getDefaultMessage();
                    profileJob = chatbot.getJob();
                    profileName = chatbot.getName();
                    profileUrl = chatbot.getProfileUrl();
                }
            }
            if ((localDirtyFlags & 3584L) != 0) {
                // getHasChatbot fills slot 9. Its value decides the visibility of bottomBar, not
                // of contentLayout.
                LiveData<Boolean> contentVisible = viewModel != null ? viewModel.getHasChatbot() : null;
                updateLiveDataRegistration(9, contentVisible);
                viewModelContentVisible = ViewDataBinding.safeUnbox(contentVisible != null ? (Boolean) contentVisible.getValue() : null);
            }
        }
        // Only a full rebind attaches the listeners and the fixed share text. They do not depend
        // on any view model data.
        if ((localDirtyFlags & 2048) != 0) {
            // Click ids: share is 1, back is 2, message is 3 and title is 4. onClick dispatches on
            // these ids.
            this.backButton.setOnClickListener(this.secondClickListener);
            this.shareButton.setOnClickListener(this.firstClickListener);
            this.titleText.setOnClickListener(this.fourthClickListener);
            this.messageText.setOnClickListener(this.thirdClickListener);
            // sourceText gets one fixed string. No LiveData bit reaches this block, so the text is
            // set again only after invalidateAll.
            TextViewBindingAdapter.setText(this.sourceText, this.sourceText.getResources().getString(R.string.result_image_detail_screen_description_referral_share));
        }
        if ((localDirtyFlags & 3328L) != 0) {
            // With no chatbot, all four profile values are null, and the views are cleared.
            BindingAdapters.loadProfileImage(this.headerImage, profileUrl);
            TextViewBindingAdapter.setText(this.countText, profileDefaultMessage);
            TextViewBindingAdapter.setText(this.dateText, profileJob);
            TextViewBindingAdapter.setText(this.emptyText, profileName);
        }
        if ((localDirtyFlags & 3074L) != 0) {
            // previewImage receives the URL as read, including null when the view model or its
            // value is missing.
            BindingAdapters.loadImage(this.previewImage, viewModelImageUrl, false);
        }
        if ((localDirtyFlags & 3104L) != 0) {
            // When there is no referral, each of these views is hidden.
            BindingAdapters.setVisible(this.toolbarLayout, viewModelHasReferral, false);
            BindingAdapters.setVisible(this.referralContainer, viewModelHasReferral, false);
            // bindDescription and bindMargin take the referral flag itself, so with no result they
            // are called with false.
            ResultImageViewModel.ResultImageBindings.bindDescription(this.referralTitleText, viewModelHasReferral);
            BindingAdapters.setVisible(this.referralLayout, viewModelHasReferral, false);
            ResultImageViewModel.ResultImageBindings.bindMargin(this.recyclerView, viewModelHasReferral);
            // getItBackHeartsText is the full text and heartsPointText is the part shown in red.
            BindingAdapters.setHighlightText(this.likeCountText, getItBackHeartsText, heartsPointText, ViewDataBinding.getColorFromResource(this.likeCountText, R.color.red));
            // The result's description goes to reportText and its title goes to viewCountText.
            TextViewBindingAdapter.setText(this.reportText, viewModelDescription);
            TextViewBindingAdapter.setText(this.viewCountText, viewModelResultTitle);
            // hintText uses presentHeartsText as the full sentence and presentPointText as the red
            // part. presentPointText comes from the same resource and reward as heartsPointText,
            // so both views highlight the same phrase.
            BindingAdapters.setHighlightText(this.hintText, presentHeartsText, presentPointText, ViewDataBinding.getColorFromResource(this.hintText, R.color.red));
        }
        if ((localDirtyFlags & 3072L) != 0) {
            // The title and the list come from the same notice and share one mask, so they are
            // always written together.
            TextViewBindingAdapter.setText(this.noticeTitleText, bottomNoticeTitle);
            BindingAdapters.setItems(this.guideList, bottomNotices, false);
        }
        if ((localDirtyFlags & 3136L) != 0) {
            // The bar shows while loading is true; a null value or a missing LiveData hides it.
            BindingAdapters.setVisible(this.progressBar, viewModelLoading, false);
        }
        if ((localDirtyFlags & 3076L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelChatbotName);
        }
        if ((localDirtyFlags & 3080L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, getItBackText);
        }
        if ((localDirtyFlags & 3073L) != 0) {
            // messageText shows the link and also carries listener 3 from the full-rebind block,
            // so a click on it calls onClick with id 3.
            TextViewBindingAdapter.setText(this.messageText, viewModelLink);
        }
        if ((localDirtyFlags & 3088L) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, viewModelSkillName);
        }
        if ((localDirtyFlags & 3584L) != 0) {
            // bottomBar follows slot 9, while contentLayout below follows slot 7.
            BindingAdapters.setVisible(this.bottomBar, viewModelContentVisible, false);
        }
        if ((localDirtyFlags & 3200L) != 0) {
            BindingAdapters.setVisible(this.contentLayout, viewModelHasImage, false);
        }
    }

    @Override
    public void setViewModel(@Nullable ResultImageViewModel viewModel) {
        // Registers the view model as local field 10, so its own changes reach onViewModelChanged.
        updateRegistration(10, viewModel);
        // The field is set after registration and before requestRebind, so the pass that follows
        // reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        // The 55 is the variable id for viewModel. setVariable checks the same number.
        notifyPropertyChanged(55);
        // requestRebind asks for a later executeBindings pass. Bit 1024 makes that pass update
        // every LiveData slot, which moves each observer from the old view model's LiveData to the
        // new one.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock the writers use, so a bit set on another thread is seen
        // here.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: this replaces any pending bits. That loses nothing, because 2048
            // is part of every mask.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration, so
        // this switch must mirror those slots. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1:
                return onImageUrlChanged((LiveData<String>) object, fieldId);
            case 2:
                return onHeartsTextChanged((LiveData<String>) object, fieldId);
            case 3:
                return onGetItBackTextChanged((LiveData<String>) object, fieldId);
            case 4:
                return onCommentTextChanged((LiveData<String>) object, fieldId);
            case 5:
                return onImageChanged((LiveData<ResultImage>) object, fieldId);
            case 6:
                return onReferralFlagChanged((LiveData<Boolean>) object, fieldId);
            case 7:
                return onCharacterFlagChanged((LiveData<Boolean>) object, fieldId);
            case 8:
                return onProfileChanged((LiveData<ChatbotData>) object, fieldId);
            case 9:
                return onNoticeFlagChanged((LiveData<Boolean>) object, fieldId);
            case 10:
                return onViewModelChanged((ResultImageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        ResultImageViewModel viewModel;
        switch (i) {
            case 1:
                ResultImageViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onCloseClick();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNoticeClick();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseClick();
                    return;
                }
                return;
            case 4:
                ResultImageViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onCloseClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable 55, the view model, is accepted. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (55 != variableId) {
            return false;
        }
        setViewModel((ResultImageViewModel) value);
        return true;
    }
}
