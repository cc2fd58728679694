/*
 * Binds the account settings screen to an AccountSettingViewModel. Only the provider rows whose
 * label equals the view model's provider name are shown, and the email text, divider and
 * description appear only for email accounts. A loading flag drives the progress bar, and three
 * click listeners are routed to view-model handlers. Observable callbacks arrive through
 * onFieldChange, which sets bits in mDirtyFlags; executeBindings later takes and clears those bits
 * and rewrites only the views whose inputs changed. The included toolbar binding is invalidated,
 * flushed and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.model.Account;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindingAdapters;
import app.dormant.AccountSettingViewModel;
import click.ClickHandler;

/**
 * Implements ClickHandler.Listener so the three ClickHandler objects built in the constructor
 * report back through onClick with their numeric ids.
 */
public class AccountSettingBinding extends ActivityAccountSettingBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final TextView facebookTextView;
  private final TextView twitterTextView;
  private final TextView lineTextView;
  private final TextView kakaoTextView;
  private final TextView emailTextView;
  private final View emailDividerView;
  private final ProgressBar progressBar;
  private final TextView actionTextView;
  private final ConstraintLayout rootLayout;
  // dirty bits: 1 toolbar, 2 email, 4 loading, 8 view model, 16 account type, 32 initial bind
  private long mDirtyFlags;
  private final View.OnClickListener titleClickListener;
  private final View.OnClickListener actionClickListener;
  private final View.OnClickListener descriptionClickListener;

  static {
    // The 13 slots are the views mapBindings collects: index 0 is the root, 11 is the included
    // toolbar_with_back binding and 12 is the view looked up by R.id.view_type.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{11}, new int[]{R.layout.toolbar_with_back});
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_type, 12);
  }

  public AccountSettingBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Each onChange handler below follows this pattern: a change to a single property (field id
   * other than 0) returns false and schedules nothing, while a whole-object change sets that
   * source's dirty bit and returns true.
   */
  private boolean onChangeToolbar(ToolbarWithBackBinding toolbarWithBackBinding, int i10) {
    if (i10 != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    return true;
  }

  private boolean onChangeViewModel(AccountSettingViewModel accountSettingViewModel, int i10) {
    if (i10 != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 8;
    }
    return true;
  }

  private boolean onChangeEmail(ObservableField emailField, int i10) {
    if (i10 != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    return true;
  }

  private boolean onChangeLoading(ObservableBoolean observableBoolean, int i10) {
    if (i10 != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 4;
    }
    return true;
  }

  private boolean onChangeAccountType(ObservableField accountTypeField, int i10) {
    if (i10 != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 16;
    }
    return true;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected void executeBindings() {
    long j10;
    String facebookValue;
    String emailValue;
    String lineValue;
    String kakaoValue;
    String twitterValue;
    // Snapshotting and clearing under the lock means bits set by callbacks during this pass stay
    // set for the next pass instead of being wiped.
    synchronized (this) {
      j10 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AccountSettingViewModel accountSettingViewModel = this.mViewModel;
    // 56 is bits 8, 16 and 32, so the provider comparison is redone when the view model, the
    // provider field or the initial bind is pending.
    long accountTypeFlags = 56 & j10;
    if (accountTypeFlags != 0) {
      // The five type labels are fetched only when they will be compared below; otherwise they
      // stay null and are never read.
      facebookValue = Account.Type.Facebook.getValue();
      emailValue = Account.Type.Email.getValue();
      lineValue = Account.Type.Line.getValue();
      kakaoValue = Account.Type.Kakao.getValue();
      twitterValue = Account.Type.Twitter.getValue();
    } else {
      facebookValue = null;
      emailValue = null;
      lineValue = null;
      kakaoValue = null;
      twitterValue = null;
    }
    String string = null;
    boolean booleanValue = false;
    boolean isFacebook = false;
    boolean isTwitter = false;
    boolean isLine = false;
    boolean isKakao = false;
    boolean isEmail = false;
    // 62 covers every bit except the toolbar's 1, so a toolbar-only change reads nothing from the
    // view model. Example: j10 = 4 (loading only) gives 56&4 = 0, 42&4 = 0 and 44&4 = 4, so only
    // the progress bar is touched.
    if ((62 & j10) != 0) {
      if ((j10 & 42) != 0) {
        ObservableField emailField = accountSettingViewModel != null ? accountSettingViewModel.getEmail() : null;
        // updateRegistration points slot 1 at the current email field, or clears it when null, so
        // swapping the view model moves the listener to the new field.
        updateRegistration(1, emailField);
        if (emailField != null) {
          string = (String) emailField.get();
        }
      }
      if ((j10 & 44) != 0) {
        ObservableBoolean loading = accountSettingViewModel != null ? accountSettingViewModel.getLoading() : null;
        updateRegistration(2, loading);
        if (loading != null) {
          booleanValue = loading.get();
        }
      }
      if (accountTypeFlags != 0) {
        ObservableField accountTypeField = accountSettingViewModel != null ? accountSettingViewModel.getProviderName() : null;
        updateRegistration(4, accountTypeField);
        // With a null view model or a null provider name, all five flags stay false and every
        // provider row, the divider and the description view are hidden.
        String str = accountTypeField != null ? (String) accountTypeField.get() : null;
        if (str != null) {
          isTwitter = str.equals(twitterValue);
          isLine = str.equals(lineValue);
          isKakao = str.equals(kakaoValue);
          isFacebook = str.equals(facebookValue);
          isEmail = str.equals(emailValue);
        }
      }
    }
    if (accountTypeFlags != 0) {
      ViewBindingAdapters.setViewVisibility(this.facebookTextView, isFacebook, false);
      ViewBindingAdapters.setViewVisibility(this.twitterTextView, isTwitter, false);
      ViewBindingAdapters.setViewVisibility(this.lineTextView, isLine, false);
      ViewBindingAdapters.setViewVisibility(this.kakaoTextView, isKakao, false);
      ViewBindingAdapters.setViewVisibility(this.emailTextView, isEmail, false);
      // The divider and description view follow the email flag, so they appear only for email
      // accounts.
      ViewBindingAdapters.setViewVisibility(this.emailDividerView, isEmail, false);
      ViewBindingAdapters.setViewVisibility(this.mDescriptionView, isEmail, false);
    }
    if ((j10 & 44) != 0) {
      ViewBindingAdapters.setViewVisibility(this.progressBar, booleanValue, false);
    }
    if ((j10 & 42) != 0) {
      TextBindingAdapter.setText(this.emailTextView, string);
    }
    // Bit 32 is set only by invalidateAll, so the listeners and toolbar title are applied once per
    // full invalidation, not on every data change.
    if ((j10 & 32) != 0) {
      this.actionTextView.setOnClickListener(this.actionClickListener);
      this.mButton.setTitle(getRoot().getResources().getString(R.string.account_setting_screen_title));
      this.mTitleView.setOnClickListener(this.titleClickListener);
      this.mDescriptionView.setOnClickListener(this.descriptionClickListener);
    }
    // The included toolbar is flushed on every pass, even when this binding had no dirty bits of
    // its own.
    ViewDataBinding.executeBindingsOn(this.mButton);
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    // Pending if either this binding has dirty bits or the included toolbar reports pending work.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return this.mButton.hasPendingBindings();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 32 alone is enough because every mask in executeBindings (56, 62, 42, 44, 32)
      // contains bit 32, so all views are rewritten; it also replaces any earlier bits.
      this.mDirtyFlags = 32L;
    }
    this.mButton.invalidateAll();
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int i10, Object obj, int i11) {
    if (i10 == 0) {
      return onChangeToolbar((ToolbarWithBackBinding) obj, i11);
    }
    if (i10 == 1) {
      return onChangeEmail((ObservableField) obj, i11);
    }
    if (i10 == 2) {
      return onChangeLoading((ObservableBoolean) obj, i11);
    }
    if (i10 == 3) {
      return onChangeViewModel((AccountSettingViewModel) obj, i11);
    }
    if (i10 != 4) {
      return false;
    }
    return onChangeAccountType((ObservableField) obj, i11);
  }

  @Override // androidx.databinding.ViewDataBinding
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same owner, so both bindings follow one lifecycle.
    this.mButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override // click.ClickHandler.Listener
  public final void onClick(int i10, View view) {
    if (i10 != 1) {
      if (i10 != 2) {
        if (i10 == 3) {
          AccountSettingViewModel accountSettingViewModel = this.mViewModel;
          if (accountSettingViewModel != null) {
            accountSettingViewModel.onLeaveClick(view);
          }
        }
        return;
      }
      AccountSettingViewModel accountSettingViewModel2 = this.mViewModel;
      if (accountSettingViewModel2 != null) {
        accountSettingViewModel2.onSupportClick();
      }
      return;
    }
    AccountSettingViewModel accountSettingViewModel3 = this.mViewModel;
    if (accountSettingViewModel3 != null) {
      accountSettingViewModel3.onEditPasswordClick(view);
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int i10, Object obj) {
    if (55 == i10) {
      setViewModel((AccountSettingViewModel) obj);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(AccountSettingViewModel accountSettingViewModel) {
    // Registering before storing moves the slot 3 listener off the old view model. Bit 8 then
    // forces the email, loading and provider reads, because 8 is in the masks 42, 44 and 56.
    updateRegistration(3, accountSettingViewModel);
    this.mViewModel = accountSettingViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  private AccountSettingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
    // 5 is the number of observable slots (0 to 4) this binding registers; the superclass receives
    // the toolbar binding and the views at indices 8, 6 and 12.
    super(bindingComponent, view, 5, (ToolbarWithBackBinding) objArr[11], (TextView) objArr[8], (TextView) objArr[6], (ConstraintLayout) objArr[12]);
    // -1 marks everything dirty until the invalidateAll call at the end replaces it with the
    // initial-bind bit.
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
    this.rootLayout = constraintLayout;
    // Each bound view's tag is reset to null after mapBindings has used it to locate the view.
    constraintLayout.setTag(null);
    TextView textView = (TextView) objArr[1];
    this.facebookTextView = textView;
    textView.setTag(null);
    ProgressBar progressBar = (ProgressBar) objArr[10];
    this.progressBar = progressBar;
    progressBar.setTag(null);
    TextView textView2 = (TextView) objArr[2];
    this.twitterTextView = textView2;
    textView2.setTag(null);
    TextView textView3 = (TextView) objArr[3];
    this.lineTextView = textView3;
    textView3.setTag(null);
    TextView textView4 = (TextView) objArr[4];
    this.kakaoTextView = textView4;
    textView4.setTag(null);
    TextView textView5 = (TextView) objArr[5];
    this.emailTextView = textView5;
    textView5.setTag(null);
    View view2 = (View) objArr[7];
    this.emailDividerView = view2;
    view2.setTag(null);
    TextView textView6 = (TextView) objArr[9];
    this.actionTextView = textView6;
    textView6.setTag(null);
    // Makes the toolbar a child binding so it is rebound along with this one.
    setContainedBinding(this.mButton);
    this.mTitleView.setTag(null);
    this.mDescriptionView.setTag(null);
    setRootTag(view);
    // The ids 2, 3 and 1 given here are the cases onClick switches on.
    this.titleClickListener = new ClickHandler(this, 2);
    this.actionClickListener = new ClickHandler(this, 3);
    this.descriptionClickListener = new ClickHandler(this, 1);
    // Schedules the first full bind using bit 32.
    invalidateAll();
  }
}
