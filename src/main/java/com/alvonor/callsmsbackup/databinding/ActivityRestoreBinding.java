/*
 * Abstract typed holder for activity_restore: two CardViews, two TextViews, three FrameLayouts,
 * and the toolbar from an included layout, which arrives as its own ToolbarLayoutBinding. The
 * inflate and bind factories all go to the data binding library with R.layout.activity_restore.
 * The library builds the concrete subclass, which maps each view to a slot and calls the protected
 * constructor to fill the final fields.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to activity_restore. edtPdfName is a TextView here: it shows the chosen file's Uri.
 */
public abstract class ActivityRestoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView btnChooseFile;

  @NonNull
  public final CardView btnRestore;

  @NonNull
  public final TextView edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * The included toolbar is a nested binding, not a View; reach its own views through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtFileName;

  /**
   * The subclass must pass arguments in exactly this order. bannerView, frmMainBannerView and
   * frmShimmer are all FrameLayouts, and btnChooseFile and btnRestore are both CardViews, so a
   * swapped pair would still compile but bind the wrong view to a field.
   */
  protected ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, CardView btnChooseFile, CardView btnRestore, TextView edtPdfName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, ToolbarLayoutBinding toolbar,
      TextView txtFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnChooseFile = btnChooseFile;
    this.btnRestore = btnRestore;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.toolbar = toolbar;
    this.txtFileName = txtFileName;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding the
    // library creates for this layout.
    return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflater does not apply the layout parameters of
    // the layout's root.
    return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, null, false, component);
  }

  public static ActivityRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_restore; the layout id tells the library which
    // binding class to create.
    return (ActivityRestoreBinding)bind(component, view, R.layout.activity_restore);
  }
}
