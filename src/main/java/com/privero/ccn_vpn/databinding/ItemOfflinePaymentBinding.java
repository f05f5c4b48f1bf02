/*
 * Binds one offline payment option row: an image, a radio button named imageRadio and a title text
 * under a LinearLayout root. inflate passes the inflated root to bind, which finds the three views
 * in order. bind returns a binding only if all of them exist; otherwise it throws, naming the
 * first missing id.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class ItemOfflinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton imageRadio;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only through bind, with all three views confirmed non-null.
   */
  private ItemOfflinePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RadioButton imageRadio, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageRadio = imageRadio;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params during inflation, while the addView below attaches the row;
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offline_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as image, imageRadio, textTitle. For example, if image exists but imageRadio
    // does not, id equals R.id.imageRadio at the break.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRadio;
      // The generic lookup is cast to RadioButton here, so a view of another class under this id
      // throws ClassCastException.
      RadioButton imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOfflinePaymentBinding((LinearLayout) rootView, image, imageRadio, textTitle);
    }
    // Names the missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
