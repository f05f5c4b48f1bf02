/*
 * Binds the filter-application screen's inflated layout to typed fields, so callers can use its
 * views without repeated lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up eight child views by id in a fixed order and then builds the binding through
 * the private constructor. If a view is missing, bind throws a NullPointerException naming that
 * view's resource, so any binding that exists holds every view.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class FragmentFilterApplicationBinding implements ViewBinding {
  /**
   * This is the layout root itself. bind casts it to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDisableAll;

  @NonNull
  public final TextView btnEnableAll;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerApp;

  @NonNull
  public final TextView textActiveAppsCount;

  @NonNull
  public final TextView textTotalAppsCount;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private FragmentFilterApplicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDisableAll, @NonNull TextView btnEnableAll,
      @NonNull RelativeLayout layoutTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerApp, @NonNull TextView textActiveAppsCount,
      @NonNull TextView textTotalAppsCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDisableAll = btnDisableAll;
    this.btnEnableAll = btnEnableAll;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.recyclerApp = recyclerApp;
    this.textActiveAppsCount = textActiveAppsCount;
    this.textTotalAppsCount = textTotalAppsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the inflated root rather than the
    // parent; attaching is done by hand below. The parent is still given so the inflater can build
    // layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_filter_application, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterApplicationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDisableAll;
      TextView btnDisableAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableAll == null) {
        break missingId;
      }

      id = R.id.btnEnableAll;
      TextView btnEnableAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAll == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerApp;
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      id = R.id.textActiveAppsCount;
      TextView textActiveAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (textActiveAppsCount == null) {
        break missingId;
      }

      id = R.id.textTotalAppsCount;
      TextView textTotalAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAppsCount == null) {
        break missingId;
      }

      return new FragmentFilterApplicationBinding((LinearLayout) rootView, btnBack, btnDisableAll,
          btnEnableAll, layoutTitle, progressBar, recyclerApp, textActiveAppsCount,
          textTotalAppsCount);
    }
    // Turns the failing id into its full resource name, ending in id/ and the view's name. For
    // example, if btnEnableAll and progressBar were both absent, only btnEnableAll is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
