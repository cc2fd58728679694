/*
 * Caches one value per provider with double-checked locking. Once instance is set, reads of the
 * volatile field skip the lock, and only the first caller runs the delegate. wrap returns an
 * existing SingletonProvider as it is, so scoping never nests.
 */
package inject;

/**
 * Scopes a binding to its component: the wrapped provider runs once and its value is kept.
 */
public final class SingletonProvider implements ValueProvider {
    private static final Object UNINITIALIZED = new Object();

    private volatile ValueProvider delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingletonProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider wrap(ValueProvider delegate) {
        InstanceChecks.checkNotNull(delegate);
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is released after its single use. It is never called again
                    // because instance no longer holds the sentinel, even when the delegate
                    // returned null.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
