/*
 * Holds direct references to the views of the activity_backup_restore layout so callers can reach
 * them without looking each one up. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_backup_restore.
 * The object those calls return fills the final fields once, through the protected constructor.
 * The toolbar field is the nested binding of an included layout rather than a plain view, so its
 * own views are reached through it.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

public abstract class ActivityBackupRestoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView btnExport;

  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Binding object of the included toolbar layout, not a View; its views, rebinds and lifecycle
   * owner are reached through this nested binding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtBtnTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each argument is stored once into a final field. Callers must pass views in exactly this
   * parameter order: the three FrameLayouts or three TextViews would compile in any order and
   * silently end up in the wrong fields.
   */
  protected ActivityBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, CardView btnExport, LottieAnimationView callLottie,
      EditText edtPdfName, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      LinearLayout llBottom, LinearLayout llMain, ToolbarLayoutBinding toolbar,
      TextView txtBtnTitle, TextView txtSubtitle, TextView txtTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the value comes from the
    // caller, not from this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.callLottie = callLottie;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.txtBtnTitle = txtBtnTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as default; with attachToRoot false,
    // root only supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_backup_restore and returns the binding for the new hierarchy; the
    // component arrives as a plain Object and is not type-checked here.
    return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout parameters from a container and is
    // not attached; the caller must add it, for example with setContentView, to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the overload above, but hard-wired to a null parent and attachToRoot
    // false.
    return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, null, false, component);
  }

  public static ActivityBackupRestoreBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityBackupRestoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which holds only if the binding
    // found for R.layout.activity_backup_restore is one of this class.
    return (ActivityBackupRestoreBinding)bind(component, view, R.layout.activity_backup_restore);
  }
}
