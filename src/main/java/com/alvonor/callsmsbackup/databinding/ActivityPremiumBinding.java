/*
 * Abstract typed holder for the four views of activity_premium: a MaterialCardView, an ImageView
 * and two TextViews. Every static factory ends in the data binding library with
 * R.layout.activity_premium. The library creates the concrete subclass, which finds the views and
 * fills the final fields through the protected constructor, so callers read views from the fields
 * instead of looking them up by id.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_premium, the one-time purchase offer.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  /**
   * Like the other fields, this is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final MaterialCardView cardBuyPlan;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView txtProDesc;

  @NonNull
  public final TextView txtProPrice;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because this layout has no observed local
   * fields.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBuyPlan, ImageView closeBtn, TextView txtProDesc, TextView txtProPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBuyPlan = cardBuyPlan;
    this.closeBtn = closeBtn;
    this.txtProDesc = txtProDesc;
    this.txtProPrice = txtProPrice;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater does not apply the layout parameters of the layout's root.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id tells the library which
    // binding class to create.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
