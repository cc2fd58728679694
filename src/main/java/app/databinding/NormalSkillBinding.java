/*
 * Declares the views and bindable variables of a skill history row, and leaves the setters
 * abstract so a subclass decides how a new item or selection marks views for rebinding. The
 * constructor only stores views already found in the inflated layout. Each getter returns whatever
 * the last setter stored, which is null until a setter is called.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.chat.model.ui.SkillHistory;

/**
 * Base binding for skill_history_item: a normal skill history row with its remove button, bound to the item and its selected state.
 */
public abstract class NormalSkillBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton removeButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View viewIconBg;

    /**
     * Boxed, so null is a possible value distinct from false; the subclass decides how a null
     * selection is treated.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected SkillHistory.Normal item;

    protected NormalSkillBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton removeButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View viewIconBg) {
        super(bindingComponent, root, localFieldCount);
        this.removeButton = removeButton;
        this.rootLayout = rootLayout;
        this.viewIconBg = viewIconBg;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    public abstract void setItem(@Nullable SkillHistory.Normal item);

    @Nullable
    public SkillHistory.Normal getItem() {
        return item;
    }
}
