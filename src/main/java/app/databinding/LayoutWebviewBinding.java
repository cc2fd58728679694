/*
 * Declares the views of a web screen: three navigation ImageButtons, a toolbar ConstraintLayout
 * and a WebView, all final and supplied by a subclass constructor. It also holds the @Bindable
 * webContent field. Subclasses implement setWebContent, and getWebContent returns the stored
 * model.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import web.WebViewModel;

/**
 * Base binding for the web view screen with back, forward and reload controls. The webContent
 * variable is set through setWebContent.
 */
public abstract class LayoutWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton reloadButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel webContent;

  /**
   * Arguments are stored in the order given, so a subclass must pass its mapped views in this
   * order. The three buttons share one type, so a swap would not be caught by the compiler.
   */
  protected LayoutWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton forwardButton, ImageButton reloadButton,
      ConstraintLayout toolbarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.reloadButton = reloadButton;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  public abstract void setWebContent(@Nullable WebViewModel webContent);

  public WebViewModel getWebContent() {
      return webContent;
  }
}
