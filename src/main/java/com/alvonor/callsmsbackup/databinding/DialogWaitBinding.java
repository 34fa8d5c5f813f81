/*
 * Exposes the dialog_wait layout's cancel CardView, LottieAnimationView and ImageView as typed
 * fields. Callers get an instance either by inflating the layout through the inflate overloads or
 * by wrapping an already inflated root with bind. Both paths end in ViewDataBinding with a
 * component, DataBindingUtil's default one when none is given, and yield the concrete subclass
 * that fills the fields.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

/**
 * Typed access to dialog_wait: the loading animation and image and the cancel button.
 */
public abstract class DialogWaitBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final ImageView ivSmsLoad;

  /**
   * Views come in the order btnCancel, callLottie, ivSmsLoad. The final fields are set only here,
   * so each view handed over at construction stays for the binding's whole life.
   */
  protected DialogWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnCancel, LottieAnimationView callLottie, ImageView ivSmsLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.callLottie = callLottie;
    this.ivSmsLoad = ivSmsLoad;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWaitBinding>inflateInternal(inflater, R.layout.dialog_wait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree whose root has no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogWaitBinding>inflateInternal(inflater, R.layout.dialog_wait, null, false, component);
  }

  public static DialogWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWaitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWaitBinding)bind(component, view, R.layout.dialog_wait);
  }
}
