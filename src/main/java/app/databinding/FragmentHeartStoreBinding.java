/*
 * Declares the views of the fragment_heart_store layout and two factories that inflate it without
 * a parent. The one-argument inflate passes the default binding component on to the two-argument
 * form. That form hands the layout id to ViewDataBinding.inflateInternal, and the binding it
 * returns has its three views set once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.GoodsProductBottomView;
import heartstore.viewmodel.HeartStoreViewModel;

/**
 * Abstract binding for the heart store fragment: a progress bar, a product list and a bottom
 * product view.
 */
public abstract class FragmentHeartStoreBinding extends ViewDataBinding {

	public final ProgressBar progressBar;

	public final RecyclerView recyclerView;

	public final GoodsProductBottomView productBottomView;

	/**
	 * This class never sets it, so it stays null until a subclass assigns it.
	 */
	protected HeartStoreViewModel mViewModel;

	protected FragmentHeartStoreBinding(Object _bindingComponent, View _root,
		int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView,
		GoodsProductBottomView productBottomView) {
		// _localFieldCount tells the base class how many observable slots a subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.productBottomView = productBottomView;
	}

	/**
	 * A fragment layout with no parent. The fragment returns the root from its view creation.
	 */
	public static FragmentHeartStoreBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentHeartStoreBinding inflate(LayoutInflater inflater,
		Object component) {
		// Detached inflate with the given component, which may be null.
		return ViewDataBinding.<FragmentHeartStoreBinding>inflateInternal(inflater, R.layout.fragment_heart_store, null, false, component);
	}
}
