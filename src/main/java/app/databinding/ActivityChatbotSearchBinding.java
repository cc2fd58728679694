/*
 * Holds references to the views of the chatbot search screen layout plus a view-model slot, and
 * creates bindings by inflating that layout through the data-binding runtime. Both factory methods
 * end in inflateInternal, whose result is cast to this type, and the protected constructor fills
 * the final view fields once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel;
import com.evnetra.hellobot.utils.custom.BackButton;

public abstract class ActivityChatbotSearchBinding extends ViewDataBinding {

  /**
   * Protected so subclasses can read the bound view model; this class never assigns it, so it
   * stays null until a subclass does.
   */
  protected ChatbotSearchScreenViewModel mViewModel;

  public final BackButton mBackButton;
  public final ImageButton mClearButton;
  public final EditText mSearchInput;
  public final FrameLayout mResultFrame;
  public final ProgressBar mProgressBar;
  public final ConstraintLayout mRootLayout;

  protected ActivityChatbotSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackButton mBackButton, ImageButton mClearButton,
      EditText mSearchInput, FrameLayout mResultFrame, ProgressBar mProgressBar,
      ConstraintLayout mRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackButton = mBackButton;
    this.mClearButton = mClearButton;
    this.mSearchInput = mSearchInput;
    this.mResultFrame = mResultFrame;
    this.mProgressBar = mProgressBar;
    this.mRootLayout = mRootLayout;
  }

  @NonNull
  public static ActivityChatbotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }

  @NonNull
  public static ActivityChatbotSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attach is false, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return (ActivityChatbotSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chatbot_search, null, false, bindingComponent);
  }
}
