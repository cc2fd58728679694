/*
 * Binds a skill list section: the skill list with its empty state, a header built from a
 * recommended skill's menu, and an edit/complete label. Each of the three setters stores its value
 * and sets its own dirty bit (0x1 skills, 0x2 skill info, 0x4 expanded), and invalidateAll sets
 * 0x8. executeBindings takes these bits and updates only the views whose mask includes a changed
 * bit. No observables are registered, so later changes inside the list or the info object only
 * reach the views when a setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;
import adapters.TextBindingAdapter;
import chat.skill.holder.RecommendedSkillViewHolder;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.RecommendedSkillInfo;
import com.evnetra.hellobot.skill.model.FixedMenu;

import java.util.ArrayList;

public class SkillInfoItemBinding extends SkillHistoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view_icon_bg gets slot 8 and is passed to the superclass as its last view.
        sViewsWithIds.put(R.id.view_icon_bg, 8);
    }
    /**
     * Bits: 0x1 skills, 0x2 skill info, 0x4 expanded, 0x8 full rebind; 0x10 and up are branch bits
     * added during executeBindings.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public SkillInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkillInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.skillRecycler.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used in executeBindings (0x9, 0xa, 0xb, 0xc, 0xd,
                // 0xf), so a full pass updates every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 45 and 19 select the three setters, and each setter notifies the same id; any
        // other id returns false. A value of the wrong type fails its cast.
        if (14 == variableId) {
            setSkills((ArrayList) variable);
        }
        else if (45 == variableId) {
            setSkillInfo((RecommendedSkillInfo) variable);
        }
        else if (19 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkills(@Nullable ArrayList Skills) {
        this.mSkills = Skills;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSkillInfo(@Nullable RecommendedSkillInfo SkillInfo) {
        this.mSkillInfo = SkillInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList skills = this.mSkills;
        RecommendedSkillInfo skillInfo = this.mSkillInfo;
        Boolean expanded = this.mExpanded;
        boolean hasSkills;
        boolean noSkills;
        // A null list is treated as size 0.
        if ((dirtyFlags & 0xfL) != 0) {
            int size;
            if (skills != null) {
                size = skills.size();
            } else {
                size = 0;
            }
            // True only when the skills or full-rebind bit changed and the list is empty or null,
            // which is the only case where rootLayout is shown below.
            noSkills = (dirtyFlags & 0x9L) != 0 && size <= 0;
            hasSkills = size > 0;
            if ((dirtyFlags & 0xbL) != 0) {
                // 0x80/0x40 record hasSkills for the header and 0x200/0x100 record it for the
                // guide; the guide block below depends on 0x200.
                if (hasSkills) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (hasSkills) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasSkills = false;
            noSkills = false;
        }
        String imageUrl;
        String name;
        // Name and image URL both come from the info's menu; a null info or null menu gives null
        // for both.
        if ((dirtyFlags & 0xaL) != 0) {
            FixedMenu menu;
            if (skillInfo != null) {
                menu = skillInfo.getMenu();
            } else {
                menu = null;
            }
            if (menu != null) {
                name = menu.getName();
                imageUrl = menu.getImageUrl();
            } else {
                imageUrl = null;
                name = null;
            }
        } else {
            imageUrl = null;
            name = null;
        }
        long expandedFlags = dirtyFlags & 0xcL;
        boolean isExpanded;
        String editLabel;
        if (expandedFlags != 0) {
            // A null Boolean unboxes to false, so expanded defaults to not expanded.
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0) {
                if (isExpanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Shows the complete label while expanded and the edit label otherwise, both read from
            // resources through emptyText.
            editLabel = isExpanded ? emptyText.getResources().getString(R.string.common_label_complete)
                    : emptyText.getResources().getString(R.string.common_label_edit);
        } else {
            editLabel = null;
            isExpanded = false;
        }
        // The header shows for an empty list only when skill info is set; the block after the next
        // one also shows it whenever the list has items. For example, size 0 with info gives true,
        // size 0 without info gives false, and size 3 gives true.
        boolean headerVisible = (dirtyFlags & 0x40L) != 0 && skillInfo != null;
        if ((dirtyFlags & 0x200L) != 0) {
            // Rereads expanded when only the list changed, since 0xc was not set and isExpanded is
            // still false. For example, skills going from 0 to 2 items while expanded is true
            // gives guideVisible true.
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        long headerFlags = dirtyFlags & 0xbL;
        if (headerFlags != 0) {
            if (hasSkills) {
                headerVisible = true;
            }
        } else {
            headerVisible = false;
        }
        long guideFlags = dirtyFlags & 0xdL;
        // shown only while the list has items and is in edit mode
        boolean guideVisible = guideFlags != 0 && hasSkills && isExpanded;
        if ((dirtyFlags & 0x9L) != 0) {
            // rootLayout shows only for an empty list, while skillRecycler and emptyText both
            // follow hasSkills.
            ViewBindings.setViewVisibility(rootLayout, noSkills, false);
            RecyclerBindings.setItems(skillRecycler, skills, true);
            ViewBindings.setViewVisibility(skillRecycler, hasSkills, false);
            ViewBindings.setViewVisibility(emptyText, hasSkills, false);
        }
        if (headerFlags != 0) {
            ViewBindings.setViewVisibility(mboundView1, headerVisible, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.loadImage(mboundView5, imageUrl, false);
            // The menu name goes through RecommendedSkillViewHolder's title binder rather than
            // plain setText.
            RecommendedSkillViewHolder.RecommendedSkillTitleBinder.bindTitle(mboundView6, name);
        }
        if (guideFlags != 0) {
            ViewBindings.setViewVisibility(titleText, guideVisible, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // emptyText shows the edit/complete label chosen above.
            TextBindingAdapter.setText(emptyText, editLabel);
        }
    }

}
