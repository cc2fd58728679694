package fc;

/**
 * Handles the components registered for one class in a {@link component.ComponentRegistry}.
 */
public interface ComponentHandler {
}
