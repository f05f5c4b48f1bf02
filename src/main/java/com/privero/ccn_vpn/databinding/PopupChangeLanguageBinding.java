/*
 * Binds the popup_change_language layout: a RelativeLayout root with two MaterialCardView buttons
 * and two RadioButtons, one pair per language. The inflate overloads and bind share one path. bind
 * requires all four children and either returns a binding whose fields are all non-null or throws
 * a NullPointerException naming the first missing id.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.ccn_vpn.R;
import com.google.android.material.card.MaterialCardView;

public final class PopupChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnBangla;

  @NonNull
  public final MaterialCardView btnEnglish;

  @NonNull
  public final RadioButton radioBangla;

  @NonNull
  public final RadioButton radioEnglish;

  private PopupChangeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btnBangla, @NonNull MaterialCardView btnEnglish,
      @NonNull RadioButton radioBangla, @NonNull RadioButton radioEnglish) {
    this.rootView = rootView;
    this.btnBangla = btnBangla;
    this.btnEnglish = btnEnglish;
    this.radioBangla = radioBangla;
    this.radioEnglish = radioEnglish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. When attachToParent is true the root
    // is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnBangla, btnEnglish, radioBangla, radioEnglish, and id is set before each one,
    // so a break leaves id at the first child not found. With only radioEnglish absent, the
    // message names radioEnglish.
    missingId: {
      id = R.id.btnBangla;
      MaterialCardView btnBangla = ViewBindings.findChildViewById(rootView, id);
      if (btnBangla == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      MaterialCardView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.radioBangla;
      RadioButton radioBangla = ViewBindings.findChildViewById(rootView, id);
      if (radioBangla == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      // The root is cast without checking, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException even after all four lookups succeed.
      return new PopupChangeLanguageBinding((RelativeLayout) rootView, btnBangla, btnEnglish,
          radioBangla, radioEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
