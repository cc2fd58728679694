/*
 * Empty abstract class with no members; it only provides a common supertype.
 */
package app.base;

public abstract class PresenterBase {

}
