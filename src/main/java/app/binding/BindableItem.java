package app.binding;

import androidx.databinding.l_2;

import app.base.BindingObservableBase;

public abstract class BindableItem extends BindingObservableBase {
    private final int position;
    private final l_2 observable;

    public BindableItem(int position) {
        this.position = position;
        this.observable = new l_2();
    }

    public abstract void refresh();

    public final void setText(String text) {
        this.observable.k(text);
    }

    public final l_2 getObservable() {
        return observable;
    }

    public final int getPosition() {
        return position;
    }
}
