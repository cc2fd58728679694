/*
 * Abstract base for a list item that has a fixed position and holds its text in an ObservableField
 * for data binding; subclasses supply refresh, and setText writes into that field.
 */
package app.binding;

import androidx.databinding.ObservableField;

import app.base.BindingObservableBase;

public abstract class BindableItem extends BindingObservableBase {
    private final int position;
    private final ObservableField<String> observable;

    public BindableItem(int position) {
        this.position = position;
        this.observable = new ObservableField<>();
    }

    public abstract void refresh();

    public final void setText(String text) {
        this.observable.set(text);
    }

    public final ObservableField<String> getObservable() {
        return observable;
    }

    public final int getPosition() {
        return position;
    }
}
