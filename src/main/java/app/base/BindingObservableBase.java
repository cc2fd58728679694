package app.base;

/**
 * Empty base type for data-binding observables.
 */
public abstract class BindingObservableBase extends androidx.databinding.a_2 {
}
