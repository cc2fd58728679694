/*
 * View binding for the AI chatbot text input, holding the root ConstraintLayout, the message
 * EditText and the send ImageButton. inflate creates the layout and passes it to bind. bind looks
 * up both children by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class InputFragmentTextAiChatbotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText inputMessage;

  public final ImageButton sendButton;

  private InputFragmentTextAiChatbotBinding(ConstraintLayout rootView,
      EditText inputMessage, ImageButton sendButton) {
    this.rootView = rootView;
    this.inputMessage = inputMessage;
    this.sendButton = sendButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputFragmentTextAiChatbotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the bare view. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.input_fragment_text_ai_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputFragmentTextAiChatbotBinding bind(View rootView) {
    // id holds the id currently being looked up, so after a break it names the missing view. For
    // example, a layout with chatroom_input_message but no chatroom_send_btn reports
    // chatroom_send_btn.
    int id;
    missingId: {
      id = R.id.chatroom_input_message;
      EditText inputMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.chatroom_send_btn;
      ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new InputFragmentTextAiChatbotBinding((ConstraintLayout) rootView, inputMessage,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
