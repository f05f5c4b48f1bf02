/*
 * Gives typed access to the views of the ads_google native-ad layout: advertiser text, app icon,
 * headline and star rating. Both inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind. bind looks up each child by ID in a fixed order and then either builds
 * the binding or throws with the first ID it could not find. The root is a NativeAdView, and
 * getRoot and adUnit return that same object.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsGoogleBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RatingBar adStars;

  /**
   * This is the same instance as rootView, because bind casts the root view once for each of the
   * two fields.
   */
  @NonNull
  public final NativeAdView adUnit;

  /**
   * The constructor is private, so only bind creates instances, and it passes them only after
   * every lookup succeeded.
   */
  private AdsGoogleBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adHeadline, @NonNull RatingBar adStars,
      @NonNull NativeAdView adUnit) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
    this.adUnit = adUnit;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.ads_google, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsGoogleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A null result then breaks out with id naming
    // that view, so a layout without ad_stars fails on ad_stars after three lookups succeed.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The root itself is the ad view, and a root of another type throws ClassCastException here
      // instead of the missing-ID error.
      NativeAdView adUnit = (NativeAdView) rootView;

      return new AdsGoogleBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adHeadline,
          adStars, adUnit);
    }
    // This is reached only through a break, and getResourceName turns the integer ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
