/*
 * Gives an activity typed handles on the views of activity_whats_app_guide without lookups by id.
 * The static inflate overloads build the view tree and its binding in one step, while bind wraps a
 * view already inflated from that layout. Every overload ends in the ViewDataBinding base class
 * with the same layout id. The concrete subclass fills the final fields from the views it maps, so
 * callers read them but never assign them.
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
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_whats_app_guide: the image pager, its dots and the step text.
 */
public abstract class ActivityWhatsAppGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ViewPager pager;

  /**
   * The included toolbar comes as its own binding object, so its views are reached through it
   * rather than directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtIndicator;

  /**
   * Protected so only subclasses build it; _localFieldCount tells the base class how many observed
   * fields to track, and the subclass passes 1 for the toolbar.
   */
  protected ActivityWhatsAppGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, DotsIndicator dotsIndicator, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, ViewPager pager, ToolbarLayoutBinding toolbar,
      TextView txtIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.dotsIndicator = dotsIndicator;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.pager = pager;
    this.toolbar = toolbar;
    this.txtIndicator = txtIndicator;
  }

  /**
   * Supplies the default binding component so callers need not pass one.
   */
  @NonNull
  public static ActivityWhatsAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsAppGuideBinding>inflateInternal(inflater, R.layout.activity_whats_app_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller decides where the returned root view
   * goes.
   */
  @NonNull
  public static ActivityWhatsAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsAppGuideBinding>inflateInternal(inflater, R.layout.activity_whats_app_guide, null, false, component);
  }

  public static ActivityWhatsAppGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_whats_app_guide, since the layout id picks which binding
   * class is created before the cast.
   */
  @Deprecated
  public static ActivityWhatsAppGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWhatsAppGuideBinding)bind(component, view, R.layout.activity_whats_app_guide);
  }
}
