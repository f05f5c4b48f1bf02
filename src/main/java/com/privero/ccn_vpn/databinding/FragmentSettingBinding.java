/*
 * Gives typed, non-null access to the twenty-six child views of the fragment_setting layout under
 * its LinearLayout root. These cover navigation cards, expandable About and Settings sections with
 * their arrow icons, five switches, two lists, a loading placeholder and four text fields. inflate
 * builds the tree and then calls bind, which resolves the ids one by one in field order. If an id
 * is absent, bind throws at once and no binding is created. The private constructor only stores
 * what bind found, and since every field is final, one instance refers to one inflated tree for
 * its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.androidveil.VeilLayout;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout. Any other root type throws a
   * ClassCastException, and it does so only after all twenty-six children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAboutApp;

  @NonNull
  public final ImageView arrowSettings;

  /**
   * Eight fields share the MaterialCardView type. If two ids were swapped in the layout, bind
   * would still succeed, so the type alone does not catch a mismatch.
   */
  @NonNull
  public final MaterialCardView btnAboutApp;

  @NonNull
  public final MaterialCardView btnAppDesc;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCardView btnContactUs;

  @NonNull
  public final MaterialCardView btnFaq;

  @NonNull
  public final MaterialCardView btnFreelance;

  @NonNull
  public final MaterialCardView btnRefer;

  @NonNull
  public final MaterialCardView btnRemoveAds;

  @NonNull
  public final MaterialCardView btnSetting;

  @NonNull
  public final LinearLayout layoutAboutApp;

  @NonNull
  public final VeilLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Both lists are plain references. The binding sets no adapter or layout manager on them, so
   * they show nothing until a caller does.
   */
  @NonNull
  public final RecyclerView recyclerLegalInformation;

  @NonNull
  public final RecyclerView recyclerSocial;

  /**
   * The five switches are references only. bind neither reads nor sets their checked state, so
   * their starting state is whatever the layout gives until a caller changes it.
   */
  @NonNull
  public final SwitchMaterial switchAutoConnect;

  @NonNull
  public final SwitchMaterial switchKeepConnect;

  @NonNull
  public final SwitchMaterial switchNotification;

  @NonNull
  public final SwitchMaterial switchOptimizeNetwork;

  @NonNull
  public final SwitchMaterial switchSaveLastSelectedServer;

  @NonNull
  public final TextView textCopyright;

  @NonNull
  public final TextView textDevelopedBy;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  /**
   * Private, so bind is the only way to build an instance. Many arguments share a type, so the
   * order in bind's final call must match this parameter order exactly: swapping two would still
   * compile and silently wire the wrong view to a field.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowAboutApp,
      @NonNull ImageView arrowSettings, @NonNull MaterialCardView btnAboutApp,
      @NonNull MaterialCardView btnAppDesc, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnContactUs, @NonNull MaterialCardView btnFaq,
      @NonNull MaterialCardView btnFreelance, @NonNull MaterialCardView btnRefer,
      @NonNull MaterialCardView btnRemoveAds, @NonNull MaterialCardView btnSetting,
      @NonNull LinearLayout layoutAboutApp, @NonNull VeilLayout layoutLoading,
      @NonNull LinearLayout layoutSettings, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recyclerLegalInformation, @NonNull RecyclerView recyclerSocial,
      @NonNull SwitchMaterial switchAutoConnect, @NonNull SwitchMaterial switchKeepConnect,
      @NonNull SwitchMaterial switchNotification, @NonNull SwitchMaterial switchOptimizeNetwork,
      @NonNull SwitchMaterial switchSaveLastSelectedServer, @NonNull TextView textCopyright,
      @NonNull TextView textDevelopedBy, @NonNull TextView textEmail, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.arrowAboutApp = arrowAboutApp;
    this.arrowSettings = arrowSettings;
    this.btnAboutApp = btnAboutApp;
    this.btnAppDesc = btnAppDesc;
    this.btnBack = btnBack;
    this.btnContactUs = btnContactUs;
    this.btnFaq = btnFaq;
    this.btnFreelance = btnFreelance;
    this.btnRefer = btnRefer;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetting = btnSetting;
    this.layoutAboutApp = layoutAboutApp;
    this.layoutLoading = layoutLoading;
    this.layoutSettings = layoutSettings;
    this.layoutTitle = layoutTitle;
    this.recyclerLegalInformation = recyclerLegalInformation;
    this.recyclerSocial = recyclerSocial;
    this.switchAutoConnect = switchAutoConnect;
    this.switchKeepConnect = switchKeepConnect;
    this.switchNotification = switchNotification;
    this.switchOptimizeNetwork = switchOptimizeNetwork;
    this.switchSaveLastSelectedServer = switchSaveLastSelectedServer;
    this.textCopyright = textCopyright;
    this.textDevelopedBy = textDevelopedBy;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. parent is used only for layout parameters, and attaching is
    // done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is assigned before each lookup. A break out of this block therefore carries the id of the
    // first missing view to the throw after it, and the return inside is skipped.
    missingId: {
      id = R.id.arrowAboutApp;
      ImageView arrowAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (arrowAboutApp == null) {
        break missingId;
      }

      id = R.id.arrowSettings;
      ImageView arrowSettings = ViewBindings.findChildViewById(rootView, id);
      if (arrowSettings == null) {
        break missingId;
      }

      id = R.id.btnAboutApp;
      MaterialCardView btnAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = R.id.btnAppDesc;
      MaterialCardView btnAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnAppDesc == null) {
        break missingId;
      }

      // The lookup searches only under the rootView passed in. A btnBack id used in another layout
      // does not affect this result unless both layouts are in the same tree under this root.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      MaterialCardView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      MaterialCardView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnFreelance;
      MaterialCardView btnFreelance = ViewBindings.findChildViewById(rootView, id);
      if (btnFreelance == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      MaterialCardView btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      MaterialCardView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      MaterialCardView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layoutAboutApp;
      LinearLayout layoutAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutApp == null) {
        break missingId;
      }

      // layoutLoading is looked up as a VeilLayout. A view of another class under this id throws a
      // ClassCastException at this assignment instead of taking the missing-view path.
      id = R.id.layoutLoading;
      VeilLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerLegalInformation;
      RecyclerView recyclerLegalInformation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLegalInformation == null) {
        break missingId;
      }

      id = R.id.recyclerSocial;
      RecyclerView recyclerSocial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocial == null) {
        break missingId;
      }

      id = R.id.switchAutoConnect;
      SwitchMaterial switchAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoConnect == null) {
        break missingId;
      }

      id = R.id.switchKeepConnect;
      SwitchMaterial switchKeepConnect = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepConnect == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchOptimizeNetwork;
      SwitchMaterial switchOptimizeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (switchOptimizeNetwork == null) {
        break missingId;
      }

      id = R.id.switchSaveLastSelectedServer;
      SwitchMaterial switchSaveLastSelectedServer = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveLastSelectedServer == null) {
        break missingId;
      }

      id = R.id.textCopyright;
      TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.textDevelopedBy;
      TextView textDevelopedBy = ViewBindings.findChildViewById(rootView, id);
      if (textDevelopedBy == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have returned a view. The argument list follows
      // field order, which the constructor relies on.
      return new FragmentSettingBinding((LinearLayout) rootView, arrowAboutApp, arrowSettings,
          btnAboutApp, btnAppDesc, btnBack, btnContactUs, btnFaq, btnFreelance, btnRefer,
          btnRemoveAds, btnSetting, layoutAboutApp, layoutLoading, layoutSettings, layoutTitle,
          recyclerLegalInformation, recyclerSocial, switchAutoConnect, switchKeepConnect,
          switchNotification, switchOptimizeNetwork, switchSaveLastSelectedServer, textCopyright,
          textDevelopedBy, textEmail, textPhone);
    }
    // The message gives the full resource name. A missing textPhone, for example, produces text
    // ending in ":id/textPhone", so the failing id can be found without decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
