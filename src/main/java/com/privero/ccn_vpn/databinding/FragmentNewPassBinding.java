/*
 * Gives typed access to the fragment_new_pass form: a password field and a confirm-password field,
 * each an edit text inside a TextInputLayout, and a card-style set-password button. Callers either
 * inflate the layout through an inflate overload or bind an existing view. Both paths end in bind,
 * which finds the five children by ID and throws with the first one missing, so a returned binding
 * has every field set.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The submit control is a MaterialCardView, so listeners attach to the card.
   */
  @NonNull
  public final MaterialCardView btnSetPassword;

  /**
   * Each input is bound twice: the edit text holds the typed value, and the TextInputLayout around
   * it carries the hint and error display.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The constructor is private, so only bind constructs an instance, after all five lookups
   * succeed.
   */
  private FragmentNewPassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnSetPassword, @NonNull TextInputEditText confirmPasswordEt,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.btnSetPassword = btnSetPassword;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is attached solely by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btnSetPassword, confirmPasswordEt, confirmPasswordLayout, passwordEt,
    // passwordLayout. id is set before each search, so if passwordEt is missing, three lookups
    // pass and the exception names passwordEt.
    missingId: {
      id = R.id.btnSetPassword;
      MaterialCardView btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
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

      id = R.id.passwordEt;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type throws ClassCastException here.
      return new FragmentNewPassBinding((LinearLayout) rootView, btnSetPassword, confirmPasswordEt,
          confirmPasswordLayout, passwordEt, passwordLayout);
    }
    // This runs only after a break and converts the recorded ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
