/*
 * Declares the abstract binding for the category detail activity layout, exposing its back button,
 * toolbar button, pager, tab layout and app bar as final fields. It also holds viewModel and title
 * variables, and a concrete subclass must implement setTitle. Both inflate methods inflate the
 * layout with no parent and attachToRoot false, so the caller must attach the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class CategoryDetailBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.evnetra.hellobot.utils.custom.BackButton backButton;
	@NonNull
	public final android.widget.ImageButton toolbarButton;
	@NonNull
	public final androidx.viewpager2.widget.ViewPager2 pager;
	@NonNull
	public final com.google.android.material.tabs.TabLayout tabLayout;
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBarLayout;
	// variables
	protected com.evnetra.hellobot.home_section.viewmodel.CategoryDetailViewModel viewModel;
	protected java.lang.String title;

	protected CategoryDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, @NonNull com.evnetra.hellobot.utils.custom.BackButton backButton
		, @NonNull android.widget.ImageButton toolbarButton
		, @NonNull androidx.viewpager2.widget.ViewPager2 pager
		, @NonNull com.google.android.material.tabs.TabLayout tabLayout
		, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout
	) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.toolbarButton = toolbarButton;
		this.pager = pager;
		this.tabLayout = tabLayout;
		this.appBarLayout = appBarLayout;
	}


	/**
	 * Subclasses store the value in the title field, which getTitle returns.
	 */
	public abstract void setTitle(@Nullable java.lang.String Title);

	public java.lang.String getTitle() {
	    return title;
	}

	@NonNull
	public static CategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// The result of getDefaultComponent is discarded, and the overload below receives a null
		// binding component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}
	@NonNull
	public static CategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent with attachToRoot false returns a detached root, for example for use with
		// an activity's setContentView.
		return (CategoryDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_category_detail, null, false, bindingComponent);
	}
}
