/*
 * Binds the ads_fb_container layout, whose root is a com.facebook.ads NativeAdLayout: inflate
 * builds the tree and passes the root to bind, which finds the native_ad_container child by id.
 * bind throws a NullPointerException naming that id when the child is missing, and a root of
 * another type fails the cast. getRoot returns the NativeAdLayout, while nativeAdContainer is the
 * LinearLayout inside it.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.facebook.ads.NativeAdLayout;

public final class AdsFbContainerBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final LinearLayout nativeAdContainer;

  private AdsFbContainerBinding(@NonNull NativeAdLayout rootView,
      @NonNull LinearLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, adding the root to parent only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ads_fb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFbContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before the search so that a break leaves it naming native_ad_container for the
    // exception message.
    missingId: {
      id = R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // Casts the root to NativeAdLayout, so the layout's root element must stay that type.
      return new AdsFbContainerBinding((NativeAdLayout) rootView, nativeAdContainer);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
