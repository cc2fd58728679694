/*
 * Base binding for the chatbot language settings screen. It holds the language RecyclerView, the
 * included back-toolbar binding and a view-model slot for subclasses. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with the activity_chatbot_setting_language layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel;

public abstract class ChatbotLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ToolbarWithBackBinding toolbar;

  /**
   * Kept for subclasses; nothing in this class assigns or reads it.
   */
  protected ChatbotLanguageSettingViewModel mViewModel;

  protected ChatbotLanguageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView languageList, ToolbarWithBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = languageList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ChatbotLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the layout's bindings are built without a custom binding
    // component.
    return inflate(inflater, null);

  }

  @NonNull
  public static ChatbotLanguageSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container. The cast relies on this layout producing this binding type.
    return (ChatbotLanguageSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chatbot_setting_language, null, false, component);

  }
}
