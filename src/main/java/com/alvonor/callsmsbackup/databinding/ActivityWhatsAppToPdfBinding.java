/*
 * Gives typed handles on the views of activity_whats_app_to_pdf: three banner frames and the
 * included toolbar. The inflate overloads create the view tree and binding together, and bind
 * wraps a view already inflated from that layout. Each one ends in the base class with this layout
 * id.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_whats_app_to_pdf. The guide and open cards reach WhatsAppToPDF.onClick
 * through the layout.
 */
public abstract class ActivityWhatsAppToPdfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only a subclass can call this; the one shown passes a field count of 1 for the toolbar and
   * hands in views in this parameter order.
   */
  protected ActivityWhatsAppToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component when the caller has none.
   */
  @NonNull
  public static ActivityWhatsAppToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsAppToPdfBinding>inflateInternal(inflater, R.layout.activity_whats_app_to_pdf, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityWhatsAppToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsAppToPdfBinding>inflateInternal(inflater, R.layout.activity_whats_app_to_pdf, null, false, component);
  }

  public static ActivityWhatsAppToPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding class is built, so the view must come from
   * activity_whats_app_to_pdf for the cast to hold.
   */
  @Deprecated
  public static ActivityWhatsAppToPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWhatsAppToPdfBinding)bind(component, view, R.layout.activity_whats_app_to_pdf);
  }
}
