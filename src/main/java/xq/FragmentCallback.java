package xq;

/**
 * Marks the generated component of this level.
 */
public interface FragmentCallback extends dagger.hilt.android.components.FragmentComponent {
}
