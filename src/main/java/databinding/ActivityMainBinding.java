/*
 * Binds the main activity's layout. inflate() inflates activity_main and hands its root to bind(),
 * which looks up the bottom navigation view and keeps both references for the activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.cranberry.main.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout activity_main (the form the view-binding generator writes).
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bottomNavigation;

  private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, so the
    // caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
    if (bottomNavigation == null) {
      throw new NullPointerException("Missing required view with ID: bottom_navigation");
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation);
  }
}
