/*
 * Finds the chat input row's views by id once and keeps direct references to them, with no
 * data-binding runtime involved. inflate builds the input_fragment_input_text layout and passes
 * its root to bind. bind looks up every required child in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns that same reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.ChatStopButton;

public final class InputTextFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root, kept only for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView postfixText;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ChatStopButton stopButton;

  private InputTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton sendButton, @NonNull EditText inputText, @NonNull TextView postfixText,
      @NonNull TextView prefixText, @NonNull HorizontalScrollView scrollView,
      @NonNull ChatStopButton stopButton) {
    this.rootLayout = rootView;
    this.sendButton = sendButton;
    this.inputText = inputText;
    this.postfixText = postfixText;
    this.prefixText = prefixText;
    this.scrollView = scrollView;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InputTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params; the add happens
    // explicitly below, so when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.input_fragment_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static InputTextFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, where id still
    // holds the view it was looking for.
    missingId: {
      // id is assigned before each lookup so a failure reports exactly this entry; the checks run
      // send button, text, postfix, prefix, scroll, then stop button.
      id = R.id.chatroom_input_send_btn;
      ImageButton sendBtn = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.chatroom_input_text;
      EditText inputText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.chatroom_postfix;
      TextView postfix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postfix == null) {
        break missingId;
      }

      id = R.id.chatroom_prefix;
      TextView prefix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.chatroom_scroll;
      HorizontalScrollView scroll = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.chatroom_stop_btn;
      ChatStopButton stopBtn = (ChatStopButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      // Reached only when all six views are found; the cast throws ClassCastException if the
      // layout's root is some other view type.
      return new InputTextFragmentBinding((ConstraintLayout) rootView, sendBtn, inputText, postfix,
          prefix, scroll, stopBtn);
    }
    // Turns the numeric id into its resource name, so a missing stop button reports a name ending
    // in chatroom_stop_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
