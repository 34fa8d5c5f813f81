/*
 * Offers typed fields for the message text and time TextViews of an item_msg_sender_list row.
 * Instances come either from the inflate overloads, which inflate the layout and create its
 * binding together, or from bind, which wraps a row view inflated earlier. Overloads that lack a
 * component fill in DataBindingUtil's default one; ViewDataBinding then does the work and returns
 * the concrete subclass.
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
 * Typed access to item_msg_sender_list, a sent message row of MsgListAdapter.
 */
public abstract class ItemMsgSenderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtSenderMsg;

  @NonNull
  public final TextView txtSenderTime;

  /**
   * The message view comes first and the time view second. Both fields are final and are set only
   * in this constructor.
   */
  protected ItemMsgSenderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtSenderMsg, TextView txtSenderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSenderMsg = txtSenderMsg;
    this.txtSenderTime = txtSenderTime;
  }

  @NonNull
  public static ItemMsgSenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSenderListBinding>inflateInternal(inflater, R.layout.item_msg_sender_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgSenderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned detached, and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemMsgSenderListBinding>inflateInternal(inflater, R.layout.item_msg_sender_list, null, false, component);
  }

  public static ItemMsgSenderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSenderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view cast to this type, so the view must come from
    // item_sms_list's sibling layout item_msg_sender_list.
    return (ItemMsgSenderListBinding)bind(component, view, R.layout.item_msg_sender_list);
  }
}
