/*
 * A view binding for fragment_tab_friends whose root is a swipe-refresh view containing a friends
 * RecyclerView. The inflate methods create the view and pass it to bind, which looks up the child
 * by id and either returns the binding or throws if the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public final class FragmentTabFriendsBinding implements androidx.viewbinding.ViewBinding {
  private final LeafySwipeRefresh rootView;

  public final LeafySwipeRefresh swipeRefresh;

  public final RecyclerView friendsList;

  private FragmentTabFriendsBinding(LeafySwipeRefresh rootView,
      LeafySwipeRefresh swipeRefresh, RecyclerView friendsList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.friendsList = friendsList;
  }

  @Override
  public LeafySwipeRefresh getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static FragmentTabFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabFriendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. With attachToParent true, a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_tab_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabFriendsBinding bind(View rootView) {
    // The root itself is the swipe-refresh view, so rootView and swipeRefresh refer to the same
    // object. A root of any other type fails this cast.
    LeafySwipeRefresh swipeRefresh = (LeafySwipeRefresh) rootView;

    int id;
    // A labeled block: a missing child breaks out to the error path, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.rv_friends;
      RecyclerView friendsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      return new FragmentTabFriendsBinding((LeafySwipeRefresh) rootView, swipeRefresh,
          friendsList);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
