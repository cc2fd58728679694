/*
 * Re-declares Provider's get() with an Object result, so every binding, SingletonProvider
 * included, shares one type.
 */
package inject;

/**
 * A binding of the hand-expanded component: get() returns the bound value. It is a
 * javax.inject.Provider, so the view-model maps handed to Hilt's factory can hold it directly.
 */
public interface ValueProvider extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
