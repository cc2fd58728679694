/*
 * Empty abstract class with no members; it serves only as a common supertype.
 */
package app.base;

public abstract class ViewStateBase {
}
