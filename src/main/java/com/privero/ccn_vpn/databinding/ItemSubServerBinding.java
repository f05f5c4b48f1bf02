/*
 * Binds the item_sub_server layout, a MaterialCardView root with two ImageViews and two TextViews,
 * into typed fields. Inflation and direct binding both end in bind, which looks up each child in a
 * fixed order and stops at the first one that is missing, so every field of a returned binding is
 * non-null.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSubServerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView title;

  private ItemSubServerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageEnd,
      @NonNull ImageView imageMiddle, @NonNull TextView textPing, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageEnd = imageEnd;
    this.imageMiddle = imageMiddle;
    this.textPing = textPing;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attachment follows
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the child that was not
    // found. For example, if imageEnd and imageMiddle exist but textPing does not, title is never
    // searched and the message names textPing.
    missingId: {
      id = R.id.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.imageMiddle;
      ImageView imageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddle == null) {
        break missingId;
      }

      id = R.id.textPing;
      TextView textPing = ViewBindings.findChildViewById(rootView, id);
      if (textPing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a MaterialCardView fails
      // here with ClassCastException.
      return new ItemSubServerBinding((MaterialCardView) rootView, imageEnd, imageMiddle, textPing,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
