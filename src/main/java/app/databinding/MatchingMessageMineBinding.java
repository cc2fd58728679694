/*
 * Abstract binding for a matching message item with two text views and a CardViewModel. Concrete
 * subclasses implement setViewModel, and getViewModel reads the protected field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.CardViewModel;

public abstract class MatchingMessageMineBinding extends ViewDataBinding {

  public final TextView firstTextView;

  public final TextView secondTextView;

  protected CardViewModel mViewModel;

  /**
   * The first TextView argument becomes firstTextView and the second becomes secondTextView, so
   * argument order fixes which layout view each field means.
   */
  protected MatchingMessageMineBinding(Object obj, View view, int i10, TextView textView, TextView textView2) {
    super(obj, view, i10);
    this.firstTextView = textView;
    this.secondTextView = textView2;
  }

  /**
   * viewGroup supplies layout params for the root; z10 decides whether the root is also added to
   * it immediately.
   */
  public static MatchingMessageMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  public static MatchingMessageMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (MatchingMessageMineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.matching_message_mine, viewGroup, z10, obj);
  }

  public abstract void setViewModel(CardViewModel cardViewModel);

  /**
   * Returns the protected field, which is null until a subclass assigns it.
   */
  public CardViewModel getViewModel() {
      return mViewModel;
  }
}
