/*
 * Abstract binding for toolbar_layout that exposes three CardViews, a LinearLayout, the title
 * TextView and the Toolbar as final fields. A screen that includes this layout gets an instance
 * from its own binding, as specific_contact_log_screen does through its toolbar slot. The layout
 * can also be inflated alone or bound to an existing view. All inflate paths call
 * ViewDataBinding.inflateInternal with R.layout.toolbar_layout, and the bind paths cast what
 * ViewDataBinding.bind returns for that layout.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to toolbar_layout, the toolbar every screen includes. Its root Toolbar is the toolbar
 * field; share and download start hidden.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final LinearLayout llother;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are assigned by position, so the subclass must pass them in this parameter order:
   * cardBack, cardDownload, cardShare, llother, toolbar, txtTitle.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, CardView cardDownload, CardView cardShare, LinearLayout llother,
      Toolbar toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardDownload = cardDownload;
    this.cardShare = cardShare;
    this.llother = llother;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  /**
   * With attachToRoot false, the caller must still add the returned root to a parent.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  /**
   * For a toolbar already in the view hierarchy; the view is expected to be the root of a
   * toolbar_layout inflation.
   */
  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
