/*
 * Binds one plan row: a radio button plus duration, price and title texts inside a LinearLayout
 * root. The inflate overloads inflate the plan item layout and delegate to bind, which is the only
 * caller of the private constructor. bind checks the four ids in order and returns a binding only
 * when all four resolve. Otherwise it throws an exception naming the first missing id, so callers
 * can use every public field without a null check.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton imageRadio;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Four views plus the root, in the same order bind finds them.
   */
  private ItemPlanBinding(@NonNull LinearLayout rootView, @NonNull RadioButton imageRadio,
      @NonNull TextView textDuration, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageRadio = imageRadio;
    this.textDuration = textDuration;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the caller decide; attachToParent true
    // calls addView on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If imageRadio and textDuration resolve but textPrice does not,
    // the break leaves id equal to R.id.textPrice.
    missingId: {
      id = R.id.imageRadio;
      // The generic result is cast to RadioButton here, so a view of another class under this id
      // throws ClassCastException.
      RadioButton imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemPlanBinding((LinearLayout) rootView, imageRadio, textDuration, textPrice,
          textTitle);
    }
    // Only the first missing id is reported, because the block is left as soon as one lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
