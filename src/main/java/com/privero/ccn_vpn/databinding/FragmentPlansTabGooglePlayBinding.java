/*
 * Wraps one inflated layout and keeps typed, final references to its root and six child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every required id under the root, then either returns a filled
 * instance or throws, naming the first id it could not find. Because the constructor is private
 * and only bind calls it, every view field of a constructed instance holds a view that bind found.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class FragmentPlansTabGooglePlayBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts whatever view it receives to this type, so a root of another
   * class makes bind fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnBuyPlan;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout layoutSecurePayment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VeilRecyclerFrameView recyclerPlan;

  @NonNull
  public final TextView textStatus;

  private FragmentPlansTabGooglePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnBuyPlan, @NonNull TextView btnText,
      @NonNull LinearLayout layoutSecurePayment, @NonNull ProgressBar progressBar,
      @NonNull VeilRecyclerFrameView recyclerPlan, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.btnBuyPlan = btnBuyPlan;
    this.btnText = btnText;
    this.layoutSecurePayment = layoutSecurePayment;
    this.progressBar = progressBar;
    this.recyclerPlan = recyclerPlan;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansTabGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout parameters from, and the result
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansTabGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be taken from it, and the inflater is
    // always told not to attach. Attaching happens on the next lines, and only on request; asking
    // for it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plans_tab_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansTabGooglePlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null jumps past the constructor call. At that moment id still
    // holds that view's id, which is how the code after the block names it.
    missingId: {
      id = R.id.btnBuyPlan;
      MaterialCardView btnBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPlan == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.layoutSecurePayment;
      LinearLayout layoutSecurePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurePayment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerPlan;
      VeilRecyclerFrameView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new FragmentPlansTabGooglePlayBinding((ConstraintLayout) rootView, btnBuyPlan, btnText,
          layoutSecurePayment, progressBar, recyclerPlan, textStatus);
    }
    // For example, if btnBuyPlan and btnText resolve but layoutSecurePayment does not, id equals
    // R.id.layoutSecurePayment, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
