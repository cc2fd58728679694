package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds the subscription to this composite, so it ends when the composite is cleared or disposed. */
fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)
