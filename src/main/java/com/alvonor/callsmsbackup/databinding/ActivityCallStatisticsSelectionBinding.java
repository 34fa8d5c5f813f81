/*
 * Exposes the views of the activity_call_statistics_selection layout: start and end date cards
 * with their texts, a name field, an export card and banner containers, plus the included toolbar.
 * All inflate and bind overloads resolve to ViewDataBinding calls with
 * R.layout.activity_call_statistics_selection. The returned instance fills the final fields once,
 * through the protected constructor.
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

import com.alvonor.callsmsbackup.R;

public abstract class ActivityCallStatisticsSelectionBinding extends ViewDataBinding {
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

  /**
   * Typed as CardView despite its prefix, so LinearLayout-specific methods are not available
   * through this field.
   */
  @NonNull
  public final CardView llEndDate;

  /**
   * Also a CardView; txtStartDate is a separate field for the text shown with it.
   */
  @NonNull
  public final CardView llStartDate;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Stores each view once. Three CardView and two TextView parameters share types, so the call
   * site must keep this exact order or start and end dates swap silently.
   */
  protected ActivityCallStatisticsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, CardView btnExport, EditText edtPdfName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, LinearLayout llBottom,
      CardView llEndDate, CardView llStartDate, ToolbarLayoutBinding toolbar, TextView txtEndDate,
      TextView txtStartDate) {
    // Forwards the observed-field count to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llBottom = llBottom;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.toolbar = toolbar;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @NonNull
  public static ActivityCallStatisticsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component; attachToRoot decides whether the new view is added to
    // root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityCallStatisticsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_call_statistics_selection with the untyped component passed through
    // unchecked.
    return ViewDataBinding.<ActivityCallStatisticsSelectionBinding>inflateInternal(inflater, R.layout.activity_call_statistics_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallStatisticsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is unattached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityCallStatisticsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCallStatisticsSelectionBinding>inflateInternal(inflater, R.layout.activity_call_statistics_selection, null, false, component);
  }

  public static ActivityCallStatisticsSelectionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityCallStatisticsSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding returned for this layout id is of this class.
    return (ActivityCallStatisticsSelectionBinding)bind(component, view, R.layout.activity_call_statistics_selection);
  }
}
