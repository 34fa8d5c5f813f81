/*
 * Abstract binding that exposes the six parts of the viewer layout as final fields, with the
 * toolbar coming from an included layout as a nested binding. All static factories use
 * R.layout.activity_smsstatistic_viewer, so the library creates the concrete subclass. That
 * subclass maps each view to a slot, then fills these fields through the protected constructor. No
 * binding expressions exist, so the fields are only handles for the hosting code.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_smsstatistic_viewer: the report WebView, its loading animation, the banner frames and the shared toolbar.
 */
public abstract class ActivitySmsstatisticViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  /**
   * Nothing in the binding starts or stops this animation.
   */
  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * The binding only holds this WebView; nothing here changes its settings or loads content.
   */
  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Arguments must arrive in this order. bannerView, frmMainBannerView and frmShimmer are all
   * FrameLayouts, so a swap would compile but bind the wrong frame.
   */
  protected ActivitySmsstatisticViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, LottieAnimationView callLottie, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, WebView privacyWebView, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.callLottie = callLottie;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.privacyWebView = privacyWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySmsstatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsstatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding built
    // for this layout.
    return ViewDataBinding.<ActivitySmsstatisticViewerBinding>inflateInternal(inflater, R.layout.activity_smsstatistic_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsstatisticViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsstatisticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater does not apply the layout parameters of the layout's root.
    return ViewDataBinding.<ActivitySmsstatisticViewerBinding>inflateInternal(inflater, R.layout.activity_smsstatistic_viewer, null, false, component);
  }

  public static ActivitySmsstatisticViewerBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsstatisticViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ActivitySmsstatisticViewerBinding)bind(component, view, R.layout.activity_smsstatistic_viewer);
  }
}
