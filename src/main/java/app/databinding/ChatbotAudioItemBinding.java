/*
 * Declares the views of the message_item_chatbot_audio layout and an AudioMessageViewModel
 * variable for a subclass to bind. The inflate methods inflate that layout and return it typed as
 * this class. The view fields are final and set once from the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.AudioPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.AudioMessageViewModel;

public abstract class ChatbotAudioItemBinding extends ViewDataBinding {
  
  public final AudioPlayerView audioPlayerView;
  
  public final TextView messageView;
  
  public final TextView nameView;
  
  public final CircleImageView profileImageView;
  
  protected AudioMessageViewModel mViewModel;
  
  /**
   * Arguments arrive in a different order from the field declarations, so subclasses must pass the
   * profile image first.
   */
  protected ChatbotAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileImageView, AudioPlayerView audioPlayerView, TextView messageView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerView = audioPlayerView;
    this.messageView = messageView;
    this.nameView = nameView;
    this.profileImageView = profileImageView;
  }
  
  public abstract void setViewModel(AudioMessageViewModel viewModel);

  /**
   * Returns whatever model is in mViewModel, which is null until one is stored.
   */
  public AudioMessageViewModel getViewModel() {
      return mViewModel;
  }
  
  /**
   * Delegates with a null component, so the layout is inflated without a custom binding component.
   */
  public static ChatbotAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static ChatbotAudioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ChatbotAudioItemBinding>inflateInternal(inflater, R.layout.message_item_chatbot_audio, root, attachToRoot, component);
  }
}
