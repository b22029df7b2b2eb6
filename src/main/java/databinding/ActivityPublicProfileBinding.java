/*
 * Binds the public-profile activity's layout. inflate() inflates activity_public_profile detached,
 * and bind() finds the container frame and exposes it alongside the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.cranberry.main.R;

/**
 * View binding of layout activity_public_profile (the form the view-binding generator writes).
 */
public final class ActivityPublicProfileBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivityPublicProfileBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPublicProfileBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_public_profile, null, false));
  }

  public static ActivityPublicProfileBinding bind(View rootView) {
    // A missing container id fails fast with a NullPointerException naming the id, rather than
    // leaving a null field.
    FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: container");
    }
    // The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
    // thrown.
    return new ActivityPublicProfileBinding((FrameLayout) rootView, container);
  }
}
