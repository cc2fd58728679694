/*
 * Binds a chatbot profile screen to a ProfileHellobotViewModel. The view model's LiveData and
 * ObservableBoolean values are read, turned into texts, images, visibilities and list items, and
 * pushed into the views of the inflated layout and one included section binding. A change in any
 * observed value sets a bit in mDirtyFlags through onFieldChange. A requested rebind later runs
 * executeBindings, which takes and clears those bits and refreshes only the views whose inputs are
 * marked. Some outputs depend on several inputs, so executeBindings also sets extra branch bits on
 * its local copy to decide which values must be read again. Clicks go through six ClickHandler
 * callbacks into onClick, which forwards them to view model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import app.binding3.RecyclerBindings;
import util.DrawableUtils;
import app.common.util.WebViewUtils;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.skill.model.FixedMenuItem;

import java.util.ArrayList;

/**
 * Extends ProfileHellobotDialogBinding, from which it inherits most view fields and mViewModel,
 * and keeps eight more views as private fields. As ClickHandler.Listener it receives the numbered
 * clicks created in the constructor.
 */
public class FragmentChatbotProfileBinding extends ProfileHellobotDialogBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout: slot 21 of the bindings array is its parent view, and the
     * ai_chatbot_recommend_message_section layout inflated there becomes slot 30. The 40 is the
     * size of the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 31 to 39 for views located by their id; these slots are only
     * handed to the parent constructor as references.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(21, new String[]{"ai_chatbot_recommend_message_section"}, new int[]{30}, new int[]{R.layout.ai_chatbot_recommend_message_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(com.tnkfactory.ad.R.id.constraint, 32);
        sViewsWithIds.put(R.id.curved_background, 33);
        sViewsWithIds.put(R.id.profile_space, 34);
        sViewsWithIds.put(R.id.container_profile, 35);
        sViewsWithIds.put(R.id.tv_chatbot_title, 36);
        sViewsWithIds.put(R.id.tv_count, 37);
        sViewsWithIds.put(R.id.bottom_container, 38);
        sViewsWithIds.put(R.id.btn_chat, 39);
    }

    /**
     * Six click callbacks, built once in the constructor and attached in executeBindings only on a
     * full invalidation (bit 0x2000), so the same listener objects stay on the views across
     * rebinds.
     */
    @Nullable
    private final View.OnClickListener mCallbackAlarm;
    @Nullable
    private final View.OnClickListener mCallbackBottom;
    @Nullable
    private final View.OnClickListener mCallbackChat;
    @Nullable
    private final View.OnClickListener mCallbackFollow;
    @Nullable
    private final View.OnClickListener mCallbackIntro;
    @Nullable
    private final View.OnClickListener mCallbackSettings;
    /**
     * Views that only this class binds, taken from bindings slots 10 to 13, 15, 20, 28 and 29 in
     * the constructor. They are assigned before invalidateAll runs, so the first pass can use
     * them.
     */
    @NonNull
    private final ImageView betaBadge;
    @NonNull
    private final ConstraintLayout bottomContainer;
    @NonNull
    private final TextView followerCountLabel;
    @NonNull
    private final View followerDivider;
    @NonNull
    private final TextView introLabel;
    @NonNull
    private final TextView reviewCountLabel;
    @NonNull
    private final View reviewDivider;
    @NonNull
    private final TextView skillCountLabel;
    /**
     * Pending work as a bit set. Bits 0x1 to 0x800 stand for the twelve observed fields (local
     * field id n sets bit 1 << n), 0x1000 for a new view model and 0x2000 for a full invalidation.
     * Higher bits are only set on the local copy inside executeBindings to record branch outcomes.
     * Guarded by synchronized(this); the -1 start value is replaced by 0x2000 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds every tagged or id-listed view under root into a 40-slot array and hands it to the
     * private constructor.
     */
    public FragmentChatbotProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentChatbotProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable local fields this binding can register, matching ids
        // 0 to 11 in onFieldChange. The casts fix which slot becomes which parent field, so these
        // slot numbers must agree with the layout, sIncludes and sViewsWithIds.
        super(bindingComponent, root, 12
                , (LinearLayout) bindings[21]
                , (FrameLayout) bindings[38]
                , (TextView) bindings[39]
                , (ImageButton) bindings[18]
                , (TextView) bindings[17]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]
                , (ConstraintLayout) bindings[32]
                , (LinearLayout) bindings[9]
                , (ConstraintLayout) bindings[35]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[33]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[19]
                , (ProgressBar) bindings[27]
                , (ImageView) bindings[1]
                , (Space) bindings[34]
                , (AiChatbotRecommendMessageSectionBinding) bindings[30]
                , (RecyclerView) bindings[23]
                , (RecyclerView) bindings[25]
                , (NestedScrollView) bindings[31]
                , (LinearLayout) bindings[26]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[24]
                , (WebView) bindings[22]
        );
        // Clears the tags that mapBindings used to locate each view; only the root keeps a binding
        // tag, set by setRootTag below.
        this.linearLayoutTop.setTag(null);
        this.imageButtonClose.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.imageButtonBack.setTag(null);
        this.imageButtonMenu.setTag(null);
        this.linearLayoutFooter.setTag(null);
        this.coordinatorLayoutRoot.setTag(null);
        this.frameLayoutAvatar.setTag(null);
        this.imageViewBadge.setTag(null);
        this.imageViewStar.setTag(null);
        this.imageViewLike.setTag(null);
        this.imageViewShare.setTag(null);
        this.skillCountLabel = (TextView) bindings[10];
        this.skillCountLabel.setTag(null);
        this.followerCountLabel = (TextView) bindings[11];
        this.followerCountLabel.setTag(null);
        this.followerDivider = (View) bindings[12];
        this.followerDivider.setTag(null);
        this.reviewCountLabel = (TextView) bindings[13];
        this.reviewCountLabel.setTag(null);
        this.reviewDivider = (View) bindings[15];
        this.reviewDivider.setTag(null);
        this.introLabel = (TextView) bindings[20];
        this.introLabel.setTag(null);
        this.bottomContainer = (ConstraintLayout) bindings[28];
        this.bottomContainer.setTag(null);
        this.betaBadge = (ImageView) bindings[29];
        this.betaBadge.setTag(null);
        this.progressBarLoading.setTag(null);
        this.imageViewCover.setTag(null);
        // Registers the included section binding as a child of this binding.
        setContainedBinding(this.profileList);
        this.recyclerViewReviews.setTag(null);
        this.recyclerViewTags.setTag(null);
        this.layoutExtra.setTag(null);
        this.textViewName.setTag(null);
        this.textViewLevel.setTag(null);
        this.textViewStatus.setTag(null);
        this.textViewDescription.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Each ClickHandler id is a case in onClick: 1 chat, 2 settings, 3
        // follow, 4 intro, 5 alarm, 6 bottom container. Changing an id here without changing the
        // switch sends clicks to the wrong view model method.
        mCallbackFollow = new ClickHandler(this, 3);
        mCallbackIntro = new ClickHandler(this, 4);
        mCallbackChat = new ClickHandler(this, 1);
        mCallbackSettings = new ClickHandler(this, 2);
        mCallbackAlarm = new ClickHandler(this, 5);
        mCallbackBottom = new ClickHandler(this, 6);
        // Schedules the first pass with only 0x2000 set. Every read mask in executeBindings
        // includes that bit, so the first pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Handles local field 3, which executeBindings registers to getSkillSpanCount. A whole-value
     * change (fieldId 0) sets 0x8 so the span count is reapplied; any other field id returns false
     * and causes no rebind.
     */
    private boolean onFollowerCountChanged(LiveData<Integer> liveData, int fieldId) {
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

    /**
     * Local field 7 is getSkills; bit 0x80 refreshes the skill list items and the list's
     * visibility.
     */
    private boolean onSkillListChanged(LiveData<ArrayList> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 9, cast to the section binding type. Bit 0x200 is outside the 0x3dff
     * read mask, so it only leads to a rebind in which no value of this binding is recomputed; the
     * section itself is refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onIncludedLayoutChanged(AiChatbotRecommendMessageSectionBinding includedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 is getProfile; bit 0x100 lies in both 0x3105 and 0x3100, so the response is
     * read again and every chatbot field is re-extracted.
     */
    private boolean onProfileChanged(LiveData<ChatbotProfileResponse> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 is getIntroHtml; bit 0x400 reloads the web view.
     */
    private boolean onIntroChanged(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is getFollowerCount; bit 0x2 rebuilds the follower count label.
     */
    private boolean onFollowerStateChanged(LiveData<String> liveData, int fieldId) {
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
     * Local field 2 is getRestricted. Bit 0x4 falls in many masks (0x3004, 0x3044, 0x3104, 0x3105)
     * because restricted feeds the top and extra layouts, the notice, the badge, the notify button
     * and the review divider.
     */
    private boolean onReviewCountChanged(LiveData<Boolean> liveData, int fieldId) {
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
     * Local field 5 is getAlarmEnabled; bit 0x20 swaps the alarm drawable on imageButtonClose.
     */
    private boolean onAlarmChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 is getNoticeVisible; bit 0x40 refreshes imageViewShare and introLabel.
     */
    private boolean onTypeChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is getFollowing. Bit 0x1 reaches 0x3001 and 0x3101 for the follow views and
     * the alarm button, and 0x3105 so mybot and the chatbot type are read again.
     */
    private boolean onProfileLoadChanged(LiveData<Boolean> liveData, int fieldId) {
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
     * Local field 4 is the ObservableBoolean from getLoading, not a LiveData; bit 0x10 toggles
     * progressBarLoading.
     */
    private boolean onBottomVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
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
     * Local field 11 is getFollowerCountVisible; bit 0x800 shows or hides the follower label and
     * its divider.
     */
    private boolean onBetaChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on a rebind. It takes the dirty bits and reads from the view model only the values
     * whose bits are set. It re-registers each observed value under its fixed local id, derives
     * texts and visibilities, then writes to the views whose masks match. Derived results such as
     * mybotWithType combine several inputs, so later passes read following and restricted again
     * when a branch bit says they are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileHellobotViewModel viewModel = mViewModel;
        // Assigned only when the LiveData exists, so a missing LiveData leaves it null and
        // safeUnbox turns that into false.
        Boolean followerCountVisibleValue = null;
        // restricted-state live data, read again by the later passes below
        LiveData viewModelRestricted = null;
        Boolean viewModelFollowingValue;
        Drawable alarmDrawable;
        ChatbotData chatbot;
        ChatBotType chatbotType;
        LiveData viewModelFollowing;
        String skillCountLabelText;
        boolean hasChatbot;
        boolean notMybot;
        String introHtml;
        boolean hasJob;
        boolean loading;
        String followerCount;
        String profileUrl;
        String skillCountText;
        ArrayList skills;
        Integer skillSpanCount;
        String followerCountLabelText;
        String reviewCountLabelText;
        boolean mybot;
        String name;
        String reviewCountText;
        boolean noticeVisible;
        boolean hasSkills;
        String job;
        String introMessage;
        Boolean viewModelRestrictedValue;
        String coverImageUrl;
        ArrayList<FixedMenuItem> fixedMenus;
        boolean following;
        boolean restricted;
        boolean beta;
        boolean hasType;
        boolean hasFixedMenus;
        boolean followerCountVisible;

        // 0x3dff covers bits 0x1 to 0x100 and 0x400 to 0x2000, every value bit except the
        // section's 0x200. Each inner mask adds 0x3000, so a new view model or a full invalidation
        // re-reads everything.
        if ((dirtyFlags & 0x3dffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    viewModelFollowing = viewModel.getFollowing();
                } else {
                    viewModelFollowing = null;
                }
                // Moves the observer for local id 0 to this LiveData, or drops it on null, so
                // after a view model change the new model's LiveData is observed rather than the
                // old one.
                updateLiveDataRegistration(0, viewModelFollowing);
                if (viewModelFollowing != null) {
                    viewModelFollowingValue = (Boolean) viewModelFollowing.getValue();
                } else {
                    viewModelFollowingValue = null;
                }
                // safeUnbox maps a null Boolean to false, so an unset value reads as not
                // following.
                following = ViewDataBinding.safeUnbox(viewModelFollowingValue);
            } else {
                following = false;
                viewModelFollowing = null;
                viewModelFollowingValue = null;
            }
            // The follower count is read as a String and passed as the argument of a string
            // resource template.
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData viewModelFollowerCount;
                if (viewModel != null) {
                    viewModelFollowerCount = viewModel.getFollowerCount();
                } else {
                    viewModelFollowerCount = null;
                }
                updateLiveDataRegistration(1, viewModelFollowerCount);
                if (viewModelFollowerCount != null) {
                    followerCount = (String) viewModelFollowerCount.getValue();
                } else {
                    followerCount = null;
                }
                // setBoldHighlight later receives both this full label and the raw count.
                followerCountLabelText = this.followerCountLabel.getResources()
                        .getString(R.string.chatbot_screen_label_follower_count, followerCount);
            } else {
                followerCountLabelText = null;
                followerCount = null;
            }
            // Restricted is read here for the top and extra layouts; the later passes may read it
            // again for derived outputs.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    viewModelRestricted = viewModel.getRestricted();
                } else {
                    viewModelRestricted = null;
                }
                updateLiveDataRegistration(2, viewModelRestricted);
                if (viewModelRestricted != null) {
                    viewModelRestrictedValue = (Boolean) viewModelRestricted.getValue();
                } else {
                    viewModelRestrictedValue = null;
                }
                restricted = ViewDataBinding.safeUnbox(viewModelRestrictedValue);
            } else {
                viewModelRestricted = null;
                viewModelRestrictedValue = null;
                restricted = false;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData viewModelSkillSpanCount;
                if (viewModel != null) {
                    viewModelSkillSpanCount = viewModel.getSkillSpanCount();
                } else {
                    viewModelSkillSpanCount = null;
                }
                updateLiveDataRegistration(3, viewModelSkillSpanCount);
                if (viewModelSkillSpanCount != null) {
                    skillSpanCount = (Integer) viewModelSkillSpanCount.getValue();
                } else {
                    skillSpanCount = null;
                }
            } else {
                skillSpanCount = null;
            }
            // An ObservableBoolean is registered with updateRegistration instead of the LiveData
            // variant; a null view model counts as not loading.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // With the alarm enabled, bit 0x800000 is set and ic_alarm_enabled is loaded;
            // otherwise bit 0x400000 is set and ic_alarm_disabled is loaded.
            long alarmFlags = dirtyFlags & 0x3020L;
            if (alarmFlags != 0) {
                LiveData viewModelAlarmEnabled;
                if (viewModel != null) {
                    viewModelAlarmEnabled = viewModel.getAlarmEnabled();
                } else {
                    viewModelAlarmEnabled = null;
                }
                updateLiveDataRegistration(5, viewModelAlarmEnabled);
                boolean alarmEnabled = ViewDataBinding.safeUnbox(viewModelAlarmEnabled != null ? (Boolean) viewModelAlarmEnabled.getValue() : null);
                if (alarmFlags != 0) {
                    dirtyFlags |= alarmEnabled ? 0x800000L : 0x400000L;
                }
                alarmDrawable = DrawableUtils.getDrawable(this.imageButtonClose.getContext(),
                        alarmEnabled ? R.drawable.ic_alarm_enabled : R.drawable.ic_alarm_disabled);
            } else {
                alarmDrawable = null;
            }
            // The notice is read on bit 0x4 as well as 0x40 because the shown state is
            // noticeVisible and not restricted. Bit 0x20000 marks it true, which later makes the
            // restricted value be read.
            long noticeFlags = dirtyFlags & 0x3044L;
            if (noticeFlags != 0) {
                LiveData viewModelNoticeVisible;
                if (viewModel != null) {
                    viewModelNoticeVisible = viewModel.getNoticeVisible();
                } else {
                    viewModelNoticeVisible = null;
                }
                updateLiveDataRegistration(6, viewModelNoticeVisible);
                noticeVisible = ViewDataBinding.safeUnbox(viewModelNoticeVisible != null ? (Boolean) viewModelNoticeVisible.getValue() : null);
                if (noticeFlags != 0) {
                    dirtyFlags |= noticeVisible ? 0x20000L : 0x10000L;
                }
            } else {
                noticeVisible = false;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData viewModelSkills;
                if (viewModel != null) {
                    viewModelSkills = viewModel.getSkills();
                } else {
                    viewModelSkills = null;
                }
                updateLiveDataRegistration(7, viewModelSkills);
                if (viewModelSkills != null) {
                    skills = (ArrayList) viewModelSkills.getValue();
                } else {
                    skills = null;
                }
                // A null or empty list gives size 0, so hasSkills is false and the list is hidden.
                hasSkills = (skills != null ? skills.size() : 0) > 0;
            } else {
                skills = null;
                hasSkills = false;
            }
            // The profile is read on 0x1 and 0x4 as well as 0x100 because the follow- and
            // restricted-dependent outputs also need mybot and the chatbot type.
            if ((dirtyFlags & 0x3105L) != 0) {
                LiveData viewModelProfile;
                if (viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                } else {
                    viewModelProfile = null;
                }
                updateLiveDataRegistration(8, viewModelProfile);
                ChatbotProfileResponse response;
                if (viewModelProfile != null) {
                    response = (ChatbotProfileResponse) viewModelProfile.getValue();
                } else {
                    response = null;
                }
                if (response != null) {
                    chatbot = response.getChatbot();
                } else {
                    chatbot = null;
                }
                // Chatbot fields and labels are extracted only when the profile, the view model or
                // everything changed. On a following-only or restricted-only change they stay null
                // and the profile views below are not rewritten.
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (chatbot != null) {
                        name = chatbot.getName();
                        profileUrl = chatbot.getProfileUrl();
                        reviewCountText = chatbot.getReviewCountText();
                        coverImageUrl = chatbot.getCoverImageUrl();
                        beta = chatbot.isBeta();
                        chatbotType = chatbot.getType();
                        skillCountText = chatbot.getSkillCountText();
                        introMessage = chatbot.getIntroMessage();
                        job = chatbot.getJob();
                    } else {
                        name = null;
                        profileUrl = null;
                        reviewCountText = null;
                        coverImageUrl = null;
                        chatbotType = null;
                        skillCountText = null;
                        introMessage = null;
                        job = null;
                        beta = false;
                    }
                    // Both count labels come from string resources with the raw count text as the
                    // argument; the raw texts are kept for setBoldHighlight.
                    String reviewCountTemplate = this.reviewCountLabel.getResources()
                            .getString(R.string.chatbot_screen_label_review_count, reviewCountText);
                    hasType = chatbotType != null;
                    skillCountLabelText = this.skillCountLabel.getResources()
                            .getString(R.string.chatbot_screen_label_skill_count, skillCountText);
                    hasJob = job != null;
                    reviewCountLabelText = String.format(reviewCountTemplate);
                } else {
                    reviewCountLabelText = null;
                    skillCountLabelText = null;
                    name = null;
                    profileUrl = null;
                    reviewCountText = null;
                    coverImageUrl = null;
                    chatbotType = null;
                    skillCountText = null;
                    introMessage = null;
                    job = null;
                    hasJob = false;
                    beta = false;
                    hasType = false;
                }
                // hasChatbot is needed only by the badge, whose mask 0x3104 includes restricted.
                // Bit 0x8000 marks a chatbot as present, which later makes the restricted value be
                // read.
                long chatbotFlags = dirtyFlags & 0x3104L;
                if (chatbotFlags != 0) {
                    hasChatbot = chatbot != null;
                    if (chatbotFlags != 0) {
                        dirtyFlags |= hasChatbot ? 0x8000L : 0x4000L;
                    }
                } else {
                    hasChatbot = false;
                }
                // mybot is false when the response or the chatbot is absent; bit 0x80000 or
                // 0x40000 then records which branch applies.
                if (chatbot != null) {
                    mybot = chatbot.isMybot();
                } else {
                    mybot = false;
                }
                if ((dirtyFlags & 0x3105L) != 0) {
                    if (mybot) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // notMybot feeds otherOrUntyped. Bit 0x2000000 means not mybot; bit 0x1000000
                // means mybot and asks for the chatbot type to decide.
                long mybotFlags = dirtyFlags & 0x3104L;
                if (mybotFlags != 0) {
                    notMybot = !mybot;
                    if (mybotFlags != 0) {
                        if (notMybot) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                } else {
                    notMybot = false;
                }
                // The fixed menu list comes from the response, not the chatbot; a null or empty
                // list gives hasFixedMenus false.
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (response != null) {
                        fixedMenus = response.getFixedMenus();
                    } else {
                        fixedMenus = null;
                    }
                    hasFixedMenus = (fixedMenus != null ? fixedMenus.size() : 0) > 0;
                } else {
                    fixedMenus = null;
                    hasFixedMenus = false;
                }
            } else {
                // No profile-related bit was set, so every profile-derived value is reset to null
                // or false.
                fixedMenus = null;
                reviewCountLabelText = null;
                skillCountLabelText = null;
                chatbot = null;
                name = null;
                profileUrl = null;
                reviewCountText = null;
                coverImageUrl = null;
                chatbotType = null;
                skillCountText = null;
                introMessage = null;
                job = null;
                hasJob = false;
                mybot = false;
                beta = false;
                hasType = false;
                hasChatbot = false;
                hasFixedMenus = false;
                notMybot = false;
            }
            // The intro HTML is read only on bit 0x400 or a full pass.
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData viewModelIntroHtml;
                if (viewModel != null) {
                    viewModelIntroHtml = viewModel.getIntroHtml();
                } else {
                    viewModelIntroHtml = null;
                }
                updateLiveDataRegistration(10, viewModelIntroHtml);
                if (viewModelIntroHtml != null) {
                    introHtml = (String) viewModelIntroHtml.getValue();
                } else {
                    introHtml = null;
                }
            } else {
                introHtml = null;
            }
            // The follower count visibility defaults to false when the LiveData or its value is
            // missing.
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData viewModelFollowerCountVisible;
                if (viewModel != null) {
                    viewModelFollowerCountVisible = viewModel.getFollowerCountVisible();
                } else {
                    viewModelFollowerCountVisible = null;
                }
                updateLiveDataRegistration(11, viewModelFollowerCountVisible);
                if (viewModelFollowerCountVisible != null) {
                    followerCountVisibleValue = (Boolean) viewModelFollowerCountVisible.getValue();
                }
                followerCountVisible = ViewDataBinding.safeUnbox(followerCountVisibleValue);
            } else {
                followerCountVisible = false;
            }
        } else {
            // Nothing that this binding reads is dirty, for example only the section bit 0x200 or
            // no bit at all. Every value is cleared, every mask below then fails, and only the
            // section refresh at the end runs.
            profileUrl = null;
            skillCountText = null;
            skillCountLabelText = null;
            reviewCountLabelText = null;
            reviewCountText = null;
            coverImageUrl = null;
            fixedMenus = null;
            alarmDrawable = null;
            chatbot = null;
            introMessage = null;
            viewModelFollowingValue = null;
            viewModelRestrictedValue = null;
            name = null;
            job = null;
            chatbotType = null;
            viewModelFollowing = null;
            followerCountLabelText = null;
            followerCount = null;
            skillSpanCount = null;
            skills = null;
            introHtml = null;
            hasFixedMenus = false;
            beta = false;
            hasSkills = false;
            following = false;
            noticeVisible = false;
            mybot = false;
            restricted = false;
            hasType = false;
            hasChatbot = false;
            notMybot = false;
            hasJob = false;
            followerCountVisible = false;
            loading = false;
        }
        // Second pass for restricted: bits 0x8000 (a chatbot exists) and 0x20000 (notice wanted)
        // need notRestricted even when 0x4 was not set. For example, a profile-only change (0x100)
        // with a chatbot sets 0x8000 and reads restricted fresh here.
        boolean notRestricted;
        if ((dirtyFlags & 0x28000L) != 0) {
            if (viewModel != null) {
                viewModelRestricted = viewModel.getRestricted();
            }
            updateLiveDataRegistration(2, viewModelRestricted);
            if (viewModelRestricted != null) {
                viewModelRestrictedValue = (Boolean) viewModelRestricted.getValue();
            }
            restricted = ViewDataBinding.safeUnbox(viewModelRestrictedValue);
            notRestricted = !restricted;
        } else {
            notRestricted = false;
        }
        // otherOrUntyped ends up true when the chatbot is not the user's bot or has no type. For a
        // mybot (0x80000 or 0x1000000) the type is read again because the 0x3100 block leaves it
        // null on a following-only or restricted-only change.
        boolean otherOrUntyped;
        if ((dirtyFlags & 0x1080000L) != 0) {
            if (chatbot != null) {
                chatbotType = chatbot.getType();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                hasType = chatbotType != null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                otherOrUntyped = chatbotType == null;
            } else {
                otherOrUntyped = false;
            }
        } else {
            otherOrUntyped = false;
        }
        // The badge in linearLayoutFooter shows only when a chatbot exists and is not restricted;
        // a chatbot with restricted true gives false. A non-mybot forces otherOrUntyped to true,
        // and 0x200000 or 0x100000 records the result.
        long chatbotBadgeFlags = dirtyFlags & 0x3104L;
        boolean chatbotBadgeVisible;
        if (chatbotBadgeFlags != 0) {
            chatbotBadgeVisible = hasChatbot ? notRestricted : false;
            if (notMybot) {
                otherOrUntyped = true;
            }
            if (chatbotBadgeFlags != 0) {
                dirtyFlags |= otherOrUntyped ? 0x200000L : 0x100000L;
            }
        } else {
            chatbotBadgeVisible = false;
            otherOrUntyped = false;
        }
        // noticeShown is true only when the notice value is true and restricted is false; its
        // write below checks the same 0x3044 mask.
        boolean noticeShown = (dirtyFlags & 0x3044L) != 0 ? noticeVisible ? notRestricted : false : false;
        boolean mybotWithType;
        // mybotWithType is true only for the user's own bot with a type. The result is recorded
        // twice: 0x8000000 or 0x4000000 for the restricted-dependent outputs under 0x3104, and
        // 0x20000000 or 0x10000000 for the following-dependent alarm button under 0x3101.
        if ((dirtyFlags & 0x3105L) != 0) {
            if (mybot) {
                mybotWithType = hasType;
            } else {
                mybotWithType = false;
            }
            if ((dirtyFlags & 0x3104L) != 0) {
                if (mybotWithType) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3101L) != 0) {
                if (mybotWithType) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            mybotWithType = false;
        }
        // A true mybotWithType needs the following value for the alarm button, so following is
        // read now even when bit 0x1 was not set, as on a profile-only change.
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData followingData = viewModel != null ? viewModel.getFollowing() : viewModelFollowing;
            updateLiveDataRegistration(0, followingData);
            following = ViewDataBinding.safeUnbox(followingData != null ? (Boolean) followingData.getValue() : viewModelFollowingValue);
        }
        // Restricted is needed when mybotWithType is true (notify button) or otherOrUntyped is
        // false (review divider), so it is read again. notRestricted is refreshed only in the
        // first case.
        if ((dirtyFlags & 0x8100000L) != 0) {
            if (viewModel != null) {
                viewModelRestricted = viewModel.getRestricted();
            }
            updateLiveDataRegistration(2, viewModelRestricted);
            restricted = ViewDataBinding.safeUnbox(viewModelRestricted != null ? (Boolean) viewModelRestricted.getValue() : viewModelRestrictedValue);
            if ((dirtyFlags & 0x8000000L) != 0) {
                notRestricted = !restricted;
            }
        }
        // frameLayoutAvatar shows only for the user's typed bot that is not restricted.
        // reviewDivider shows for other or untyped bots, and otherwise only when restricted. For
        // example, a typed mybot with restricted true hides the avatar and shows the divider.
        long mybotTypeFlags = dirtyFlags & 0x3104L;
        boolean notifyButtonVisible;
        boolean reviewDividerVisible;
        if (mybotTypeFlags != 0) {
            notifyButtonVisible = !mybotWithType ? false : notRestricted;
            reviewDividerVisible = otherOrUntyped ? true : restricted;
        } else {
            notifyButtonVisible = false;
            reviewDividerVisible = false;
        }
        // imageButtonClose, which carries the alarm drawable and the alarm click, shows only for
        // the user's typed bot while it is being followed.
        long alarmButtonFlags = dirtyFlags & 0x3101L;
        boolean alarmButtonVisible;
        if (alarmButtonFlags != 0) {
            alarmButtonVisible = mybotWithType ? following : false;
        } else {
            alarmButtonVisible = false;
        }
        // The same restricted value shows or hides both linearLayoutTop and layoutExtra.
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindings.setViewVisibility(this.linearLayoutTop, restricted, false);
            ViewBindings.setViewVisibility(this.layoutExtra, restricted, false);
        }
        // Only invalidateAll sets 0x2000, so a new view model keeps the existing listeners. Each
        // callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.imageButtonClose.setOnClickListener(mCallbackAlarm);
            this.textViewSubtitle.setOnClickListener(mCallbackIntro);
            this.imageButtonBack.setOnClickListener(mCallbackFollow);
            this.imageButtonMenu.setOnClickListener(mCallbackSettings);
            this.imageViewBadge.setOnClickListener(mCallbackChat);
            this.bottomContainer.setOnClickListener(mCallbackBottom);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.imageButtonClose, alarmDrawable);
        }
        if (alarmButtonFlags != 0) {
            ViewBindings.setViewVisibility(this.imageButtonClose, alarmButtonVisible, false);
        }
        // textViewSubtitle and frameLayoutAvatar get their follow state through static adapters on
        // the view model class.
        if ((dirtyFlags & 0x3001L) != 0) {
            ProfileHellobotViewModel.Bindings.setFollowing(this.textViewSubtitle, following);
            ProfileHellobotViewModel.Bindings.setFollowingBackground(this.frameLayoutAvatar, following);
        }
        // All profile views are written together. recyclerViewTags and textViewDescription both
        // follow hasFixedMenus, bottomContainer follows hasType, betaBadge follows beta, and
        // textViewLevel is hidden when job is null.
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewBindings.setViewVisibility(this.textViewSubtitle, mybotWithType, false);
            ViewBindings.loadCircleImage(this.imageViewStar, profileUrl);
            ViewBindings.bindChatbotBadge(this.imageViewLike, chatbot);
            ViewBindings.setBoldHighlight(this.skillCountLabel, skillCountLabelText, skillCountText);
            ViewBindings.setBoldHighlight(this.reviewCountLabel, reviewCountLabelText, reviewCountText);
            ViewBindings.setViewVisibility(this.bottomContainer, hasType, false);
            ViewBindings.setViewVisibility(this.betaBadge, beta, false);
            ProfileHellobotViewModel.Bindings.loadCoverImage(this.imageViewCover, coverImageUrl);
            RecyclerBindings.setItems(this.recyclerViewTags, fixedMenus, false);
            ViewBindings.setViewVisibility(this.recyclerViewTags, hasFixedMenus, false);
            TextBindingAdapter.setText(this.textViewName, introMessage);
            TextBindingAdapter.setText(this.textViewLevel, job);
            ViewBindings.setViewVisibility(this.textViewLevel, hasJob, false);
            TextBindingAdapter.setText(this.textViewStatus, name);
            ViewBindings.setViewVisibility(this.textViewDescription, hasFixedMenus, false);
        }
        // Writes the three visibilities derived from mybot, the type, restricted and the chatbot's
        // presence.
        if (mybotTypeFlags != 0) {
            ViewBindings.setViewVisibility(this.linearLayoutFooter, chatbotBadgeVisible, false);
            ViewBindings.setViewVisibility(this.frameLayoutAvatar, notifyButtonVisible, false);
            ViewBindings.setViewVisibility(this.reviewDivider, reviewDividerVisible, false);
        }
        if ((dirtyFlags & 0x3044L) != 0) {
            ViewBindings.setViewVisibility(this.imageViewShare, noticeShown, false);
            ViewBindings.setViewVisibility(this.introLabel, noticeShown, false);
        }
        // The follower label text and its visibility are written on separate bits, 0x2 and 0x800.
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindings.setBoldHighlight(this.followerCountLabel, followerCountLabelText, followerCount);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewBindings.setViewVisibility(this.followerCountLabel, followerCountVisible, false);
            ViewBindings.setViewVisibility(this.followerDivider, followerCountVisible, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBindings.setViewVisibility(this.progressBarLoading, loading, false);
        }
        // When both are dirty in the same pass, the span count is applied before the skill items
        // are set below.
        if ((dirtyFlags & 0x3008L) != 0) {
            ProfileHellobotViewModel.Bindings.setSpanCount(this.recyclerViewReviews, skillSpanCount);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            RecyclerBindings.setItems(this.recyclerViewReviews, skills, false);
            ViewBindings.setViewVisibility(this.recyclerViewReviews, hasSkills, false);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // introHtml may be null when the LiveData or its value is absent; it is passed on as
            // it is.
            WebViewUtils.INSTANCE.loadHtml(this.webView, introHtml);
        }
        // The contained section binding runs its own pending bindings at the end of every pass,
        // whichever bits were set.
        executeBindingsOn(profileList);
    }

    /**
     * Receives the ids given to the ClickHandler callbacks. Each case reads mViewModel once and
     * does nothing when it is null, so clicks made before a view model is set are dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ProfileHellobotViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChatButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ProfileHellobotViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingsButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ProfileHellobotViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFollowButtonClicked();
                }
                break;
            }
            // Passes the current following value, which may be null, and is skipped when the
            // following LiveData itself is absent.
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ProfileHellobotViewModel viewModel = mViewModel;
                LiveData viewModelFollowing = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFollowing = viewModel.getFollowing();
                    if (viewModelFollowing != null) {
                        viewModel.onIntroButtonClicked((Boolean) viewModelFollowing.getValue());
                    }
                }
                break;
            }
            // Asks for the opposite of the current alarm state; for example, enabled true sends
            // false.
            case 5: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ProfileHellobotViewModel viewModel = mViewModel;
                LiveData viewModelAlarmEnabled = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAlarmEnabled = viewModel.getAlarmEnabled();
                    if (viewModelAlarmEnabled != null) {
                        viewModel.onAlarmButtonClicked(!((Boolean) viewModelAlarmEnabled.getValue()));
                    }
                }
                break;
            }
            // Needs a loaded profile with a chatbot. It passes whether the type differs from
            // ChatBotType.Hellobot, which is true for a null type too, together with the chatbot.
            case 6: {
                // localize variables for thread safety
                ProfileHellobotViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveData viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        ChatbotProfileResponse response = (ChatbotProfileResponse) viewModelProfile.getValue();
                        if (response != null) {
                            ChatbotData chatbot = response.getChatbot();
                            if (chatbot != null) {
                                viewModel.onBottomContainerClicked(chatbot.getType() != ChatBotType.Hellobot, chatbot);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Forwards the owner to the section binding so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 55 is the view model; any other id returns false so the caller knows the
     * variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((ProfileHellobotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1000, which every read mask includes, so the next pass re-reads and re-registers
     * every value from the new model. notifyPropertyChanged(55) tells observers of this binding,
     * and requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable ProfileHellobotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }


    /**
     * Pending work exists when any local bit is set or the section binding has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits with 0x2000 rather than ORing them in. That bit covers every read and also
     * reattaches the click listeners; the section binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        profileList.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change on local field ids 0 to 11 to its handler. Each handler sets bit 1 << id, so
     * the id here must match the one used in updateRegistration or updateLiveDataRegistration in
     * executeBindings. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileLoadChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onFollowerStateChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onReviewCountChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onFollowerCountChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onBottomVisibleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onAlarmChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onTypeChanged((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onSkillListChanged((LiveData<ArrayList>) object, fieldId);
            case 8 :
                return onProfileChanged((LiveData<ChatbotProfileResponse>) object, fieldId);
            case 9 :
                return onIncludedLayoutChanged((AiChatbotRecommendMessageSectionBinding) object, fieldId);
            case 10 :
                return onIntroChanged((LiveData<String>) object, fieldId);
            case 11 :
                return onBetaChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

}
