/*
 * Base binding for the gift skill dialog. The generated subclass passes the close button, root,
 * content container, card, image and four text views to the constructor, which stores them as
 * public final fields for callers to use directly. The bindable mGiftModel holds the
 * GiftSkillDialogViewModel that the subclass binds from. The static inflate methods build the
 * dialog_gift_skill layout through inflateInternal and return the binding that layout produces.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import viewmodel.GiftSkillDialogViewModel;

/**
 * Binding for the gift skill dialog. The view model is held as a bindable field, and no public
 * setter is declared here.
 */
public abstract class DialogGiftSkillBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout giftRoot;

  @NonNull
  public final LinearLayout giftContent;

  @NonNull
  public final CardView giftCard;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final TextView giftConfirm;

  @NonNull
  public final TextView giftCancel;

  /**
   * Bindable, so a subclass setter can notify listeners when the model is replaced.
   */
  @Bindable
  protected GiftSkillDialogViewModel mGiftModel;

  protected DialogGiftSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout giftRoot, LinearLayout giftContent,
      CardView giftCard, ImageView giftImage, TextView giftTitle, TextView giftDescription,
      TextView giftConfirm, TextView giftCancel) {
    // The local field count tells ViewDataBinding how many observable slots the subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.giftRoot = giftRoot;
    this.giftContent = giftContent;
    this.giftCard = giftCard;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.giftDescription = giftDescription;
    this.giftConfirm = giftConfirm;
    this.giftCancel = giftCancel;
  }

  @NonNull
  public static DialogGiftSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is discarded; inflation continues with a null component.
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogGiftSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is always null and attach is false, so the dialog view is created detached and the
    // caller must attach it.
    return ViewDataBinding.<DialogGiftSkillBinding>inflateInternal(inflater, R.layout.dialog_gift_skill, null, false, component);
  }
}
