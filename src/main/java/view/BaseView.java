/*
 * Declares one method with no arguments and no result.
 */
package view;

/**
 * What every screen that a view model drives can be asked to do besides its own callbacks: open
 * the report dialog.
 */
public interface BaseView {
    void showReport();
}
