/*
 * Holds typed references to the views of the item_server layout, whose root is a LinearLayout.
 * Both inflate overloads build the layout and hand its root to bind, which looks up each required
 * child by id and only then calls the private constructor. getRoot returns that root. Every way in
 * ends in bind, so a layout lacking any of the six ids fails the same way: a NullPointerException
 * naming the missing resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final RecyclerView recyclerState;

  @NonNull
  public final TextView textPing;

  @NonNull
  public final TextView title;

  private ItemServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEnd,
      @NonNull ImageView imageFlag, @NonNull ImageView imageMiddle,
      @NonNull RecyclerView recyclerState, @NonNull TextView textPing, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageEnd = imageEnd;
    this.imageFlag = imageFlag;
    this.imageMiddle = imageMiddle;
    this.recyclerState = recyclerState;
    this.textPing = textPing;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params shape root without adding
    // it. Adding is left to the next step so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. When a view is absent, the break leaves id naming that
    // view. The lookups run in field order, so only the first missing one is reported: if both
    // imageFlag and title are absent, the message names imageFlag.
    missingId: {
      id = R.id.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageMiddle;
      ImageView imageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddle == null) {
        break missingId;
      }

      id = R.id.recyclerState;
      RecyclerView recyclerState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerState == null) {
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

      // The cast assumes the bound view is the layout's LinearLayout root; any other root type
      // throws ClassCastException here.
      return new ItemServerBinding((LinearLayout) rootView, imageEnd, imageFlag, imageMiddle,
          recyclerState, textPing, title);
    }
    // getResourceName turns the int id into its "package:id/name" form, so a missing textPing is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
