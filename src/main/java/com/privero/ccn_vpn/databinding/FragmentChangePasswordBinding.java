/*
 * Gives typed access to the fragment_change_password form: three password fields for current, new
 * and confirm, each an edit text inside its own TextInputLayout, plus a back button and a
 * card-style submit button. The submit card has a separate progress bar and label. The inflate
 * overloads inflate the layout and delegate to bind, which finds all ten children by ID in turn.
 * bind returns the binding only if every one is present and otherwise throws with the first
 * missing ID.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The button is a MaterialCardView, and its spinner and caption are bound separately as
   * btnProgress and btnText. Swapping which of them shows is left to whoever holds the binding.
   */
  @NonNull
  public final MaterialCardView btnChangePass;

  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final TextView btnText;

  /**
   * Each password field has two references: the TextInputEditText for the typed text and the
   * TextInputLayout that wraps it and carries its hint and error display.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText currentPassEt;

  @NonNull
  public final TextInputLayout currentPassLayout;

  @NonNull
  public final TextInputEditText newPassEt;

  @NonNull
  public final TextInputLayout newPassLayout;

  /**
   * The constructor is private, so the only way in is bind, which calls it only once all ten
   * lookups succeed.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnChangePass, @NonNull ProgressBar btnProgress,
      @NonNull TextView btnText, @NonNull TextInputEditText confirmPasswordEt,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText currentPassEt,
      @NonNull TextInputLayout currentPassLayout, @NonNull TextInputEditText newPassEt,
      @NonNull TextInputLayout newPassLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangePass = btnChangePass;
    this.btnProgress = btnProgress;
    this.btnText = btnText;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPassEt = currentPassEt;
    this.currentPassLayout = currentPassLayout;
    this.newPassEt = newPassEt;
    this.newPassLayout = newPassLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when it is not attached, and attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // A true attachToParent with a null parent fails on addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in the order listed, each first recording its ID in id. If only
    // newPassLayout is absent, nine lookups succeed and the break leaves id as newPassLayout.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangePass;
      MaterialCardView btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      ProgressBar btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      TextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPassEt;
      TextInputEditText currentPassEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPassEt == null) {
        break missingId;
      }

      id = R.id.currentPassLayout;
      TextInputLayout currentPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPassLayout == null) {
        break missingId;
      }

      id = R.id.newPassEt;
      TextInputEditText newPassEt = ViewBindings.findChildViewById(rootView, id);
      if (newPassEt == null) {
        break missingId;
      }

      id = R.id.newPassLayout;
      TextInputLayout newPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPassLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, separately from the
      // missing-view check.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnBack, btnChangePass,
          btnProgress, btnText, confirmPasswordEt, confirmPasswordLayout, currentPassEt,
          currentPassLayout, newPassEt, newPassLayout);
    }
    // This is reached only through a break, and it converts the recorded ID to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
