/*
 * Holds final references to the views of the activity_select_contact_details layout and offers
 * static factories that produce instances. The protected constructor only stores what a subclass
 * passes in. The inflate overloads without a component argument forward to
 * DataBindingUtil.getDefaultComponent(), and the overloads with one call inflateInternal on this
 * layout id. bind works on a view tree that was already inflated from the layout instead of
 * creating a new one.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvonor.callsmsbackup.R;

/**
 * Abstract; the Impl subclass in this package casts the slots mapBindings found and passes every
 * view to the constructor.
 */
public abstract class ActivitySelectContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final androidx.cardview.widget.CardView btnExport;

  @NonNull
  public final CheckBox chkEmail;

  @NonNull
  public final CheckBox chkName;

  @NonNull
  public final CheckBox chkNumber;

  @NonNull
  public final CheckBox chkUnEmail;

  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaterialCardView llDialedCalls;

  @NonNull
  public final MaterialCardView llEmail;

  @NonNull
  public final MaterialCardView llName;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final MaterialCardView llUnlinedEmail;

  /**
   * A nested binding for the included toolbar layout rather than a View; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtUnLinkedEmail;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the Impl subclass passes 1,
   * for the toolbar. The argument order here fixes the order of casts in the subclass.
   */
  protected ActivitySelectContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, androidx.cardview.widget.CardView btnExport, CheckBox chkEmail,
      CheckBox chkName, CheckBox chkNumber, CheckBox chkUnEmail, EditText edtPdfName,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, LinearLayout llBottom,
      MaterialCardView llDialedCalls, MaterialCardView llEmail, MaterialCardView llName,
      LinearLayout llNumber, MaterialCardView llUnlinedEmail, ToolbarLayoutBinding toolbar,
      TextView txtEmail, TextView txtName, TextView txtNumber, TextView txtUnLinkedEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.chkEmail = chkEmail;
    this.chkName = chkName;
    this.chkNumber = chkNumber;
    this.chkUnEmail = chkUnEmail;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llBottom = llBottom;
    this.llDialedCalls = llDialedCalls;
    this.llEmail = llEmail;
    this.llName = llName;
    this.llNumber = llNumber;
    this.llUnlinedEmail = llUnlinedEmail;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtUnLinkedEmail = txtUnLinkedEmail;
  }

  @NonNull
  public static ActivitySelectContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the deprecated one inflate the same layout
    // and differ only in the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument types the result as this class; with a non-null root and attachToRoot
    // true, the new tree is added to root.
    return ViewDataBinding.<ActivitySelectContactDetailsBinding>inflateInternal(inflater, R.layout.activity_select_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, and LayoutInflater then ignores
    // the layout params of the layout's root element.
    return ViewDataBinding.<ActivitySelectContactDetailsBinding>inflateInternal(inflater, R.layout.activity_select_contact_details, null, false, component);
  }

  public static ActivitySelectContactDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the same default component as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding resolved for this layout id is of this type.
    return (ActivitySelectContactDetailsBinding)bind(component, view, R.layout.activity_select_contact_details);
  }
}
