/*
 * Resolves layout resource ids and view tags into typed binding objects for the app's screens,
 * dialogs, list items and toolbar. A caller passes a root view and the layout resource id it was
 * inflated from. getDataBinder turns that id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks the view's tag against the one tag
 * string expected for that layout, and constructs the matching binding class. getLayoutId runs the
 * other way, from tag string back to resource id, through InnerLayoutIdLookup. convertBrIdToString
 * and collectDependencies fill out the rest of the DataBinderMapper contract.
 */
package com.alvonor.callsmsbackup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.callsmsbackup.databinding.ActivityBackupRestoreBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityCallStatisticViewerBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityCallStatisticsSelectionBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityContactListViewerBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityDisclouserBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityPdfBackupBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityPremiumBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityRestoreBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivitySelectContactDetailsBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivitySelectedContactDetailsSelectionBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivitySelectedContactViewerBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivitySmsstatisticSelectionBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivitySmsstatisticViewerBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppChatReaderBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppGuideBindingImpl;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppToPdfBindingImpl;
import com.alvonor.callsmsbackup.databinding.BottomsheetBackupRestoreBindingImpl;
import com.alvonor.callsmsbackup.databinding.CallLogDetailViewerScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.CallLogDetailsScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogDoneBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogInfoBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogReqestSetDefaultAppBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogRestoreProgressBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogRestoreRequestBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBindingImpl;
import com.alvonor.callsmsbackup.databinding.DialogWaitBindingImpl;
import com.alvonor.callsmsbackup.databinding.ItemContactListBindingImpl;
import com.alvonor.callsmsbackup.databinding.ItemMsgReceiverListBindingImpl;
import com.alvonor.callsmsbackup.databinding.ItemMsgSenderListBindingImpl;
import com.alvonor.callsmsbackup.databinding.ItemSmsListBindingImpl;
import com.alvonor.callsmsbackup.databinding.MainScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.MsgListScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.MsgListViewerScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.SmsactivityScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.SpecificContactLogScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.SplashScreenBindingImpl;
import com.alvonor.callsmsbackup.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, and
 * the lookups only read those tables. Adding a layout takes four matching edits: a new positive
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder,
 * and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 37 without gaps or repeats. They need to be distinct and
   * above zero, because getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as "layout not known
   * here", so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 1;

  private static final int LAYOUT_ACTIVITYCALLSTATISTICVIEWER = 2;

  private static final int LAYOUT_ACTIVITYCALLSTATISTICSSELECTION = 3;

  private static final int LAYOUT_ACTIVITYCONTACTLISTVIEWER = 4;

  private static final int LAYOUT_ACTIVITYDISCLOUSER = 5;

  private static final int LAYOUT_ACTIVITYPDFBACKUP = 6;

  private static final int LAYOUT_ACTIVITYPREMIUM = 7;

  private static final int LAYOUT_ACTIVITYRESTORE = 8;

  private static final int LAYOUT_ACTIVITYSELECTCONTACTDETAILS = 9;

  private static final int LAYOUT_ACTIVITYSELECTEDCONTACTDETAILSSELECTION = 10;

  private static final int LAYOUT_ACTIVITYSELECTEDCONTACTVIEWER = 11;

  private static final int LAYOUT_ACTIVITYSMSSTATISTICSELECTION = 12;

  private static final int LAYOUT_ACTIVITYSMSSTATISTICVIEWER = 13;

  private static final int LAYOUT_ACTIVITYWHATSAPPCHATREADER = 14;

  private static final int LAYOUT_ACTIVITYWHATSAPPGUIDE = 15;

  private static final int LAYOUT_ACTIVITYWHATSAPPTOPDF = 16;

  private static final int LAYOUT_BOTTOMSHEETBACKUPRESTORE = 17;

  private static final int LAYOUT_CALLLOGDETAILVIEWERSCREEN = 18;

  private static final int LAYOUT_CALLLOGDETAILSSCREEN = 19;

  private static final int LAYOUT_DIALOGDONE = 20;

  private static final int LAYOUT_DIALOGINFO = 21;

  private static final int LAYOUT_DIALOGREQESTSETDEFAULTAPP = 22;

  private static final int LAYOUT_DIALOGRESTOREPROGRESS = 23;

  private static final int LAYOUT_DIALOGRESTOREREQUEST = 24;

  private static final int LAYOUT_DIALOGSTOPPROCESS = 25;

  private static final int LAYOUT_DIALOGWAIT = 26;

  private static final int LAYOUT_ITEMCONTACTLIST = 27;

  private static final int LAYOUT_ITEMMSGRECEIVERLIST = 28;

  private static final int LAYOUT_ITEMMSGSENDERLIST = 29;

  private static final int LAYOUT_ITEMSMSLIST = 30;

  private static final int LAYOUT_MAINSCREEN = 31;

  private static final int LAYOUT_MSGLISTSCREEN = 32;

  private static final int LAYOUT_MSGLISTVIEWERSCREEN = 33;

  private static final int LAYOUT_SMSACTIVITYSCREEN = 34;

  private static final int LAYOUT_SPECIFICCONTACTLOGSCREEN = 35;

  private static final int LAYOUT_SPLASHSCREEN = 36;

  /**
   * The highest number, 37, equals the layout count and the initial sizes given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those sizes are only starting
   * capacities, so adding a layout works without changing them.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 37;

  /**
   * Maps a platform layout resource id to its local number. SparseIntArray.get returns 0 for a
   * missing key, which is why the local numbers start at 1. An id from any other layout comes back
   * as 0 and falls through to the null result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Relies on the field above being assigned first, since static initializers run in textual
    // order. Each put pairs one R.layout id with the constant of the same name, and the switch
    // below depends on that pairing: a mismatched pair would send a view to the wrong case, where
    // its tag test would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_backup_restore, LAYOUT_ACTIVITYBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_call_statistic_viewer, LAYOUT_ACTIVITYCALLSTATISTICVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_call_statistics_selection, LAYOUT_ACTIVITYCALLSTATISTICSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_contact_list_viewer, LAYOUT_ACTIVITYCONTACTLISTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_disclouser, LAYOUT_ACTIVITYDISCLOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_pdf_backup, LAYOUT_ACTIVITYPDFBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_select_contact_details, LAYOUT_ACTIVITYSELECTCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_selected_contact_details_selection, LAYOUT_ACTIVITYSELECTEDCONTACTDETAILSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_selected_contact_viewer, LAYOUT_ACTIVITYSELECTEDCONTACTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_smsstatistic_selection, LAYOUT_ACTIVITYSMSSTATISTICSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_smsstatistic_viewer, LAYOUT_ACTIVITYSMSSTATISTICVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_whats_app_chat_reader, LAYOUT_ACTIVITYWHATSAPPCHATREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_whats_app_guide, LAYOUT_ACTIVITYWHATSAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.activity_whats_app_to_pdf, LAYOUT_ACTIVITYWHATSAPPTOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.bottomsheet_backup_restore, LAYOUT_BOTTOMSHEETBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.call_log_detail_viewer_screen, LAYOUT_CALLLOGDETAILVIEWERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.call_log_details_screen, LAYOUT_CALLLOGDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_done, LAYOUT_DIALOGDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_reqest_set_default_app, LAYOUT_DIALOGREQESTSETDEFAULTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_restore_progress, LAYOUT_DIALOGRESTOREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_restore_request, LAYOUT_DIALOGRESTOREREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_stop_process, LAYOUT_DIALOGSTOPPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.dialog_wait, LAYOUT_DIALOGWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.item_msg_receiver_list, LAYOUT_ITEMMSGRECEIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.item_msg_sender_list, LAYOUT_ITEMMSGSENDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.item_sms_list, LAYOUT_ITEMSMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.main_screen, LAYOUT_MAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.msg_list_screen, LAYOUT_MSGLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.msg_list_viewer_screen, LAYOUT_MSGLISTVIEWERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.smsactivity_screen, LAYOUT_SMSACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.specific_contact_log_screen, LAYOUT_SPECIFICCONTACTLOGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvonor.callsmsbackup.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Binds one root view and caches nothing, so each successful call constructs a fresh object from
   * the given component and view. It returns null when layoutId is not among the 37 layouts listed
   * here. It throws when the view has no tag, or has a tag that doesn't match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into a number from 1 to 37, or 0 if it is unknown. For example,
    // passing R.layout.dialog_wait yields 26, which selects the dialog_wait case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips every check, including the tag check, so an unknown layout with an untagged view
    // returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, and a null tag throws a
      // RuntimeException before any switch case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 37 has a case, and every case either returns or throws.
      // Control therefore reaches the final null only for unknown layouts; there is no default
      // branch.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_backup_restore gives 1 above. A view tagged
        // "layout/activity_backup_restore_0" yields an ActivityBackupRestoreBindingImpl, while any
        // other tag, such as the one for dialog_done, throws.
        case  LAYOUT_ACTIVITYBACKUPRESTORE: {
          // The literal is the receiver of equals, so a tag that isn't a String simply fails the
          // comparison instead of causing a ClassCastException. The match is exact, so any
          // difference in case or suffix fails as well.
          if ("layout/activity_backup_restore_0".equals(tag)) {
            return new ActivityBackupRestoreBindingImpl(component, view);
          }
          // The message embeds the received tag by string concatenation, which uses the tag's
          // toString.
          throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSTATISTICVIEWER: {
          if ("layout/activity_call_statistic_viewer_0".equals(tag)) {
            return new ActivityCallStatisticViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_statistic_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSTATISTICSSELECTION: {
          if ("layout/activity_call_statistics_selection_0".equals(tag)) {
            return new ActivityCallStatisticsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_statistics_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLISTVIEWER: {
          if ("layout/activity_contact_list_viewer_0".equals(tag)) {
            return new ActivityContactListViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLOUSER: {
          if ("layout/activity_disclouser_0".equals(tag)) {
            return new ActivityDisclouserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclouser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFBACKUP: {
          if ("layout/activity_pdf_backup_0".equals(tag)) {
            return new ActivityPdfBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTACTDETAILS: {
          if ("layout/activity_select_contact_details_0".equals(tag)) {
            return new ActivitySelectContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDCONTACTDETAILSSELECTION: {
          if ("layout/activity_selected_contact_details_selection_0".equals(tag)) {
            return new ActivitySelectedContactDetailsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_contact_details_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDCONTACTVIEWER: {
          if ("layout/activity_selected_contact_viewer_0".equals(tag)) {
            return new ActivitySelectedContactViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_contact_viewer is invalid. Received: " + tag);
        }
        // The SMS statistic selection and viewer layouts sit in consecutive cases with nearly
        // identical tags. Each case accepts only its own string, so swapping their two puts in the
        // lookup table would make both throw.
        case  LAYOUT_ACTIVITYSMSSTATISTICSELECTION: {
          if ("layout/activity_smsstatistic_selection_0".equals(tag)) {
            return new ActivitySmsstatisticSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smsstatistic_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSSTATISTICVIEWER: {
          if ("layout/activity_smsstatistic_viewer_0".equals(tag)) {
            return new ActivitySmsstatisticViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smsstatistic_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPPCHATREADER: {
          if ("layout/activity_whats_app_chat_reader_0".equals(tag)) {
            return new ActivityWhatsAppChatReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whats_app_chat_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPPGUIDE: {
          if ("layout/activity_whats_app_guide_0".equals(tag)) {
            return new ActivityWhatsAppGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whats_app_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPPTOPDF: {
          if ("layout/activity_whats_app_to_pdf_0".equals(tag)) {
            return new ActivityWhatsAppToPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whats_app_to_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBACKUPRESTORE: {
          if ("layout/bottomsheet_backup_restore_0".equals(tag)) {
            return new BottomsheetBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_backup_restore is invalid. Received: " + tag);
        }
        // call_log_detail_viewer_screen here and call_log_details_screen in the next case are
        // distinct layouts with separate tags and binding classes, and a view from one fails the
        // other's tag test.
        case  LAYOUT_CALLLOGDETAILVIEWERSCREEN: {
          if ("layout/call_log_detail_viewer_screen_0".equals(tag)) {
            return new CallLogDetailViewerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_detail_viewer_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLOGDETAILSSCREEN: {
          if ("layout/call_log_details_screen_0".equals(tag)) {
            return new CallLogDetailsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDONE: {
          if ("layout/dialog_done_0".equals(tag)) {
            return new DialogDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_done is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQESTSETDEFAULTAPP: {
          if ("layout/dialog_reqest_set_default_app_0".equals(tag)) {
            return new DialogReqestSetDefaultAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reqest_set_default_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTOREPROGRESS: {
          if ("layout/dialog_restore_progress_0".equals(tag)) {
            return new DialogRestoreProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTOREREQUEST: {
          if ("layout/dialog_restore_request_0".equals(tag)) {
            return new DialogRestoreRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOPPROCESS: {
          if ("layout/dialog_stop_process_0".equals(tag)) {
            return new DialogStopProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stop_process is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAIT: {
          if ("layout/dialog_wait_0".equals(tag)) {
            return new DialogWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLIST: {
          if ("layout/item_contact_list_0".equals(tag)) {
            return new ItemContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
        }
        // The receiver and sender message items are bound by separate classes, and a view inflated
        // from one layout id must carry that same layout's tag.
        case  LAYOUT_ITEMMSGRECEIVERLIST: {
          if ("layout/item_msg_receiver_list_0".equals(tag)) {
            return new ItemMsgReceiverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_receiver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGSENDERLIST: {
          if ("layout/item_msg_sender_list_0".equals(tag)) {
            return new ItemMsgSenderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_sender_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMSLIST: {
          if ("layout/item_sms_list_0".equals(tag)) {
            return new ItemSmsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sms_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSCREEN: {
          if ("layout/main_screen_0".equals(tag)) {
            return new MainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGLISTSCREEN: {
          if ("layout/msg_list_screen_0".equals(tag)) {
            return new MsgListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_list_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGLISTVIEWERSCREEN: {
          if ("layout/msg_list_viewer_screen_0".equals(tag)) {
            return new MsgListViewerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_list_viewer_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSACTIVITYSCREEN: {
          if ("layout/smsactivity_screen_0".equals(tag)) {
            return new SmsactivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smsactivity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIFICCONTACTLOGSCREEN: {
          if ("layout/specific_contact_log_screen_0".equals(tag)) {
            return new SpecificContactLogScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specific_contact_log_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHSCREEN: {
          if ("layout/splash_screen_0".equals(tag)) {
            return new SplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
        }
        // This is the last case, local number 37; a new layout's case would follow it with the
        // next number.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP, so the caller
    // receives null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and, for a known layout, checks
   * only that the first view carries a tag. None of the 37 layouts has a case here, so every call
   * that doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below against a null array and against an index out of bounds on an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means unknown and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, the inverse of the tag test in
   * getDataBinder. It returns 0 for a null tag or for any string absent from InnerLayoutIdLookup,
   * so 0 serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before touching InnerLayoutIdLookup, so a null tag returns 0 without initializing
    // that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, which fills the map
    // once. Example: "layout/main_screen_0" gives R.layout.main_screen, while
    // "layout/main_screen_1" is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly for a missing key
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable-property id. Only id 0 is known, named "_all". SparseArray.get returns null
   * for any other id, and that null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list on each call. The one entry is a new instance of the
   * DataBinderMapperImpl in androidx.databinding.library.baseAdapters. The fully qualified name is
   * required because its simple name is the same as this class's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for convertBrIdToString in its own nested class. Java initializes a
   * nested class only when it is first accessed, so the table is built on first use of sKeys
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all", and this is the table's only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, built lazily in the same way as InnerBrLookup. Its
   * keys must match, character for character, the literals tested in getDataBinder, or the two
   * methods will disagree about which tags exist.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id. The 37 entries pair one for one with the puts into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_backup_restore_0", com.alvonor.callsmsbackup.R.layout.activity_backup_restore);
      sKeys.put("layout/activity_call_statistic_viewer_0", com.alvonor.callsmsbackup.R.layout.activity_call_statistic_viewer);
      sKeys.put("layout/activity_call_statistics_selection_0", com.alvonor.callsmsbackup.R.layout.activity_call_statistics_selection);
      sKeys.put("layout/activity_contact_list_viewer_0", com.alvonor.callsmsbackup.R.layout.activity_contact_list_viewer);
      sKeys.put("layout/activity_disclouser_0", com.alvonor.callsmsbackup.R.layout.activity_disclouser);
      sKeys.put("layout/activity_pdf_backup_0", com.alvonor.callsmsbackup.R.layout.activity_pdf_backup);
      sKeys.put("layout/activity_premium_0", com.alvonor.callsmsbackup.R.layout.activity_premium);
      sKeys.put("layout/activity_restore_0", com.alvonor.callsmsbackup.R.layout.activity_restore);
      sKeys.put("layout/activity_select_contact_details_0", com.alvonor.callsmsbackup.R.layout.activity_select_contact_details);
      sKeys.put("layout/activity_selected_contact_details_selection_0", com.alvonor.callsmsbackup.R.layout.activity_selected_contact_details_selection);
      sKeys.put("layout/activity_selected_contact_viewer_0", com.alvonor.callsmsbackup.R.layout.activity_selected_contact_viewer);
      sKeys.put("layout/activity_smsstatistic_selection_0", com.alvonor.callsmsbackup.R.layout.activity_smsstatistic_selection);
      sKeys.put("layout/activity_smsstatistic_viewer_0", com.alvonor.callsmsbackup.R.layout.activity_smsstatistic_viewer);
      sKeys.put("layout/activity_whats_app_chat_reader_0", com.alvonor.callsmsbackup.R.layout.activity_whats_app_chat_reader);
      sKeys.put("layout/activity_whats_app_guide_0", com.alvonor.callsmsbackup.R.layout.activity_whats_app_guide);
      sKeys.put("layout/activity_whats_app_to_pdf_0", com.alvonor.callsmsbackup.R.layout.activity_whats_app_to_pdf);
      sKeys.put("layout/bottomsheet_backup_restore_0", com.alvonor.callsmsbackup.R.layout.bottomsheet_backup_restore);
      sKeys.put("layout/call_log_detail_viewer_screen_0", com.alvonor.callsmsbackup.R.layout.call_log_detail_viewer_screen);
      sKeys.put("layout/call_log_details_screen_0", com.alvonor.callsmsbackup.R.layout.call_log_details_screen);
      sKeys.put("layout/dialog_done_0", com.alvonor.callsmsbackup.R.layout.dialog_done);
      sKeys.put("layout/dialog_info_0", com.alvonor.callsmsbackup.R.layout.dialog_info);
      sKeys.put("layout/dialog_reqest_set_default_app_0", com.alvonor.callsmsbackup.R.layout.dialog_reqest_set_default_app);
      sKeys.put("layout/dialog_restore_progress_0", com.alvonor.callsmsbackup.R.layout.dialog_restore_progress);
      sKeys.put("layout/dialog_restore_request_0", com.alvonor.callsmsbackup.R.layout.dialog_restore_request);
      sKeys.put("layout/dialog_stop_process_0", com.alvonor.callsmsbackup.R.layout.dialog_stop_process);
      sKeys.put("layout/dialog_wait_0", com.alvonor.callsmsbackup.R.layout.dialog_wait);
      sKeys.put("layout/item_contact_list_0", com.alvonor.callsmsbackup.R.layout.item_contact_list);
      sKeys.put("layout/item_msg_receiver_list_0", com.alvonor.callsmsbackup.R.layout.item_msg_receiver_list);
      sKeys.put("layout/item_msg_sender_list_0", com.alvonor.callsmsbackup.R.layout.item_msg_sender_list);
      sKeys.put("layout/item_sms_list_0", com.alvonor.callsmsbackup.R.layout.item_sms_list);
      sKeys.put("layout/main_screen_0", com.alvonor.callsmsbackup.R.layout.main_screen);
      sKeys.put("layout/msg_list_screen_0", com.alvonor.callsmsbackup.R.layout.msg_list_screen);
      sKeys.put("layout/msg_list_viewer_screen_0", com.alvonor.callsmsbackup.R.layout.msg_list_viewer_screen);
      sKeys.put("layout/smsactivity_screen_0", com.alvonor.callsmsbackup.R.layout.smsactivity_screen);
      sKeys.put("layout/specific_contact_log_screen_0", com.alvonor.callsmsbackup.R.layout.specific_contact_log_screen);
      sKeys.put("layout/splash_screen_0", com.alvonor.callsmsbackup.R.layout.splash_screen);
      // This is the last entry. A new layout needs its tag added here as well as in the switch and
      // in the id table.
      sKeys.put("layout/toolbar_layout_0", com.alvonor.callsmsbackup.R.layout.toolbar_layout);
    }
  }
}
