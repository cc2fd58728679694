/*
 * Empty abstract class; it adds no fields or methods to subclasses.
 */
package app.base;

public abstract class RepositoryBase {
}
