/*
 * Holds typed references to the views of the offline payment layout: a back icon, a complete-order
 * card, a description, a progress bar, and a transaction-id text field with its input layout. Both
 * inflate overloads inflate the layout and hand its root to bind. bind is also the only caller of
 * the private constructor, so every instance passes through the same lookup. That lookup resolves
 * the six child ids in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first id that was not found.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOfflinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCardView btnCompleteOrder;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText transactionIdEt;

  @NonNull
  public final TextInputLayout transactionIdLayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentOfflinePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnCompleteOrder, @NonNull TextView description,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText transactionIdEt,
      @NonNull TextInputLayout transactionIdLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCompleteOrder = btnCompleteOrder;
    this.description = description;
    this.progressBar = progressBar;
    this.transactionIdEt = transactionIdEt;
    this.transactionIdLayout = transactionIdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it while attachment is
    // left to the next step. With attachToParent true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_offline_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflinePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the id
    // that was not found. For example, if btnBack is present but btnCompleteOrder is absent, the
    // message names btnCompleteOrder.
    missingId: {
      id = R.id.btnBack;
      // The lookup is generic, so the result is cast to ImageView at this assignment; a view of
      // another class under this id throws ClassCastException here instead of returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCompleteOrder;
      MaterialCardView btnCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteOrder == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transactionIdEt;
      TextInputEditText transactionIdEt = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdEt == null) {
        break missingId;
      }

      id = R.id.transactionIdLayout;
      TextInputLayout transactionIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentOfflinePaymentBinding((LinearLayout) rootView, btnBack, btnCompleteOrder,
          description, progressBar, transactionIdEt, transactionIdLayout);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
