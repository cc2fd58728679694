/*
 * Keeps one observable flag that data binding can watch: the first click handler sets it true and
 * the second sets it false.
 */
package profileviewmodel;

import androidx.databinding.ObservableBoolean;

import app.base.BindingObservableBase;

/**
 * The tarot card type setting screen: two choices, checked while the first is the one chosen.
 */
public class NativeAdHolder extends BindingObservableBase {

    /**
     * Starts true, so the first choice shows as chosen until the second is clicked.
     */
    public final ObservableBoolean checked = new ObservableBoolean(true);

    public void onFirstTarotClick() {
        checked.set(true);
    }

    public void onSecondTarotClick() {
        checked.set(false);
    }
}
