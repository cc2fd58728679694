/*
 * Holds the EditText, image button, emoji input view and container of the input_fragment_evaluate
 * layout, plus an EmojiPickerViewModel that a subclass binds through setViewModel. The inflate
 * overloads inflate the layout and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.ChatEmojiInputView;

import app.card.EmojiPickerViewModel;

public abstract class InputEvaluateFragmentBinding extends ViewDataBinding {
  
  /**
   * getViewModel reads this field back; it is null until a model is stored.
   */
  protected EmojiPickerViewModel mViewModel;
  public final ChatEmojiInputView emojiInputView;
  
  public final EditText ibFormatBold;
  
  public final ImageButton imageButton;
  
  public final ConstraintLayout inputContainer;
  
  /**
   * The EditText comes first and the container last. This order differs from the field
   * declarations, so subclasses must follow this signature.
   */
  protected InputEvaluateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         EditText ibFormatBold, ImageButton imageButton, ChatEmojiInputView emojiInputView, ConstraintLayout inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibFormatBold = ibFormatBold;
    this.imageButton = imageButton;
    this.emojiInputView = emojiInputView;
    this.inputContainer = inputContainer;
  }
  
  public abstract void setViewModel(EmojiPickerViewModel viewModel);

  public EmojiPickerViewModel getViewModel() {
      return mViewModel;
  }
  
  /**
   * Delegates with a null component.
   */
  public static InputEvaluateFragmentBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * The binding's root view is attached to root only when attachToRoot is true.
   */
  public static InputEvaluateFragmentBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InputEvaluateFragmentBinding>inflateInternal(inflater, R.layout.input_fragment_evaluate, root, attachToRoot, component);
  }
}
