/*
 * Holds the example_databinding layout id from R in a constants-only class with no instances.
 */
package resources;

import com.evnetra.hellobot.R;

/** Layout ids of the architecture module's bindings, as the app's R gives them. */
public final class LayoutIds {
    public static final int exampleDatabinding = R.layout.example_databinding;

    private LayoutIds() {
    }
}
