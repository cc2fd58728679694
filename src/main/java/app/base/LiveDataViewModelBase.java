package app.base;

import androidx.lifecycle.LiveData;

import kr.CompositeDisposable;

/**
 * View model whose disposables are disposed when f runs at the end of its life.
 */
public class LiveDataViewModelBase extends androidx.lifecycle.r0_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final androidx.lifecycle.b0_2 mutableLiveData = new androidx.lifecycle.b0_2();
    private final LiveData liveData = mutableLiveData;

    public void clearDisposables() {
        disposables.clear();
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void f() {
        // After dispose the container cannot take new disposables.
        super.f();
        disposables.dispose();
    }
}
