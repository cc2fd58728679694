/*
 * Binds one Amoonyang home item to a card: the item's title, its chatbot's name, original name and
 * profile URL, and its informs list go into three text views, a circular icon and a RecyclerView.
 * setAmoonyangItem stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, then reads and applies
 * every value in one pass if either bit is set. No observable fields are registered, so changes
 * inside the item show only after it is set again or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;
import adapters.TextBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.AmoonyangChatbot;
import com.evnetra.hellobot.home.model.AmoonyangInfo;
import com.evnetra.hellobot.home.model.NewHomeUIItem;

import java.util.ArrayList;

public class AmoonyangBinding extends HomeAmoonyangBinding {
  private static final ViewDataBinding.IncludedLayouts bindingNull = null;

  /**
   * Maps the two layout IDs of views found only by ID to slots 6 and 7 of the eight-slot array
   * that mapBindings builds.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.layout_amoonyang, 6);
    viewIds.put(R.id.btn_move_chatbot, 7);
  }

  // views
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1L;

  public AmoonyangBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, bindingNull, viewIds));
  }

  private AmoonyangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[7], (ImageView) bindings[2],
        (ConstraintLayout) bindings[6], (RecyclerView) bindings[5],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);

    // The tags are cleared once mapBindings has used them to locate the views.
    this.iconImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemList.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.moreText.setTag(null);
    setRootTag(root);
    // This replaces the starting flags with 0x2, so the first pass runs the whole branch even with
    // no item: all values stay null, moonyangExist stays false and the card is hidden.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final NewHomeUIItem.Amoonyang amoonyangItem = this.amoonyangItem;

    ArrayList<AmoonyangInfo> informRecyclerList = null;
    String iconUri = null;
    String chatbotMore = null;
    String chatbotName = null;
    String amoonyangTitle = null;
    AmoonyangChatbot chatbot = null;
    String _temp_chatbotName = null;
    boolean moonyangExist = false;

    // Mask 0x3 covers both the item bit and the invalidate bit; a null item or a null chatbot
    // leaves the matching values null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (amoonyangItem != null) {
        amoonyangTitle = amoonyangItem.getTitle();
        chatbot = amoonyangItem.getChatbot();
        informRecyclerList = amoonyangItem.getInforms();
      }
      if (chatbot != null) {
        _temp_chatbotName = chatbot.getName();
        chatbotMore = chatbot.getOriginalName();
        iconUri = chatbot.getProfileUrl();
      }
      // The card is shown when the informs list is non-null, even if it is empty.
      moonyangExist = informRecyclerList != null;
      chatbotName = _temp_chatbotName;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.loadCircleImage(this.iconImage, iconUri);
      ViewBindings.setViewVisibility(this.rootLayout, moonyangExist, false);
      RecyclerBindings.setItems(this.itemList, informRecyclerList, true);
      // The mapping crosses names: titleText shows the chatbot's name, subtitleText its original
      // name and moreText the item's title.
      TextBindingAdapter.setText(this.titleText, chatbotName);
      TextBindingAdapter.setText(this.subtitleText, chatbotMore);
      TextBindingAdapter.setText(this.moreText, amoonyangTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0 and nothing is registered, so no field
    // change can request a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 34 is the item's variable ID; any other ID returns false so the caller knows the variable
    // was not taken.
    if (34 == variableId) {
      setAmoonyangItem((NewHomeUIItem.Amoonyang) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmoonyangItem(NewHomeUIItem.Amoonyang item) {
    this.amoonyangItem = item;
    synchronized (this) {
      // Set under the lock because executeBindings reads and clears the same field; the rebind
      // request follows so the new item is applied on the next pass.
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

}
