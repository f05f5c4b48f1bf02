/*
 * Gives typed access to the fragment_edit_profile form: a back button, a profile image,
 * first-name, last-name and phone inputs, and a card-style update button. The first-name and
 * last-name edit texts each have a separate TextInputLayout, but phoneEt is bound without one.
 * Both inflate overloads delegate to bind, which looks up eight children by ID in turn and throws
 * with the first one it cannot find.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The update control is a MaterialCardView, so listeners go on the card itself.
   */
  @NonNull
  public final MaterialCardView btnUpdate;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout firstNameLayout;

  /**
   * This wraps the field bound as lastnameEt, and the two names differ in capitalisation, so each
   * must be referenced exactly as declared.
   */
  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastnameEt;

  @NonNull
  public final TextInputEditText phoneEt;

  /**
   * The profile picture is a plain ImageView, and loading an image into it is left to the caller.
   */
  @NonNull
  public final ImageView profileImage;

  /**
   * The constructor is private, so only bind builds an instance, and it does so only when all
   * eight views are present.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnUpdate, @NonNull TextInputEditText firstNameEt,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputEditText lastnameEt, @NonNull TextInputEditText phoneEt,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.firstNameEt = firstNameEt;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.lastnameEt = lastnameEt;
    this.phoneEt = phoneEt;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is attached only by the addView below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it on the view that was missing. If
    // profileImage is absent, seven lookups pass and the exception names profileImage.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialCardView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastnameEt;
      TextInputEditText lastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other root throws ClassCastException instead
      // of the missing-view error.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btnBack, btnUpdate,
          firstNameEt, firstNameLayout, lastNameLayout, lastnameEt, phoneEt, profileImage);
    }
    // This is reached only through a break, and it reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
