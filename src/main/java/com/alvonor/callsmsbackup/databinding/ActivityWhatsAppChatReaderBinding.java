/*
 * Abstract binding that gives direct field access to six parts of the chat reader layout: three
 * FrameLayouts, the WebView, the animation view, and the toolbar from an included layout as a
 * nested binding. Every static factory uses R.layout.activity_whats_app_chat_reader. The library
 * then builds the concrete subclass, which maps views to slots and calls the protected
 * constructor, where each final field is set exactly once.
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
 * Typed access to activity_whats_app_chat_reader: the report WebView and its loading animation.
 */
public abstract class ActivityWhatsAppChatReaderBinding extends ViewDataBinding {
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
   * Only held here; nothing in the binding configures it or loads content into it.
   */
  @NonNull
  public final WebView privacyWebView;

  /**
   * A nested binding rather than a View; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Arguments must come in this order. bannerView, frmMainBannerView and frmShimmer are all
   * FrameLayouts, so a swap would still compile.
   */
  protected ActivityWhatsAppChatReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityWhatsAppChatReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppChatReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding built
    // for this layout.
    return ViewDataBinding.<ActivityWhatsAppChatReaderBinding>inflateInternal(inflater, R.layout.activity_whats_app_chat_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatsAppChatReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppChatReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater does not apply the layout parameters of the layout's root.
    return ViewDataBinding.<ActivityWhatsAppChatReaderBinding>inflateInternal(inflater, R.layout.activity_whats_app_chat_reader, null, false, component);
  }

  public static ActivityWhatsAppChatReaderBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatsAppChatReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityWhatsAppChatReaderBinding)bind(component, view, R.layout.activity_whats_app_chat_reader);
  }
}
