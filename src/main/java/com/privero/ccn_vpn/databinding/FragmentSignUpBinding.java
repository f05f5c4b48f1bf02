/*
 * Holds typed references to the seventeen child views of the sign-up layout, which has a
 * ScrollView as its root. The views include four text-entry fields, each paired with its
 * TextInputLayout, three image buttons, a sign-up card and several text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind, the only caller of the private
 * constructor, checks the seventeen ids one after another and stops at the first missing one. It
 * then throws an exception that carries that id's resource name. As a result, a returned binding
 * has no null fields, and a layout that lacks any view fails at bind time instead of when a field
 * is used.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the other bindings here, so getRoot returns a ScrollView and bind
   * requires a ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnGoogle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final MaterialCardView btnSignUp;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView btnTwitter;

  /**
   * Each text field and its enclosing TextInputLayout are separate fields with separate ids, and
   * bind looks them up separately; both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText passwordConfirmEt;

  @NonNull
  public final TextInputLayout passwordConfirmLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView textAppName;

  /**
   * Parameters follow the alphabetical order bind uses; bind calls this only after every lookup
   * has returned a non-null view.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull ImageView btnFacebook,
      @NonNull ImageView btnGoogle, @NonNull TextView btnLogin, @NonNull MaterialCardView btnSignUp,
      @NonNull TextView btnSkip, @NonNull ImageView btnTwitter, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstNameEt,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastNameEt,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText passwordConfirmEt,
      @NonNull TextInputLayout passwordConfirmLayout, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView textAppName) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.btnTwitter = btnTwitter;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.firstNameEt = firstNameEt;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEt = lastNameEt;
    this.lastNameLayout = lastNameLayout;
    this.passwordConfirmEt = passwordConfirmEt;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.textAppName = textAppName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, which is the view a fragment would return as its content.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place the returned root in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is done by the
    // explicit addView below and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each of the seventeen lookups. For example, if every view up to
    // lastNameEt is found but lastNameLayout is not, id equals R.id.lastNameLayout when the break
    // leaves the block.
    missingId: {
      id = R.id.btnFacebook;
      // findChildViewById searches the views beneath the root, and its generic return is cast to
      // ImageView at this assignment, so a view of another class under this id throws
      // ClassCastException.
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      MaterialCardView btnSignUp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.emailEt;
      // The text field is looked up before its layout, so if both are missing, the message names
      // emailEt.
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.lastNameEt;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.passwordConfirmEt;
      TextInputEditText passwordConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEt == null) {
        break missingId;
      }

      id = R.id.passwordConfirmLayout;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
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

      id = R.id.textAppName;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ScrollView; bind on a different
      // view tree of the same shape is otherwise accepted.
      return new FragmentSignUpBinding((ScrollView) rootView, btnFacebook, btnGoogle, btnLogin,
          btnSignUp, btnSkip, btnTwitter, emailEt, emailLayout, firstNameEt, firstNameLayout,
          lastNameEt, lastNameLayout, passwordConfirmEt, passwordConfirmLayout, passwordEt,
          passwordLayout, textAppName);
    }
    // Only the first missing id is reported; any later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
