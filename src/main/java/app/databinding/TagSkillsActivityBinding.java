/*
 * Holds the recycler view and the included toolbar binding of the tag skills screen, plus a
 * bindable TagSkillsViewModel. It inflates that layout with no parent, for use as an activity's
 * content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel;

public abstract class TagSkillsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWithBackBinding toolbar;

  @Bindable
  protected TagSkillsViewModel viewModel;

  protected TagSkillsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarWithBackBinding toolbar) {
    // The local field count sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TagSkillsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TagSkillsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root, which the caller must set as
    // content.
    return (TagSkillsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tag_skills, null, false, component);
  }
}
