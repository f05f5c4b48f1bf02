/*
 * Inflates or wraps a layout whose root is a LinearLayout and keeps typed references to four views
 * in it. Both inflate overloads hand the inflated tree to bind. bind checks each id in turn and
 * either builds the immutable holder or throws with the first missing id's name.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPrivateBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set by casting bind's argument, so a root that is not a
   * LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final WebView webView;

  private FragmentPrivateBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnBack, @NonNull ProgressBar progressBar,
      @NonNull EditText searchEt, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters may come from parent, but the inflater never attaches. The root is added
    // to parent only when attachToParent is true, and then a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_private_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id set to the id that failed. The constructor runs
    // only when all four views were found.
    missingId: {
      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPrivateBrowserBinding((LinearLayout) rootView, btnBack, progressBar,
          searchEt, webView);
    }
    // For example, if btnBack and progressBar resolve but searchEt does not, webView is never
    // looked up and the message names R.id.searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
