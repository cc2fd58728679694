/*
 * Inflates the activity_offerwall_web layout into an abstract data binding that exposes one
 * fragment container view; subclasses pass that view in through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class ActivityOfferwallWebBinding extends ViewDataBinding {

  @NonNull
  @UiThread
  public static ActivityOfferwallWebBinding inflate(
    @NonNull final LayoutInflater inflater
  ) {
    DataBindingUtil.getDefaultComponent();
    // The default component fetched above is not kept, so this overload always inflates with a
    // null component.
    return inflate(inflater, null);
  }
  @NonNull
  @UiThread
  public static ActivityOfferwallWebBinding inflate(
    @NonNull final LayoutInflater inflater, @Nullable final Object boundComponent
  ) {
    // A null parent with attachToParent false means the root comes back detached, and the caller
    // must add it to a view hierarchy itself.
    return (ActivityOfferwallWebBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.activity_offerwall_web, null, false, boundComponent );
  }

  @NonNull
  public final androidx.fragment.app.FragmentContainerView webContainer;

  protected ActivityOfferwallWebBinding(final Object localFields,
      final View root,
      final int localFieldCount,
      final androidx.fragment.app.FragmentContainerView webContainer) {
    super(localFields, root, localFieldCount);
    this.webContainer = webContainer;

  }
}
