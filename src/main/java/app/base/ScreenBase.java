/*
 * Empty abstract class with no members; it acts as a shared supertype.
 */
package app.base;

public abstract class ScreenBase {
}
