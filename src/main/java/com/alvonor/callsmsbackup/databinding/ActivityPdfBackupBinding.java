/*
 * Abstract generated binding for activity_pdf_backup. Its inflate and bind factories all resolve
 * to that layout id, and those without a component argument use
 * DataBindingUtil.getDefaultComponent.
 */
package com.alvonor.callsmsbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.R;

/**
 * Binding for activity_pdf_backup. It holds only the root.
 */
public abstract class ActivityPdfBackupBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 observed fields.
   */
  protected ActivityPdfBackupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPdfBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityPdfBackupBinding>inflateInternal(inflater, R.layout.activity_pdf_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied.
    return ViewDataBinding.<ActivityPdfBackupBinding>inflateInternal(inflater, R.layout.activity_pdf_backup, null, false, component);
  }

  public static ActivityPdfBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_pdf_backup rather than inflating a new one.
    return (ActivityPdfBackupBinding)bind(component, view, R.layout.activity_pdf_backup);
  }
}
