/*
 * Gives code typed handles to the two CardView buttons of the dialog_stop_process layout. The
 * inflate overloads build the view tree and its binding in one step, while bind wraps a view that
 * was already inflated from that layout. Each overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil's default component, and that twin calls into
 * ViewDataBinding. The concrete subclass supplies the views taken from the mapped layout.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to dialog_stop_process: the No and Yes buttons.
 */
public abstract class DialogStopProcessBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnNo;

  @NonNull
  public final CardView btnYes;

  /**
   * Subclasses pass in views already looked up in the layout. The fields are final, so they are
   * set once here and stay for the binding's whole life.
   */
  protected DialogStopProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnNo, CardView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @NonNull
  public static DialogStopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<DialogStopProcessBinding>inflateInternal(inflater, R.layout.dialog_stop_process, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStopProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStopProcessBinding>inflateInternal(inflater, R.layout.dialog_stop_process, null, false, component);
  }

  public static DialogStopProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStopProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStopProcessBinding)bind(component, view, R.layout.dialog_stop_process);
  }
}
