/*
 * Rewrites a Firebase component registrar's list: each named component gets a factory that runs
 * the original factory between ComponentTrace.begin(name) and end(), while unnamed components pass
 * through unchanged. List order matches the registrar's.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        List arrayList = new ArrayList<>();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Copied because component is reassigned below, and the lambda can capture only an
                // effectively final variable.
                Component original = component;
                // Named components get a factory that traces each creation under that name.
                component = component.withFactory(container -> createTraced(name, original, container));
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    private static Object createTraced(String name, Component component, ComponentContainer container) {
        try {
            ComponentTrace.begin(name);
            return component.getFactory().create(container);
        } finally {
            ComponentTrace.end();
        }
    }
}
