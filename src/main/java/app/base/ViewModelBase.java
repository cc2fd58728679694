/*
 * Empty abstract class, unrelated to androidx ViewModel; it declares no members.
 */
package app.base;

public abstract class ViewModelBase {
}
