/*
 * Gives typed access to the eight views of dialog_restore_progress: a cancel card, a Lottie
 * animation, an image, a progress bar and four text views. It also holds the static inflate and
 * bind entry points for that layout. Every overload ends in inflateInternal or bind with
 * R.layout.dialog_restore_progress. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all eight views through the protected
 * constructor, and the final fields then never change.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.R;

/**
 * Typed access to dialog_restore_progress, the progress of a backup, restore or SMS load.
 */
public abstract class DialogRestoreProgressBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnCancel;

  /**
   * Typed as LottieAnimationView, so the call_lottie view in the layout must be of that class.
   */
  @NonNull
  public final LottieAnimationView callLottie;

  @NonNull
  public final ImageView ivSmsLoad;

  /**
   * A plain ProgressBar; nothing here sets its value, so callers update it directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  /**
   * _localFieldCount goes to ViewDataBinding; the views are stored in parameter order into final
   * fields.
   */
  protected DialogRestoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnCancel, LottieAnimationView callLottie, ImageView ivSmsLoad,
      ProgressBar progressBar, TextView txtPercentage, TextView txtRunning,
      TextView txtTitle, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.callLottie = callLottie;
    this.ivSmsLoad = ivSmsLoad;
    this.progressBar = progressBar;
    this.txtPercentage = txtPercentage;
    this.txtRunning = txtRunning;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public static DialogRestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a null root means no parent layout params.
    return ViewDataBinding.<DialogRestoreProgressBinding>inflateInternal(inflater, R.layout.dialog_restore_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach inflates the tree detached.
    return ViewDataBinding.<DialogRestoreProgressBinding>inflateInternal(inflater, R.layout.dialog_restore_progress, null, false, component);
  }

  public static DialogRestoreProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestoreProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under R.layout.dialog_restore_progress and casts it; view
    // should be that layout's root.
    return (DialogRestoreProgressBinding)bind(component, view, R.layout.dialog_restore_progress);
  }
}
