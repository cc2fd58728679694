/*
 * Binds one chatbot link row. A ChatbotLink set through setChatbotLink or setVariable is stored,
 * marks the row dirty and asks for a rebind; executeBindings later reads the link's type and text
 * and pushes the type's drawable into imageBadge and the text into textLabel. mDirtyFlags is the
 * state the setters and executeBindings share, guarded by synchronized(this): bit 0x1 means the
 * link changed, bit 0x2 means a full rebind. The constructor maps the views and calls
 * invalidateAll, so the first pass binds the row even before a link arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLink;
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLinkType;
import app.binding2.ViewBindings;

public class ChatbotLinkItemBindingImpl extends ChatbotLinkItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no bound value; each number is the view's slot in the array
    // mapBindings fills, and the private constructor casts slots 3 to 6 from it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_link, 3);
    sViewsWithIds.put(R.id.tv_all_view, 4);
    sViewsWithIds.put(R.id.container_link, 5);
    sViewsWithIds.put(R.id.btn_skill_description, 6);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ChatbotLinkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View main) {
    // 7 is the size of the bindings array, slots 0 to 6, which covers every slot the private
    // constructor reads.
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 7, sIncludes, sViewsWithIds));
  }

  private ChatbotLinkItemBindingImpl(DataBindingComponent bindingComponent, View main,
      Object[] bindings) {
    super(bindingComponent, main, 0
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.imageBadge.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textLabel.setTag(null);
    setRootTag(main);
    // With the full-rebind bit set and no link yet, the first pass gives imageBadge resource 0 and
    // textLabel null text.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the id that setChatbotLink announces under is taken; any other id returns false, so the
    // caller knows this row has no such variable.
    if (34 == variableId) {
      setChatbotLink((ChatbotLink) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatbotLink(@Nullable ChatbotLink chatbotLink) {
    this.mChatbotLink = chatbotLink;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets a
      // fresh bit and gets its own rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String chatbotLinkText = null;
    Integer chatbotLinkTypeDrawableResInt = null;
    ChatbotLink chatbotLink = this.mChatbotLink;
    int chatbotLinkTypeDrawableResInt_chatbotLinkTypeDrawableResViewR_drawableNull0 = 0;
    ChatbotLinkType chatbotLinkType = null;
    Integer chatbotLinkTypeDrawableRes = null;

    // 0x3 covers both a new link (0x1) and a full rebind (0x2), so either one redraws both views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (chatbotLink != null) {
        // read chatbotLink.type
        chatbotLinkType = chatbotLink.getType();
        // read chatbotLink.text
        chatbotLinkText = chatbotLink.getText();
      }
      if (chatbotLinkType != null) {
        // read chatbotLink.type.drawableRes
        chatbotLinkTypeDrawableRes = chatbotLinkType.getDrawableRes();
      }
      chatbotLinkTypeDrawableResInt = chatbotLinkTypeDrawableRes;


      // If the link, its type or the type's drawable is null, the resource stays 0; a link whose
      // type is null still gets its text shown.
      if (chatbotLinkTypeDrawableResInt != null) {
        // read chatbotLink.type.drawableRes
        chatbotLinkTypeDrawableResInt_chatbotLinkTypeDrawableResViewR_drawableNull0 = chatbotLinkTypeDrawableResInt;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindings.loadImageResource(this.imageBadge, ViewDataBinding.safeUnbox(chatbotLinkTypeDrawableResInt_chatbotLinkTypeDrawableResViewR_drawableNull0), false);
      TextBindingAdapter.setText(this.textLabel, chatbotLinkText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // rebind binding
    requestRebind();
  }

}
