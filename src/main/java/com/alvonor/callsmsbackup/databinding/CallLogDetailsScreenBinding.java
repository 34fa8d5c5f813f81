/*
 * Gives typed handles on the views of call_log_details_screen, sixteen in all, so the screen reads
 * and updates them without lookups by id. The inflate overloads build the view tree and the
 * binding together, and bind wraps a view already inflated from this layout. Every path ends in
 * ViewDataBinding with the same layout id. All fields are final and set once in the protected
 * constructor, so a caller can hold them for the binding's life.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to call_log_details_screen: file name, date labels, the four call type cards with
 * their labels, the export button, the banner frames and the shared toolbar. The date cards are
 * wired to onClick in the layout and have no field.
 */
public abstract class CallLogDetailsScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  /**
   * Typed as CardView, so any click listener goes on the card itself.
   */
  @NonNull
  public final CardView btnExport;

  /**
   * Editable text; callers read it with getText, which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText edtPdfName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * The four call type cards are MaterialCardView, so Material card features such as checked state
   * and stroke styling are available on them.
   */
  @NonNull
  public final MaterialCardView llCallLog;

  @NonNull
  public final MaterialCardView llDialedCalls;

  @NonNull
  public final MaterialCardView llMissedCalls;

  @NonNull
  public final MaterialCardView llReceivedCalls;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtCallLog;

  @NonNull
  public final TextView txtDialedCalls;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtMissedCalls;

  @NonNull
  public final TextView txtReceivedCalls;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Parameters follow field name order, and a subclass must pass its views in exactly this order,
   * or same-typed views such as the TextViews would swap silently.
   */
  protected CallLogDetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, CardView btnExport, EditText edtPdfName, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, MaterialCardView llCallLog, MaterialCardView llDialedCalls,
      MaterialCardView llMissedCalls, MaterialCardView llReceivedCalls, ToolbarLayoutBinding toolbar,
      TextView txtCallLog, TextView txtDialedCalls, TextView txtEndDate, TextView txtMissedCalls,
      TextView txtReceivedCalls, TextView txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnExport = btnExport;
    this.edtPdfName = edtPdfName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.llCallLog = llCallLog;
    this.llDialedCalls = llDialedCalls;
    this.llMissedCalls = llMissedCalls;
    this.llReceivedCalls = llReceivedCalls;
    this.toolbar = toolbar;
    this.txtCallLog = txtCallLog;
    this.txtDialedCalls = txtDialedCalls;
    this.txtEndDate = txtEndDate;
    this.txtMissedCalls = txtMissedCalls;
    this.txtReceivedCalls = txtReceivedCalls;
    this.txtStartDate = txtStartDate;
  }

  /**
   * Fills in the default binding component.
   */
  @NonNull
  public static CallLogDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the parent gives layout params only, as
   * LayoutInflater.inflate does.
   */
  @NonNull
  @Deprecated
  public static CallLogDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallLogDetailsScreenBinding>inflateInternal(inflater, R.layout.call_log_details_screen, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @NonNull
  public static CallLogDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallLogDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallLogDetailsScreenBinding>inflateInternal(inflater, R.layout.call_log_details_screen, null, false, component);
  }

  public static CallLogDetailsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class, so the cast holds only for a view from
   * call_log_details_screen.
   */
  @Deprecated
  public static CallLogDetailsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallLogDetailsScreenBinding)bind(component, view, R.layout.call_log_details_screen);
  }
}
