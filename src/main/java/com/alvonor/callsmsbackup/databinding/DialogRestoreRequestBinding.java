/*
 * Gives typed access to the two CardViews of dialog_restore_request, btnCancel and btnOk, and the
 * static inflate and bind calls for that layout. Each overload ends in inflateInternal or bind
 * with R.layout.dialog_restore_request. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes both views to the protected
 * constructor, and the final fields keep them from then on.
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
 * Typed access to dialog_restore_request, asking to make this app the default SMS app.
 */
public abstract class DialogRestoreRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final CardView btnOk;

  /**
   * _localFieldCount goes to ViewDataBinding; btnCancel comes before btnOk in the parameter list.
   */
  protected DialogRestoreRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnCancel, CardView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogRestoreRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestoreRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a null root gives no parent layout params.
    return ViewDataBinding.<DialogRestoreRequestBinding>inflateInternal(inflater, R.layout.dialog_restore_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestoreRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestoreRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach inflates the tree detached.
    return ViewDataBinding.<DialogRestoreRequestBinding>inflateInternal(inflater, R.layout.dialog_restore_request, null, false, component);
  }

  public static DialogRestoreRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestoreRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under R.layout.dialog_restore_request and casts it; view
    // should be that layout's root.
    return (DialogRestoreRequestBinding)bind(component, view, R.layout.dialog_restore_request);
  }
}
