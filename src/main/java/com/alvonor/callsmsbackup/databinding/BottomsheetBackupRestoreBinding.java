/*
 * Gives typed handles on the views of bottomsheet_backup_restore: the title, two cards and the
 * icon and subtitle inside each. The inflate overloads build the view tree and binding in one
 * call, while bind wraps a view already inflated from this layout. Each path reaches the base
 * class with the same layout id. Nothing here is observed, so the fields are fixed references
 * assigned once in the constructor.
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
 * Typed access to bottomsheet_backup_restore, the sheet that offers backup or restore for calls or
 * SMS.
 */
public abstract class BottomsheetBackupRestoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBackup;

  @NonNull
  public final CardView cardRestore;

  @NonNull
  public final ImageView imgBackup;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final TextView txtBackupSubTitle;

  @NonNull
  public final TextView txtRestoreSubtitle;

  @NonNull
  public final TextView txtTitleDialog;

  /**
   * The subclass passes 0 as the observed field count, since the layout has no include or
   * variable.
   */
  protected BottomsheetBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBackup, CardView cardRestore, ImageView imgBackup, ImageView imgRestore,
      TextView txtBackupSubTitle, TextView txtRestoreSubtitle, TextView txtTitleDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackup = cardBackup;
    this.cardRestore = cardRestore;
    this.imgBackup = imgBackup;
    this.imgRestore = imgRestore;
    this.txtBackupSubTitle = txtBackupSubTitle;
    this.txtRestoreSubtitle = txtRestoreSubtitle;
    this.txtTitleDialog = txtTitleDialog;
  }

  /**
   * Fills in the default binding component.
   */
  @NonNull
  public static BottomsheetBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with a parent and false, the
    // parent supplies layout params but the view is not added to it.
    return ViewDataBinding.<BottomsheetBackupRestoreBinding>inflateInternal(inflater, R.layout.bottomsheet_backup_restore, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the returned root is unattached.
   */
  @NonNull
  public static BottomsheetBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetBackupRestoreBinding>inflateInternal(inflater, R.layout.bottomsheet_backup_restore, null, false, component);
  }

  public static BottomsheetBackupRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from bottomsheet_backup_restore, because the layout id chooses the binding
   * class before the cast.
   */
  @Deprecated
  public static BottomsheetBackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetBackupRestoreBinding)bind(component, view, R.layout.bottomsheet_backup_restore);
  }
}
