/*
 * Binds a HeartViewModel to the heart info screen and to an included toolbar binding. It observes
 * eight slots, 0 to 7: the histories, lines and info LiveData, the loading, empty and hasError
 * flags, the toolbar binding and the view model itself. A setter or change callback ORs that
 * slot's bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * bits and refreshes only the views whose masks overlap them. invalidateAll sets 0x100, which
 * every mask contains, so the first pass sets everything, including click listeners that route
 * back to view model methods through ClickHandler ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import app.heartstore.viewmodel.HeartViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart.model.HeartInfo;

import java.util.ArrayList;

public class HeartInfoFragmentBinding extends HeartInfoBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty-four binding slots in all: the root in slot 0 includes a toolbar_with_back layout,
    // which is placed in slot 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {14}, new int[] {R.layout.toolbar_with_back});
    // Views that have an id but no bindings get slots 15 to 23, so mapBindings can still hand them
    // to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_guide, 15);
    sViewsWithIds.put(R.id.container_owned_heart, 16);
    sViewsWithIds.put(R.id.container_bonus_heart, 17);
    sViewsWithIds.put(R.id.iv_bracket, 18);
    sViewsWithIds.put(R.id.ic_oval, 19);
    sViewsWithIds.put(R.id.sv_heart_info, 20);
    sViewsWithIds.put(R.id.container_charge_history, 21);
    sViewsWithIds.put(R.id.tv_charge_history, 22);
    sViewsWithIds.put(R.id.tv_available_vellezo, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Visible only while loading is true and the history list is empty; executeBindings works this
   * out.
   */
  @NonNull
  private final android.widget.LinearLayout historyEmptyContainer;
  @NonNull
  private final android.widget.TextView totalHeartText;
  /**
   * The two dividers are complementary: bonusHeartDivider follows the empty flag and
   * ownedHeartDivider follows its negation.
   */
  @NonNull
  private final android.view.View bonusHeartDivider;
  @NonNull
  private final android.view.View ownedHeartDivider;

  /**
   * Each listener is a ClickHandler tagged with the source id that onClick switches on. Field
   * order does not follow the ids: first is 2, second 3, third 4 and fourth 1.
   */
  @NonNull
  private final android.view.View.OnClickListener firstClickListener;
  @NonNull
  private final android.view.View.OnClickListener secondClickListener;
  @NonNull
  private final android.view.View.OnClickListener thirdClickListener;
  @NonNull
  private final android.view.View.OnClickListener fourthClickListener;

  // one bit per observed field; set bits mark bindings that executeBindings must refresh
  private long mDirtyFlags = -1L;
  
  /**
   * mapBindings walks the inflated view tree and fills a 24-element array indexed by the slot
   * numbers above, and the private constructor unpacks that array.
   */
  public HeartInfoFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
  }
  private HeartInfoFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
    // 8 is the number of observable local field slots, the ids 0 to 7 handled in onFieldChange.
    super(bindingComponent, root_, 8
      , (android.widget.Button) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (ToolbarWithBackBinding) bindings[14]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[18]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.evnetra.hellobot.guide.GuideRecyclerView) bindings[13]
      , (androidx.core.widget.NestedScrollView) bindings[20]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[3]
      );
    // Clearing each bound view's tag removes the marker mapBindings read to find it.
    this.actionButton.setTag(null);
    this.infoCard.setTag(null);
    this.tabLayout.setTag(null);
    // Registers the included toolbar as a child binding of this one; its bindings are flushed at
    // the end of executeBindings.
    setContainedBinding(this.toolbar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.historyEmptyContainer = (android.widget.LinearLayout) bindings[11];
    this.historyEmptyContainer.setTag(null);
    this.totalHeartText = (android.widget.TextView) bindings[2];
    this.totalHeartText.setTag(null);
    this.bonusHeartDivider = (android.view.View) bindings[7];
    this.bonusHeartDivider.setTag(null);
    this.ownedHeartDivider = (android.view.View) bindings[8];
    this.ownedHeartDivider.setTag(null);
    this.heartList.setTag(null);
    this.guideList.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root_);
    this.firstClickListener = new ClickHandler(this, 2);
    this.secondClickListener = new ClickHandler(this, 3);
    this.thirdClickListener = new ClickHandler(this, 4);
    this.fourthClickListener = new ClickHandler(this, 1);
    // Runs last, after every field is assigned, so the first scheduled pass can safely touch every
    // view and listener.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 55:
            setViewModel((HeartViewModel) variable);
        break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable final HeartViewModel viewModel) {
    // Registers the view model in slot 6, so whole-object notifications from it reach
    // onViewModelChanged and set 0x40 again.
    updateRegistration(6, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x40 is in every model-dependent mask, so all derived views refresh. The 0x100-only block
      // with the listeners and the title is left alone.
      mDirtyFlags |= 0x40L;
    }
    // Notifies with 55, the same id that setVariable maps to this setter.
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeartHistoryChanged((LiveData) object, fieldId);
      case 1 :
        return onChargeEnabledChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onOwnedHeartChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onBonusHistoryChanged((LiveData) object, fieldId);
      case 4 :
        return onHeartInfoChanged((LiveData) object, fieldId);
      case 5 :
        return onToolbarChanged((ToolbarWithBackBinding) object, fieldId);
      case 6 :
        return onViewModelChanged((HeartViewModel) object, fieldId);
      case 7 :
        return onEmptyStateChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Every handler reacts only to fieldId 0 and ORs in the single bit for its slot; any other field
   * id returns false and requests nothing. 0x20 lies outside 0x1df, so a toolbar change only
   * reaches executeBindingsOn(toolbar).
   */
  private boolean onToolbarChanged(ToolbarWithBackBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(HeartViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeartHistoryChanged(LiveData HeartHistory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds the lines LiveData, so 0x8 causes guideList to be resubmitted.
   */
  private boolean onBonusHistoryChanged(LiveData BonusHistory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeartInfoChanged(LiveData HeartInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 holds the loading flag, so 0x2 re-evaluates the visibility of the empty container and
   * the history list.
   */
  private boolean onChargeEnabledChanged(ObservableBoolean ChargeEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 holds the empty flag, so 0x4 refreshes the two dividers.
   */
  private boolean onOwnedHeartChanged(ObservableBoolean OwnedHeart, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 holds the hasError flag, so 0x80 refreshes the visibility of tabLayout.
   */
  private boolean onEmptyStateChanged(ObservableBoolean EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        HeartViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onHelpClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        HeartViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onChargeClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        HeartViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onEarnedHeartsClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        HeartViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onHeartStoreClick();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HeartViewModel viewModel = this.viewModel;
    LiveData historiesData = null;
    int historyCount = 0;
    String bonusHeartValue;
    String heartValue;
    String bonusHeartLabel;
    String heartLabel;
    boolean hasError;
    String expireDescription;
    String totalHeartValue;
    boolean korean;
    boolean loading;
    ArrayList guideItems;
    boolean moreVisible;
    ArrayList histories;
    boolean notEmpty;
    boolean empty;

    // 0x1df is every bit except 0x20, so a toolbar-only change skips all view model reads and
    // leaves every value at the defaults in the else branch.
    if ((dirtyFlags & 0x1dfL) != 0) {
        // Histories are re-read on a full refresh, a new view model or a histories change, and
        // re-registering slot 0 moves the observer to the current LiveData. For example, 5 entries
        // give moreVisible true and 4 give false; a null view model or value gives a count of 0.
        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                historiesData = viewModel.getHistories();
            } else {
                historiesData = null;
            }
            updateLiveDataRegistration(0, historiesData);
            if (historiesData != null) {
                histories = (ArrayList) historiesData.getValue();
            } else {
                histories = null;
            }
            if (histories != null) {
                historyCount = histories.size();
            }
            moreVisible = historyCount >= 5;
        } else {
            historiesData = null;
            histories = null;
            historyCount = 0;
            moreVisible = false;
        }
        // 0x143 adds the loading bit to the histories mask, because the visibility of the list and
        // the empty container depends on both.
        long loadingDirty = dirtyFlags & 0x143L;
        if (loadingDirty != 0) {
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            } else {
                viewModelLoading = null;
            }
            updateRegistration(1, viewModelLoading);
            if (viewModelLoading != null) {
                loading = viewModelLoading.get();
            } else {
                loading = false;
            }
            // 0x400/0x1000 select the list branches evaluated below, 0x200/0x800 their alternatives
            if (loading) {
                // Only the local copy gains these bits; mDirtyFlags stays cleared.
                dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
            } else {
                dirtyFlags = dirtyFlags | 0x200L | 0x800L;
            }
        } else {
            loading = false;
        }
        // isKorean is not observed, so it is re-read only on a full refresh or a new view model.
        if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
            korean = viewModel.isKorean();
        } else {
            korean = false;
        }
        if ((dirtyFlags & 0x144L) != 0) {
            ObservableBoolean viewModelEmpty;
            if (viewModel != null) {
                viewModelEmpty = viewModel.getEmpty();
            } else {
                viewModelEmpty = null;
            }
            updateRegistration(2, viewModelEmpty);
            if (viewModelEmpty != null) {
                empty = viewModelEmpty.get();
            } else {
                empty = false;
            }
            // notEmpty exists only to drive ownedHeartDivider; both values default to false when
            // 0x144 is clear, and the dividers are then untouched.
            notEmpty = !empty;
        } else {
            empty = false;
            notEmpty = false;
        }
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData guideData;
            if (viewModel != null) {
                guideData = viewModel.getLines();
            } else {
                guideData = null;
            }
            updateLiveDataRegistration(3, guideData);
            if (guideData != null) {
                guideItems = (ArrayList) guideData.getValue();
            } else {
                guideItems = null;
            }
        } else {
            guideItems = null;
        }
        // With a null view model or a null info value, all four counts are 0 and the strings are
        // still formatted, with 0. For info holding heart 3, bonus 2 and total 5, the values
        // become "3", "2" and "5".
        if ((dirtyFlags & 0x150L) != 0) {
            LiveData infoData;
            if (viewModel != null) {
                infoData = viewModel.getInfo();
            } else {
                infoData = null;
            }
            updateLiveDataRegistration(4, infoData);
            HeartInfo info;
            if (infoData != null) {
                info = (HeartInfo) infoData.getValue();
            } else {
                info = null;
            }
            int heartInfoExpireAfter7Days;
            int heartInfoTotalHeart;
            int heartInfoBonusHeart;
            int heartInfoHeart;
            if (info != null) {
                heartInfoExpireAfter7Days = info.getExpireAfter7Days();
                heartInfoTotalHeart = info.getTotalHeart();
                heartInfoBonusHeart = info.getBonusHeart();
                heartInfoHeart = info.getHeart();
            } else {
                heartInfoHeart = 0;
                heartInfoExpireAfter7Days = 0;
                heartInfoTotalHeart = 0;
                heartInfoBonusHeart = 0;
            }
            // Each string is formatted with its count as an Integer argument and uses the
            // Resources of the view it will fill.
            expireDescription = detailText.getResources().getString(R.string.heart_history_screen_description_expire_bonus_hearts, Integer.valueOf(heartInfoExpireAfter7Days));
            totalHeartValue = Integer.toString(heartInfoTotalHeart);
            bonusHeartLabel = subtitleText.getResources().getString(R.string.heart_history_screen_label_bonus_heart_bold, Integer.valueOf(heartInfoBonusHeart));
            bonusHeartValue = String.valueOf(heartInfoBonusHeart);
            heartLabel = actionText.getResources().getString(R.string.heart_history_screen_label_heart_bold, Integer.valueOf(heartInfoHeart));
            heartValue = String.valueOf(heartInfoHeart);
        } else {
            bonusHeartLabel = null;
            heartLabel = null;
            heartValue = null;
            bonusHeartValue = null;
            totalHeartValue = null;
            expireDescription = null;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ObservableBoolean viewModelHasError;
            if (viewModel != null) {
                viewModelHasError = viewModel.getHasError();
            } else {
                viewModelHasError = null;
            }
            updateRegistration(7, viewModelHasError);
            if (viewModelHasError != null) {
                hasError = viewModelHasError.get();
            } else {
                hasError = false;
            }
        } else {
            hasError = false;
        }
    } else {
        bonusHeartLabel = null;
        heartLabel = null;
        expireDescription = null;
        totalHeartValue = null;
        guideItems = null;
        heartValue = null;
        bonusHeartValue = null;
        histories = null;
        korean = false;
        moreVisible = false;
        empty = false;
        hasError = false;
        notEmpty = false;
        historyCount = 0;
        loading = false;
    }
    boolean showEmpty;
    boolean showHistories;
    // Runs only when loading was true in this pass. If just 0x2 was dirty, the histories block
    // above was skipped and left the count at 0, so histories are fetched again here. Example: 3
    // entries give showEmpty false and showHistories true, and 0 entries give the reverse.
    if ((dirtyFlags & 0x1400L) != 0) {
        LiveData historiesLiveData = viewModel != null ? viewModel.getHistories() : historiesData;
        updateLiveDataRegistration(0, historiesLiveData);
        if (historiesLiveData != null) {
            histories = (ArrayList) historiesLiveData.getValue();
        }
        if (histories != null) {
            historyCount = histories.size();
        }
        showEmpty = (dirtyFlags & 0x400L) != 0 && historyCount <= 0;
        showHistories = (dirtyFlags & 0x1000L) != 0 && historyCount > 0;
    } else {
        showEmpty = false;
        showHistories = false;
    }
    long loadingFlags = dirtyFlags & 0x143L;
    boolean historiesVisible;
    // When loading is false, both the empty container and the list end up hidden. When it is true,
    // exactly one of them shows, chosen by the history count.
    if (loadingFlags != 0) {
        if (!loading) {
            showEmpty = false;
        }
        historiesVisible = loading ? showHistories : false;
    } else {
        showEmpty = false;
        historiesVisible = false;
    }
    // The listeners and the toolbar title never change, so they are applied only on a full
    // refresh.
    if ((dirtyFlags & 0x100L) != 0) {
        this.actionButton.setOnClickListener(this.firstClickListener);
        this.infoCard.setOnClickListener(this.thirdClickListener);
        this.tabLayout.setOnClickListener(this.fourthClickListener);
        toolbar.setTitle(getRoot().getResources().getString(R.string.heart_info_screen_title));
        this.descriptionText.setOnClickListener(this.secondClickListener);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        ViewBindings.setViewVisibility(infoCard, korean, false);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        ViewBindings.setViewVisibility(tabLayout, hasError, false);
    }
    if (loadingFlags != 0) {
        ViewBindings.setViewVisibility(historyEmptyContainer, showEmpty, false);
        ViewBindings.setViewVisibility(heartList, historiesVisible, false);
    }
    // Each bold label is passed together with its plain number string as a separate argument.
    if ((dirtyFlags & 0x150L) != 0) {
        TextBindingAdapter.setText(totalHeartText, totalHeartValue);
        ViewBindings.setBoldHighlight(subtitleText, bonusHeartLabel, bonusHeartValue);
        TextBindingAdapter.setText(detailText, expireDescription);
        ViewBindings.setBoldHighlight(actionText, heartLabel, heartValue);
    }
    if ((dirtyFlags & 0x144L) != 0) {
        ViewBindings.setViewVisibility(bonusHeartDivider, empty, false);
        ViewBindings.setViewVisibility(ownedHeartDivider, notEmpty, false);
    }
    // descriptionText is shown once the history list holds at least five entries.
    if ((dirtyFlags & 0x141L) != 0) {
        ViewBindings.submitFixedList(heartList, histories, false);
        ViewBindings.setViewVisibility(descriptionText, moreVisible, false);
    }
    if ((dirtyFlags & 0x148L) != 0) {
        ViewBindings.submitFixedList(guideList, guideItems, false);
    }
    // Flushes the toolbar's pending bindings in this same pass, including a title just set above.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
