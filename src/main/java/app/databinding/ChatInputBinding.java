/*
 * Wraps the chat input layout, a ConstraintLayout holding a message field and gift, menu and send
 * buttons, so callers reach those views through typed fields instead of repeated lookups. inflate
 * builds the layout and hands its root to bind, which resolves each child by ID and either returns
 * a populated instance or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnGift;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnSend;

  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnGift,
      @NonNull EditText etMessage, @NonNull ImageButton btnMenu, @NonNull ImageButton btnSend) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.etMessage = etMessage;
    this.btnMenu = btnMenu;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout params are applied to root,
    // and attaching is then done through addView only when the caller asks for it.
    View root = inflater.inflate(R.layout.input_fragment_text_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: on the first null child, the break
    // leaves id holding that child's ID, which the code after the block reports.
    missingId: {
      id = R.id.btn_gift;
      ImageButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.chatroom_input_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.chatroom_menu_btn;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chatroom_send_btn;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatInputBinding((ConstraintLayout) rootView, btnGift, etMessage, btnMenu,
          btnSend);
    }
    // Turns the failing ID into its resource name, so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
