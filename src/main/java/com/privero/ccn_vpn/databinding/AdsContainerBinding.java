/*
 * Binds the ads_container layout, whose single exposed view is the root itself: inflate builds the
 * tree and passes its root to bind, which casts it to LinearLayout for both getRoot and
 * addContainer. No child lookup takes place, so bind fails only on a null root or a root of
 * another type.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privero.ccn_vpn.R;

public final class AdsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  private AdsContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addContainer) {
    this.rootView = rootView;
    this.addContainer = addContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, adding the root to parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ads_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addContainer is the root view, not a child, so both fields refer to the same LinearLayout.
    LinearLayout addContainer = (LinearLayout) rootView;

    return new AdsContainerBinding((LinearLayout) rootView, addContainer);
  }
}
