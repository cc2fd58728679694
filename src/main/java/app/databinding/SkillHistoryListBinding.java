/*
 * Binds a skill history list block: a root ConstraintLayout holding a skill RecyclerView, an
 * emptyText view, a title and a divider. Three bindable values feed it, a raw ArrayList of skills,
 * a nullable Boolean expanded flag and a RecommendedSkillInfo, and each has its own abstract
 * setter and a getter on the same protected field. The setters are independent, so they can be
 * called in any order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.RecommendedSkillInfo;

import java.util.ArrayList;

public abstract class SkillHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView skillRecycler;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    /**
     * A boxed Boolean, so it has three states: true, false and null before setExpanded runs.
     * Unboxing a null getExpanded() into a boolean throws a NullPointerException.
     */
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected RecommendedSkillInfo mSkillInfo;
    /**
     * A raw ArrayList, so the element type is unchecked: any object can be stored, and readers
     * must cast.
     */
    @Bindable
    protected ArrayList mSkills;

    protected SkillHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView skillRecycler, TextView emptyText, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.skillRecycler = skillRecycler;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setSkills(@Nullable ArrayList skills);

    public ArrayList getSkills() {
        return mSkills;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setSkillInfo(@Nullable RecommendedSkillInfo skillInfo);

    public RecommendedSkillInfo getSkillInfo() {
        return mSkillInfo;
    }

    @NonNull
    public static SkillHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static SkillHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.skill_history_list, root, attachToRoot, component);
    }
}
