/*
 * Binding for chatbot_menu_division_line that exposes no view fields and carries only a
 * division-line model. The setter is abstract, and the getter returns whatever the implementation
 * stored in the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine;

public abstract class ChatbotMenuDivisionLineBinding extends ViewDataBinding {
    protected FixedMenuDivisionLine divisionLine;

    /**
     * No views are passed in, so callers reach the tree only through getRoot.
     */
    protected ChatbotMenuDivisionLineBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates with a null component; attachToRoot decides whether the inflated line is added to
     * root.
     */
    public static ChatbotMenuDivisionLineBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChatbotMenuDivisionLineBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ChatbotMenuDivisionLineBinding)inflateInternal(inflater, R.layout.chatbot_menu_division_line, root, attachToRoot, component);
    }

    public abstract void setDivisionLine(FixedMenuDivisionLine divisionLine);

    public FixedMenuDivisionLine getDivisionLine() {
        return divisionLine;
    }

}
