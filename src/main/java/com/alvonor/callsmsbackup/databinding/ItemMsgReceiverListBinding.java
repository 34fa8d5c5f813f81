/*
 * Gives typed access to the message text, name and time TextViews of an item_msg_receiver_list
 * row. The inflate overloads build the row and its binding together, with or without a parent and
 * attachment, and the bind overloads wrap a row view that already exists. The forms without a
 * component add DataBindingUtil's default one and pass it on to ViewDataBinding, which returns the
 * concrete subclass with the fields filled.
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
 * Typed access to item_msg_receiver_list, a received message row of MsgListAdapter.
 */
public abstract class ItemMsgReceiverListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtReceiverMsg;

  @NonNull
  public final TextView txtReceiverName;

  @NonNull
  public final TextView txtReceiverTime;

  /**
   * The order here is alphabetical, with txtReceiverMsg before txtReceiverName. A subclass must
   * therefore pass the message view first, even though the layout mapping puts the name view in
   * the earlier slot.
   */
  protected ItemMsgReceiverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtReceiverMsg, TextView txtReceiverName, TextView txtReceiverTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtReceiverMsg = txtReceiverMsg;
    this.txtReceiverName = txtReceiverName;
    this.txtReceiverTime = txtReceiverTime;
  }

  @NonNull
  public static ItemMsgReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. false only uses root, if it is not null, for layout
    // parameters.
    return ViewDataBinding.<ItemMsgReceiverListBinding>inflateInternal(inflater, R.layout.item_msg_receiver_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgReceiverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgReceiverListBinding>inflateInternal(inflater, R.layout.item_msg_receiver_list, null, false, component);
  }

  public static ItemMsgReceiverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgReceiverListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgReceiverListBinding)bind(component, view, R.layout.item_msg_receiver_list);
  }
}
