/*
 * Gives access to the remove button, progress bar and root layout of the skill_history_premium
 * layout, plus the premium history item and selected flag that drive them. The setters are left to
 * the concrete binding for that layout, while the getters here only read the fields back. Both
 * inflate methods end in inflateInternal with the same layout, so they differ only in which
 * binding component is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.SkillHistory;

/**
 * Base binding for skill_history_premium: a premium skill history row, bound to the premium item and its selected state.
 */
public abstract class PremiumSkillBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected SkillHistory.Premium item;

    /**
     * Boxed, so null stays apart from false.
     */
    @Bindable
    protected Boolean selected;

    protected PremiumSkillBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton removeButton, ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.removeButton = removeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable SkillHistory.Premium item);

    @Nullable
    public SkillHistory.Premium getItem() {
        return item;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    /**
     * Falls back to the default component held by DataBindingUtil.
     */
    @NonNull
    public static PremiumSkillBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PremiumSkillBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters and may be null.
        return ViewDataBinding.<PremiumSkillBaseBinding>inflateInternal(inflater, R.layout.skill_history_premium, root, attachToRoot, component);
    }
}
