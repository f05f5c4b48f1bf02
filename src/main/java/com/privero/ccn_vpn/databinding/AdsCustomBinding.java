/*
 * Binds the ads_custom layout: inflate builds the tree from R.layout.ads_custom and passes the
 * root to bind, which finds the image child by id and casts the root to FrameLayout. bind throws a
 * NullPointerException naming the id when the image view is missing, so a layout without it fails
 * at inflation. getRoot returns the FrameLayout root, and the layout's root must stay a
 * FrameLayout for the cast to succeed.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class AdsCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private AdsCustomBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always receives the layout's root, then adds it to parent
    // only when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before the search so that, after a break, it still names the image view that
    // was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new AdsCustomBinding((FrameLayout) rootView, image);
    }
    // Resolves the numeric id to its resource name so the exception tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
