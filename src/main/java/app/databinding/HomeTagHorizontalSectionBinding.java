/*
 * Binds the home_tag_horizonal_section layout to three variables: the tag list, the section title
 * and a show-all flag. The layout is a titled horizontal RecyclerView of tags inside a
 * NestedScrollableHost, with a "more" text. Each variable has an abstract setter for a subclass to
 * implement and a getter that returns the matching protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.List;

public abstract class HomeTagHorizontalSectionBinding extends ViewDataBinding {
  public final NestedScrollableHost scrollHost;

  public final RecyclerView tagRecycler;

  public final TextView titleText;

  public final TextView moreText;

  /**
   * This flag is boxed, so it can be null as well as true or false. Callers that unbox the result
   * of getShowAll get a NullPointerException when it is null.
   */
  protected Boolean mShowAll;

  protected String mSectionTitle;

  /**
   * This is a raw List with no element type, so the compiler checks nothing about what setTags
   * receives or getTags returns.
   */
  protected List mTags;

  protected HomeTagHorizontalSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollableHost scrollHost, RecyclerView tagRecycler,
      TextView titleText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollHost = scrollHost;
    this.tagRecycler = tagRecycler;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  public static HomeTagHorizontalSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The return value is unused; the four-argument overload runs with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeTagHorizontalSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_tag_horizonal_section, root, attachToRoot, component);
  }

  public abstract void setTags(List tags);

  public List getTags() {
      return mTags;
  }

  public abstract void setSectionTitle(String sectionTitle);

  public String getSectionTitle() {
      return mSectionTitle;
  }

  public abstract void setShowAll(Boolean showAll);

  public Boolean getShowAll() {
      return mShowAll;
  }
}
