/*
 * Gives typed access to the views of the activity_call_statistic_viewer layout: a WebView, a
 * Lottie animation, banner containers, the root LinearLayout and the included toolbar. The static
 * inflate and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_call_statistic_viewer. The instance they return sets the final fields
 * once, through the protected constructor.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

public abstract class ActivityCallStatisticViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llMain;

  /**
   * WebView inside this layout; how it is configured and what it loads is left to the code that
   * holds this binding.
   */
  @NonNull
  public final WebView privacyWebView;

  /**
   * Nested binding of the included toolbar layout rather than a view; reach its views through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Arguments land in final fields in declaration order. The three FrameLayout parameters share a
   * type, so swapping them at the call site compiles but misassigns the banner containers.
   */
  protected ActivityCallStatisticViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, LottieAnimationView callLottie,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, LinearLayout llMain,
      WebView privacyWebView, ToolbarLayoutBinding toolbar) {
    // _localFieldCount is passed straight to the base class, which sizes its observed-field table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.callLottie = callLottie;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llMain = llMain;
    this.privacyWebView = privacyWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCallStatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the current DataBindingUtil default component; root only lends layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityCallStatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_call_statistic_viewer and returns its binding; the untyped component is
    // handed through unchecked.
    return ViewDataBinding.<ActivityCallStatisticViewerBinding>inflateInternal(inflater, R.layout.activity_call_statistic_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallStatisticViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityCallStatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCallStatisticViewerBinding>inflateInternal(inflater, R.layout.activity_call_statistic_viewer, null, false, component);
  }

  public static ActivityCallStatisticViewerBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityCallStatisticViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result, which only succeeds when the binding registered for this layout
    // id is of this type.
    return (ActivityCallStatisticViewerBinding)bind(component, view, R.layout.activity_call_statistic_viewer);
  }
}
