/*
 * View binding for a LinearLayout item with a single recommendation TextView: inflate builds the
 * views from the layout and passes the root to bind, which finds the text view by id and throws if
 * the layout lacks it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetra.hellobot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatbotProfileRecommendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView message;

  private ChatbotProfileRecommendBinding(LinearLayout rootView, TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatbotProfileRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ai_chatbot_profile_reccommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatbotProfileRecommendBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recommend_message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ChatbotProfileRecommendBinding((LinearLayout) rootView, message);
    }
    // This is reached only through the break above, and the message names the resource of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
