/*
 * Registers a ComponentHandler for a class and returns a registry, so add calls can be chained.
 */
package component;

import fc.ComponentHandler;

public interface ComponentRegistry {

    ComponentRegistry add(Class<?> cls, ComponentHandler component);
}
