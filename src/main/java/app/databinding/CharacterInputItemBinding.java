/*
 * Inflates the character_item_input layout into a binding that exposes its text field and
 * container as final fields and holds an optional CharacterInputViewModel. Callers use inflate,
 * which passes a null binding component to inflateWithComponent. The concrete subclass implements
 * setViewModel and stores into the protected field that getViewModel reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.CharacterInputViewModel;

/**
 * 캐릭터 입력 항목 레이아웃을 바인딩합니다.
 */
public abstract class CharacterInputItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText inputText;
    @NonNull
    public final LinearLayout inputLayout;
    // setter
    @Nullable
    protected CharacterInputViewModel viewModel;

    /**
     * Forwards the component, root and observable-field count to ViewDataBinding and keeps the two
     * view references, which stay fixed for the life of the binding.
     */
    protected CharacterInputItemBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       EditText inputText,
                                       LinearLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static CharacterInputItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // The returned default component is discarded, so null is what reaches
        // inflateWithComponent.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CharacterInputItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object bindingComponent) {
        // The cast succeeds only if the layout's binding extends this class; otherwise a
        // ClassCastException is thrown here.
        return (CharacterInputItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.character_item_input, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable CharacterInputViewModel viewModel);

    /**
     * Returns whatever the subclass setter last stored, which may be null.
     */
    public CharacterInputViewModel getViewModel() {
        return viewModel;
    }
}
