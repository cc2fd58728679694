package xq;

/**
 * Marks the generated component of this level.
 */
public interface ComponentCallbackAlt extends dagger.hilt.android.components.ActivityRetainedComponent {
}
