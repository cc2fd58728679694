/*
 * Abstract binding for a report header layout that exposes no views, only a ChatbotViewModel set
 * through the subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.report.ui.ChatbotViewModel;

public abstract class ReportHeaderBinding extends ViewDataBinding {

  protected ChatbotViewModel mViewModel;

  protected ReportHeaderBinding(Object obj, View view, int i10) {
    super(obj, view, i10);
  }

  /**
   * Delegates with a null binding component; z10 decides whether the root is attached to viewGroup
   * right away.
   */
  public static ReportHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  public static ReportHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (ReportHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.report_header, viewGroup, z10, obj);
  }

  public abstract void setViewModel(ChatbotViewModel chatbotViewModel);

  public ChatbotViewModel getViewModel() {
      // Returns the protected field, which is null until a subclass assigns it.
      return mViewModel;
  }
}
