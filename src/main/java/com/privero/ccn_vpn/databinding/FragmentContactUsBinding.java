/*
 * Gives typed access to the fragment_contact_us form. It holds name, mail and message inputs, each
 * an edit text with its own TextInputLayout, a subject area made of a TextInputLayout and a
 * ListView, a submit card, a back button and a VeilLayout loading placeholder. Both inflate
 * overloads funnel into bind, which resolves the eleven children by ID in declaration order. bind
 * then either builds the binding or throws with the first ID missing from the layout.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.androidveil.VeilLayout;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The submit control is a MaterialCardView, so click handling is attached to the card.
   */
  @NonNull
  public final MaterialCardView btnSubmit;

  /**
   * This is a VeilLayout from the androidveil library and is bound like any other child, so
   * showing or hiding its placeholder is up to the caller.
   */
  @NonNull
  public final VeilLayout layoutLoading;

  @NonNull
  public final TextInputEditText mailEt;

  @NonNull
  public final TextInputLayout mailLayout;

  @NonNull
  public final TextInputEditText messageEt;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * The subject has no edit text of its own; its choices appear in the separate subjectSpinner
   * list.
   */
  @NonNull
  public final TextInputLayout subjectLayout;

  /**
   * Despite its name, this is a ListView, and code using it gets ListView methods only.
   */
  @NonNull
  public final ListView subjectSpinner;

  /**
   * The constructor is private, so instances come only from bind, after all eleven lookups
   * returned views.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnSubmit, @NonNull VeilLayout layoutLoading,
      @NonNull TextInputEditText mailEt, @NonNull TextInputLayout mailLayout,
      @NonNull TextInputEditText messageEt, @NonNull TextInputLayout messageLayout,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout subjectLayout, @NonNull ListView subjectSpinner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.layoutLoading = layoutLoading;
    this.mailEt = mailEt;
    this.mailLayout = mailLayout;
    this.messageEt = messageEt;
    this.messageLayout = messageLayout;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.subjectLayout = subjectLayout;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root correct layout params, and attaching stays a separate step
    // below.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Here parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this block. With a
    // layout lacking mailLayout, the exception names mailLayout after four earlier lookups
    // succeed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      VeilLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.mailEt;
      TextInputEditText mailEt = ViewBindings.findChildViewById(rootView, id);
      if (mailEt == null) {
        break missingId;
      }

      id = R.id.mailLayout;
      TextInputLayout mailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = R.id.messageEt;
      TextInputEditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      ListView subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and a different root type throws ClassCastException here.
      return new FragmentContactUsBinding((LinearLayout) rootView, btnBack, btnSubmit,
          layoutLoading, mailEt, mailLayout, messageEt, messageLayout, nameEt, nameLayout,
          subjectLayout, subjectSpinner);
    }
    // This is reached only after a break, and it turns the integer ID into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
