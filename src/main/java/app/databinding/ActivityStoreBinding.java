/*
 * Holds typed references to the store screen's views (a fragment container under a header layout
 * with title and subtitle text) and a slot for a header view model. Both inflate overloads end in
 * inflateInternal on R.layout.activity_store with no parent and attachToRoot false. The returned
 * binding's getRoot() is therefore detached, and the caller must attach it itself, for example as
 * an activity's content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evnetra.hellobot.R;

import heartstore.viewmodel.HeartStoreHeaderViewModel;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Protected, with no accessor in this class, so only a subclass reads or writes it.
   */
  protected HeartStoreHeaderViewModel mViewModel;

  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, LinearLayout headerLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ActivityStoreBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument overload hands a null component to the two-argument overload.
    return inflate(inflater, null);
  }

  public static ActivityStoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, layout params declared on the layout's root are not applied by any
    // ViewGroup; the cast throws ClassCastException if the layout maps to another binding type.
    return (ActivityStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }
}
