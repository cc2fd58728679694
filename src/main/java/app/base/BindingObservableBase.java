/*
 * Empty abstract subclass of data binding's BaseObservable, shared by observable subclasses.
 */
package app.base;

import androidx.databinding.BaseObservable;

public abstract class BindingObservableBase extends BaseObservable {
}
