package xq;

/**
 * Marks the generated component of this level.
 */
public interface ViewCallback extends dagger.hilt.android.components.ViewModelComponent {
}
