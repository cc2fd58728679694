/*
 * Observable base that owns a CompositeDisposable. clearDisposables disposes the current entries
 * and still accepts new ones, while disposeAll also disposes any added afterwards.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableViewModelBase extends BindingObservableBase {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void clearDisposables(){
        disposables.clear();
    }

    public void disposeAll(){
        disposables.dispose();
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }
}
