/*
 * Abstract binding for a search-result row: a close button, icon, badge, title, subtitle,
 * description, divider and container, plus a SkillSearchResult item and a selected flag.
 * Subclasses implement both setters, and each getter only returns its protected field, so it
 * reports only what a setter has written there. The inflate overloads inflate
 * fixed_menu_item_with_chatbot through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.model.SkillSearchResult;

/**
 * Binding for fixed_menu_item_with_chatbot, bound to a search result and its selected state.
 */
public abstract class FixedMenuItemWithChatbotBinding extends ViewDataBinding {
    /**
     * The short overload calls getDefaultComponent but discards the result, then delegates with a
     * null component.
     */
    @NonNull
    public static FixedMenuItemWithChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, root, attachToRoot, null); }
    /**
     * The cast throws ClassCastException if the binding created for this layout is some other
     * class.
     */
    @NonNull
    public static FixedMenuItemWithChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) { return (FixedMenuItemWithChatbotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fixed_menu_item_with_chatbot, root, attachToRoot, component); }
    public abstract void setItem(@Nullable SkillSearchResult item);

    public SkillSearchResult getItem() {
        return item;
    }
    /**
     * Boxed Boolean, so null is accepted alongside true and false; subclasses decide how null
     * renders.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public Boolean getSelected() {
        return selected;
    }
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    /**
     * Eight view parameters in a fixed order; a subclass passing them in another order would
     * assign views to the wrong fields without a compile error when types match, as title,
     * subtitle and description all do.
     */
    protected FixedMenuItemWithChatbotBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ImageView icon, ImageView badge, TextView title, TextView subtitle, TextView description, View divider, LinearLayout container) { super(_bindingComponent, _root, _localFieldCount); this.closeButton = closeButton; this.icon = icon; this.badge = badge; this.title = title; this.subtitle = subtitle; this.description = description; this.divider = divider; this.container = container; }
    /**
     * Both fields start as null and stay null until a subclass setter assigns them.
     */
    protected SkillSearchResult item;
    protected Boolean selected;
}
