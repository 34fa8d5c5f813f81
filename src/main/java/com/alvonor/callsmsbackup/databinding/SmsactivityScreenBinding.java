/*
 * Exposes the views of the smsactivity_screen layout, a list, progress bar, animation, empty-state
 * text and banner frames plus an included toolbar binding, as final fields. Static factories
 * inflate the layout or bind an existing view, all ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.smsactivity_screen. The base class uses that id to build the
 * concrete subclass, which supplies the views to the protected constructor.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

public abstract class SmsactivityScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LottieAnimationView smsLottie;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtNodata;

  /**
   * Receives views already located and cast by the subclass; _localFieldCount is 1, covering the
   * toolbar binding as an observed field.
   */
  protected SmsactivityScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      ProgressBar progressBar, RecyclerView recycle, LottieAnimationView smsLottie,
      ToolbarLayoutBinding toolbar, TextView txtNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.progressBar = progressBar;
    this.recycle = recycle;
    this.smsLottie = smsLottie;
    this.toolbar = toolbar;
    this.txtNodata = txtNodata;
  }

  @NonNull
  public static SmsactivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsactivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the tree is returned unattached, and with true it
    // is added to root.
    return ViewDataBinding.<SmsactivityScreenBinding>inflateInternal(inflater, R.layout.smsactivity_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SmsactivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsactivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to its container.
    return ViewDataBinding.<SmsactivityScreenBinding>inflateInternal(inflater, R.layout.smsactivity_screen, null, false, component);
  }

  public static SmsactivityScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsactivityScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated smsactivity_screen, or the cast to this type fails.
    return (SmsactivityScreenBinding)bind(component, view, R.layout.smsactivity_screen);
  }
}
