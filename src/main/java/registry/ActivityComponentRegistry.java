package registry;

/**
 * The app-scoped value the component hands to the entry activities (Splash, Scheme) as their
 * activity component. One instance is shared by the whole application.
 */
public final class ActivityComponentRegistry {
}
