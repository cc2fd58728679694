package app.push.dialog;

/**
 * Joins the generated component to the injector the Hilt base casts to.
 */
public interface PushDialogInjector extends push.PushDialogInjector {
}
