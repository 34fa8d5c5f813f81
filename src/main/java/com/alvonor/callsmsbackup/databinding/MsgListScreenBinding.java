/*
 * Exposes the views of the msg_list_screen layout as final fields and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.msg_list_screen. The
 * base class uses that layout id to pick the concrete subclass, whose constructor passes the views
 * it found to the protected constructor here. The toolbar field is a nested binding rather than a
 * plain view, so callers reach its views through it.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;

public abstract class MsgListScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView btnExport;

  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observed slots to track; the subclass passes 1, for the nested toolbar binding.
   */
  protected MsgListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, CardView btnExport, EditText edtPdfName, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, LinearLayout llBottom, ProgressBar progressBar,
      RecyclerView recycle, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.recycle = recycle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MsgListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns the new tree unattached; with attachToRoot true
    // the tree is added to root.
    return ViewDataBinding.<MsgListScreenBinding>inflateInternal(inflater, R.layout.msg_list_screen, root, attachToRoot, component);
  }

  @NonNull
  public static MsgListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<MsgListScreenBinding>inflateInternal(inflater, R.layout.msg_list_screen, null, false, component);
  }

  public static MsgListScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgListScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated msg_list_screen layout; the cast depends on the
    // base class building the binding for that layout id.
    return (MsgListScreenBinding)bind(component, view, R.layout.msg_list_screen);
  }
}
