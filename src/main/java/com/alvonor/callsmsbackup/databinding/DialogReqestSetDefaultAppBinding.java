/*
 * Gives typed access to the one CardView, btnOk, of the dialog_reqest_set_default_app layout, plus
 * the static inflate and bind entry points for that layout. Each overload ends in inflateInternal
 * or bind with R.layout.dialog_reqest_set_default_app. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes btnOk to the protected constructor, and
 * the field stays fixed after that.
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
 * Typed access to dialog_reqest_set_default_app, the reminder to set the SMS app back.
 */
public abstract class DialogReqestSetDefaultAppBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnOk;

  /**
   * _localFieldCount goes to ViewDataBinding; btnOk is kept final.
   */
  protected DialogReqestSetDefaultAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogReqestSetDefaultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReqestSetDefaultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; a null root gives the view no parent
    // layout params.
    return ViewDataBinding.<DialogReqestSetDefaultAppBinding>inflateInternal(inflater, R.layout.dialog_reqest_set_default_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReqestSetDefaultAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReqestSetDefaultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree.
    return ViewDataBinding.<DialogReqestSetDefaultAppBinding>inflateInternal(inflater, R.layout.dialog_reqest_set_default_app, null, false, component);
  }

  public static DialogReqestSetDefaultAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReqestSetDefaultAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so view should be the root of
    // dialog_reqest_set_default_app.
    return (DialogReqestSetDefaultAppBinding)bind(component, view, R.layout.dialog_reqest_set_default_app);
  }
}
