/*
 * Narrows Hilt's fragment component builder: fragment returns this type so calls chain, and build
 * yields a FragmentInjectorBase.
 */
package builders;

import androidx.fragment.app.Fragment;

import app.base.FragmentInjectorBase;

/**
 * Builder of the fragment component, as Hilt's FragmentComponentManager asks for it.
 */
public interface FragmentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentBuilder fragment(Fragment fragment);

    @Override
    FragmentInjectorBase build();
}
