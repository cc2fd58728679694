/*
 * Declares a vertical skill banner card binding with an image, a tag container and five text
 * views. It also has six bindable values: the skill data plus a separate name, favorite flag,
 * image URL, id and badge flag. Abstract setters exist for skill, name, favorite and id, and each
 * is paired with a getter that returns the stored field. Inflation goes to
 * R.layout.skill_banner_vertical_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evnetra.hellobot.home_section.model.model_interface.SkillData;

public abstract class SkillBannerVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final CardView skillCard;

  @NonNull
  public final ImageView skillImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView userCountText;

  @Bindable
  protected SkillData skill;

  @Bindable
  protected String skillName;

  /**
   * Boxed types let null mean no value, separate from false or zero. Callers that unbox
   * getFavorite or getSkillId must check for null first to avoid a NullPointerException.
   */
  @Bindable
  protected Boolean favorite;

  /**
   * skillImageUrl and showBadge are protected and have no accessor in this class, so only
   * subclasses and this package can set them.
   */
  @Bindable
  protected String skillImageUrl;

  @Bindable
  protected Long skillId;

  @Bindable
  protected Boolean showBadge;

  protected SkillBannerVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout tagContainer,
      CardView skillCard, ImageView skillImage, TextView titleText, TextView priceText,
      TextView ratingText, TextView categoryText, TextView userCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagContainer = tagContainer;
    this.skillCard = skillCard;
    this.skillImage = skillImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.categoryText = categoryText;
    this.userCountText = userCountText;
  }

  @NonNull
  public static SkillBannerVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, whether null or the default from the overload above, is passed to
   * inflateInternal unchanged.
   */
  @NonNull
  public static SkillBannerVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.skill_banner_vertical_item, root, attachToRoot, component);
  }

  public abstract void setSkill(@Nullable SkillData skill);

  public SkillData getSkill() {
      return skill;
  }

  public abstract void setSkillName(@Nullable String skillName);

  public String getSkillName() {
      return skillName;
  }

  public abstract void setFavorite(@Nullable Boolean favorite);

  public Boolean getFavorite() {
      return favorite;
  }

  public abstract void setSkillId(@Nullable Long skillId);

  /**
   * Returns the boxed id, which is null before any setSkillId call.
   */
  public Long getSkillId() {
      return skillId;
  }
}
