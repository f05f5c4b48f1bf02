/*
 * Gives typed access to the fragment_all_servers screen: a back button, a title, a server list
 * inside a VeilRecyclerFrameView, a no-data text and a MultiBanner. Callers inflate it through
 * either inflate overload or bind an existing view. Every path goes through bind, which resolves
 * the five children by ID and throws on the first one absent from the layout, so a returned
 * binding never holds a null field.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.privero.ccn_vpn.utils.ads.MultiBanner;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class FragmentAllServersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiBanner bannerAds;

  @NonNull
  public final ImageView btnBack;

  /**
   * The field holds the frame view itself, not a bare RecyclerView, so list setup goes through
   * this wrapper type.
   */
  @NonNull
  public final VeilRecyclerFrameView recyclerServers;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView titleBar;

  /**
   * The constructor is private, so only bind calls it, after all five lookups have returned
   * non-null views.
   */
  private FragmentAllServersBinding(@NonNull LinearLayout rootView, @NonNull MultiBanner bannerAds,
      @NonNull ImageView btnBack, @NonNull VeilRecyclerFrameView recyclerServers,
      @NonNull TextView textNoData, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.btnBack = btnBack;
    this.recyclerServers = recyclerServers;
    this.textNoData = textNoData;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_all_servers, parent, false);
    // This needs a non-null parent whenever attachToParent is true, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllServersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is bannerAds, btnBack, recyclerServers, textNoData, titleBar. id is
    // overwritten before each search, so after a break it names the first view not found.
    missingId: {
      id = R.id.bannerAds;
      MultiBanner bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerServers;
      VeilRecyclerFrameView recyclerServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServers == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // here.
      return new FragmentAllServersBinding((LinearLayout) rootView, bannerAds, btnBack,
          recyclerServers, textNoData, titleBar);
    }
    // This turns the failing ID into its resource name so the exception says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
