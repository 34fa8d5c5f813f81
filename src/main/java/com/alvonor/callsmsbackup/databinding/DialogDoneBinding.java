/*
 * Declares the six typed views of the dialog_done layout and the static ways to get a binding for
 * it. Each inflate overload ends in inflateInternal with R.layout.dialog_done. bind looks up the
 * binding for an existing view and casts it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The object returned is a subclass that hands the views to
 * the protected constructor.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Typed access to dialog_done, shown when a backup file is written.
 */
public abstract class DialogDoneBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnSave;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView txtCnt;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount, the number of observed fields, goes straight to ViewDataBinding; each view
   * is kept in a final field and never reassigned.
   */
  protected DialogDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnSave, CardView btnShare, ImageView closeBtn,
      ImageView ivImage, TextView txtCnt, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.closeBtn = closeBtn;
    this.ivImage = ivImage;
    this.txtCnt = txtCnt;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this differs from the four-argument form only in passing no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDoneBinding>inflateInternal(inflater, R.layout.dialog_done, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so no parent layout params
    // apply.
    return ViewDataBinding.<DialogDoneBinding>inflateInternal(inflater, R.layout.dialog_done, null, false, component);
  }

  public static DialogDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.dialog_done, so view should be the root of that layout.
    return (DialogDoneBinding)bind(component, view, R.layout.dialog_done);
  }
}
