/*
 * Abstract data binding for a screen with a confirm button, profile and dimmed images, a root
 * constraint layout and count and expired text views, holding a SubscriptionState in
 * aiProfileViewModel. The subclass implements setAiProfileViewModel and reads the field while
 * binding. getAiProfileViewModel returns whatever was last stored, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.SubscriptionState;

/**
 * Abstract data binding for the AI profile detail layout; the generated subclass supplies the view
 * model setter.
 */
public abstract class ActivityMatchingFailedBinding extends ViewDataBinding {

   /**
    * Current bound state; subclasses read it in their binding pass.
    */
   protected SubscriptionState aiProfileViewModel;
   /**
    * These view references come straight from the constructor and are never reassigned afterwards.
    */
   public final Button confirmButton;
   public final ImageView profileImage;
   public final ImageView dimmedImage;
   public final ConstraintLayout rootLayout;
   public final TextView countText;
   public final TextView expiredText;

   /**
    * Views are passed in already resolved from the inflated layout and are stored as given.
    */
   protected ActivityMatchingFailedBinding(Object bindingComponent,
      View root,
      int localFieldCount,
      Button confirmButton,
      ImageView profileImage,
      ImageView dimmedImage,
      ConstraintLayout rootLayout,
      TextView countText,
      TextView expiredText) {
      super(bindingComponent, root, localFieldCount);
      this.confirmButton = confirmButton;
      this.profileImage = profileImage;
      this.dimmedImage = dimmedImage;
      this.rootLayout = rootLayout;
      this.countText = countText;
      this.expiredText = expiredText;
   }

   /**
    * The implementation below stores the value in aiProfileViewModel and then schedules a rebind.
    */
   public abstract void setAiProfileViewModel(SubscriptionState viewModel);

   public SubscriptionState getAiProfileViewModel() {
       return aiProfileViewModel;
   }
}
