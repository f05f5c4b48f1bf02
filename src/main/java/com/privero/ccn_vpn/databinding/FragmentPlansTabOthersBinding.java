/*
 * Holds typed references to the root and six views of one more layout with identical ids, reached
 * through inflate or bind. bind looks up each id under the root before anything is constructed.
 * Fields are final and public, so the set of views is fixed once an instance exists. A layout
 * lacking any of the ids makes bind throw instead of returning.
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

public final class FragmentPlansTabOthersBinding implements ViewBinding {
  /**
   * The root container, exposed through getRoot. It comes from casting bind's argument, so any
   * root other than a ConstraintLayout fails with ClassCastException.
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

  private FragmentPlansTabOthersBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPlansTabOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off. The returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansTabOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent can shape the layout parameters without attaching, because attaching is decided
    // separately on the next lines. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plans_tab_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansTabOthersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id. Only
    // the fall-through path past the block reaches the exception.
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

      return new FragmentPlansTabOthersBinding((ConstraintLayout) rootView, btnBuyPlan, btnText,
          layoutSecurePayment, progressBar, recyclerPlan, textStatus);
    }
    // For example, when recyclerPlan is absent, the four lookups before it succeed, textStatus is
    // never checked, and the message carries the name of R.id.recyclerPlan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
