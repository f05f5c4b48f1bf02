/*
 * Gives typed access to the fragment_login screen, whose root is a ScrollView. It contains an
 * app-name label, email and password inputs with their TextInputLayouts, a remember checkbox, and
 * a login card. It also has text buttons for forgot, sign-up and skip, and image buttons for
 * Facebook, Google and Twitter. Both inflate overloads inflate the layout, optionally attach it
 * and pass the root to bind. bind looks up the thirteen children by ID in declaration order and
 * throws with the first missing ID.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Unlike most screens bound alongside it, this root is a ScrollView, so the whole form scrolls
   * as one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView btnFacebook;

  /**
   * Forgot, sign-up and skip are TextViews, while the three social buttons are ImageViews. Click
   * handling must therefore be set on whichever view type the field holds.
   */
  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final ImageView btnGoogle;

  /**
   * The login control is a MaterialCardView rather than a Button.
   */
  @NonNull
  public final MaterialCardView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView btnTwitter;

  /**
   * This only exposes the checkbox, so reading its checked state and acting on it happens
   * elsewhere.
   */
  @NonNull
  public final CheckBox checkBoxRemember;

  /**
   * Email and password each have two references: the edit text holds the entered text and the
   * TextInputLayout wraps it with hint and error display.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The constructor is private, so instances come only from bind, with all thirteen views found.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
      @NonNull ImageView btnFacebook, @NonNull TextView btnForgot, @NonNull ImageView btnGoogle,
      @NonNull MaterialCardView btnLogin, @NonNull TextView btnSignUp, @NonNull TextView btnSkip,
      @NonNull ImageView btnTwitter, @NonNull CheckBox checkBoxRemember,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.btnFacebook = btnFacebook;
    this.btnForgot = btnForgot;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.btnTwitter = btnTwitter;
    this.checkBoxRemember = checkBoxRemember;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while attaching waits for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in declaration order, each first recording its ID in id. If only
    // btnSkip is absent, six lookups succeed and the break leaves id as btnSkip, which the message
    // then names.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialCardView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageView btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.checkBoxRemember;
      CheckBox checkBoxRemember = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRemember == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      // A root that is not a ScrollView throws ClassCastException here, apart from the
      // missing-view check.
      return new FragmentLoginBinding((ScrollView) rootView, appName, btnFacebook, btnForgot,
          btnGoogle, btnLogin, btnSignUp, btnSkip, btnTwitter, checkBoxRemember, emailEt,
          emailLayout, passwordEt, passwordLayout);
    }
    // This is reached only via a break, and getResourceName gives the readable name of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
