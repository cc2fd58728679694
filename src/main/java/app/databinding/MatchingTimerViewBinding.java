/*
 * Abstract base that holds the four views of a layout: a badge icon, two circular images and a
 * progress bar. It also holds three bindable fields for a subclass to bind, and it adds no
 * behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the profile image layout. It declares selected, name and profileUrl variables
 * but no setters for them.
 */
public abstract class MatchingTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * This is a primitive, so its unset value is false rather than null.
   */
  @Bindable
  protected boolean selected;

  @Bindable
  protected String name;

  @Bindable
  protected String profileUrl;

  /**
   * Passes the observable slot count straight to ViewDataBinding and keeps the already cast views
   * in final fields, so they cannot be swapped later.
   */
  protected MatchingTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeIcon, CircleImageView profileImage, CircleImageView avatarImage,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.profileImage = profileImage;
    this.avatarImage = avatarImage;
    this.loadingBar = loadingBar;
  }
}
