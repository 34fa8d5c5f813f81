/*
 * Abstract typed holder for activity_smsstatistic_selection. It holds an EditText, two CardView
 * and TextView pairs named for start and end dates, a bottom LinearLayout, an export CardView,
 * three FrameLayouts and the included toolbar binding. Every static factory reaches the data
 * binding library with R.layout.activity_smsstatistic_selection. The library creates the concrete
 * subclass, which resolves eleven fields from a twelve-slot array and hands them to the protected
 * constructor, where each final field is assigned exactly once.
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

public abstract class ActivitySmsstatisticSelectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView btnExport;

  /**
   * This is the layout's only editable field. No binding expression in the concrete class reads or
   * writes its text.
   */
  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as CardView, as is llStartDate, and so is btnExport.
   */
  @NonNull
  public final CardView llEndDate;

  @NonNull
  public final CardView llStartDate;

  /**
   * The included toolbar is a nested binding with its own fields, not a View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * The subclass passes arguments in this order. llEndDate comes before llStartDate and txtEndDate
   * before txtStartDate, so swapping either same-typed pair would compile but show end-date views
   * where start-date views are expected.
   */
  protected ActivitySmsstatisticSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, CardView btnExport, EditText edtPdfName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, LinearLayout llBottom,
      CardView llEndDate, CardView llStartDate, ToolbarLayoutBinding toolbar, TextView txtEndDate,
      TextView txtStartDate) {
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
  public static ActivitySmsstatisticSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsstatisticSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding built
    // for this layout.
    return ViewDataBinding.<ActivitySmsstatisticSelectionBinding>inflateInternal(inflater, R.layout.activity_smsstatistic_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsstatisticSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for example as a whole activity content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsstatisticSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater does not apply the layout parameters of the layout's root.
    return ViewDataBinding.<ActivitySmsstatisticSelectionBinding>inflateInternal(inflater, R.layout.activity_smsstatistic_selection, null, false, component);
  }

  public static ActivitySmsstatisticSelectionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivitySmsstatisticSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ActivitySmsstatisticSelectionBinding)bind(component, view, R.layout.activity_smsstatistic_selection);
  }
}
