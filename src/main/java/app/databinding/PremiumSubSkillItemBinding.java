/*
 * Gives access to the row layout and two texts of the premium_sub_skill_item layout, along with
 * the sub skill, its position and the count. Setters are left to the concrete binding, getters
 * only read the stored fields, and both inflate methods build the binding for that layout through
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.PremiumSubSkill;

/**
 * Base binding for premium_sub_skill_item: a sub-skill row with title and price, bound to the sub skill, its position and the count.
 */
public abstract class PremiumSubSkillItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout skillLayout;

    /**
     * Filled by the concrete binding with the sub skill's order number, not its title.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Shows the sub skill's title in the concrete binding, colored gray_500 when locked.
     */
    @NonNull
    public final android.widget.TextView priceText;

    @Bindable
    protected com.evnetra.hellobot.skill.model.PremiumSubSkill mSubSkill;

    /**
     * Boxed, so null is possible; the concrete binding unboxes null to 0, which hides the leading
     * connector views.
     */
    @Bindable
    protected java.lang.Integer mPosition;

    /**
     * Compared with position in the concrete binding to decide whether the trailing connector
     * shows.
     */
    @Bindable
    protected java.lang.Integer mCount;

    /**
     * Stores the three views handed over by the concrete binding's constructor.
     */
    protected PremiumSubSkillItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout skillLayout, android.widget.TextView titleText, android.widget.TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.skillLayout = skillLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setSubSkill(@Nullable com.evnetra.hellobot.skill.model.PremiumSubSkill subSkill);

    @Nullable
    public com.evnetra.hellobot.skill.model.PremiumSubSkill getSubSkill() {
        return mSubSkill;
    }

    public abstract void setPosition(@Nullable java.lang.Integer position);

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setCount(@Nullable java.lang.Integer count);

    @Nullable
    public java.lang.Integer getCount() {
        return mCount;
    }

    @NonNull
    public static PremiumSubSkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PremiumSubSkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PremiumSubSkillItemBinding>inflateInternal(inflater, R.layout.premium_sub_skill_item, root, attachToRoot, component);
    }
}
