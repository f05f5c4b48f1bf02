/*
 * Binds a profile-named layout whose root is a LinearLayout and exposes its twenty child views as
 * public final fields. Either inflate overload builds the tree and passes it to bind. bind looks
 * up the twenty ids one after another and stops at the first that is absent. On success it returns
 * an immutable instance whose fields all hold views confirmed to exist. On failure it throws
 * NullPointerException carrying that id's resource name, so only one missing view is reported per
 * call.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to LinearLayout, so binding a tree
   * with a different root class throws ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangePass;

  @NonNull
  public final MaterialCardView btnContact;

  @NonNull
  public final MaterialCardView btnDelete;

  @NonNull
  public final MaterialCardView btnLogout;

  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final MaterialCardView btnRating;

  @NonNull
  public final MaterialCardView btnRefer;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final MaterialCardView btnUpdateApp;

  @NonNull
  public final TextView email;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final LinearLayout layoutAccountType;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutNotLogedIn;

  @NonNull
  public final ConstraintLayout layoutProfileTop;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textAccountType;

  @NonNull
  public final TextView textDevice;

  /**
   * Private and only called from bind, after every lookup has succeeded, so each argument here is
   * a view already found. It stores references as given, with no checks of its own. Adding a view
   * to the layout means adding a parameter here, a field, and a lookup in bind, kept in matching
   * order.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnChangePass, @NonNull MaterialCardView btnContact,
      @NonNull MaterialCardView btnDelete, @NonNull MaterialCardView btnLogout,
      @NonNull ProgressBar btnProgress, @NonNull MaterialCardView btnRating,
      @NonNull MaterialCardView btnRefer, @NonNull TextView btnText,
      @NonNull MaterialCardView btnUpdateApp, @NonNull TextView email,
      @NonNull ShapeableImageView imageProfile, @NonNull LinearLayout layoutAccountType,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutNotLogedIn,
      @NonNull ConstraintLayout layoutProfileTop, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView name, @NonNull TextView textAccountType, @NonNull TextView textDevice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangePass = btnChangePass;
    this.btnContact = btnContact;
    this.btnDelete = btnDelete;
    this.btnLogout = btnLogout;
    this.btnProgress = btnProgress;
    this.btnRating = btnRating;
    this.btnRefer = btnRefer;
    this.btnText = btnText;
    this.btnUpdateApp = btnUpdateApp;
    this.email = email;
    this.imageProfile = imageProfile;
    this.layoutAccountType = layoutAccountType;
    this.layoutEmail = layoutEmail;
    this.layoutNotLogedIn = layoutNotLogedIn;
    this.layoutProfileTop = layoutProfileTop;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.textAccountType = textAccountType;
    this.textDevice = textDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off. The view's layout parameters are therefore
    // not taken from any container, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters, because the inflater is always told not
    // to attach. When attachToParent is true the root is added right after, and a null parent at
    // that point throws NullPointerException. bind still runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the id
    // just tried. The code after the block turns that id into a readable name for the exception.
    // Reaching the constructor call means all twenty lookups succeeded.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing. Only the earliest absent one in this sequence appears in the message, and the
      // later ones are not checked on that call.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangePass;
      TextView btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialCardView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialCardView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialCardView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      ProgressBar btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnRating;
      MaterialCardView btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      MaterialCardView btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnUpdateApp;
      MaterialCardView btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layoutAccountType;
      LinearLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutNotLogedIn;
      LinearLayout layoutNotLogedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLogedIn == null) {
        break missingId;
      }

      id = R.id.layoutProfileTop;
      ConstraintLayout layoutProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTop == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textAccountType;
      TextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
        break missingId;
      }

      id = R.id.textDevice;
      TextView textDevice = ViewBindings.findChildViewById(rootView, id);
      if (textDevice == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups have passed. A root of the wrong class
      // therefore fails with ClassCastException rather than the missing-view exception.
      return new FragmentProfileBinding((LinearLayout) rootView, btnBack, btnChangePass,
          btnContact, btnDelete, btnLogout, btnProgress, btnRating, btnRefer, btnText, btnUpdateApp,
          email, imageProfile, layoutAccountType, layoutEmail, layoutNotLogedIn, layoutProfileTop,
          layoutTitle, name, textAccountType, textDevice);
    }
    // For example, if the first ten views resolve but email does not, id is R.id.email when the
    // block is left. That is the eleventh lookup, and the nine lookups after it never run. The
    // exception then names email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
