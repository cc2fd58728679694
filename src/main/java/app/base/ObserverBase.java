package app.base;

import br.ComponentFactory;

import dr.HiltInjected;

import xq.ViewCallback;

/**
 * Joins view callbacks and component factory listening for observers.
 */
public abstract class ObserverBase implements
        ViewCallback,
        ComponentFactory.Listener, HiltInjected {
}
