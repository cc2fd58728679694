/*
 * Builds Hilt's internal factory factory by turning a set of view model class names into a lazy
 * class-key map, with each name mapped to true, and pairing it with the builder.
 */
package factories;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import builders.ViewModelBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * Makes Hilt's view model factory factory from the names of the injectable view models.
 */
public final class MultiBindingFactory {
    private MultiBindingFactory() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory of(Set<String> viewModelClassNames, ViewModelBuilder builder) {
        // A linked map keeps the set's iteration order; keys cannot repeat because they come from
        // a set.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : viewModelClassNames) {
            keys.put(name, Boolean.TRUE);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), builder);
    }
}
