/*
 * Holds typed references to the views of the popup_promotional layout: a RelativeLayout root with
 * a close ImageView, a description TextView and a LinearLayout. Both inflate overloads build the
 * layout and end in bind. bind resolves all three children by id before the private constructor
 * runs, and fails on the first one absent, so a returned binding has every field filled.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class PopupPromotionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutPromotional;

  private PopupPromotionalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView description, @NonNull LinearLayout layoutPromotional) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.description = description;
    this.layoutPromotional = layoutPromotional;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added by hand afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_promotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPromotionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnClose, description, layoutPromotional. id is updated before each
    // one, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layoutPromotional;
      LinearLayout layoutPromotional = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotional == null) {
        break missingId;
      }

      // Succeeds only when rootView is a RelativeLayout; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new PopupPromotionalBinding((RelativeLayout) rootView, btnClose, description,
          layoutPromotional);
    }
    // getResourceName maps the numeric id to its "package:id/name" string, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
