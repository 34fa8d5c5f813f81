/*
 * Abstract generated binding for activity_disclouser that exposes four typed views as final
 * fields, which ActivityDisclouserBindingImpl fills. Every inflate and bind factory resolves to
 * the layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent, and
 * the component-taking ones are deprecated.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_disclouser, the first-run terms screen.
 */
public abstract class ActivityDisclouserBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the layout gives ids to, and non-null after binding.
   */
  @NonNull
  public final CardView acceptContinue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfServices;

  @NonNull
  public final TextView txtDialogDesc;

  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * ActivityDisclouserBindingImpl passes 0.
   */
  protected ActivityDisclouserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView acceptContinue, TextView privacyPolicy, TextView termsOfServices, TextView txtDialogDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptContinue = acceptContinue;
    this.privacyPolicy = privacyPolicy;
    this.termsOfServices = termsOfServices;
    this.txtDialogDesc = txtDialogDesc;
  }

  @NonNull
  public static ActivityDisclouserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclouserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityDisclouserBinding>inflateInternal(inflater, R.layout.activity_disclouser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisclouserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclouserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout parameters are not applied.
    return ViewDataBinding.<ActivityDisclouserBinding>inflateInternal(inflater, R.layout.activity_disclouser, null, false, component);
  }

  public static ActivityDisclouserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisclouserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_disclouser instead of inflating a new one.
    return (ActivityDisclouserBinding)bind(component, view, R.layout.activity_disclouser);
  }
}
