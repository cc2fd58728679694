package app.relationreports;

import app.base.DisposableViewModelBase;

/**
 * Empty abstract layer over DisposableViewModelBase that adds no members of its own.
 */
public abstract class RelationBaseViewModel extends DisposableViewModelBase {
}
