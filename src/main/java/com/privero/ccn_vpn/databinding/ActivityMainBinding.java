/*
 * Binds the activity_main layout to typed fields: inflate builds the tree from
 * R.layout.activity_main and hands its root to bind, which finds the bottomNavigation and
 * fragmentContainerMain children by id and stores them. bind throws a NullPointerException naming
 * the first missing id, so renaming or removing either view in the layout fails at inflation
 * rather than at first use. The root is cast to LinearLayout, so the layout's root element must
 * stay one.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurvedBottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainerMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CurvedBottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fragmentContainerMain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainerMain = fragmentContainerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root handed to bind is the layout's own root, then adds it
    // to parent only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break the reported id is the view that
    // was not found; the first missing view ends the lookups, and bottomNavigation is checked
    // before fragmentContainerMain.
    missingId: {
      id = R.id.bottomNavigation;
      CurvedBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainerMain;
      FragmentContainerView fragmentContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation,
          fragmentContainerMain);
    }
    // Turns the numeric id into its resource name, such as the package-qualified name of
    // bottomNavigation, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
