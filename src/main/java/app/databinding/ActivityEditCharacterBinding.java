/*
 * Declares the data-binding class for the character-edit activity screen. It exposes the save
 * button and two included-layout bindings as final fields, and keeps a ProfileEditViewModel in the
 * bindable editor property. Concrete subclasses set these fields through the protected
 * constructor, and callers get an instance from inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.ProfileEditViewModel;

public abstract class ActivityEditCharacterBinding extends ViewDataBinding {
  public final Button saveButton;

  /**
   * The field names swap roles: toolbarLayout holds a LayoutRegisterCharacterBinding and contentLayout a
   * ToolbarWithBackBinding.
   */
  public final LayoutRegisterCharacterBinding toolbarLayout;

  public final ToolbarWithBackBinding contentLayout;

  @Bindable
  protected ProfileEditViewModel editor;

  protected ActivityEditCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, LayoutRegisterCharacterBinding toolbarLayout,
      ToolbarWithBackBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityEditCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component fetched on the line above is not kept, so this overload always passes
    // a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEditCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and the
    // caller must attach it, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_character, null, false, component);
  }
}
