/*
 * Binds the multi_banner layout: a LinearLayout root with an ImageView and the imported ads SDK's
 * Banner view. Inflation and binding of an existing view both end in bind, which fills the fields
 * in order and throws on the first child it cannot find.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.startapp.sdk.ads.banner.Banner;

public final class MultiBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills this field by casting the root view, not by looking up a
   * child.
   */
  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final Banner startAppBanner;

  private MultiBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addContainer,
      @NonNull ImageView customAdBanner, @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.customAdBanner = customAdBanner;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it can never cause the missing-view exception.
      // Only the two lookups below can break out.
      LinearLayout addContainer = (LinearLayout) rootView;
      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      return new MultiBannerBinding((LinearLayout) rootView, addContainer, customAdBanner,
          startAppBanner);
    }
    // id holds customAdBanner or startAppBanner, whichever lookup failed first, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
