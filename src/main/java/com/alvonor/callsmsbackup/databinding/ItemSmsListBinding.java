/*
 * Exposes the date, initial letter, message and name TextViews of an item_sms_list row as typed
 * fields. A row binding is made either by inflating the layout with one of the inflate overloads
 * or by wrapping an inflated row view with bind. The overloads without a component look up
 * DataBindingUtil's default one and delegate, so every path ends in ViewDataBinding and returns
 * the concrete subclass with these fields set.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to item_sms_list, one row of SMSAdapter.
 */
public abstract class ItemSmsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInitialLetter;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtName;

  /**
   * Views arrive in alphabetical field order, txtDate first and txtName last. This differs from
   * their slot order in the layout mapping, so the subclass reorders them when it calls this
   * constructor.
   */
  protected ItemSmsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate, TextView txtInitialLetter, TextView txtMsg,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
    this.txtInitialLetter = txtInitialLetter;
    this.txtMsg = txtMsg;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmsListBinding>inflateInternal(inflater, R.layout.item_sms_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmsListBinding>inflateInternal(inflater, R.layout.item_sms_list, null, false, component);
  }

  /**
   * The view passed must be the root inflated from item_sms_list, because the result is cast to
   * this type.
   */
  public static ItemSmsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSmsListBinding)bind(component, view, R.layout.item_sms_list);
  }
}
