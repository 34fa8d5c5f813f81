/*
 * Gives typed access to the views of the activity_selected_contact_viewer layout: two banner
 * frames, a Lottie animation view, a main LinearLayout, a WebView and the toolbar binding. The
 * protected constructor stores each reference once in a final field. The static inflate overloads
 * either supply DataBindingUtil.getDefaultComponent() or call inflateInternal on this layout id,
 * and bind wraps a tree that was already inflated.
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

/**
 * Abstract; a subclass casts the views it finds and passes them to the constructor.
 */
public abstract class ActivitySelectedContactViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  /**
   * Typed as LottieAnimationView, so animation calls need no cast.
   */
  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llMain;

  /**
   * A WebView held by the binding; loading content into it is left to the caller.
   */
  @NonNull
  public final WebView privacyWebView;

  /**
   * A nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the parameter order
   * fixes the order of the subclass's casts.
   */
  protected ActivitySelectedContactViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, LottieAnimationView callLottie,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, LinearLayout llMain,
      WebView privacyWebView, ToolbarLayoutBinding toolbar) {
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
  public static ActivitySelectedContactViewerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this and the deprecated overload inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectedContactViewerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root; otherwise it is
    // returned unattached.
    return ViewDataBinding.<ActivitySelectedContactViewerBinding>inflateInternal(inflater, R.layout.activity_selected_contact_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectedContactViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectedContactViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root layout params are
    // ignored.
    return ViewDataBinding.<ActivitySelectedContactViewerBinding>inflateInternal(inflater, R.layout.activity_selected_contact_viewer, null, false, component);
  }

  public static ActivitySelectedContactViewerBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectedContactViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id has this type.
    return (ActivitySelectedContactViewerBinding)bind(component, view, R.layout.activity_selected_contact_viewer);
  }
}
