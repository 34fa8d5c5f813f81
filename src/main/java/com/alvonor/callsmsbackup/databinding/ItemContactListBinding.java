/*
 * Holds typed references to the four views of an item_contact_list row: the fav image and the
 * initial, name and number texts. A row can be created through the inflate overloads, with or
 * without a parent and attachment, or recovered from an existing row view through bind. Either way
 * the call reaches ViewDataBinding with a component, DataBindingUtil's default one unless one is
 * passed.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to item_contact_list, one row of ContactAdapter.
 */
public abstract class ItemContactListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fav;

  @NonNull
  public final TextView txtInitialAlphabet;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Parameters follow the field names in alphabetical order: fav, txtInitialAlphabet, txtName,
   * txtNumber. Each view is kept in a final field for the row's lifetime.
   */
  protected ItemContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fav, TextView txtInitialAlphabet, TextView txtName,
      TextView txtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fav = fav;
    this.txtInitialAlphabet = txtInitialAlphabet;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, null, false, component);
  }

  public static ItemContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_contact_list, because the binding found for
    // it must be of this type.
    return (ItemContactListBinding)bind(component, view, R.layout.item_contact_list);
  }
}
