/*
 * Declares the abstract binding for the popular friend item layout: one profile ImageView and a
 * chatbot variable. A concrete subclass implements setChatbot, and getChatbot returns whatever
 * value was last stored in the protected field. The inflate overloads follow the usual
 * LayoutInflater parent and attachToRoot rules, with the shorter one passing a null binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class FriendItemPopularBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.ImageView profileImage;
	// variables
	protected com.evnetra.hellobot.friends.model.ChatbotData chatbot;

	protected FriendItemPopularBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull android.widget.ImageView profileImage
	) {
		super(bindingComponent, root, localFieldCount);
		this.profileImage = profileImage;
	}


	/**
	 * Implementations must store the value in the chatbot field for getChatbot to return it.
	 */
	public abstract void setChatbot(@Nullable com.evnetra.hellobot.friends.model.ChatbotData Chatbot);

	public com.evnetra.hellobot.friends.model.ChatbotData getChatbot() {
	    return chatbot;
	}

	@NonNull
	public static FriendItemPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The component returned here is discarded, and the call continues with a null component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}
	@NonNull
	public static FriendItemPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the root is added to the given parent. When it is false the
		// parent is used only for layout parameters.
		return (FriendItemPopularBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.friend_item_popular, root, attachToRoot, bindingComponent);
	}
}
