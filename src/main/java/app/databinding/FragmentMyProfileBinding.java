/*
 * Binds a MyProfileViewModel to the my-profile screen using the androidx data binding library.
 * Each observable read from the view model, and the view model itself, gets a local id from 0 to
 * 24. A change reported through onFieldChange sets the matching bit in mDirtyFlags, and
 * executeBindings later copies and clears those bits, rereads only the flagged values and pushes
 * them to views. The constructor ends in invalidateAll, so the first pass binds everything and
 * attaches the click listeners, which route through onClick to view model actions. The included
 * rank promotion banner binding is invalidated, given the lifecycle owner, fed its item and
 * executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.model.HellobotMenu;
import app.dormant.ProfileBirthdayViewModel;
import profileviewmodel.MyProfileViewModel;
import rank.RankPromotionViewModel;
import util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields used here but not declared here, such as mViewModel and most of the views, are inherited
 * through ProfileScreenBinding. Implementing ClickHandler.Listener lets each ClickHandler built in
 * the constructor call back into onClick with its own id.
 */
public class FragmentMyProfileBinding extends ProfileScreenBinding implements ClickHandler.Listener {
    /**
     * Describes the include of rank_promotion_banner, so mapBindings can build its
     * RankPromotionBannerBinding into slot 39. It is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to mapBindings slots 40 to 63, for views that are found by id rather than by a
     * binding marker.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work. Bits 0 to 24 mark a change of the observable with that local id,
     * and bit 25 (0x2000000) marks a full invalidation. Bits 26 to 29 are only ever set on the
     * local copy inside executeBindings, where they pick branches of the heart gauge visibility
     * rule. Every access locks this, so a bit recorded during a bind is not lost. The -1 start
     * value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootContainer;
    private final ImageView cardImage;
    private final LinearLayout loginLayout;
    private final Button loginButton;
    private final Button signupButton;
    private final ConstraintLayout loggedOutLayout;
    /**
     * The included banner is a separate contained binding. Its own pending work is checked in
     * hasPendingBindings and run at the end of executeBindings.
     */
    private final RankPromotionBannerBinding rankPromotionBanner;
    private final View dividerView;
    private final LinearLayout scrapLayout;
    private final TextView heartCountText;
    private final LinearLayout heartGaugeLayout;
    private final TextView subscriptionText;
    private final TextView heartGaugeText;
    /**
     * There is one ClickHandler per clickable view. Each is created with a fixed id in the
     * constructor and attached in executeBindings only when bit 25 is set.
     */
    private final View.OnClickListener resultImageClickListener;
    private final View.OnClickListener giftSkillHistoryClickListener;
    private final View.OnClickListener scrapSkillClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener rankBannerClickListener;
    private final View.OnClickListener aiProfileImageClickListener;
    private final View.OnClickListener resultRelationReportClickListener;
    private final View.OnClickListener chatbotProductsClickListener;
    private final View.OnClickListener freeChargeClickListener;
    private final View.OnClickListener heartInfoClickListener;
    private final View.OnClickListener heartInfoSecondClickListener;
    private final View.OnClickListener subtitleClickListener;
    private final View.OnClickListener emojiStorageClickListener;
    private final View.OnClickListener loginClickListener;

    /**
     * mapBindings walks the view tree into a 64-slot array, using sIncludes for the banner and
     * sViewsWithIds for id-only views. The private constructor then casts those slots into fields.
     */
    public FragmentMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 64, sIncludes, sViewsWithIds));
    }

    /**
     * The base binding calls this when a watched object reports a change. localFieldId is the id
     * given to updateRegistration in executeBindings or setViewModel. Returning true asks the base
     * class to schedule a rebind; an unknown id returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeHeartBalance((ObservableInt) object, fieldId);
            case 1 -> onChangeNote((ObservableField<?>) object, fieldId);
            case 2 -> onChangeRankPromotion((RankPromotionViewModel) object, fieldId);
            case 3 -> onChangeSubscriptionValue((ObservableInt) object, fieldId);
            case 4 -> onChangeMoreVisible((ObservableBoolean) object, fieldId);
            case 5 -> onChangeHighlighted((ObservableBoolean) object, fieldId);
            case 6 -> onChangeHintValue((ObservableInt) object, fieldId);
            case 7 -> onChangeResultImageVisible((ObservableBoolean) object, fieldId);
            case 8 -> onChangeEarnedHeartCount((ObservableInt) object, fieldId);
            case 9 -> onChangeTertiaryItems((ObservableList<?>) object, fieldId);
            case 10 -> onChangeCaption((ObservableField<?>) object, fieldId);
            case 11 -> onChangeLoggedIn((ObservableBoolean) object, fieldId);
            case 12 -> onChangeHeartGaugeVisible((ObservableBoolean) object, fieldId);
            case 13 -> onChangeSecondaryItems((ObservableList<?>) object, fieldId);
            case 14 -> onChangeAvatarUrl((ObservableField<?>) object, fieldId);
            case 15 -> onChangeChargedHeartCount((ObservableInt) object, fieldId);
            case 16 -> onChangeCardImageUrl((ObservableField<?>) object, fieldId);
            case 17 -> onChangeSubscriptionVisible((ObservableBoolean) object, fieldId);
            case 18 -> onChangeLink((ObservableField<?>) object, fieldId);
            case 19 -> onChangeDateCount((ObservableInt) object, fieldId);
            case 20 -> onChangeHeartCount((ObservableInt) object, fieldId);
            case 21 -> onChangeProfileImageUrl((ObservableField<?>) object, fieldId);
            case 22 -> onChangeGaugeHeartCount((ObservableInt) object, fieldId);
            case 23 -> onChangeSummaryVisible((ObservableBoolean) object, fieldId);
            case 24 -> onChangeViewModel((MyProfileViewModel) object, fieldId);
            default -> false;
        };
    }

    /**
     * Local id 0 is the ObservableInt from getTotalHeart. Its bit 0 drives the text of countText
     * and descriptionText.
     */
    private boolean onChangeHeartBalance(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0 counts, which is the id the data binding library uses for a change of the
        // whole observable. Any other id leaves the flags alone and returns false.
        if (fieldId != 0) {
            return false;
        }
        // The lock pairs with the copy-and-clear at the start of executeBindings, so a bit set
        // here while a bind is running survives for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local id 1 is the ObservableField from getPublicName. Its bit 1 (2L) drives noteText.
     */
    private boolean onChangeNote(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local id 2 is the RankPromotionViewModel, watched as a whole. Bit 2 (4L) makes the next pass
     * hand it to the banner again. A notification carrying any other fieldId returns false and
     * leaves the banner item as it is.
     */
    private boolean onChangeRankPromotion(RankPromotionViewModel rankPromotionViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local id 3 is the int from getHoroscopeNameRes. Bit 3 (8L) redraws only the text of
     * subscriptionText, not its visibility.
     */
    private boolean onChangeSubscriptionValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local id 4 is the boolean from getHasSubscription. Bit 4 (16L) shows or hides moreImage.
     */
    private boolean onChangeMoreVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Local id 5 is the boolean from getRankHidden. Bit 5 (32L) touches both linkText and
     * hintText, because both rank text setters take this flag.
     */
    private boolean onChangeHighlighted(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Local id 6 is the int from getRankLevel. Bit 6 (64L) redraws hintText.
     */
    private boolean onChangeHintValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Local id 7 is the boolean from getKoreanCountry. Bit 7 (128L) toggles bottomDivider,
     * dividerView and rowLayout together.
     */
    private boolean onChangeResultImageVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Local id 8 is the int from getBirthDay. It is one of the three counts behind heartGaugeText,
     * so bit 8 (256L) reruns that whole text and visibility rule.
     */
    private boolean onChangeEarnedHeartCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Local id 9 is the list from getEmojiStorageItems. Any list change, even one that does not
     * change the size, sets bit 9 (512L) and resubmits the list to tertiaryRecycler.
     */
    private boolean onChangeTertiaryItems(ObservableList<?> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Local id 10 is the ObservableField from getDisplayName. Bit 10 (1024L) redraws captionText.
     */
    private boolean onChangeCaption(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Local id 11 is the boolean from getSignedUp. Bit 11 (2048L) switches between loginLayout and
     * loggedOutLayout.
     */
    private boolean onChangeLoggedIn(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Local id 12 is the boolean from getHasProperties. Bit 12 (4096L) toggles heartGaugeLayout.
     * This is independent of the heartGaugeText rule.
     */
    private boolean onChangeHeartGaugeVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Local id 13 is the list from getHistoryItems. Bit 13 (8192L) resubmits it to
     * secondaryRecycler and resets the visibility of that recycler and of settingsImage.
     */
    private boolean onChangeSecondaryItems(ObservableList<?> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    /**
     * Local id 14 is the url from getPublicProfileUrl. Bit 14 (16384L) reloads avatarImage.
     */
    private boolean onChangeAvatarUrl(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Local id 15 is the int from getBirthMonth, the charged count in the heartGaugeText rule. Bit
     * 15 (32768L) reruns that rule.
     */
    private boolean onChangeChargedHeartCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    /**
     * Local id 16 is the url from getRankImageUrl. Bit 16 (65536L) reloads cardImage.
     */
    private boolean onChangeCardImageUrl(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    /**
     * Local id 17 is the boolean from getHasHoroscope. Bit 17 (131072L) only shows or hides
     * subscriptionText.
     */
    private boolean onChangeSubscriptionVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    /**
     * Local id 18 is the ObservableField from getRankName. Bit 18 (262144L) redraws linkText.
     */
    private boolean onChangeLink(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        return true;
    }

    /**
     * Local id 19 is the int from getGauge. Bit 19 (524288L) redraws dateText.
     */
    private boolean onChangeDateCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        return true;
    }

    /**
     * Local id 20 is the int from getEmojiCount. Bit 20 (1048576L) redraws heartCountText.
     */
    private boolean onChangeHeartCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        return true;
    }

    /**
     * Local id 21 is the url from getProfileUrl. Bit 21 (2097152L) reloads profileImage.
     */
    private boolean onChangeProfileImageUrl(ObservableField<?> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        return true;
    }

    /**
     * Local id 22 is the int from getBirthYear, the gauge count that decides first in the
     * heartGaugeText rule.
     */
    private boolean onChangeGaugeHeartCount(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304L;
        }
        return true;
    }

    /**
     * Local id 23 is the boolean from getPromotionEnabled. Bit 23 (8388608L) toggles summaryLayout
     * and topDivider.
     */
    private boolean onChangeSummaryVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }
        return true;
    }

    /**
     * Local id 24 is the view model itself. Bit 24 (16777216L) is part of every value mask, so a
     * whole-model change rereads every observable.
     */
    private boolean onChangeViewModel(MyProfileViewModel myProfileViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216L;
        }
        return true;
    }

    /**
     * Passes the same owner on to the included banner, which is a binding of its own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rankPromotionBanner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Phase one rereads each value whose mask hits dirtyFlags. Every mask includes bits 24 and 25,
     * so a new view model or invalidateAll rereads everything. Phase two writes the values to
     * views under the same masks, so the defaults set in else branches never reach a view. For
     * example, an emoji count change sets bit 20. Mask 0x3100000 then matches, only
     * heartCountValue is reread, and only heartCountText is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change reported during this pass sets a fresh
        // bit and leads to another rebind, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This is null until setViewModel is called. Each read below then falls back to null, 0 or
        // false.
        MyProfileViewModel myProfileViewModel = this.mViewModel;
        String noteValue;
        String captionValue;
        boolean loggedIn;
        boolean loggedOut;
        boolean heartGaugeVisible;
        boolean subscriptionVisible;
        String linkValue;
        String dateValue;
        String heartCountValue;
        int gaugeHeartCount;
        boolean resultImageVisible;
        int subscriptionValue;
        boolean tertiaryVisible;
        String avatarUrl;
        String cardImageUrl;
        int hintValue;
        boolean hasGaugeHearts;
        boolean moreVisible;
        boolean summaryVisible;
        String profileImageUrl;
        boolean secondaryVisible;
        RankPromotionViewModel rankPromotion;
        ObservableList tertiaryItems;
        ObservableList secondaryItems;
        ObservableInt earnedHearts;
        int chargedHeartCount;
        int earnedHeartCount;
        String heartBalanceValue;
        boolean highlighted;
        // 0x3ffffff covers bits 0 to 25. When none is set, every value takes its default and the
        // only step below that still acts is executeBindingsOn for the banner.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // Mask 0x3000001 is bit 0 plus the view model and invalidation bits. With no view
            // model the text becomes "0", because Integer.toString gets 0 rather than null.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableInt heartBalance;
                if (myProfileViewModel != null) {
                    heartBalance = myProfileViewModel.getTotalHeart();
                } else {
                    heartBalance = null;
                }
                // Moves the watcher on local id 0 to whichever observable the view model returns
                // now, so a replaced ObservableInt is still heard. A null observable drops the
                // watcher.
                this.updateRegistration(0, heartBalance);
                heartBalanceValue = Integer.toString(heartBalance != null ? heartBalance.get() : 0);
            } else {
                heartBalanceValue = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                ObservableField<String> note;
                if (myProfileViewModel != null) {
                    note = myProfileViewModel.getPublicName();
                } else {
                    note = null;
                }
                this.updateRegistration(1, note);
                if (note != null) {
                    noteValue = note.get();
                } else {
                    noteValue = null;
                }
            } else {
                noteValue = null;
            }
            // The RankPromotionViewModel is only registered and kept here. It is handed to the
            // banner at the setItem step further down.
            if ((dirtyFlags & 0x3000004L) != 0L) {
                if (myProfileViewModel != null) {
                    rankPromotion = myProfileViewModel.getRankPromotionViewModel();
                } else {
                    rankPromotion = null;
                }
                this.updateRegistration(2, rankPromotion);
            } else {
                rankPromotion = null;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableInt subscription;
                if (myProfileViewModel != null) {
                    subscription = myProfileViewModel.getHoroscopeNameRes();
                } else {
                    subscription = null;
                }
                this.updateRegistration(3, subscription);
                subscriptionValue = subscription != null ? subscription.get() : 0;
            } else {
                subscriptionValue = 0;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                ObservableBoolean more;
                if (myProfileViewModel != null) {
                    more = myProfileViewModel.getHasSubscription();
                } else {
                    more = null;
                }
                this.updateRegistration(4, more);
                moreVisible = more != null ? more.get() : false;
            } else {
                moreVisible = false;
            }
            // Mask 0x3040060 adds bit 5 (this flag), bit 6 (rank level) and bit 18 (rank name).
            // Both rank text setters take highlighted as an argument, so a change to either of
            // them needs its current value even when bit 5 is clear.
            if ((dirtyFlags & 0x3040060L) != 0L) {
                ObservableBoolean highlight;
                if (myProfileViewModel != null) {
                    highlight = myProfileViewModel.getRankHidden();
                } else {
                    highlight = null;
                }
                this.updateRegistration(5, highlight);
                highlighted = highlight != null ? highlight.get() : false;
            } else {
                highlighted = false;
            }
            // Rereads the rank level on bit 6 or bit 5, since setRankLevelText is called with both
            // the level and highlighted.
            if ((dirtyFlags & 0x3000060L) != 0L) {
                ObservableInt hint;
                if (myProfileViewModel != null) {
                    hint = myProfileViewModel.getRankLevel();
                } else {
                    hint = null;
                }
                this.updateRegistration(6, hint);
                hintValue = hint != null ? hint.get() : 0;
            } else {
                hintValue = 0;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                ObservableBoolean resultImage;
                if (myProfileViewModel != null) {
                    resultImage = myProfileViewModel.getKoreanCountry();
                } else {
                    resultImage = null;
                }
                this.updateRegistration(7, resultImage);
                resultImageVisible = resultImage != null ? resultImage.get() : false;
            } else {
                resultImageVisible = false;
            }
            // Mask 0x3408100 is bits 8, 15 and 22 plus bits 24 and 25. All three counts are read
            // together because setBirthText takes all of them.
            long heartGaugeDirty = dirtyFlags & 0x3408100L;
            if (heartGaugeDirty != 0L) {
                ObservableInt chargedHearts;
                ObservableInt gaugeHearts;
                if (myProfileViewModel != null) {
                    earnedHearts = myProfileViewModel.getBirthDay();
                    chargedHearts = myProfileViewModel.getBirthMonth();
                    gaugeHearts = myProfileViewModel.getBirthYear();
                } else {
                    earnedHearts = null;
                    chargedHearts = null;
                    gaugeHearts = null;
                }
                this.updateRegistration(8, earnedHearts);
                this.updateRegistration(15, chargedHearts);
                this.updateRegistration(22, gaugeHearts);
                earnedHeartCount = earnedHearts != null ? earnedHearts.get() : 0;
                chargedHeartCount = chargedHearts != null ? chargedHearts.get() : 0;
                gaugeHeartCount = gaugeHearts != null ? gaugeHearts.get() : 0;
                // Picks a branch bit for the visibility rule: bit 27 when the gauge count is above
                // 0, otherwise bit 26. Only bit 26 leads on to the charged-heart check below. For
                // example, a gauge of 4 sets bit 27 and a gauge of 0 sets bit 26.
                hasGaugeHearts = gaugeHeartCount > 0;
                if (heartGaugeDirty != 0L) {
                    if (hasGaugeHearts) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                earnedHearts = null;
                chargedHeartCount = 0;
                gaugeHeartCount = 0;
                earnedHeartCount = 0;
                hasGaugeHearts = false;
            }
            // A null list counts as size 0, so the emoji storage views are shown only when the
            // list holds at least one item.
            if ((dirtyFlags & 0x3000200L) != 0L) {
                if (myProfileViewModel != null) {
                    tertiaryItems = myProfileViewModel.getEmojiStorageItems();
                } else {
                    tertiaryItems = null;
                }
                this.updateRegistration(9, tertiaryItems);
                tertiaryVisible = (tertiaryItems != null ? tertiaryItems.size() : 0) > 0;
            } else {
                tertiaryVisible = false;
                tertiaryItems = null;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                ObservableField<String> caption;
                if (myProfileViewModel != null) {
                    caption = myProfileViewModel.getDisplayName();
                } else {
                    caption = null;
                }
                this.updateRegistration(10, caption);
                if (caption != null) {
                    captionValue = caption.get();
                } else {
                    captionValue = null;
                }
            } else {
                captionValue = null;
            }
            // When this mask hits, loginLayout follows loggedIn and loggedOutLayout follows its
            // negation. With no view model, loggedIn is false, so the logged-out layout gets true.
            if ((dirtyFlags & 0x3000800L) != 0L) {
                ObservableBoolean login;
                if (myProfileViewModel != null) {
                    login = myProfileViewModel.getSignedUp();
                } else {
                    login = null;
                }
                this.updateRegistration(11, login);
                loggedIn = login != null ? login.get() : false;
                loggedOut = !loggedIn;
            } else {
                loggedIn = false;
                loggedOut = false;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                ObservableBoolean heartGauge;
                if (myProfileViewModel != null) {
                    heartGauge = myProfileViewModel.getHasProperties();
                } else {
                    heartGauge = null;
                }
                this.updateRegistration(12, heartGauge);
                heartGaugeVisible = heartGauge != null ? heartGauge.get() : false;
            } else {
                heartGaugeVisible = false;
            }
            // The history list follows the same size rule as the emoji storage list above.
            if ((dirtyFlags & 0x3002000L) != 0L) {
                if (myProfileViewModel != null) {
                    secondaryItems = myProfileViewModel.getHistoryItems();
                } else {
                    secondaryItems = null;
                }
                this.updateRegistration(13, secondaryItems);
                secondaryVisible = (secondaryItems != null ? secondaryItems.size() : 0) > 0;
            } else {
                secondaryVisible = false;
                secondaryItems = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                ObservableField<String> avatar;
                if (myProfileViewModel != null) {
                    avatar = myProfileViewModel.getPublicProfileUrl();
                } else {
                    avatar = null;
                }
                this.updateRegistration(14, avatar);
                if (avatar != null) {
                    avatarUrl = avatar.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                ObservableField<String> card;
                if (myProfileViewModel != null) {
                    card = myProfileViewModel.getRankImageUrl();
                } else {
                    card = null;
                }
                this.updateRegistration(16, card);
                if (card != null) {
                    cardImageUrl = card.get();
                } else {
                    cardImageUrl = null;
                }
            } else {
                cardImageUrl = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                ObservableBoolean subscriptionShown;
                if (myProfileViewModel != null) {
                    subscriptionShown = myProfileViewModel.getHasHoroscope();
                } else {
                    subscriptionShown = null;
                }
                this.updateRegistration(17, subscriptionShown);
                subscriptionVisible = subscriptionShown != null ? subscriptionShown.get() : false;
            } else {
                subscriptionVisible = false;
            }
            // Rereads the rank name on bit 18 or bit 5, because setRankNameText also takes
            // highlighted.
            if ((dirtyFlags & 0x3040020L) != 0L) {
                ObservableField<String> link;
                if (myProfileViewModel != null) {
                    link = myProfileViewModel.getRankName();
                } else {
                    link = null;
                }
                this.updateRegistration(18, link);
                if (link != null) {
                    linkValue = link.get();
                } else {
                    linkValue = null;
                }
            } else {
                linkValue = null;
            }
            // The int from getGauge is turned into text. A missing observable gives "0".
            if ((dirtyFlags & 0x3080000L) != 0L) {
                ObservableInt date;
                if (myProfileViewModel != null) {
                    date = myProfileViewModel.getGauge();
                } else {
                    date = null;
                }
                this.updateRegistration(19, date);
                dateValue = Integer.toString(date != null ? date.get() : 0);
            } else {
                dateValue = null;
            }
            // The emoji count becomes text through String.valueOf. A missing observable gives "0".
            if ((dirtyFlags & 0x3100000L) != 0L) {
                ObservableInt heartCount;
                if (myProfileViewModel != null) {
                    heartCount = myProfileViewModel.getEmojiCount();
                } else {
                    heartCount = null;
                }
                this.updateRegistration(20, heartCount);
                heartCountValue = String.valueOf(heartCount != null ? heartCount.get() : 0);
            } else {
                heartCountValue = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                ObservableField<String> profileImage;
                if (myProfileViewModel != null) {
                    profileImage = myProfileViewModel.getProfileUrl();
                } else {
                    profileImage = null;
                }
                this.updateRegistration(21, profileImage);
                if (profileImage != null) {
                    profileImageUrl = profileImage.get();
                } else {
                    profileImageUrl = null;
                }
            } else {
                profileImageUrl = null;
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                ObservableBoolean summary;
                if (myProfileViewModel != null) {
                    summary = myProfileViewModel.getPromotionEnabled();
                } else {
                    summary = null;
                }
                this.updateRegistration(23, summary);
                summaryVisible = summary != null ? summary.get() : false;
            } else {
                summaryVisible = false;
            }
        } else {
            // These are defaults for a pass with nothing flagged. No view step reads them, because
            // each step is guarded by a mask that is also clear.
            secondaryVisible = false;
            chargedHeartCount = 0;
            resultImageVisible = false;
            profileImageUrl = null;
            summaryVisible = false;
            moreVisible = false;
            avatarUrl = null;
            tertiaryVisible = false;
            secondaryItems = null;
            tertiaryItems = null;
            loggedIn = false;
            cardImageUrl = null;
            earnedHearts = null;
            hintValue = 0;
            highlighted = false;
            earnedHeartCount = 0;
            hasGaugeHearts = false;
            heartBalanceValue = null;
            gaugeHeartCount = 0;
            subscriptionVisible = false;
            subscriptionValue = 0;
            heartCountValue = null;
            rankPromotion = null;
            dateValue = null;
            captionValue = null;
            noteValue = null;
            linkValue = null;
            loggedOut = false;
            heartGaugeVisible = false;
        }
        // Second level of the gauge rule, reached only when the gauge count was 0 (bit 26). It
        // sets bit 29 when the charged count is above 0, otherwise bit 28. For example, gauge 0
        // with charged 3 gives bits 26 and 29, and gauge 0 with charged 0 gives bits 26 and 28.
        long noGaugeHeartsFlag = dirtyFlags & 0x4000000L;
        boolean hasChargedHearts;
        if (noGaugeHeartsFlag != 0L) {
            hasChargedHearts = chargedHeartCount > 0;
            if (noGaugeHeartsFlag != 0L) {
                if (hasChargedHearts) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            hasChargedHearts = false;
        }
        // The gauge text shows when gauge hearts exist, or when both charged and earned hearts do.
        boolean heartGaugeTextVisible;
        // Under bit 29 the earned count decides. getBirthDay is read again, keeping the
        // registration on id 8, and the text is visible when the count is above 0. For example,
        // gauge 0, charged 3 and earned 2 gives true, while earned 0 gives false.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (myProfileViewModel != null) {
                earnedHearts = myProfileViewModel.getBirthDay();
            }
            this.updateRegistration(8, earnedHearts);
            if (earnedHearts != null) {
                earnedHeartCount = earnedHearts.get();
            }
            heartGaugeTextVisible = earnedHeartCount > 0;
        } else {
            heartGaugeTextVisible = false;
        }
        // Resets the result unless the gauge-zero branch was taken with a positive charged count,
        // so an earned count on its own never shows the text.
        if ((dirtyFlags & 0x4000000L) == 0L || !hasChargedHearts) {
            heartGaugeTextVisible = false;
        }
        // A positive gauge count overrides everything above. For example, gauge 5 with charged 0
        // still gives true. When none of the three counts is flagged, the value is unused, since
        // the setBirthText step checks this same mask.
        long heartGaugeFlags = dirtyFlags & 0x3408100L;
        if (heartGaugeFlags != 0L) {
            if (hasGaugeHearts) {
                heartGaugeTextVisible = true;
            }
        } else {
            heartGaugeTextVisible = false;
        }
        // Bit 25 is set only by invalidateAll, so listeners are attached on the first bind and
        // after a full invalidation, not on every field change. The ClickHandler ids here must
        // match the cases in onClick.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            this.actionButton.setOnClickListener(this.heartInfoClickListener);
            this.footerLayout.setOnClickListener(this.giftSkillHistoryClickListener);
            this.tagLayout.setOnClickListener(this.chatbotProductsClickListener);
            this.statsLayout.setOnClickListener(this.profileClickListener);
            this.badgeLayout.setOnClickListener(this.loginClickListener);
            this.listLayout.setOnClickListener(this.scrapSkillClickListener);
            // loginButton carries id 4, which onClick maps to the FreeCharge menu. signupButton
            // carries id 5, which maps to the HeartInfo menu.
            this.loginButton.setOnClickListener(this.freeChargeClickListener);
            this.signupButton.setOnClickListener(this.heartInfoSecondClickListener);
            // The banner's root view carries id 7, which onClick maps to onProfileEventClick.
            this.rankPromotionBanner.getRoot().setOnClickListener(this.rankBannerClickListener);
            this.scrapLayout.setOnClickListener(this.emojiStorageClickListener);
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
            this.sectionLayout.setOnClickListener(this.aiProfileImageClickListener);
            this.rowLayout.setOnClickListener(this.resultImageClickListener);
            this.columnLayout.setOnClickListener(this.resultRelationReportClickListener);
        }
        // summaryLayout and topDivider share the flag from getPromotionEnabled, so they are shown
        // and hidden together.
        if ((dirtyFlags & 0x3800000L) != 0L) {
            ViewBindings.setViewVisibility(this.summaryLayout, summaryVisible, false);
            ViewBindings.setViewVisibility(this.topDivider, summaryVisible, false);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            ViewBindings.setViewVisibility(this.bottomDivider, resultImageVisible, false);
            ViewBindings.setViewVisibility(this.dividerView, resultImageVisible, false);
            ViewBindings.setViewVisibility(this.rowLayout, resultImageVisible, false);
        }
        // Both circle images fall back to img_userprofile_default. The drawable is fetched from
        // the view's own context on each pass that touches the url.
        if ((0x3200000L & dirtyFlags) != 0L) {
            CircleImageView circleImageView = this.profileImage;
            ViewBindings.loadImageWithPlaceholderOnly(circleImageView, profileImageUrl, DrawableUtils.getDrawable(circleImageView.getContext(), R.drawable.img_userprofile_default));
        }
        if ((0x3004000L & dirtyFlags) != 0L) {
            CircleImageView circleImageView = this.avatarImage;
            ViewBindings.loadImageWithPlaceholderOnly(circleImageView, avatarUrl, DrawableUtils.getDrawable(circleImageView.getContext(), R.drawable.img_userprofile_default));
        }
        // The list is handed to the recycler's adapter whatever its size, and only then are the
        // recycler and settingsImage shown or hidden by its size.
        if ((0x3002000L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisibility(this.settingsImage, secondaryVisible, false);
            ViewBindings.submitAdapterList(this.secondaryRecycler, secondaryItems);
            ViewBindings.setViewVisibility(this.secondaryRecycler, secondaryVisible, false);
        }
        if ((0x3000200L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisibility(this.closeImage, tertiaryVisible, false);
            ViewBindings.submitAdapterList(this.tertiaryRecycler, tertiaryItems);
            ViewBindings.setViewVisibility(this.tertiaryRecycler, tertiaryVisible, false);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            ViewBindings.setViewVisibility(this.moreImage, moreVisible, false);
        }
        // The card image uses img_card as its placeholder instead of the profile default.
        if ((0x3010000L & dirtyFlags) != 0L) {
            ImageView imageView = this.cardImage;
            ViewBindings.loadImageWithPlaceholderOnly(imageView, cardImageUrl, DrawableUtils.getDrawable(imageView.getContext(), R.drawable.img_card));
        }
        if ((0x3000800L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisibility(this.loginLayout, loggedIn, false);
            ViewBindings.setViewVisibility(this.loggedOutLayout, loggedOut, false);
        }
        // The banner only receives the item here. Its own views are bound by the executeBindingsOn
        // call at the end of this method.
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.rankPromotionBanner.setItem(rankPromotion);
        }
        if ((0x3100000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.heartCountText, heartCountValue);
        }
        if ((0x3001000L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisibility(this.heartGaugeLayout, heartGaugeVisible, false);
        }
        // The text and the visibility of subscriptionText come from different observables under
        // different masks: bit 3 sets the text from an int through BirthdayTextBinder, and bit 17
        // shows or hides the view. Either one may change alone.
        if ((dirtyFlags & 0x3000008L) != 0L) {
            ProfileBirthdayViewModel.BirthdayTextBinder.setDescriptionText(this.subscriptionText, subscriptionValue);
        }
        if ((0x3020000L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisibility(this.subscriptionText, subscriptionVisible, false);
        }
        // Reuses heartGaugeFlags, so the text and its visibility update whenever any of the three
        // counts, the view model or a full invalidation is flagged. setBirthText receives the
        // gauge, charged and earned counts in that order.
        if (heartGaugeFlags != 0L) {
            MyProfileViewModel.setBirthText(this.heartGaugeText, gaugeHeartCount, chargedHeartCount, earnedHeartCount);
            ViewBindings.setViewVisibility(this.heartGaugeText, heartGaugeTextVisible, false);
        }
        // The same heart balance string goes to both views.
        if ((dirtyFlags & 0x3000001L) != 0L) {
            TextBindingAdapter.setText(this.countText, heartBalanceValue);
            TextBindingAdapter.setText(this.descriptionText, heartBalanceValue);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((0x3000400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.captionText, captionValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            TextBindingAdapter.setText(this.noteText, noteValue);
        }
        // Rank name and rank level are both styled by highlighted, which is why both masks include
        // bit 5.
        if ((0x3040020L & dirtyFlags) != 0L) {
            MyProfileViewModel.setRankNameText(this.linkText, linkValue, highlighted);
        }
        if ((dirtyFlags & 0x3000060L) != 0L) {
            MyProfileViewModel.setRankLevelText(this.hintText, hintValue, highlighted);
        }
        // Runs the banner's pending bindings in this same pass, after setItem above, so the banner
        // shows the item set this time.
        ViewDataBinding.executeBindingsOn(this.rankPromotionBanner);
    }

    /**
     * Replaces the flags rather than ORing into them. Bit 25 is in every mask, so it alone makes
     * the next pass reread every value and reattach the click listeners. The banner is invalidated
     * as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 33554432L;
        }
        this.rankPromotionBanner.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work for either this binding or the included banner. The flags are read
     * under the same lock their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.rankPromotionBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 55 is accepted, the same id setViewModel announces. An object of another
     * type fails the cast with ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        if (55 == variableId) {
            this.setViewModel((MyProfileViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Registers the view model under local id 24 and sets bit 24. Every value mask includes that
     * bit, so the next pass rereads every observable from the new model and moves each
     * registration over to it. Passing null binds every view to its null, 0 or false fallback.
     */
    @Override
    public void setViewModel(@Nullable MyProfileViewModel myProfileViewModel) {
        this.updateRegistration(24, myProfileViewModel);
        this.mViewModel = myProfileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Dispatches a ClickHandler id to a view model action. Arrow cases do not fall through, so
     * each click runs exactly one branch. Every branch does nothing when no view model is set, and
     * an unknown id reaches the empty default.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        MyProfileViewModel myProfileViewModel = null;
        boolean hasViewModel = false;
        switch (sourceId) {
            // Id 1 belongs to statsLayout.
            case 1 -> {
                myProfileViewModel = this.mViewModel;
                boolean viewModelPresent = false;
                if (myProfileViewModel != null) {
                    viewModelPresent = true;
                }
                if (viewModelPresent) {
                    myProfileViewModel.onProfileMenuClick();
                }
            }
            // Id 2 belongs to subtitleText.
            case 2 -> {
                myProfileViewModel = this.mViewModel;
                boolean viewModelPresent = false;
                if (myProfileViewModel != null) {
                    viewModelPresent = true;
                }
                if (viewModelPresent) {
                    myProfileViewModel.onBirthDayClick();
                }
            }
            // Id 3 belongs to badgeLayout and passes the fixed label "profile_login".
            case 3 -> {
                myProfileViewModel = this.mViewModel;
                boolean viewModelPresent = false;
                if (myProfileViewModel != null) {
                    viewModelPresent = true;
                }
                if (viewModelPresent) {
                    myProfileViewModel.onRankReferralClick("profile_login");
                }
            }
            case 4 -> {
                myProfileViewModel = this.mViewModel;
                boolean viewModelPresent = false;
                if (myProfileViewModel != null) {
                    viewModelPresent = true;
                }
                if (viewModelPresent) {
                    myProfileViewModel.onMenuClick(HellobotMenu.FreeCharge.INSTANCE);
                }
            }
            // Ids 5 (signupButton) and 6 (actionButton) both open the HeartInfo menu.
            case 5 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.HeartInfo.INSTANCE);
                }
            }
            case 6 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.HeartInfo.INSTANCE);
                }
            }
            // Id 7 comes from the banner root.
            case 7 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onProfileEventClick();
                }
            }
            // Ids 8 to 14 each open one HellobotMenu entry. They come from columnLayout,
            // rowLayout, sectionLayout, tagLayout, footerLayout, listLayout and scrapLayout, in
            // that order.
            case 8 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.ResultRelationReport.INSTANCE);
                }
            }
            case 9 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.ResultImage.INSTANCE);
                }
            }
            case 10 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.AIProfileImage.INSTANCE);
                }
            }
            case 11 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.MyChatbotProducts.INSTANCE);
                }
            }
            case 12 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.GiftSkillHistory.INSTANCE);
                }
            }
            case 13 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.ScrapSkill.INSTANCE);
                }
            }
            case 14 -> {
                myProfileViewModel = this.mViewModel;
                if (myProfileViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    myProfileViewModel.onMenuClick(HellobotMenu.MyEmojiStorage.INSTANCE);
                }
            }
            default -> {
            }
        }
    }

    /**
     * Receives the slots filled by mapBindings. The 25 passed to super is the number of local
     * observable ids, 0 to 24, and the remaining arguments hand the superclass its views by slot.
     * Slot 24 is the ConstraintLayout that holds the included banner, whose binding sits in slot
     * 39.
     */
    private FragmentMyProfileBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 25, (Button) objectArray[22], (LinearLayout) objectArray[41], (LinearLayout) objectArray[35], (ConstraintLayout) objectArray[24], (LinearLayout) objectArray[34], (ConstraintLayout) objectArray[1], (ConstraintLayout) objectArray[11], (LinearLayout) objectArray[49], (LinearLayout) objectArray[36], (LinearLayout) objectArray[62], (ConstraintLayout) objectArray[40], (View) objectArray[25], (View) objectArray[23], (ImageView) objectArray[53], (ImageView) objectArray[42], (ImageView) objectArray[58], (ImageView) objectArray[56], (CircleImageView) objectArray[10], (CircleImageView) objectArray[9], (ImageView) objectArray[44], (ImageView) objectArray[30], (ImageView) objectArray[27], (ImageView) objectArray[60], (ImageView) objectArray[3], (RecyclerView) objectArray[54], (RecyclerView) objectArray[31], (RecyclerView) objectArray[28], (TextView) objectArray[52], (TextView) objectArray[8], (TextView) objectArray[57], (TextView) objectArray[18], (TextView) objectArray[16], (TextView) objectArray[21], (TextView) objectArray[47], (TextView) objectArray[46], (TextView) objectArray[48], (TextView) objectArray[55], (TextView) objectArray[2], (TextView) objectArray[4], (TextView) objectArray[12], (TextView) objectArray[13], (TextView) objectArray[51], (TextView) objectArray[50], (TextView) objectArray[59], (TextView) objectArray[61], (LinearLayout) objectArray[33], (View) objectArray[63], (ConstraintLayout) objectArray[43], (LinearLayout) objectArray[29], (LinearLayout) objectArray[26], (LinearLayout) objectArray[45]);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.listLayout.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.profileImage.setTag(null);
        this.avatarImage.setTag(null);
        this.settingsImage.setTag(null);
        this.closeImage.setTag(null);
        this.moreImage.setTag(null);
        this.rootContainer = (ConstraintLayout) objectArray[0];
        this.rootContainer.setTag(null);
        this.cardImage = (ImageView) objectArray[14];
        this.cardImage.setTag(null);
        this.loginLayout = (LinearLayout) objectArray[15];
        this.loginLayout.setTag(null);
        this.loginButton = (Button) objectArray[17];
        this.loginButton.setTag(null);
        this.signupButton = (Button) objectArray[19];
        this.signupButton.setTag(null);
        this.loggedOutLayout = (ConstraintLayout) objectArray[20];
        this.loggedOutLayout.setTag(null);
        this.rankPromotionBanner = (RankPromotionBannerBinding) objectArray[39];
        // The banner has no marker tag to clear. Instead it is linked to this binding as a
        // contained binding.
        this.setContainedBinding(this.rankPromotionBanner);
        this.dividerView = (View) objectArray[32];
        this.dividerView.setTag(null);
        this.scrapLayout = (LinearLayout) objectArray[37];
        this.scrapLayout.setTag(null);
        this.heartCountText = (TextView) objectArray[38];
        this.heartCountText.setTag(null);
        this.heartGaugeLayout = (LinearLayout) objectArray[5];
        this.heartGaugeLayout.setTag(null);
        this.subscriptionText = (TextView) objectArray[6];
        this.subscriptionText.setTag(null);
        this.heartGaugeText = (TextView) objectArray[7];
        this.heartGaugeText.setTag(null);
        this.secondaryRecycler.setTag(null);
        this.tertiaryRecycler.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.captionText.setTag(null);
        this.noteText.setTag(null);
        this.linkText.setTag(null);
        this.hintText.setTag(null);
        this.sectionLayout.setTag(null);
        this.rowLayout.setTag(null);
        this.columnLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view.
        this.setRootTag(view);
        // Each listener carries a fixed id that onClick switches on. Changing an id here
        // requires the matching case there to change as well.
        this.resultImageClickListener = new ClickHandler(this, 9);
        this.giftSkillHistoryClickListener = new ClickHandler(this, 12);
        this.scrapSkillClickListener = new ClickHandler(this, 13);
        this.profileClickListener = new ClickHandler(this, 1);
        this.rankBannerClickListener = new ClickHandler(this, 7);
        this.aiProfileImageClickListener = new ClickHandler(this, 10);
        this.resultRelationReportClickListener = new ClickHandler(this, 8);
        this.chatbotProductsClickListener = new ClickHandler(this, 11);
        this.freeChargeClickListener = new ClickHandler(this, 4);
        this.heartInfoClickListener = new ClickHandler(this, 6);
        this.heartInfoSecondClickListener = new ClickHandler(this, 5);
        this.subtitleClickListener = new ClickHandler(this, 2);
        this.emojiStorageClickListener = new ClickHandler(this, 14);
        this.loginClickListener = new ClickHandler(this, 3);
        // Runs last, once the banner and every listener are assigned. It sets bit 25, so the first
        // pass binds everything and attaches the listeners.
        this.invalidateAll();
    }

    static {
        // 64 matches the slot count passed to mapBindings. The banner include sits under the view
        // in slot 24 and is stored in slot 39.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(64);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(24, new String[]{"rank_promotion_banner"}, new int[]{39}, new int[]{R.layout.rank_promotion_banner});
        sViewsWithIds = new SparseIntArray();
        // Views in slots 40 to 63 have ids but no binding expressions, so mapBindings finds them
        // through these ids. Several of them are handed to the superclass constructor.
        sViewsWithIds.put(R.id.containter_profile_root, 40);
        sViewsWithIds.put(R.id.container_account_info, 41);
        sViewsWithIds.put(R.id.iv_arrow, 42);
        sViewsWithIds.put(R.id.view_profile_image, 43);
        sViewsWithIds.put(R.id.iv_rank_arrow, 44);
        sViewsWithIds.put(R.id.view_store, 45);
        sViewsWithIds.put(R.id.tv_label_heart_gauge, 46);
        sViewsWithIds.put(R.id.tv_label_heart, 47);
        sViewsWithIds.put(R.id.tv_label_heart_no_gauge, 48);
        sViewsWithIds.put(R.id.container_rv, 49);
        sViewsWithIds.put(R.id.tv_result_relation_report, 50);
        sViewsWithIds.put(R.id.tv_result_image, 51);
        sViewsWithIds.put(R.id.tv_ai_profile, 52);
        sViewsWithIds.put(R.id.iv_ai_profile_arrow, 53);
        sViewsWithIds.put(R.id.rv_ai_profile_preview, 54);
        sViewsWithIds.put(R.id.tv_my_subscription, 55);
        sViewsWithIds.put(R.id.iv_my_subscription_arrow, 56);
        sViewsWithIds.put(R.id.tv_gift_skill_history, 57);
        sViewsWithIds.put(R.id.iv_gift_skill_history_arrow, 58);
        sViewsWithIds.put(R.id.tv_scrap_skill, 59);
        sViewsWithIds.put(R.id.iv_scrap_arrow, 60);
        sViewsWithIds.put(R.id.tv_title_sticker, 61);
        sViewsWithIds.put(R.id.container_sticker_count, 62);
        sViewsWithIds.put(R.id.view_divider, 63);
    }
}
