/*
 * Binds one row of the app filter list: an app logo image, an app title text and a SwitchMaterial
 * toggle inside a LinearLayout root. inflate and bind cooperate so that the private constructor
 * runs only after bind has found all three views. A missing view makes bind throw with the missing
 * id's name.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemFilterAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor; all public fields are final and non-null for the binding's
   * lifetime.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appTitle;

  /**
   * Typed as the Material switch class, so the layout must use SwitchMaterial, or a subclass,
   * under this id.
   */
  @NonNull
  public final SwitchMaterial switchControll;

  private ItemFilterAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appTitle, @NonNull SwitchMaterial switchControll) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.switchControll = switchControll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order: logo, title, then switch. id holds whichever one failed when
    // the block is left.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.switchControll;
      // The generic lookup is cast to SwitchMaterial at this assignment; a plain switch or other
      // view under this id throws ClassCastException.
      SwitchMaterial switchControll = ViewBindings.findChildViewById(rootView, id);
      if (switchControll == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws.
      return new ItemFilterAppBinding((LinearLayout) rootView, appLogo, appTitle, switchControll);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
