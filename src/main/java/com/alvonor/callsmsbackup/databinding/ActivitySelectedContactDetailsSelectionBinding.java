/*
 * Gives typed access to the views of the activity_selected_contact_details_selection layout,
 * namely three cards with texts, a name field, banner frames, an export button and the toolbar
 * binding. It also offers static ways to obtain an instance. Fields are final and set once by the
 * protected constructor from what a subclass passes in. The inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the ones that call inflateInternal, and
 * bind wraps a view tree that already exists.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvonor.callsmsbackup.R;

/**
 * Abstract; the Impl subclass in this package supplies every view, casting them from the slots
 * mapBindings produced.
 */
public abstract class ActivitySelectedContactDetailsSelectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final androidx.cardview.widget.CardView btnExport;

  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final MaterialCardView llCallSMS;

  @NonNull
  public final MaterialCardView llCalls;

  @NonNull
  public final MaterialCardView llSMS;

  /**
   * A nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtCallLog;

  @NonNull
  public final TextView txtCallLogSMS;

  @NonNull
  public final TextView txtSMS;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the Impl subclass passes
   * 1 for the toolbar. The parameter order decides which slot each cast in the subclass reads.
   */
  protected ActivitySelectedContactDetailsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView,
      androidx.cardview.widget.CardView btnExport, EditText edtPdfName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, MaterialCardView llCallSMS,
      MaterialCardView llCalls, MaterialCardView llSMS, ToolbarLayoutBinding toolbar,
      TextView txtCallLog, TextView txtCallLogSMS, TextView txtSMS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llCallSMS = llCallSMS;
    this.llCalls = llCalls;
    this.llSMS = llSMS;
    this.toolbar = toolbar;
    this.txtCallLog = txtCallLog;
    this.txtCallLogSMS = txtCallLogSMS;
    this.txtSMS = txtSMS;
  }

  @NonNull
  public static ActivitySelectedContactDetailsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, so both produce the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectedContactDetailsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise it
    // is returned unattached.
    return ViewDataBinding.<ActivitySelectedContactDetailsSelectionBinding>inflateInternal(inflater, R.layout.activity_selected_contact_details_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectedContactDetailsSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectedContactDetailsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false always give a detached tree, and the root element's
    // layout params are ignored.
    return ViewDataBinding.<ActivitySelectedContactDetailsSelectionBinding>inflateInternal(inflater, R.layout.activity_selected_contact_details_selection, null, false, component);
  }

  public static ActivitySelectedContactDetailsSelectionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectedContactDetailsSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id has this type.
    return (ActivitySelectedContactDetailsSelectionBinding)bind(component, view, R.layout.activity_selected_contact_details_selection);
  }
}
