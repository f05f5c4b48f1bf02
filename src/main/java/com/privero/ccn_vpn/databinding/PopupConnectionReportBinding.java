/*
 * Binds the popup_connection_report layout: a RelativeLayout root holding a LinearLayout banner
 * container, a close TextView, a flag image, a native ad TemplateView and five TextViews named for
 * country, IP, ping, protocol and traffic. Inflation and direct binding both end in bind, which
 * resolves all nine children in a fixed order. A binding is returned only when every child exists;
 * otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PopupConnectionReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerAdsView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imageFlag;

  /**
   * Typed as the native templates TemplateView, so the view under this id must be that class or
   * the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView textIp;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textTraffic;

  private PopupConnectionReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerAdsView, @NonNull TextView btnClose,
      @NonNull ImageView imageFlag, @NonNull TemplateView nativeTemplate,
      @NonNull TextView textCountryName, @NonNull TextView textIp, @NonNull TextView textPing,
      @NonNull TextView textProtocol, @NonNull TextView textTraffic) {
    this.rootView = rootView;
    this.bannerAdsView = bannerAdsView;
    this.btnClose = btnClose;
    this.imageFlag = imageFlag;
    this.nativeTemplate = nativeTemplate;
    this.textCountryName = textCountryName;
    this.textIp = textIp;
    this.textPing = textPing;
    this.textProtocol = textProtocol;
    this.textTraffic = textTraffic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConnectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConnectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params. The
    // explicit addView below is the only attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_connection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConnectionReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so after a break id names the child that failed,
    // checked in order bannerAdsView, btnClose, imageFlag, nativeTemplate, textCountryName,
    // textIp, textPing, textProtocol, textTraffic. If bannerAdsView and btnClose exist but
    // imageFlag does not, the later six are never searched and the message names imageFlag.
    missingId: {
      id = R.id.bannerAdsView;
      LinearLayout bannerAdsView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.textCountryName;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.textIp;
      TextView textIp = ViewBindings.findChildViewById(rootView, id);
      if (textIp == null) {
        break missingId;
      }

      id = R.id.textPing;
      TextView textPing = ViewBindings.findChildViewById(rootView, id);
      if (textPing == null) {
        break missingId;
      }

      id = R.id.textProtocol;
      TextView textProtocol = ViewBindings.findChildViewById(rootView, id);
      if (textProtocol == null) {
        break missingId;
      }

      id = R.id.textTraffic;
      TextView textTraffic = ViewBindings.findChildViewById(rootView, id);
      if (textTraffic == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root cast has no check, so a root
      // that is not a RelativeLayout fails here.
      return new PopupConnectionReportBinding((RelativeLayout) rootView, bannerAdsView, btnClose,
          imageFlag, nativeTemplate, textCountryName, textIp, textPing, textProtocol, textTraffic);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
