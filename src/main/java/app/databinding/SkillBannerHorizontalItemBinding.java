/*
 * Abstract data binding for a horizontal banner item that exposes its container, card and text
 * views and holds six bindable variables. A concrete subclass implements each setter and stores
 * the value, which the matching getter returns as stored. Both inflate overloads end in
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.skill.model.FixedMenuItem;

public abstract class SkillBannerHorizontalItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ConstraintLayout content;

  public final LinearLayout footer;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView tagText;

  public final TextView badgeText;

  /**
   * These fields are only read by the getters here. The boxed Boolean and Long types allow null,
   * so callers of getSelected, getVisible and getTimestamp must not unbox them without a null
   * check.
   */
  protected ChatbotData mChatbot;

  protected Boolean mSelected;

  protected Boolean mVisible;

  protected FixedMenuItem mMenuItem;

  protected String mImageUrl;

  protected Long mTimestamp;

  protected SkillBannerHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ConstraintLayout content,
      LinearLayout footer, CardView card, TextView titleText, TextView subtitleText,
      TextView priceText, TextView tagText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.footer = footer;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.badgeText = badgeText;
  }

  public abstract void setChatbot(ChatbotData chatbot);

  public ChatbotData getChatbot() {
      return mChatbot;
  }

  /**
   * This setter takes a boxed Boolean, so null can be passed as well as true or false.
   */
  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
      return mSelected;
  }

  public abstract void setVisible(Boolean visible);

  public Boolean getVisible() {
      return mVisible;
  }

  public abstract void setMenuItem(FixedMenuItem menuItem);

  public FixedMenuItem getMenuItem() {
      return mMenuItem;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
      return mImageUrl;
  }

  /**
   * The timestamp is a boxed Long, so a null value stays distinct from 0.
   */
  public abstract void setTimestamp(Long timestamp);

  public Long getTimestamp() {
      return mTimestamp;
  }

  /**
   * Passes the component returned by getDefaultComponent().
   */
  public static SkillBannerHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SkillBannerHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the item layout, attaching it to root only when attachToRoot is
    // true, and returns its generated binding; the cast assumes that binding extends this class.
    return (SkillBannerHorizontalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.skill_banner_horizontal_item, root, attachToRoot, component);
  }

}
