/*
 * Declares typed references to the five views of a skill preview screen and a slot for its view
 * model, leaving how a model is applied to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.card.SkillPreviewViewModel;
import com.evnetra.hellobot.home_section.custom.ConversationMomentViewPager;
import com.evnetra.hellobot.skill.custom.SkillPreviewCloseButton;

public abstract class SkillPreviewBinding extends ViewDataBinding {

    protected SkillPreviewViewModel mViewModel;

    public final SkillPreviewCloseButton closeButton;

    public final ConstraintLayout contentLayout;

    public final ConversationMomentViewPager momentPager;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Stores the views handed in by the subclass; nothing is read from them here.
     */
    protected SkillPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, SkillPreviewCloseButton closeButton, ConstraintLayout contentLayout, ConversationMomentViewPager momentPager, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.momentPager = momentPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each concrete subclass defines how the given model is applied to the views.
     */
    public abstract void setViewModel(SkillPreviewViewModel viewModel);

    /**
     * Returns whatever a subclass stored in mViewModel, which is null until one is stored.
     */
    public SkillPreviewViewModel getViewModel() {
        return mViewModel;
    }

}
