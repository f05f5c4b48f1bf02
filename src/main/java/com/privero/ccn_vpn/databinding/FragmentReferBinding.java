/*
 * Gives typed access to the views of the fragment_refer layout, so callers use fields instead of
 * looking up each view by id. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child once, in a fixed order, and throws an exception naming the
 * first one that is absent. Once built, a binding never changes: its root is a ScrollView and all
 * eight child fields are non-null.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.androidveil.VeilLayout;

public final class FragmentReferBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it receives to ScrollView, so a
   * layout with any other root type fails with a ClassCastException, but only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView achievements;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView btnInviteFriend;

  @NonNull
  public final ImageView btnUseReferral;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final VeilLayout layoutLoading;

  @NonNull
  public final TextInputEditText referralCodeEt;

  @NonNull
  public final TextInputLayout referralCodeLayout;

  private FragmentReferBinding(@NonNull ScrollView rootView, @NonNull TextView achievements,
      @NonNull ImageView btnClose, @NonNull MaterialCardView btnInviteFriend,
      @NonNull ImageView btnUseReferral, @NonNull TextView invitationCode,
      @NonNull VeilLayout layoutLoading, @NonNull TextInputEditText referralCodeEt,
      @NonNull TextInputLayout referralCodeLayout) {
    this.rootView = rootView;
    this.achievements = achievements;
    this.btnClose = btnClose;
    this.btnInviteFriend = btnInviteFriend;
    this.btnUseReferral = btnUseReferral;
    this.invitationCode = invitationCode;
    this.layoutLoading = layoutLoading;
    this.referralCodeEt = referralCodeEt;
    this.referralCodeLayout = referralCodeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The inflater still uses parent to
    // build layout parameters, but it returns the layout's own root rather than parent, and the
    // root is added by hand below. For that reason parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id holds
    // the id that failed, and control skips the return to reach the throw below.
    missingId: {
      id = R.id.achievements;
      TextView achievements = ViewBindings.findChildViewById(rootView, id);
      if (achievements == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInviteFriend;
      MaterialCardView btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.btnUseReferral;
      ImageView btnUseReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnUseReferral == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      VeilLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.referralCodeEt;
      TextInputEditText referralCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEt == null) {
        break missingId;
      }

      id = R.id.referralCodeLayout;
      TextInputLayout referralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeLayout == null) {
        break missingId;
      }

      return new FragmentReferBinding((ScrollView) rootView, achievements, btnClose,
          btnInviteFriend, btnUseReferral, invitationCode, layoutLoading, referralCodeEt,
          referralCodeLayout);
    }
    // getResourceName turns the int id into the full resource name. A missing btnClose, for
    // example, gives a message ending in ":id/btnClose" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
