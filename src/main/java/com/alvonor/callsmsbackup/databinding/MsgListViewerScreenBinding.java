/*
 * Exposes the views of the msg_list_viewer_screen layout, including a WebView, an animation view
 * and an included toolbar binding, as final fields. The static inflate and bind factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.msg_list_viewer_screen. The base class uses that id to construct the concrete subclass,
 * which feeds the located views into the protected constructor.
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

public abstract class MsgListViewerScreenBinding extends ViewDataBinding {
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

  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Views arrive already cast by the subclass; llMain is the layout root itself, not a child.
   * _localFieldCount is 1, for the toolbar binding.
   */
  protected MsgListViewerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, LottieAnimationView callLottie, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, LinearLayout llMain, WebView privacyWebView,
      ToolbarLayoutBinding toolbar) {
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
  public static MsgListViewerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgListViewerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only guides layout
    // params and the tree comes back unattached.
    return ViewDataBinding.<MsgListViewerScreenBinding>inflateInternal(inflater, R.layout.msg_list_viewer_screen, root, attachToRoot, component);
  }

  @NonNull
  public static MsgListViewerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgListViewerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the caller is responsible for attaching the
    // returned root.
    return ViewDataBinding.<MsgListViewerScreenBinding>inflateInternal(inflater, R.layout.msg_list_viewer_screen, null, false, component);
  }

  public static MsgListViewerScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgListViewerScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a msg_list_viewer_screen inflation, or the cast to this type
    // fails.
    return (MsgListViewerScreenBinding)bind(component, view, R.layout.msg_list_viewer_screen);
  }
}
