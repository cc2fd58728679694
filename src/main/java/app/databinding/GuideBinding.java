/*
 * Declares the views and the bindable guide item of a guide screen binding. A subclass implements
 * setGuide, and getGuide returns whatever is held in the guide field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.guide.GuideRecyclerView;

import guide.GuideItem;

public abstract class GuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final GuideRecyclerView guideList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected GuideItem guide;

  /**
   * The views are assigned once here and are final, so they stay fixed for the lifetime of the
   * binding.
   */
  protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, GuideRecyclerView guideList, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.guideList = guideList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setGuide(@Nullable GuideItem guide);

  public GuideItem getGuide() {
      return guide;
  }
}
