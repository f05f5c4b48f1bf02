/*
 * Binds the home screen's layout, rooted in a DrawerLayout, to thirty-four typed fields for
 * animations, a banner, navigation buttons, indicators and status texts. The inflate methods
 * inflate the layout and pass its root to bind. bind resolves thirty-three of the views by id in
 * declaration order and reuses the root itself as layoutDrawer. It then builds the binding through
 * the private constructor, or throws NullPointerException naming the first id it could not find.
 * All fields are public and final, set once and never reassigned.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privero.ccn_vpn.R;
import com.privero.ccn_vpn.utils.ads.MultiBanner;
import com.google.android.material.navigation.NavigationView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as layoutDrawer: both are the view bind receives, cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The three Lottie fields are resolved by id like every other view; this class only stores them
   * and starts no animation.
   */
  @NonNull
  public final LottieAnimationView animationDownloadProgress;

  @NonNull
  public final LottieAnimationView animationUploadProgress;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as MultiBanner, so the layout must place that class or a subclass under bannerAds; any
   * other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MultiBanner bannerAds;

  @NonNull
  public final LinearLayout btnBuyPremium;

  @NonNull
  public final LinearLayout btnContactUs;

  /**
   * btnDrawer, btnSubscription and the two indicators are ImageViews, while most other btn fields
   * are LinearLayouts and btnTrack is a RelativeLayout. The declared type, not the name, decides
   * what bind expects under each id.
   */
  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final LinearLayout btnFilterApp;

  @NonNull
  public final LinearLayout btnMain;

  @NonNull
  public final LinearLayout btnNavSetting;

  @NonNull
  public final LinearLayout btnPrivateBrowser;

  @NonNull
  public final LinearLayout btnRateUs;

  @NonNull
  public final LinearLayout btnRefer;

  @NonNull
  public final LinearLayout btnServerList;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView btnSubscription;

  @NonNull
  public final RelativeLayout btnTrack;

  @NonNull
  public final ImageView indicatorBottom;

  @NonNull
  public final ImageView indicatorTop;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConnectingStatus;

  /**
   * Not found by id: bind fills it with the root cast to DrawerLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Declared as plain View, so any view type under these ids satisfies bind.
   */
  @NonNull
  public final View lineIndicatorBottom;

  @NonNull
  public final View lineIndicatorTop;

  /**
   * Looked up among the root's descendants, so it may sit anywhere inside the drawer's hierarchy.
   */
  @NonNull
  public final NavigationView navigation;

  /**
   * The seven TextViews are held only as references; this class sets no text, so their contents
   * come from the layout until a caller changes them.
   */
  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDownloadSpeed;

  @NonNull
  public final TextView textIpAddress;

  @NonNull
  public final TextView textTimeCount;

  @NonNull
  public final TextView textUploadSpeed;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVpnStatus;

  /**
   * Private, and takes every view already resolved. The arguments must follow this parameter order
   * exactly: many parameters share a type, so swapping two LinearLayouts or TextViews would
   * compile and quietly bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animationDownloadProgress,
      @NonNull LottieAnimationView animationUploadProgress,
      @NonNull LottieAnimationView animationView, @NonNull MultiBanner bannerAds,
      @NonNull LinearLayout btnBuyPremium, @NonNull LinearLayout btnContactUs,
      @NonNull ImageView btnDrawer, @NonNull LinearLayout btnFilterApp,
      @NonNull LinearLayout btnMain, @NonNull LinearLayout btnNavSetting,
      @NonNull LinearLayout btnPrivateBrowser, @NonNull LinearLayout btnRateUs,
      @NonNull LinearLayout btnRefer, @NonNull LinearLayout btnServerList,
      @NonNull LinearLayout btnShare, @NonNull ImageView btnSubscription,
      @NonNull RelativeLayout btnTrack, @NonNull ImageView indicatorBottom,
      @NonNull ImageView indicatorTop, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutConnectingStatus, @NonNull DrawerLayout layoutDrawer,
      @NonNull LinearLayout layoutTime, @NonNull RelativeLayout layoutTop,
      @NonNull View lineIndicatorBottom, @NonNull View lineIndicatorTop,
      @NonNull NavigationView navigation, @NonNull TextView textAddress,
      @NonNull TextView textDownloadSpeed, @NonNull TextView textIpAddress,
      @NonNull TextView textTimeCount, @NonNull TextView textUploadSpeed,
      @NonNull TextView textVersion, @NonNull TextView textVpnStatus) {
    // Each assignment stores a reference only; the views stay in the hierarchy under rootView.
    this.rootView = rootView;
    this.animationDownloadProgress = animationDownloadProgress;
    this.animationUploadProgress = animationUploadProgress;
    this.animationView = animationView;
    this.bannerAds = bannerAds;
    this.btnBuyPremium = btnBuyPremium;
    this.btnContactUs = btnContactUs;
    this.btnDrawer = btnDrawer;
    this.btnFilterApp = btnFilterApp;
    this.btnMain = btnMain;
    this.btnNavSetting = btnNavSetting;
    this.btnPrivateBrowser = btnPrivateBrowser;
    this.btnRateUs = btnRateUs;
    this.btnRefer = btnRefer;
    this.btnServerList = btnServerList;
    this.btnShare = btnShare;
    this.btnSubscription = btnSubscription;
    this.btnTrack = btnTrack;
    this.indicatorBottom = indicatorBottom;
    this.indicatorTop = indicatorTop;
    this.layoutBottom = layoutBottom;
    this.layoutConnectingStatus = layoutConnectingStatus;
    this.layoutDrawer = layoutDrawer;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.lineIndicatorBottom = lineIndicatorBottom;
    this.lineIndicatorTop = lineIndicatorTop;
    this.navigation = navigation;
    this.textAddress = textAddress;
    this.textDownloadSpeed = textDownloadSpeed;
    this.textIpAddress = textIpAddress;
    this.textTimeCount = textTimeCount;
    this.textUploadSpeed = textUploadSpeed;
    this.textVersion = textVersion;
    this.textVpnStatus = textVpnStatus;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated DrawerLayout rather than the parent.
    // Attaching happens below, and the parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, which decides which id the error names when
      // several are absent. For example, with bannerAds and textVersion both missing, the message
      // names bannerAds.
      id = R.id.animationDownloadProgress;
      // findChildViewById walks the root's children and returns the first match it finds, so if an
      // id appears twice, whichever copy is reached first is bound.
      LottieAnimationView animationDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (animationDownloadProgress == null) {
        break missingId;
      }

      id = R.id.animationUploadProgress;
      LottieAnimationView animationUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (animationUploadProgress == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      MultiBanner bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.btnBuyPremium;
      LinearLayout btnBuyPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPremium == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnDrawer;
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnFilterApp;
      LinearLayout btnFilterApp = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApp == null) {
        break missingId;
      }

      id = R.id.btnMain;
      LinearLayout btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnNavSetting;
      LinearLayout btnNavSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNavSetting == null) {
        break missingId;
      }

      id = R.id.btnPrivateBrowser;
      LinearLayout btnPrivateBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateBrowser == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      LinearLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      LinearLayout btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.btnServerList;
      LinearLayout btnServerList = ViewBindings.findChildViewById(rootView, id);
      if (btnServerList == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      ImageView btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      RelativeLayout btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.indicatorBottom;
      ImageView indicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.indicatorTop;
      ImageView indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutConnectingStatus;
      LinearLayout layoutConnectingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectingStatus == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the drawer, being the root, is taken
      // directly. If the layout's root is not a DrawerLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Returned as plain View, so this check catches only a missing id, never a type mismatch.
      id = R.id.lineIndicatorBottom;
      View lineIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.lineIndicatorTop;
      View lineIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorTop == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDownloadSpeed;
      TextView textDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.textIpAddress;
      TextView textIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textIpAddress == null) {
        break missingId;
      }

      id = R.id.textTimeCount;
      TextView textTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCount == null) {
        break missingId;
      }

      id = R.id.textUploadSpeed;
      TextView textUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textUploadSpeed == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textVpnStatus;
      TextView textVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (textVpnStatus == null) {
        break missingId;
      }

      // Every reference is non-null here, since each lookup either succeeded or left the block.
      return new FragmentHomeBinding((DrawerLayout) rootView, animationDownloadProgress,
          animationUploadProgress, animationView, bannerAds, btnBuyPremium, btnContactUs, btnDrawer,
          btnFilterApp, btnMain, btnNavSetting, btnPrivateBrowser, btnRateUs, btnRefer,
          btnServerList, btnShare, btnSubscription, btnTrack, indicatorBottom, indicatorTop,
          layoutBottom, layoutConnectingStatus, layoutDrawer, layoutTime, layoutTop,
          lineIndicatorBottom, lineIndicatorTop, navigation, textAddress, textDownloadSpeed,
          textIpAddress, textTimeCount, textUploadSpeed, textVersion, textVpnStatus);
    }
    // getResourceName turns the integer id into a readable name ending in id/ and the view's name;
    // it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods end in bind, so this is also thrown from inflate. A layout edit that
    // drops or renames one of these ids fails as soon as the screen is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
