/*
 * Empty abstract class; subclasses inherit no state or behaviour from it.
 */
package app.base;

public abstract class ServiceBase {
}
