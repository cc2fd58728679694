/*
 * Binds a chat content-report row to a ContentReportHandler item and its eight observables: a
 * deleted flag, sender name, profile URL, time text, image URL, date text, title and show-divider
 * flag. Setting the item, or a change in any registered observable, sets a bit in the shared dirty
 * mask and requests a rebind. executeBindings takes and clears that mask under the instance lock.
 * It then re-reads and re-registers only the observables whose bits are set and updates just the
 * views that depend on them. Clicks on the avatar and on the row layout go through two
 * ClickHandler instances back to onClick, which forwards them to the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.card.ActionViewModel;
import app.card.ContentReportHandler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import de.hdodenhof.circleimageview.CircleImageView;
import click.ClickHandler;
import util.DrawableUtils;

public class ChatReportBinding extends ChatbotContentReportItemBinding implements ClickHandler.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Filled in the static block at the end of the class; it lists the views that mapBindings finds
    * by id rather than by binding tag, here tv_go_report at slot 10.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout rootView;
   private final ImageView profileImage;
   private final TextView reportLabel;
   /**
    * Both listeners are created once in the constructor with source ids 1 and 2, and are attached
    * to views only on a full rebind (bit 512).
    */
   private final View.OnClickListener onClickListener1;
   private final View.OnClickListener onClickListener2;
   // Bits 1..128: observable fields of the item, 256: item, 512: full rebind
   private long mDirtyFlags = -1L;

   public ChatReportBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree and returns an array of 11 views, slots 0 to 10, which
      // the private constructor casts into fields; each slot index must match the layout's tag or
      // id mapping.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private ChatReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 9 passed here is the number of local observable slots (0 to 8), matching the cases
      // handled in onFieldChange.
      super(bindingComponent, root, 9, (CircleImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[9],
            (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8],
            (ConstraintLayout) bindings[4]);
      // Tags are cleared once the views are captured, because mapBindings needed them only to
      // locate the views.
      this.avatarImage.setTag(null);
      this.iconImage.setTag(null);
      this.rootView = (ConstraintLayout) bindings[0];
      this.rootView.setTag(null);
      this.profileImage = (ImageView) bindings[6];
      this.profileImage.setTag(null);
      this.reportLabel = (TextView) bindings[7];
      this.reportLabel.setTag(null);
      this.nameText.setTag(null);
      this.messageText.setTag(null);
      this.timeText.setTag(null);
      this.reasonText.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.onClickListener1 = new ClickHandler(this, 1);
      this.onClickListener2 = new ClickHandler(this, 2);
      // Replaces the initial -1 mask with the full-rebind bit, so the first executeBindings fills
      // every view and attaches the click listeners.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads the mask under the same instance lock that every writer of mDirtyFlags takes.
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Bit 512 alone passes every mask test in executeBindings, since
         // each of 769 to 896 includes 512, so all observables are re-read.
         this.mDirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateRegistration. Slots 0 to 7 hold the item's
      // observables and slot 8 holds the item itself, and each slot maps to dirty bit 1 << slot.
      switch (localFieldId) {
      case 0:
         return this.onChangeItemDeleted((ObservableBoolean) object, fieldId);
      case 1:
         return this.onChangeItemName((ObservableField) object, fieldId);
      case 2:
         return this.onChangeItemProfileUrl((ObservableField) object, fieldId);
      case 3:
         return this.onChangeItemTime((ObservableField) object, fieldId);
      case 4:
         return this.onChangeItemImageUrl((ObservableField) object, fieldId);
      case 5:
         return this.onChangeItemMessage((ObservableField) object, fieldId);
      case 6:
         return this.onChangeItemReason((ObservableField) object, fieldId);
      case 7:
         return this.onChangeItemMessageVisible((ObservableBoolean) object, fieldId);
      case 8:
         return this.onChangeItem((ContentReportHandler) object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A fieldId of 0 means the whole observable changed. Returning true tells the framework to
    * schedule a rebind; any other id is ignored and marks nothing.
    */
   private boolean onChangeItemDeleted(ObservableBoolean object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemName(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemProfileUrl(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemTime(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemImageUrl(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemMessage(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemReason(ObservableField object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeItemMessageVisible(ObservableBoolean object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   /**
    * A notification with id 0 from the item itself sets bit 256, which every mask in
    * executeBindings includes, so all eight observables are fetched again.
    */
   private boolean onChangeItem(ContentReportHandler object, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 55, the item, is accepted; any other id returns false. A value of another
      // type throws ClassCastException.
      if (55 == variableId) {
         this.setItem((ContentReportHandler) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setItem(ContentReportHandler item) {
      // Registering the new item in slot 8 routes its own property notifications to onChangeItem
      // and replaces whatever was registered in that slot before.
      this.updateRegistration(8, item);
      super.mItem = item;
      synchronized (this) {
         // Bit 256 forces every observable to be re-read, because a new item can hold entirely
         // different observable instances.
         this.mDirtyFlags |= 256L;
      }

      // Notifies observers of this binding that the item variable itself changed.
      this.notifyPropertyChanged(55);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The mask is taken and cleared atomically, so a change arriving during the bind sets
         // fresh bits and triggers another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ContentReportHandler item = this.mItem;
      boolean deleted;
      String name;
      String profileUrl;
      String time;
      boolean timeVisible;
      String imageUrl;
      String message;
      String reason;
      boolean messageVisible;
      // 1023 covers bits 1 through 512. When none is set, every value keeps its default and the
      // view updates below are skipped.
      if ((dirtyFlags & 1023L) != 0L) {
         // Each mask is one observable's bit plus 256 (item) and 512 (full rebind). For example,
         // 769 = 512 + 256 + 1 for the deleted flag: a new item or full rebind re-reads it, but a
         // change to the name (bit 2) does not.
         if ((dirtyFlags & 769L) != 0L) {
            ObservableBoolean deletedObservable = item != null ? item.getDeleted() : null;
            // Re-registering after each read moves the listener to the observable the current item
            // holds; with a null item the slot is registered with null.
            this.updateRegistration(0, deletedObservable);
            // A null item or null observable yields false, which hides profileImage and
            // reportLabel below.
            deleted = deletedObservable != null ? deletedObservable.get() : false;
         } else {
            deleted = false;
         }

         if ((dirtyFlags & 770L) != 0L) {
            ObservableField nameObservable = item != null ? item.getSenderName() : null;
            this.updateRegistration(1, nameObservable);
            name = nameObservable != null ? (String) nameObservable.get() : null;
         } else {
            name = null;
         }

         if ((dirtyFlags & 772L) != 0L) {
            ObservableField profileUrlObservable = item != null ? item.getProfileUrl() : null;
            this.updateRegistration(2, profileUrlObservable);
            profileUrl = profileUrlObservable != null ? (String) profileUrlObservable.get() : null;
         } else {
            profileUrl = null;
         }

         if ((dirtyFlags & 776L) != 0L) {
            ObservableField timeObservable = item != null ? item.getTimeText() : null;
            this.updateRegistration(3, timeObservable);
            time = timeObservable != null ? (String) timeObservable.get() : null;
            // Example: a time of "3m" has length 2, so timeVisible is true; a null or empty time
            // gives false and hides both the time text and the avatar.
            timeVisible = (time != null ? time.length() : 0) > 0;
         } else {
            time = null;
            timeVisible = false;
         }

         if ((dirtyFlags & 784L) != 0L) {
            ObservableField imageUrlObservable = item != null ? item.getImageUrl() : null;
            this.updateRegistration(4, imageUrlObservable);
            imageUrl = imageUrlObservable != null ? (String) imageUrlObservable.get() : null;
         } else {
            imageUrl = null;
         }

         if ((dirtyFlags & 800L) != 0L) {
            // The value from getDateText is what messageText displays.
            ObservableField messageObservable = item != null ? item.getDateText() : null;
            this.updateRegistration(5, messageObservable);
            message = messageObservable != null ? (String) messageObservable.get() : null;
         } else {
            message = null;
         }

         if ((dirtyFlags & 832L) != 0L) {
            // The value from getTitle is what reasonText displays.
            ObservableField reasonObservable = item != null ? item.getTitle() : null;
            this.updateRegistration(6, reasonObservable);
            reason = reasonObservable != null ? (String) reasonObservable.get() : null;
         } else {
            reason = null;
         }

         if ((dirtyFlags & 896L) != 0L) {
            // getShowDivider drives the visibility of messageText.
            ObservableBoolean messageVisibleObservable = item != null ? item.getShowDivider() : null;
            this.updateRegistration(7, messageVisibleObservable);
            messageVisible = messageVisibleObservable != null ? messageVisibleObservable.get() : false;
         } else {
            messageVisible = false;
         }
      } else {
         messageVisible = false;
         deleted = false;
         name = null;
         profileUrl = null;
         time = null;
         imageUrl = null;
         reason = null;
         timeVisible = false;
         message = null;
      }

      // The listeners never change for the binding's lifetime, so they are attached only on the
      // full-rebind pass.
      if ((dirtyFlags & 512L) != 0L) {
         this.avatarImage.setOnClickListener(this.onClickListener1);
         this.rootLayout.setOnClickListener(this.onClickListener2);
      }

      if ((dirtyFlags & 772L) != 0L) {
         ViewBindings.loadImageArgb(this.avatarImage, profileUrl, false);
      }

      if ((dirtyFlags & 776L) != 0L) {
         // The avatar's visibility follows whether the time text is non-empty, not whether a
         // profile URL exists.
         ViewBindings.setViewVisibility(this.avatarImage, timeVisible, false);
         TextBindingAdapter.setText(this.timeText, time);
         ViewBindings.setViewVisibility(this.timeText, timeVisible, false);
      }

      if ((dirtyFlags & 784L) != 0L) {
         ImageView cornerImage = this.iconImage;
         // Loads the image with the empty-metadata drawable as its placeholder and the
         // rounded-corner radius from the dimension resource.
         ViewBindings.loadCornerImage(
                 cornerImage,
                 imageUrl,
                 DrawableUtils.getDrawable(cornerImage.getContext(), R.drawable.img_metadata_empty),
                 this.iconImage.getResources().getDimension(R.dimen.message_rounded_corner_radius)
         );
      }

      if ((dirtyFlags & 769L) != 0L) {
         // profileImage and reportLabel are both shown only while the deleted flag is true.
         ViewBindings.setViewVisibility(this.profileImage, deleted, false);
         ViewBindings.setViewVisibility(this.reportLabel, deleted, false);
      }

      if ((dirtyFlags & 770L) != 0L) {
         TextBindingAdapter.setText(this.nameText, name);
      }

      if ((dirtyFlags & 800L) != 0L) {
         TextBindingAdapter.setText(this.messageText, message);
      }

      if ((dirtyFlags & 896L) != 0L) {
         ViewBindings.setViewVisibility(this.messageText, messageVisible, false);
      }

      if ((dirtyFlags & 832L) != 0L) {
         TextBindingAdapter.setText(this.reasonText, reason);
      }

   }

   // Source 1 is the avatar click, source 2 the root layout click
   @Override
   public final void onClick(int clickType, View view) {
      // Source ids other than 1 and 2 are ignored. A click with no item bound does nothing.
      if (clickType != 1) {
         if (clickType != 2) {
            return;
         }

         ContentReportHandler handler = this.mItem;
         if (handler != null) {
            handler.onReportClick();
         }
      } else {
         // The same item is reached through its ActionViewModel type to call onSenderClick.
         ActionViewModel actionViewModel = this.mItem;
         if (actionViewModel != null) {
            actionViewModel.onSenderClick();
         }
      }
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tv_go_report, 10);
   }
}
