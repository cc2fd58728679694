/*
 * Holds the views of the chatbot list screen, an included back toolbar and a RecyclerView, and
 * inflates that layout through inflateInternal. The class is abstract, so a concrete subclass
 * fills the fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class ChatbotLinkAllBinding extends ViewDataBinding {

    public final ToolbarWithBackBinding includedToolbar;

    public final RecyclerView chatbotList;
    protected ChatbotLinkAllBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView chatbotList, ToolbarWithBackBinding includedToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chatbotList = chatbotList;
        this.includedToolbar = includedToolbar;
    }

    public static ChatbotLinkAllBinding inflate(LayoutInflater inflater) {
        // The default component returned here is discarded; the overload below receives null as
        // the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ChatbotLinkAllBinding inflate(LayoutInflater inflater , Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (ChatbotLinkAllBinding) inflateInternal(inflater, R.layout.activity_chatbot_link_all, null, false, bindingComponent);
    }
}
