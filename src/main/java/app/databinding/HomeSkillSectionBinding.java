/*
 * Binds the home_skill_section layout: a RecyclerView and two TextViews, plus three bindables,
 * which are a list of items, a section name and a visibility flag. Each bindable has an abstract
 * setter implemented by the concrete binding and a getter that returns the field as it stands. The
 * inflate pair creates the tree via ViewDataBinding.inflateInternal under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.List;

public abstract class HomeSkillSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView skillList;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionMore;

  /**
   * Raw List: the element type is unchecked, so readers cast each element, and a wrong type fails
   * only at that cast.
   */
  @Bindable
  protected List mSkillItems;

  @Bindable
  protected String mSectionName;

  /**
   * Boxed Boolean, so null is a third state besides true and false; unboxing null throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mSectionVisible;

  protected HomeSkillSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView skillList, TextView sectionTitle, TextView sectionMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skillList = skillList;
    this.sectionTitle = sectionTitle;
    this.sectionMore = sectionMore;
  }

  public abstract void setSkillItems(@Nullable List skillItems);

  public List getSkillItems() {
      return mSkillItems;
  }

  public abstract void setSectionName(@Nullable String sectionName);

  public String getSectionName() {
      return mSectionName;
  }

  public abstract void setSectionVisible(@Nullable Boolean sectionVisible);

  public Boolean getSectionVisible() {
      return mSectionVisible;
  }

  @NonNull
  public static HomeSkillSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The getDefaultComponent result is ignored; null is the component passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeSkillSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSkillSectionBinding>inflateInternal(inflater, R.layout.home_skill_section, root, attachToRoot, component);
  }
}
