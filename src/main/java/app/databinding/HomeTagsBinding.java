/*
 * Holds the tag RecyclerView of the home_tags layout and a raw ArrayList variable, with an
 * abstract setter, a field getter and inflate methods that go through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

public abstract class HomeTagsBinding extends ViewDataBinding {

	public final RecyclerView tagList;

	/**
	 * A raw ArrayList, so its element type is not checked at compile time.
	 */
	protected ArrayList mTags;

	protected HomeTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
		RecyclerView tagList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tagList = tagList;
	}

	public abstract void setTags(ArrayList tags);

	public ArrayList getTags() {
	    // Returns mTags as it stands; this class itself never writes the field.
	    return mTags;
	}

	public static HomeTagsBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static HomeTagsBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// Inflates home_tags and returns its binding, attaching the result to root only when
		// attachToRoot is true.
		return ViewDataBinding.<HomeTagsBinding>inflateInternal(inflater, R.layout.home_tags, root, attachToRoot, component);
	}
}
