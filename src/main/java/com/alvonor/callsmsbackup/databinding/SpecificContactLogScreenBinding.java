/*
 * Exposes the views of the specific_contact_log_screen layout, a list, animation, empty-state
 * text, banner frames and an included toolbar binding, as final fields. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.specific_contact_log_screen. The base class uses that layout id to choose and construct
 * the concrete subclass, which hands the views it located to the protected constructor.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

public abstract class SpecificContactLogScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtNodata;

  /**
   * Views come in already cast by the subclass; _localFieldCount tells the base class how many
   * observed slots to allocate, one for each nested binding such as toolbar.
   */
  protected SpecificContactLogScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, LottieAnimationView callLottie,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, RecyclerView recycle,
      ToolbarLayoutBinding toolbar, TextView txtNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.callLottie = callLottie;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.recycle = recycle;
    this.toolbar = toolbar;
    this.txtNodata = txtNodata;
  }

  @NonNull
  public static SpecificContactLogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecificContactLogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root, which may be null, only
    // supplies layout params.
    return ViewDataBinding.<SpecificContactLogScreenBinding>inflateInternal(inflater, R.layout.specific_contact_log_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SpecificContactLogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecificContactLogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the returned root is detached and must be added by
    // the caller.
    return ViewDataBinding.<SpecificContactLogScreenBinding>inflateInternal(inflater, R.layout.specific_contact_log_screen, null, false, component);
  }

  public static SpecificContactLogScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecificContactLogScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a specific_contact_log_screen inflation; the cast depends on
    // the base class building the binding for that id.
    return (SpecificContactLogScreenBinding)bind(component, view, R.layout.specific_contact_log_screen);
  }
}
