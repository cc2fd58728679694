/*
 * Abstract data-binding base for a card item. It holds nine view references passed in by a
 * generated subclass, and the CardItemViewModel that the subclass stores in setViewModel. Apart
 * from storing these, it does no binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import viewmodel.CardItemViewModel;

/**
 * Abstract binding for a card item. Subclasses store viewModel in setViewModel and bind these
 * views to it.
 */
public abstract class BottomSheetOpenGiftSkillFailBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final View divider;
  protected CardItemViewModel mViewModel;

  /**
   * localFields is passed as the first argument of the ViewDataBinding constructor, the binding
   * component position.
   */
  protected BottomSheetOpenGiftSkillFailBinding(final Object localFields,
      final View root,
      final int localFieldCount,
      final ImageButton closeButton,
      final Button confirmButton,
      final ConstraintLayout contentLayout,
      final androidx.cardview.widget.CardView cardView,
      final ImageView imageView,
      final TextView titleText,
      final TextView subtitleText,
      final TextView descriptionText,
      final View divider) {
    super(localFields, root, localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.divider = divider;

  }
  public abstract void setViewModel(@Nullable final CardItemViewModel item);

  /**
   * Returns the field directly; it is null before the first setViewModel.
   */
  public CardItemViewModel getViewModel() {
      return mViewModel;
  }

}
