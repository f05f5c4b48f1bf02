/*
 * Binds a different layout resource that has the same six ids and the same root type, with the
 * same inflate-then-bind flow. A successful bind gives an immutable holder whose public view
 * fields were each checked as present. A failed bind throws NullPointerException that names the
 * first absent id in lookup order.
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

public final class FragmentPlansTabOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so the layout's outermost element
   * must be a ConstraintLayout or bind throws ClassCastException.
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

  private FragmentPlansTabOfflineBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPlansTabOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The view's layout
    // parameters therefore come from no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansTabOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always refused here. The root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plans_tab_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansTabOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first missing view. If several are absent,
    // only the earliest one is reported; the next one shows up only after that one is present.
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

      return new FragmentPlansTabOfflineBinding((ConstraintLayout) rootView, btnBuyPlan, btnText,
          layoutSecurePayment, progressBar, recyclerPlan, textStatus);
    }
    // id here is the id whose lookup failed. If only textStatus is absent, all five earlier
    // lookups succeed, id ends as R.id.textStatus, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
