/*
 * Declares the abstract binding for an update message card, holding eight view references and one
 * bindable ActionViewModel. The views are fixed at construction and exposed as public fields. The
 * subclass implements setUpdateModel and must keep updateModel current, so that getUpdateModel
 * returns the last model set.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.ActionViewModel;

/**
 * Base binding for message_item_chatbot_update: an update message with avatar, title, body, time and an action button, bound to ActionViewModel.
 */
public abstract class UpdateGuideBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnUpdate;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView updateAvatar;

    @NonNull
    public final android.widget.TextView updateTitle;

    @NonNull
    public final android.widget.TextView updateBody;

    @NonNull
    public final android.widget.TextView updateTime;

    @NonNull
    public final android.widget.TextView tvGuideDescription;

    @NonNull
    public final android.widget.TextView tvGuideTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewUpdateGuide;

    /**
     * Null until the subclass's setUpdateModel stores a model; getUpdateModel returns it as
     * stored.
     */
    @Bindable
    protected ActionViewModel updateModel;

    /**
     * Parameters come in the same order as the fields. Most of them share the TextView type, so a
     * subclass that passes the views in a different order would still compile and would put them
     * under the wrong names.
     */
    protected UpdateGuideBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.Button btnUpdate, de.hdodenhof.circleimageview.CircleImageView updateAvatar, android.widget.TextView updateTitle, android.widget.TextView updateBody, android.widget.TextView updateTime, android.widget.TextView tvGuideDescription, android.widget.TextView tvGuideTitle, androidx.constraintlayout.widget.ConstraintLayout viewUpdateGuide) {
        super(bindingComponent, root, localFieldCount);
        this.btnUpdate = btnUpdate;
        this.updateAvatar = updateAvatar;
        this.updateTitle = updateTitle;
        this.updateBody = updateBody;
        this.updateTime = updateTime;
        this.tvGuideDescription = tvGuideDescription;
        this.tvGuideTitle = tvGuideTitle;
        this.viewUpdateGuide = viewUpdateGuide;
    }

    public abstract void setUpdateModel(@Nullable ActionViewModel updateModel);

    @Nullable
    public ActionViewModel getUpdateModel() {
        return updateModel;
    }
}
