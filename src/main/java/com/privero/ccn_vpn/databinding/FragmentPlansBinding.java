/*
 * Holds typed references to the ten child views of the plans layout, among them a TabLayout, a
 * ViewPager2, a VeilLayout used as a loading overlay, and a FrameLayout with several text fields.
 * inflate always routes through bind, which is the only caller of the private constructor. bind
 * checks each child id in a fixed sequence and stops at the first missing one, throwing an
 * exception that names it. As a result, a binding exists only when the layout supplies every view,
 * and each public field can be used without a null check.
 */
package com.privero.ccn_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privero.ccn_vpn.R;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilLayout;

public final class FragmentPlansBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDate;

  /**
   * Typed as the VeilLayout class from the androidveil library, so the layout must declare that
   * exact class, or a subclass, under this id.
   */
  @NonNull
  public final VeilLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutSubscribedAlready;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Eleven arguments in the order bind resolves them; only bind calls this, after all null checks
   * have passed.
   */
  private FragmentPlansBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView duration, @NonNull TextView endDate, @NonNull VeilLayout layoutLoading,
      @NonNull FrameLayout layoutSubscribedAlready, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView startDate, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.duration = duration;
    this.endDate = endDate;
    this.layoutLoading = layoutLoading;
    this.layoutSubscribedAlready = layoutSubscribedAlready;
    this.name = name;
    this.price = price;
    this.startDate = startDate;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps attachment under this method's control; when attaching,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups share one id variable. If, for example, the first eight succeed and tabLayout is
    // missing, the break happens with id equal to R.id.tabLayout, and the message names it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // The generic lookup casts to VeilLayout at this assignment, so a view of another class
      // under this id fails with ClassCastException instead of null.
      VeilLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutSubscribedAlready;
      FrameLayout layoutSubscribedAlready = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribedAlready == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 comes from AndroidX; the same cast rule applies if the view under this id is a
      // different class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentPlansBinding((LinearLayout) rootView, btnBack, duration, endDate,
          layoutLoading, layoutSubscribedAlready, name, price, startDate, tabLayout, viewPager);
    }
    // Looks up the resource name of whichever id was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
