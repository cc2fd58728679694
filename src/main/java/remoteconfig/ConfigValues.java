package remoteconfig;

/**
 * Parsed Remote Config values.
 */

public interface ConfigValues {

    /**
     * Gets the value in string format.
     */
    String getString();

    /**
     * Gets the value in long format.
     */

    long getLong();

    /**
     * Gets the value in double format.
     */
    double getDouble();

    /**
     * Gets the value in boolean format.
     */
    boolean getBoolean();

    /**
     * Gets the value source.
     */
    int getSource();
}
