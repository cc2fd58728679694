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
    public final ImageButton button;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected SkillHistory.Premium premium;

    @Bindable
    protected Boolean isSelected;

    protected PremiumSkillBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton button, ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    public abstract void setPremium(@Nullable SkillHistory.Premium premium);

    @Nullable
    public SkillHistory.Premium getPremium() {
        return premium;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }

    @NonNull
    public static PremiumSkillBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PremiumSkillBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PremiumSkillBaseBinding>inflateInternal(inflater, R.layout.skill_history_premium, root, attachToRoot, component);
    }
}
