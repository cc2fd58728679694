/*
 * ViewModel base that owns a CompositeDisposable. clearDisposables disposes the subscriptions held
 * so far, and onCleared disposes the container itself.
 */
package app.base;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class LiveDataViewModelBase extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData mutableLiveData = new MutableLiveData();
    /**
     * Refers to the same instance as mutableLiveData, typed as read-only LiveData.
     */
    private final LiveData liveData = mutableLiveData;

    public void clearDisposables() {
        disposables.clear();
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
