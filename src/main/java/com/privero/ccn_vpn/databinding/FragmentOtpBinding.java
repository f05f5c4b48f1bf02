/*
 * Holds typed references into the OTP layout: a resend text, a submit card, an email text, an
 * OtpTextView code-entry field and a resend-time text. inflate creates the layout and passes its
 * root to bind, the only caller of the private constructor. bind looks up the five children in a
 * fixed order and throws, naming the first missing id, so a returned binding never holds a null
 * view.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final TextView email;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView resendTime;

  /**
   * Reached only from bind, after all five views have been checked.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResend,
      @NonNull MaterialCardView btnSubmit, @NonNull TextView email, @NonNull OtpTextView otpView,
      @NonNull TextView resendTime) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.email = email;
    this.otpView = otpView;
    this.resendTime = resendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field is otpView. The lookup matches the layout
      // id, not the Java field name.
      id = R.id.otp_view;
      // The generic lookup is cast to OtpTextView here, so a different view type under this id
      // fails with ClassCastException.
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendTime;
      TextView resendTime = ViewBindings.findChildViewById(rootView, id);
      if (resendTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new FragmentOtpBinding((LinearLayout) rootView, btnResend, btnSubmit, email, otpView,
          resendTime);
    }
    // Converts the numeric id from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
