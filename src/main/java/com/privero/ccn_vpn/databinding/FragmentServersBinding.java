/*
 * Gives typed, non-null access to the thirteen child views of the fragment_servers layout plus its
 * RelativeLayout root. The free, premium and streaming sections each have three parts: a
 * RelativeLayout container, a see-all TextView and a VeilRecyclerFrameView list. A banner, a back
 * button, a title layout and a premium label complete the set. Both inflate overloads lead to
 * bind, which resolves the ids in field order and stops at the first one missing. The fields are
 * final and set only by the private constructor, so a binding keeps the views found when it was
 * built.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.privero.ccn_vpn.utils.ads.MultiBanner;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class FragmentServersBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout. A fragment_servers layout whose root is
   * another type fails there, after all thirteen lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind is typed to MultiBanner. If the layout has a view of an unrelated class
   * under bannerAds, the assignment fails with a ClassCastException rather than reporting the id
   * as missing.
   */
  @NonNull
  public final MultiBanner bannerAds;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSeeAllFree;

  @NonNull
  public final TextView btnSeeAllPremium;

  @NonNull
  public final TextView btnSeeAllStreaming;

  @NonNull
  public final RelativeLayout layoutFreeServer;

  @NonNull
  public final RelativeLayout layoutPremium;

  @NonNull
  public final RelativeLayout layoutStreamingServer;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * The three list fields share one type and differ only by id. bind requires all three, so a
   * layout that drops one section fails to bind even if that list is never used.
   */
  @NonNull
  public final VeilRecyclerFrameView recyclerFreeServers;

  @NonNull
  public final VeilRecyclerFrameView recyclerPremiumServers;

  @NonNull
  public final VeilRecyclerFrameView recyclerStreamingServers;

  @NonNull
  public final TextView textPremiumServer;

  private FragmentServersBinding(@NonNull RelativeLayout rootView, @NonNull MultiBanner bannerAds,
      @NonNull ImageView btnBack, @NonNull TextView btnSeeAllFree, @NonNull TextView btnSeeAllPremium,
      @NonNull TextView btnSeeAllStreaming, @NonNull RelativeLayout layoutFreeServer,
      @NonNull RelativeLayout layoutPremium, @NonNull RelativeLayout layoutStreamingServer,
      @NonNull RelativeLayout layoutTitle, @NonNull VeilRecyclerFrameView recyclerFreeServers,
      @NonNull VeilRecyclerFrameView recyclerPremiumServers,
      @NonNull VeilRecyclerFrameView recyclerStreamingServers,
      @NonNull TextView textPremiumServer) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.btnBack = btnBack;
    this.btnSeeAllFree = btnSeeAllFree;
    this.btnSeeAllPremium = btnSeeAllPremium;
    this.btnSeeAllStreaming = btnSeeAllStreaming;
    this.layoutFreeServer = layoutFreeServer;
    this.layoutPremium = layoutPremium;
    this.layoutStreamingServer = layoutStreamingServer;
    this.layoutTitle = layoutTitle;
    this.recyclerFreeServers = recyclerFreeServers;
    this.recyclerPremiumServers = recyclerPremiumServers;
    this.recyclerStreamingServers = recyclerStreamingServers;
    this.textPremiumServer = textPremiumServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Layout parameters still come from parent, and
    // the real root is attached by hand below. When attachToParent is true, parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is assigned before its lookup. A failed lookup breaks to the code after this block
    // with id still naming that view, so the first missing view in field order is the one
    // reported.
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

      id = R.id.btnSeeAllFree;
      TextView btnSeeAllFree = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllFree == null) {
        break missingId;
      }

      id = R.id.btnSeeAllPremium;
      TextView btnSeeAllPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllPremium == null) {
        break missingId;
      }

      id = R.id.btnSeeAllStreaming;
      TextView btnSeeAllStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllStreaming == null) {
        break missingId;
      }

      id = R.id.layoutFreeServer;
      RelativeLayout layoutFreeServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeServer == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      RelativeLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutStreamingServer;
      RelativeLayout layoutStreamingServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreamingServer == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerFreeServers;
      VeilRecyclerFrameView recyclerFreeServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFreeServers == null) {
        break missingId;
      }

      id = R.id.recyclerPremiumServers;
      VeilRecyclerFrameView recyclerPremiumServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPremiumServers == null) {
        break missingId;
      }

      id = R.id.recyclerStreamingServers;
      VeilRecyclerFrameView recyclerStreamingServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStreamingServers == null) {
        break missingId;
      }

      id = R.id.textPremiumServer;
      TextView textPremiumServer = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumServer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view. The constructor just stores
      // them, so there are no further checks after this point.
      return new FragmentServersBinding((RelativeLayout) rootView, bannerAds, btnBack,
          btnSeeAllFree, btnSeeAllPremium, btnSeeAllStreaming, layoutFreeServer, layoutPremium,
          layoutStreamingServer, layoutTitle, recyclerFreeServers, recyclerPremiumServers,
          recyclerStreamingServers, textPremiumServer);
    }
    // The message uses the resource name, not the int. For example, a missing
    // recyclerPremiumServers gives text ending in ":id/recyclerPremiumServers", which can be
    // matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
