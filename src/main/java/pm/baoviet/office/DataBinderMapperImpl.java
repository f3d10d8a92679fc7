/*
 * Turns a layout id and an inflated root view into the matching binding object, and also answers
 * the reverse lookups from tag strings to layout ids and from bindable-property numbers to names.
 * A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a compact local number
 * from 1 to 183. getDataBinder resolves numbers 1 to 50 in its own switch and passes larger
 * numbers, in blocks of 50, to three helper methods. Every branch requires the root view's tag to
 * equal one exact string before it constructs the binding, and throws otherwise. Two nested lookup
 * classes hold the string tables for getLayoutId and convertBrIdToString.
 */
package pm.baoviet.office;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pm.baoviet.office.databinding.ActivityAboutBindingImpl;
import pm.baoviet.office.databinding.ActivityAccountBindingImpl;
import pm.baoviet.office.databinding.ActivityAssignBindingImpl;
import pm.baoviet.office.databinding.ActivityAssignGroupBindingImpl;
import pm.baoviet.office.databinding.ActivityChatBindingImpl;
import pm.baoviet.office.databinding.ActivityCheckInBindingImpl;
import pm.baoviet.office.databinding.ActivityCreatePasswordBindingImpl;
import pm.baoviet.office.databinding.ActivityCreateProposalBindingImpl;
import pm.baoviet.office.databinding.ActivityCreateStatementBindingImpl;
import pm.baoviet.office.databinding.ActivityDemoBindingImpl;
import pm.baoviet.office.databinding.ActivityDestinationBindingImpl;
import pm.baoviet.office.databinding.ActivityDetailStatement2BindingImpl;
import pm.baoviet.office.databinding.ActivityDetailStatementBindingImpl;
import pm.baoviet.office.databinding.ActivityDetailTaskBindingImpl;
import pm.baoviet.office.databinding.ActivityGroupContactBindingImpl;
import pm.baoviet.office.databinding.ActivityJobCalendarBindingImpl;
import pm.baoviet.office.databinding.ActivityLoginBindingImpl;
import pm.baoviet.office.databinding.ActivityMainBindingImpl;
import pm.baoviet.office.databinding.ActivityManualBindingImpl;
import pm.baoviet.office.databinding.ActivityNotiBindingImpl;
import pm.baoviet.office.databinding.ActivityParcelBindingImpl;
import pm.baoviet.office.databinding.ActivityPaymentBindingImpl;
import pm.baoviet.office.databinding.ActivityProvisionBindingImpl;
import pm.baoviet.office.databinding.ActivityReportBindingImpl;
import pm.baoviet.office.databinding.ActivityReportMainBindingImpl;
import pm.baoviet.office.databinding.ActivityScanCodeBindingImpl;
import pm.baoviet.office.databinding.ActivitySettingBindingImpl;
import pm.baoviet.office.databinding.ActivitySplashBindingImpl;
import pm.baoviet.office.databinding.ActivityStatementBindingImpl;
import pm.baoviet.office.databinding.ActivityTaskBindingImpl;
import pm.baoviet.office.databinding.ActivityTaskGroupBindingImpl;
import pm.baoviet.office.databinding.ActivityTimekeepingHistoryBindingImpl;
import pm.baoviet.office.databinding.ActivityUpdateInfoBindingImpl;
import pm.baoviet.office.databinding.ApproveReportHistoryDialogBindingImpl;
import pm.baoviet.office.databinding.CanBoChoYKienBindingImpl;
import pm.baoviet.office.databinding.CanBoReportDialogBindingImpl;
import pm.baoviet.office.databinding.ChoiceDateDialogBindingImpl;
import pm.baoviet.office.databinding.ConfirmDialogBindingImpl;
import pm.baoviet.office.databinding.DialogAlertBindingImpl;
import pm.baoviet.office.databinding.DialogContinueApprovalBindingImpl;
import pm.baoviet.office.databinding.DialogDatePickerBindingImpl;
import pm.baoviet.office.databinding.DialogDateTimePickerBindingImpl;
import pm.baoviet.office.databinding.DialogEditMessageBindingImpl;
import pm.baoviet.office.databinding.DialogImageOptionBindingImpl;
import pm.baoviet.office.databinding.DialogSearchUserBindingImpl;
import pm.baoviet.office.databinding.DialogShowImageBindingImpl;
import pm.baoviet.office.databinding.DialogTimePickerBindingImpl;
import pm.baoviet.office.databinding.EvaluationDialogBindingImpl;
import pm.baoviet.office.databinding.ForgotPasswordDialogBindingImpl;
import pm.baoviet.office.databinding.FragmentAccountBindingImpl;
import pm.baoviet.office.databinding.FragmentAddPeopleBindingImpl;
import pm.baoviet.office.databinding.FragmentAddTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentAllDepartmentStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentApprovalBindingImpl;
import pm.baoviet.office.databinding.FragmentApprovalOpinionBindingImpl;
import pm.baoviet.office.databinding.FragmentApproveBindingImpl;
import pm.baoviet.office.databinding.FragmentAwaitingStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentBasicInforBindingImpl;
import pm.baoviet.office.databinding.FragmentBenefitBindingImpl;
import pm.baoviet.office.databinding.FragmentBillBindingImpl;
import pm.baoviet.office.databinding.FragmentCalendarBindingImpl;
import pm.baoviet.office.databinding.FragmentCalendarHomeBindingImpl;
import pm.baoviet.office.databinding.FragmentCameraCheckinBindingImpl;
import pm.baoviet.office.databinding.FragmentChangePasswordBindingImpl;
import pm.baoviet.office.databinding.FragmentCheckAccountBindingImpl;
import pm.baoviet.office.databinding.FragmentCheckinLocationBindingImpl;
import pm.baoviet.office.databinding.FragmentCombineDepartmentStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentContentProgressBindingImpl;
import pm.baoviet.office.databinding.FragmentCreateGroupContactBindingImpl;
import pm.baoviet.office.databinding.FragmentCreateNewGroupBindingImpl;
import pm.baoviet.office.databinding.FragmentCreateProposalBindingImpl;
import pm.baoviet.office.databinding.FragmentCreateStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentCreateSurveysBindingImpl;
import pm.baoviet.office.databinding.FragmentDayHolderBindingImpl;
import pm.baoviet.office.databinding.FragmentDestinationBindingImpl;
import pm.baoviet.office.databinding.FragmentDetailJobBindingImpl;
import pm.baoviet.office.databinding.FragmentDetailMyTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentDetailNotiBindingImpl;
import pm.baoviet.office.databinding.FragmentDetailSplitBindingImpl;
import pm.baoviet.office.databinding.FragmentDetailStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentDoSurveyBindingImpl;
import pm.baoviet.office.databinding.FragmentEditCopyBindingImpl;
import pm.baoviet.office.databinding.FragmentEditOpinionBindingImpl;
import pm.baoviet.office.databinding.FragmentEditSplitBindingImpl;
import pm.baoviet.office.databinding.FragmentExchangeBindingImpl;
import pm.baoviet.office.databinding.FragmentFilterReportBindingImpl;
import pm.baoviet.office.databinding.FragmentFilterSplitBindingImpl;
import pm.baoviet.office.databinding.FragmentForwardBindingImpl;
import pm.baoviet.office.databinding.FragmentGridViewBindingImpl;
import pm.baoviet.office.databinding.FragmentGridViewDocumentBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupContactListBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupInfoBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupSplitBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupTaskListBindingImpl;
import pm.baoviet.office.databinding.FragmentGroupTaskTreeBindingImpl;
import pm.baoviet.office.databinding.FragmentHandingOverBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryApprovalBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryOpinionBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryOpinionDemoBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryProgressBindingImpl;
import pm.baoviet.office.databinding.FragmentHistoryReportBindingImpl;
import pm.baoviet.office.databinding.FragmentHistorySurveyBindingImpl;
import pm.baoviet.office.databinding.FragmentHomeBindingImpl;
import pm.baoviet.office.databinding.FragmentInvitationBindingImpl;
import pm.baoviet.office.databinding.FragmentItemSyncDetailBindingImpl;
import pm.baoviet.office.databinding.FragmentJobBindingImpl;
import pm.baoviet.office.databinding.FragmentLeftMenuBindingImpl;
import pm.baoviet.office.databinding.FragmentListViewAttachFileBindingImpl;
import pm.baoviet.office.databinding.FragmentLoginBindingImpl;
import pm.baoviet.office.databinding.FragmentMainBindingImpl;
import pm.baoviet.office.databinding.FragmentMemberListBindingImpl;
import pm.baoviet.office.databinding.FragmentMonthBindingImpl;
import pm.baoviet.office.databinding.FragmentMonthHolderBindingImpl;
import pm.baoviet.office.databinding.FragmentNewOpinionBindingImpl;
import pm.baoviet.office.databinding.FragmentNotiBindingImpl;
import pm.baoviet.office.databinding.FragmentOptionBindingImpl;
import pm.baoviet.office.databinding.FragmentParallelSerialBindingImpl;
import pm.baoviet.office.databinding.FragmentParcelBindingImpl;
import pm.baoviet.office.databinding.FragmentParcelListBindingImpl;
import pm.baoviet.office.databinding.FragmentPayBindingImpl;
import pm.baoviet.office.databinding.FragmentPaymentBindingImpl;
import pm.baoviet.office.databinding.FragmentPlanTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentPreviewAllBindingImpl;
import pm.baoviet.office.databinding.FragmentPreviewPdfBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalAdvanceBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalBeneficiaryBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalBillBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalContentBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalPaymentBindingImpl;
import pm.baoviet.office.databinding.FragmentProposalSubmissionBindingImpl;
import pm.baoviet.office.databinding.FragmentReferSurveyBindingImpl;
import pm.baoviet.office.databinding.FragmentReportBindingImpl;
import pm.baoviet.office.databinding.FragmentReportMainBindingImpl;
import pm.baoviet.office.databinding.FragmentReportTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentRoomChatBindingImpl;
import pm.baoviet.office.databinding.FragmentScheduleHolderBindingImpl;
import pm.baoviet.office.databinding.FragmentScreenUrlBindingImpl;
import pm.baoviet.office.databinding.FragmentSelectLocationBindingImpl;
import pm.baoviet.office.databinding.FragmentSetNameGroupBindingImpl;
import pm.baoviet.office.databinding.FragmentSetPlanBindingImpl;
import pm.baoviet.office.databinding.FragmentSettingBindingImpl;
import pm.baoviet.office.databinding.FragmentSettingHomeScreenBindingImpl;
import pm.baoviet.office.databinding.FragmentSettingNotificationBindingImpl;
import pm.baoviet.office.databinding.FragmentSettingRemindBindingImpl;
import pm.baoviet.office.databinding.FragmentSettingTaskTypeBindingImpl;
import pm.baoviet.office.databinding.FragmentSplitBindingImpl;
import pm.baoviet.office.databinding.FragmentStatementBindingImpl;
import pm.baoviet.office.databinding.FragmentStatementViewpagerBindingImpl;
import pm.baoviet.office.databinding.FragmentSynthesizeCommentsBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskDetailBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskGroupBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskListBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskPersonalBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskProgressBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskReceiveBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskSendBindingImpl;
import pm.baoviet.office.databinding.FragmentTaskStorageBindingImpl;
import pm.baoviet.office.databinding.FragmentTimekeepingBindingImpl;
import pm.baoviet.office.databinding.FragmentTimekeepingDetailBindingImpl;
import pm.baoviet.office.databinding.FragmentTradeTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentTransferBindingImpl;
import pm.baoviet.office.databinding.FragmentTransferTaskInGroupBindingImpl;
import pm.baoviet.office.databinding.FragmentUpdateProgressBindingImpl;
import pm.baoviet.office.databinding.FragmentUpdateProgressGroupTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentViewFileDocumentBindingImpl;
import pm.baoviet.office.databinding.FragmentViewImageBindingImpl;
import pm.baoviet.office.databinding.FragmentViewTaskBindingImpl;
import pm.baoviet.office.databinding.FragmentWeekHolderBindingImpl;
import pm.baoviet.office.databinding.FragmentYearBindingImpl;
import pm.baoviet.office.databinding.FragmentYearHolderBindingImpl;
import pm.baoviet.office.databinding.InfoDialogBindingImpl;
import pm.baoviet.office.databinding.ItemHistoryApprovalOpinionBindingImpl;
import pm.baoviet.office.databinding.ItemToolbarBindingImpl;
import pm.baoviet.office.databinding.LanhDaoApproveDialogBindingImpl;
import pm.baoviet.office.databinding.MemberListDialogBindingImpl;
import pm.baoviet.office.databinding.MultiselectDialogBindingImpl;
import pm.baoviet.office.databinding.MultiselectExecutorDialogBindingImpl;
import pm.baoviet.office.databinding.MultiselectExecutorWindowBindingImpl;
import pm.baoviet.office.databinding.OtpDialogBindingImpl;
import pm.baoviet.office.databinding.PermissionUserDialogBindingImpl;
import pm.baoviet.office.databinding.PlanDialogBindingImpl;

/**
 * DataBinderMapperImpl keeps four tables that must agree with one another: the LAYOUT_ constants,
 * the INTERNAL_LAYOUT_ID_LOOKUP entries, the switch cases in getDataBinder and its helpers, and
 * the InnerLayoutIdLookup tag map. Adding a layout means adding one entry to each of the four. If
 * a layout is not registered in INTERNAL_LAYOUT_ID_LOOKUP, getDataBinder returns null for it. If a
 * registered number has no switch case, the result is also null, because control falls out of the
 * switch to a final return null. The class has no instance fields, so all of its state is static
 * and is filled once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads that 0 as "not one of these layouts". The constants run from 1
   * to 183 in ascending order of their layout names: activity_about is 1 and plan_dialog is 183.
   * The value also decides which method builds the binding. Numbers up to 50 are handled inline,
   * and for larger numbers (value - 1) / 50 picks the helper.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYASSIGN = 3;

  private static final int LAYOUT_ACTIVITYASSIGNGROUP = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHECKIN = 6;

  private static final int LAYOUT_ACTIVITYCREATEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCREATEPROPOSAL = 8;

  private static final int LAYOUT_ACTIVITYCREATESTATEMENT = 9;

  private static final int LAYOUT_ACTIVITYDEMO = 10;

  private static final int LAYOUT_ACTIVITYDESTINATION = 11;

  private static final int LAYOUT_ACTIVITYDETAILSTATEMENT = 12;

  /**
   * This constant belongs to the layout named activity_detail_statement_2. The "_2" is part of the
   * layout name, so the name sorts straight after activity_detail_statement, which is 12. The
   * expected tag for this layout becomes "layout/activity_detail_statement_2_0", with the "_0"
   * appended after the name's own suffix.
   */
  private static final int LAYOUT_ACTIVITYDETAILSTATEMENT2 = 13;

  private static final int LAYOUT_ACTIVITYDETAILTASK = 14;

  private static final int LAYOUT_ACTIVITYGROUPCONTACT = 15;

  private static final int LAYOUT_ACTIVITYJOBCALENDAR = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMANUAL = 19;

  private static final int LAYOUT_ACTIVITYNOTI = 20;

  private static final int LAYOUT_ACTIVITYPARCEL = 21;

  private static final int LAYOUT_ACTIVITYPAYMENT = 22;

  private static final int LAYOUT_ACTIVITYPROVISION = 23;

  private static final int LAYOUT_ACTIVITYREPORT = 24;

  private static final int LAYOUT_ACTIVITYREPORTMAIN = 25;

  private static final int LAYOUT_ACTIVITYSCANCODE = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSTATEMENT = 29;

  private static final int LAYOUT_ACTIVITYTASK = 30;

  private static final int LAYOUT_ACTIVITYTASKGROUP = 31;

  private static final int LAYOUT_ACTIVITYTIMEKEEPINGHISTORY = 32;

  private static final int LAYOUT_ACTIVITYUPDATEINFO = 33;

  /**
   * From here on the constants keep the same name ordering across layout kinds. Dialog and item
   * layouts such as approve_report_history_dialog (34) therefore sit between the activity_ and
   * fragment_ layouts rather than forming a group of their own. A number says nothing about
   * whether its layout is an activity, a dialog or a fragment. It only fixes which switch or
   * helper holds that layout's case.
   */
  private static final int LAYOUT_APPROVEREPORTHISTORYDIALOG = 34;

  private static final int LAYOUT_CANBOCHOYKIEN = 35;

  private static final int LAYOUT_CANBOREPORTDIALOG = 36;

  private static final int LAYOUT_CHOICEDATEDIALOG = 37;

  private static final int LAYOUT_CONFIRMDIALOG = 38;

  private static final int LAYOUT_DIALOGALERT = 39;

  private static final int LAYOUT_DIALOGCONTINUEAPPROVAL = 40;

  private static final int LAYOUT_DIALOGDATEPICKER = 41;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 42;

  private static final int LAYOUT_DIALOGEDITMESSAGE = 43;

  private static final int LAYOUT_DIALOGIMAGEOPTION = 44;

  private static final int LAYOUT_DIALOGSEARCHUSER = 45;

  private static final int LAYOUT_DIALOGSHOWIMAGE = 46;

  private static final int LAYOUT_DIALOGTIMEPICKER = 47;

  private static final int LAYOUT_EVALUATIONDIALOG = 48;

  private static final int LAYOUT_FORGOTPASSWORDDIALOG = 49;

  /**
   * 50 is the last number handled directly by the first switch in getDataBinder. Every number from
   * 1 to 50 has an inline case there, and each of those cases returns or throws. Layouts numbered
   * 1 to 50 therefore never reach the index dispatch below the switch, even though (50 - 1) / 50
   * would give index 0.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 is 1.
   * Inserting a layout earlier in this sorted list renumbers every constant after it and can push
   * a layout across a block boundary of 50. When that happens, its case must move to the helper
   * that matches its new number, or the lookup returns null.
   */
  private static final int LAYOUT_FRAGMENTADDPEOPLE = 51;

  private static final int LAYOUT_FRAGMENTADDTASK = 52;

  private static final int LAYOUT_FRAGMENTALLDEPARTMENTSTATEMENT = 53;

  private static final int LAYOUT_FRAGMENTAPPROVAL = 54;

  private static final int LAYOUT_FRAGMENTAPPROVALOPINION = 55;

  private static final int LAYOUT_FRAGMENTAPPROVE = 56;

  private static final int LAYOUT_FRAGMENTAWAITINGSTATEMENT = 57;

  private static final int LAYOUT_FRAGMENTBASICINFOR = 58;

  private static final int LAYOUT_FRAGMENTBENEFIT = 59;

  private static final int LAYOUT_FRAGMENTBILL = 60;

  private static final int LAYOUT_FRAGMENTCALENDAR = 61;

  private static final int LAYOUT_FRAGMENTCALENDARHOME = 62;

  private static final int LAYOUT_FRAGMENTCAMERACHECKIN = 63;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 64;

  private static final int LAYOUT_FRAGMENTCHECKACCOUNT = 65;

  private static final int LAYOUT_FRAGMENTCHECKINLOCATION = 66;

  private static final int LAYOUT_FRAGMENTCOMBINEDEPARTMENTSTATEMENT = 67;

  private static final int LAYOUT_FRAGMENTCONTENTPROGRESS = 68;

  private static final int LAYOUT_FRAGMENTCREATEGROUPCONTACT = 69;

  private static final int LAYOUT_FRAGMENTCREATENEWGROUP = 70;

  private static final int LAYOUT_FRAGMENTCREATEPROPOSAL = 71;

  private static final int LAYOUT_FRAGMENTCREATESTATEMENT = 72;

  private static final int LAYOUT_FRAGMENTCREATESURVEYS = 73;

  private static final int LAYOUT_FRAGMENTDAYHOLDER = 74;

  private static final int LAYOUT_FRAGMENTDESTINATION = 75;

  private static final int LAYOUT_FRAGMENTDETAILJOB = 76;

  private static final int LAYOUT_FRAGMENTDETAILMYTASK = 77;

  private static final int LAYOUT_FRAGMENTDETAILNOTI = 78;

  private static final int LAYOUT_FRAGMENTDETAILSPLIT = 79;

  private static final int LAYOUT_FRAGMENTDETAILSTATEMENT = 80;

  private static final int LAYOUT_FRAGMENTDOSURVEY = 81;

  private static final int LAYOUT_FRAGMENTEDITCOPY = 82;

  private static final int LAYOUT_FRAGMENTEDITOPINION = 83;

  private static final int LAYOUT_FRAGMENTEDITSPLIT = 84;

  private static final int LAYOUT_FRAGMENTEXCHANGE = 85;

  private static final int LAYOUT_FRAGMENTFILTERREPORT = 86;

  private static final int LAYOUT_FRAGMENTFILTERSPLIT = 87;

  private static final int LAYOUT_FRAGMENTFORWARD = 88;

  private static final int LAYOUT_FRAGMENTGRIDVIEW = 89;

  private static final int LAYOUT_FRAGMENTGRIDVIEWDOCUMENT = 90;

  private static final int LAYOUT_FRAGMENTGROUPCONTACTLIST = 91;

  private static final int LAYOUT_FRAGMENTGROUPINFO = 92;

  private static final int LAYOUT_FRAGMENTGROUPSPLIT = 93;

  private static final int LAYOUT_FRAGMENTGROUPSTATEMENT = 94;

  private static final int LAYOUT_FRAGMENTGROUPTASKLIST = 95;

  private static final int LAYOUT_FRAGMENTGROUPTASKTREE = 96;

  private static final int LAYOUT_FRAGMENTHANDINGOVER = 97;

  /**
   * fragment_history (98) comes before fragment_history_approval (99) because a name that is a
   * prefix of another sorts first. The same rule places fragment_grid_view before
   * fragment_grid_view_document and fragment_pay before fragment_payment.
   */
  private static final int LAYOUT_FRAGMENTHISTORY = 98;

  private static final int LAYOUT_FRAGMENTHISTORYAPPROVAL = 99;

  /**
   * 100 is the last number of the second block. (100 - 1) / 50 is 99 / 50, which is 1 under
   * integer division, so fragment_history_opinion is still handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTHISTORYOPINION = 100;

  /**
   * 101 opens the third block, since (101 - 1) / 50 is exactly 2. fragment_history_opinion_demo
   * therefore goes to internalGetViewDataBinding2, although its name sits right next to
   * fragment_history_opinion at 100. Neighbouring names can land in different helpers.
   */
  private static final int LAYOUT_FRAGMENTHISTORYOPINIONDEMO = 101;

  private static final int LAYOUT_FRAGMENTHISTORYPROGRESS = 102;

  private static final int LAYOUT_FRAGMENTHISTORYREPORT = 103;

  private static final int LAYOUT_FRAGMENTHISTORYSURVEY = 104;

  private static final int LAYOUT_FRAGMENTHOME = 105;

  private static final int LAYOUT_FRAGMENTINVITATION = 106;

  private static final int LAYOUT_FRAGMENTITEMSYNCDETAIL = 107;

  private static final int LAYOUT_FRAGMENTJOB = 108;

  private static final int LAYOUT_FRAGMENTLEFTMENU = 109;

  private static final int LAYOUT_FRAGMENTLISTVIEWATTACHFILE = 110;

  private static final int LAYOUT_FRAGMENTLOGIN = 111;

  private static final int LAYOUT_FRAGMENTMAIN = 112;

  private static final int LAYOUT_FRAGMENTMEMBERLIST = 113;

  private static final int LAYOUT_FRAGMENTMONTH = 114;

  private static final int LAYOUT_FRAGMENTMONTHHOLDER = 115;

  private static final int LAYOUT_FRAGMENTNEWOPINION = 116;

  private static final int LAYOUT_FRAGMENTNOTI = 117;

  private static final int LAYOUT_FRAGMENTOPTION = 118;

  private static final int LAYOUT_FRAGMENTPARALLELSERIAL = 119;

  private static final int LAYOUT_FRAGMENTPARCEL = 120;

  private static final int LAYOUT_FRAGMENTPARCELLIST = 121;

  private static final int LAYOUT_FRAGMENTPAY = 122;

  private static final int LAYOUT_FRAGMENTPAYMENT = 123;

  private static final int LAYOUT_FRAGMENTPLANTASK = 124;

  private static final int LAYOUT_FRAGMENTPREVIEWALL = 125;

  private static final int LAYOUT_FRAGMENTPREVIEWPDF = 126;

  private static final int LAYOUT_FRAGMENTPROPOSALADVANCE = 127;

  private static final int LAYOUT_FRAGMENTPROPOSALBENEFICIARY = 128;

  private static final int LAYOUT_FRAGMENTPROPOSALBILL = 129;

  private static final int LAYOUT_FRAGMENTPROPOSALCONTENT = 130;

  private static final int LAYOUT_FRAGMENTPROPOSALPAYMENT = 131;

  private static final int LAYOUT_FRAGMENTPROPOSALSUBMISSION = 132;

  private static final int LAYOUT_FRAGMENTREFERSURVEY = 133;

  private static final int LAYOUT_FRAGMENTREPORT = 134;

  private static final int LAYOUT_FRAGMENTREPORTMAIN = 135;

  private static final int LAYOUT_FRAGMENTREPORTTASK = 136;

  private static final int LAYOUT_FRAGMENTROOMCHAT = 137;

  private static final int LAYOUT_FRAGMENTSCHEDULEHOLDER = 138;

  private static final int LAYOUT_FRAGMENTSCREENURL = 139;

  private static final int LAYOUT_FRAGMENTSELECTLOCATION = 140;

  private static final int LAYOUT_FRAGMENTSETNAMEGROUP = 141;

  private static final int LAYOUT_FRAGMENTSETPLAN = 142;

  private static final int LAYOUT_FRAGMENTSETTING = 143;

  private static final int LAYOUT_FRAGMENTSETTINGHOMESCREEN = 144;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 145;

  private static final int LAYOUT_FRAGMENTSETTINGREMIND = 146;

  private static final int LAYOUT_FRAGMENTSETTINGTASKTYPE = 147;

  private static final int LAYOUT_FRAGMENTSPLIT = 148;

  private static final int LAYOUT_FRAGMENTSTATEMENT = 149;

  /**
   * 150 gives (150 - 1) / 50 = 149 / 50 = 2, so it is the last number served by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSTATEMENTVIEWPAGER = 150;

  /**
   * 151 gives (151 - 1) / 50 = 3, so it is the first number served by internalGetViewDataBinding3.
   * That helper covers 151 to 183.
   */
  private static final int LAYOUT_FRAGMENTSYNTHESIZECOMMENTS = 151;

  private static final int LAYOUT_FRAGMENTTASKDETAIL = 152;

  private static final int LAYOUT_FRAGMENTTASKGROUP = 153;

  private static final int LAYOUT_FRAGMENTTASKLIST = 154;

  private static final int LAYOUT_FRAGMENTTASKPERSONAL = 155;

  private static final int LAYOUT_FRAGMENTTASKPROGRESS = 156;

  private static final int LAYOUT_FRAGMENTTASKRECEIVE = 157;

  private static final int LAYOUT_FRAGMENTTASKSEND = 158;

  private static final int LAYOUT_FRAGMENTTASKSTORAGE = 159;

  private static final int LAYOUT_FRAGMENTTIMEKEEPING = 160;

  private static final int LAYOUT_FRAGMENTTIMEKEEPINGDETAIL = 161;

  private static final int LAYOUT_FRAGMENTTRADETASK = 162;

  private static final int LAYOUT_FRAGMENTTRANSFER = 163;

  private static final int LAYOUT_FRAGMENTTRANSFERTASKINGROUP = 164;

  private static final int LAYOUT_FRAGMENTUPDATEPROGRESS = 165;

  private static final int LAYOUT_FRAGMENTUPDATEPROGRESSGROUPTASK = 166;

  private static final int LAYOUT_FRAGMENTVIEWFILEDOCUMENT = 167;

  private static final int LAYOUT_FRAGMENTVIEWIMAGE = 168;

  private static final int LAYOUT_FRAGMENTVIEWTASK = 169;

  private static final int LAYOUT_FRAGMENTWEEKHOLDER = 170;

  private static final int LAYOUT_FRAGMENTYEAR = 171;

  private static final int LAYOUT_FRAGMENTYEARHOLDER = 172;

  private static final int LAYOUT_INFODIALOG = 173;

  private static final int LAYOUT_ITEMHISTORYAPPROVALOPINION = 174;

  private static final int LAYOUT_ITEMTOOLBAR = 175;

  private static final int LAYOUT_LANHDAOAPPROVEDIALOG = 176;

  private static final int LAYOUT_MEMBERLISTDIALOG = 177;

  private static final int LAYOUT_MULTISELECTDIALOG = 178;

  private static final int LAYOUT_MULTISELECTEXECUTORDIALOG = 179;

  private static final int LAYOUT_MULTISELECTEXECUTORWINDOW = 180;

  private static final int LAYOUT_OTPDIALOG = 181;

  private static final int LAYOUT_PERMISSIONUSERDIALOG = 182;

  /**
   * 183 is the highest number, and (183 - 1) / 50 is 3. The dispatch switch has cases only for
   * indexes 1, 2 and 3, so internalGetViewDataBinding3 can serve numbers up to 200. A number of
   * 201 would give index 4, which has no case, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_PLANDIALOG = 183;

  /**
   * INTERNAL_LAYOUT_ID_LOOKUP maps each layout id to its local number. The 183 passed to the
   * constructor matches the number of entries put in the static block below. Because it is a
   * SparseIntArray, it keys on the int id directly and returns 0 for an id it lacks. That 0 is the
   * value getDataBinder tests against.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(183);

  static {
    // This static block runs once, when the class is initialised, before any getDataBinder call
    // can read the table. Each put pairs a layout id with the constant for the same layout. If a
    // put used the wrong constant, getDataBinder would check the wrong tag and throw
    // IllegalArgumentException even for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_assign, LAYOUT_ACTIVITYASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_assign_group, LAYOUT_ACTIVITYASSIGNGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_create_password, LAYOUT_ACTIVITYCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_create_proposal, LAYOUT_ACTIVITYCREATEPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_create_statement, LAYOUT_ACTIVITYCREATESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_destination, LAYOUT_ACTIVITYDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_detail_statement, LAYOUT_ACTIVITYDETAILSTATEMENT);
    // activity_detail_statement_2 maps to 13. The case for 13 expects the tag
    // "layout/activity_detail_statement_2_0", not the tag of activity_detail_statement at 12.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_detail_statement_2, LAYOUT_ACTIVITYDETAILSTATEMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_detail_task, LAYOUT_ACTIVITYDETAILTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_group_contact, LAYOUT_ACTIVITYGROUPCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_job_calendar, LAYOUT_ACTIVITYJOBCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_manual, LAYOUT_ACTIVITYMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_noti, LAYOUT_ACTIVITYNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_parcel, LAYOUT_ACTIVITYPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_provision, LAYOUT_ACTIVITYPROVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_report_main, LAYOUT_ACTIVITYREPORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_statement, LAYOUT_ACTIVITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_task_group, LAYOUT_ACTIVITYTASKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_timekeeping_history, LAYOUT_ACTIVITYTIMEKEEPINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.activity_update_info, LAYOUT_ACTIVITYUPDATEINFO);
    // Non-activity layouts are registered in the same table and the same way. Nothing here
    // distinguishes an activity, dialog or fragment layout beyond the local number it maps to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.approve_report_history_dialog, LAYOUT_APPROVEREPORTHISTORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.can_bo_cho_y_kien, LAYOUT_CANBOCHOYKIEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.can_bo_report_dialog, LAYOUT_CANBOREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.choice_date_dialog, LAYOUT_CHOICEDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_continue_approval, LAYOUT_DIALOGCONTINUEAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_edit_message, LAYOUT_DIALOGEDITMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_image_option, LAYOUT_DIALOGIMAGEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_search_user, LAYOUT_DIALOGSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_show_image, LAYOUT_DIALOGSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.evaluation_dialog, LAYOUT_EVALUATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.forgot_password_dialog, LAYOUT_FORGOTPASSWORDDIALOG);
    // fragment_account maps to 50, the last entry whose case is written inline in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    // fragment_add_people maps to 51, the first entry resolved through
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_add_people, LAYOUT_FRAGMENTADDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_add_task, LAYOUT_FRAGMENTADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_all_department_statement, LAYOUT_FRAGMENTALLDEPARTMENTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_approval, LAYOUT_FRAGMENTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_approval_opinion, LAYOUT_FRAGMENTAPPROVALOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_approve, LAYOUT_FRAGMENTAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_awaiting_statement, LAYOUT_FRAGMENTAWAITINGSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_basic_infor, LAYOUT_FRAGMENTBASICINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_benefit, LAYOUT_FRAGMENTBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_calendar_home, LAYOUT_FRAGMENTCALENDARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_camera_checkin, LAYOUT_FRAGMENTCAMERACHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_check_account, LAYOUT_FRAGMENTCHECKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_checkin_location, LAYOUT_FRAGMENTCHECKINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_combine_department_statement, LAYOUT_FRAGMENTCOMBINEDEPARTMENTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_content_progress, LAYOUT_FRAGMENTCONTENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_create_group_contact, LAYOUT_FRAGMENTCREATEGROUPCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_create_new_group, LAYOUT_FRAGMENTCREATENEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_create_proposal, LAYOUT_FRAGMENTCREATEPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_create_statement, LAYOUT_FRAGMENTCREATESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_create_surveys, LAYOUT_FRAGMENTCREATESURVEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_day_holder, LAYOUT_FRAGMENTDAYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_destination, LAYOUT_FRAGMENTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_detail_job, LAYOUT_FRAGMENTDETAILJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_detail_my_task, LAYOUT_FRAGMENTDETAILMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_detail_noti, LAYOUT_FRAGMENTDETAILNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_detail_split, LAYOUT_FRAGMENTDETAILSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_detail_statement, LAYOUT_FRAGMENTDETAILSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_do_survey, LAYOUT_FRAGMENTDOSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_edit_copy, LAYOUT_FRAGMENTEDITCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_edit_opinion, LAYOUT_FRAGMENTEDITOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_edit_split, LAYOUT_FRAGMENTEDITSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_filter_report, LAYOUT_FRAGMENTFILTERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_filter_split, LAYOUT_FRAGMENTFILTERSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_forward, LAYOUT_FRAGMENTFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_grid_view, LAYOUT_FRAGMENTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_grid_view_document, LAYOUT_FRAGMENTGRIDVIEWDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_contact_list, LAYOUT_FRAGMENTGROUPCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_info, LAYOUT_FRAGMENTGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_split, LAYOUT_FRAGMENTGROUPSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_statement, LAYOUT_FRAGMENTGROUPSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_task_list, LAYOUT_FRAGMENTGROUPTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_group_task_tree, LAYOUT_FRAGMENTGROUPTASKTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_handing_over, LAYOUT_FRAGMENTHANDINGOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_approval, LAYOUT_FRAGMENTHISTORYAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_opinion, LAYOUT_FRAGMENTHISTORYOPINION);
    // fragment_history_opinion_demo maps to 101, the first entry resolved by
    // internalGetViewDataBinding2. The line above maps fragment_history_opinion to 100, which
    // stays in the previous helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_opinion_demo, LAYOUT_FRAGMENTHISTORYOPINIONDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_progress, LAYOUT_FRAGMENTHISTORYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_report, LAYOUT_FRAGMENTHISTORYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_history_survey, LAYOUT_FRAGMENTHISTORYSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_invitation, LAYOUT_FRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_item_sync_detail, LAYOUT_FRAGMENTITEMSYNCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_job, LAYOUT_FRAGMENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_left_menu, LAYOUT_FRAGMENTLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_list_view_attach_file, LAYOUT_FRAGMENTLISTVIEWATTACHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_member_list, LAYOUT_FRAGMENTMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_month, LAYOUT_FRAGMENTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_month_holder, LAYOUT_FRAGMENTMONTHHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_new_opinion, LAYOUT_FRAGMENTNEWOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_noti, LAYOUT_FRAGMENTNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_option, LAYOUT_FRAGMENTOPTION);
    // Entries keep the sorted order of the constants. A value out of step with its key would not
    // be caught here; it would surface only when a view of that layout is bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_parallel_serial, LAYOUT_FRAGMENTPARALLELSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_parcel, LAYOUT_FRAGMENTPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_parcel_list, LAYOUT_FRAGMENTPARCELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_plan_task, LAYOUT_FRAGMENTPLANTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_preview_all, LAYOUT_FRAGMENTPREVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_preview_pdf, LAYOUT_FRAGMENTPREVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_advance, LAYOUT_FRAGMENTPROPOSALADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_beneficiary, LAYOUT_FRAGMENTPROPOSALBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_bill, LAYOUT_FRAGMENTPROPOSALBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_content, LAYOUT_FRAGMENTPROPOSALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_payment, LAYOUT_FRAGMENTPROPOSALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_proposal_submission, LAYOUT_FRAGMENTPROPOSALSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_refer_survey, LAYOUT_FRAGMENTREFERSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_report_main, LAYOUT_FRAGMENTREPORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_report_task, LAYOUT_FRAGMENTREPORTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_room_chat, LAYOUT_FRAGMENTROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_schedule_holder, LAYOUT_FRAGMENTSCHEDULEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_screen_url, LAYOUT_FRAGMENTSCREENURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_select_location, LAYOUT_FRAGMENTSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_set_name_group, LAYOUT_FRAGMENTSETNAMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_set_plan, LAYOUT_FRAGMENTSETPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_setting_home_screen, LAYOUT_FRAGMENTSETTINGHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_setting_notification, LAYOUT_FRAGMENTSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_setting_remind, LAYOUT_FRAGMENTSETTINGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_setting_task_type, LAYOUT_FRAGMENTSETTINGTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_split, LAYOUT_FRAGMENTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_statement, LAYOUT_FRAGMENTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_statement_viewpager, LAYOUT_FRAGMENTSTATEMENTVIEWPAGER);
    // fragment_synthesize_comments maps to 151, the first entry resolved by
    // internalGetViewDataBinding3. fragment_statement_viewpager, one line above at 150, is the
    // last one for internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_synthesize_comments, LAYOUT_FRAGMENTSYNTHESIZECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_detail, LAYOUT_FRAGMENTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_group, LAYOUT_FRAGMENTTASKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_personal, LAYOUT_FRAGMENTTASKPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_progress, LAYOUT_FRAGMENTTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_receive, LAYOUT_FRAGMENTTASKRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_send, LAYOUT_FRAGMENTTASKSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_task_storage, LAYOUT_FRAGMENTTASKSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_timekeeping, LAYOUT_FRAGMENTTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_timekeeping_detail, LAYOUT_FRAGMENTTIMEKEEPINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_trade_task, LAYOUT_FRAGMENTTRADETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_transfer, LAYOUT_FRAGMENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_transfer_task_in_group, LAYOUT_FRAGMENTTRANSFERTASKINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_update_progress, LAYOUT_FRAGMENTUPDATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_update_progress_group_task, LAYOUT_FRAGMENTUPDATEPROGRESSGROUPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_view_file_document, LAYOUT_FRAGMENTVIEWFILEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_view_image, LAYOUT_FRAGMENTVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_view_task, LAYOUT_FRAGMENTVIEWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_week_holder, LAYOUT_FRAGMENTWEEKHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_year, LAYOUT_FRAGMENTYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.fragment_year_holder, LAYOUT_FRAGMENTYEARHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.info_dialog, LAYOUT_INFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.item_history_approval_opinion, LAYOUT_ITEMHISTORYAPPROVALOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.lanh_dao_approve_dialog, LAYOUT_LANHDAOAPPROVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.member_list_dialog, LAYOUT_MEMBERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.multiselect_dialog, LAYOUT_MULTISELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.multiselect_executor_dialog, LAYOUT_MULTISELECTEXECUTORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.multiselect_executor_window, LAYOUT_MULTISELECTEXECUTORWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.otp_dialog, LAYOUT_OTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.permission_user_dialog, LAYOUT_PERMISSIONUSERDIALOG);
    // plan_dialog maps to 183, the last entry. A layout added after it would get 184. Its case
    // would belong in internalGetViewDataBinding3 because (184 - 1) / 50 is 3. The 183 passed to
    // the constructor above then no longer matches the entry count, which affects only the table's
    // starting size.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pm.baoviet.office.R.layout.plan_dialog, LAYOUT_PLANDIALOG);
  }

  /**
   * getDataBinder builds the binding for a layout with a single root view, in three steps. First
   * it translates layoutId to a local number. Then it reads the root's tag. Finally a switch on
   * the number compares that tag with one exact string and constructs the binding. An unregistered
   * id returns null without touching the view. A registered id with a null tag throws
   * RuntimeException, and one with any other wrong tag throws IllegalArgumentException naming the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that was never put into INTERNAL_LAYOUT_ID_LOOKUP, this lookup yields 0,
    // which is not a valid local number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means a registered layout. The tag is read only after this check, so
    // a view passed with an unrelated layout id is never inspected. In that case the method goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison, including those in the helpers, so
      // all of them see the same value. Its type is Object, not String. A tag of any other type
      // simply fails the equals checks and leads to IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag stops here with RuntimeException, not with the
        // per-layout IllegalArgumentException. The two exception types therefore tell an absent
        // tag apart from a wrong one.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has a case for every number from 1 to 50. Each case either returns a new
      // binding or throws, so for those numbers control never continues below the switch.
      switch(localizedLayoutId) {
        // Every case has the same shape. The expected tag is "layout/" plus the layout name plus
        // "_0", compared with the literal's equals method, which returns false rather than
        // throwing for a non-String tag. For activity_about, a view tagged
        // "layout/activity_about_0" gets an ActivityAboutBindingImpl built from component and
        // view. The same view tagged "layout/activity_account_0" throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation. A wrong tag such as
          // "layout/activity_main_0" is shown in full, and a non-String tag appears through its
          // toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGN: {
          if ("layout/activity_assign_0".equals(tag)) {
            return new ActivityAssignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNGROUP: {
          if ("layout/activity_assign_group_0".equals(tag)) {
            return new ActivityAssignGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPASSWORD: {
          if ("layout/activity_create_password_0".equals(tag)) {
            return new ActivityCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROPOSAL: {
          if ("layout/activity_create_proposal_0".equals(tag)) {
            return new ActivityCreateProposalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_proposal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATESTATEMENT: {
          if ("layout/activity_create_statement_0".equals(tag)) {
            return new ActivityCreateStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMO: {
          if ("layout/activity_demo_0".equals(tag)) {
            return new ActivityDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTINATION: {
          if ("layout/activity_destination_0".equals(tag)) {
            return new ActivityDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSTATEMENT: {
          if ("layout/activity_detail_statement_0".equals(tag)) {
            return new ActivityDetailStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSTATEMENT2: {
          // The expected tag keeps both suffixes: "_2" from the layout name and the trailing "_0".
          // A view tagged "layout/activity_detail_statement_0" but passed with this layout's id
          // fails here. That tag is accepted only by case 12.
          if ("layout/activity_detail_statement_2_0".equals(tag)) {
            return new ActivityDetailStatement2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_statement_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTASK: {
          if ("layout/activity_detail_task_0".equals(tag)) {
            return new ActivityDetailTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCONTACT: {
          if ("layout/activity_group_contact_0".equals(tag)) {
            return new ActivityGroupContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBCALENDAR: {
          if ("layout/activity_job_calendar_0".equals(tag)) {
            return new ActivityJobCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUAL: {
          if ("layout/activity_manual_0".equals(tag)) {
            return new ActivityManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTI: {
          if ("layout/activity_noti_0".equals(tag)) {
            return new ActivityNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARCEL: {
          if ("layout/activity_parcel_0".equals(tag)) {
            return new ActivityParcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parcel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVISION: {
          if ("layout/activity_provision_0".equals(tag)) {
            return new ActivityProvisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTMAIN: {
          if ("layout/activity_report_main_0".equals(tag)) {
            return new ActivityReportMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCODE: {
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATEMENT: {
          if ("layout/activity_statement_0".equals(tag)) {
            return new ActivityStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKGROUP: {
          if ("layout/activity_task_group_0".equals(tag)) {
            return new ActivityTaskGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEKEEPINGHISTORY: {
          if ("layout/activity_timekeeping_history_0".equals(tag)) {
            return new ActivityTimekeepingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timekeeping_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEINFO: {
          if ("layout/activity_update_info_0".equals(tag)) {
            return new ActivityUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_info is invalid. Received: " + tag);
        }
        // Dialog layouts follow exactly the same rule as activity layouts. A root bound as
        // approve_report_history_dialog must carry "layout/approve_report_history_dialog_0", or
        // binding fails with the exception below.
        case  LAYOUT_APPROVEREPORTHISTORYDIALOG: {
          if ("layout/approve_report_history_dialog_0".equals(tag)) {
            return new ApproveReportHistoryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approve_report_history_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CANBOCHOYKIEN: {
          if ("layout/can_bo_cho_y_kien_0".equals(tag)) {
            return new CanBoChoYKienBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for can_bo_cho_y_kien is invalid. Received: " + tag);
        }
        case  LAYOUT_CANBOREPORTDIALOG: {
          if ("layout/can_bo_report_dialog_0".equals(tag)) {
            return new CanBoReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for can_bo_report_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOICEDATEDIALOG: {
          if ("layout/choice_date_dialog_0".equals(tag)) {
            return new ChoiceDateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_date_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDIALOG: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTINUEAPPROVAL: {
          if ("layout/dialog_continue_approval_0".equals(tag)) {
            return new DialogContinueApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continue_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETIMEPICKER: {
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new DialogDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITMESSAGE: {
          if ("layout/dialog_edit_message_0".equals(tag)) {
            return new DialogEditMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEOPTION: {
          if ("layout/dialog_image_option_0".equals(tag)) {
            return new DialogImageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHUSER: {
          if ("layout/dialog_search_user_0".equals(tag)) {
            return new DialogSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWIMAGE: {
          if ("layout/dialog_show_image_0".equals(tag)) {
            return new DialogShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new DialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONDIALOG: {
          if ("layout/evaluation_dialog_0".equals(tag)) {
            return new EvaluationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORDDIALOG: {
          if ("layout/forgot_password_dialog_0".equals(tag)) {
            return new ForgotPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_dialog is invalid. Received: " + tag);
        }
        // Case 50 is the last inline case. Numbers from 51 up match nothing in this switch and
        // continue to the index dispatch below, where (number - 1) / 50 selects a helper.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
      }
      // Layouts past the first group of 50 are handled by the helper methods.
      int index = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_home is 105, so (105 - 1) / 50 = 104 / 50 = 2 under integer
      // division, and internalGetViewDataBinding2 handles it. Subtracting 1 first aligns the
      // blocks to 1–50, 51–100, 101–150 and 151–200. Without the subtraction, 100 would give index
      // 2 and 150 would give index 3. Both would land in helpers that have no case for them and
      // return null.
      switch(index) {
        // Index 1 covers numbers 51 to 100. The helper either returns the binding or throws,
        // exactly like the inline cases, and its result is returned unchanged.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Index 2 covers numbers 101 to 150, from fragment_history_opinion_demo to
        // fragment_statement_viewpager.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Index 3 covers numbers 151 to 200, of which 151 to 183 are in use. It is the only block
        // with room for further layouts.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This return is reached only for an unregistered id (number 0) or for a dispatch index with
    // no case. Numbers 1 to 50 never get here, because each of their inline cases returns or
    // throws. A null result signals that the layout is not one of those listed in this class.
    return null;
  }

  /**
   * This helper resolves numbers 51 to 100, from fragment_add_people to fragment_history_opinion.
   * It receives the tag that getDataBinder has already read and null-checked, and does not read
   * the view's tag itself. If it were called with a null tag, every case's equals would be false,
   * so it would throw IllegalArgumentException with "Received: null" rather than RuntimeException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // This switch holds exactly the 50 cases numbered 51 to 100. Any other number falls out of the
    // switch to the return null at the end.
    switch(localizedLayoutId) {
      // fragment_add_people (51) needs the tag "layout/fragment_add_people_0". A match builds
      // FragmentAddPeopleBindingImpl from the same component and view that getDataBinder received.
      case  LAYOUT_FRAGMENTADDPEOPLE: {
        if ("layout/fragment_add_people_0".equals(tag)) {
          return new FragmentAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTASK: {
        if ("layout/fragment_add_task_0".equals(tag)) {
          return new FragmentAddTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLDEPARTMENTSTATEMENT: {
        if ("layout/fragment_all_department_statement_0".equals(tag)) {
          return new FragmentAllDepartmentStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_department_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPROVAL: {
        if ("layout/fragment_approval_0".equals(tag)) {
          return new FragmentApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPROVALOPINION: {
        if ("layout/fragment_approval_opinion_0".equals(tag)) {
          return new FragmentApprovalOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approval_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPROVE: {
        if ("layout/fragment_approve_0".equals(tag)) {
          return new FragmentApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWAITINGSTATEMENT: {
        if ("layout/fragment_awaiting_statement_0".equals(tag)) {
          return new FragmentAwaitingStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_awaiting_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICINFOR: {
        if ("layout/fragment_basic_infor_0".equals(tag)) {
          return new FragmentBasicInforBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_infor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFIT: {
        if ("layout/fragment_benefit_0".equals(tag)) {
          return new FragmentBenefitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILL: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new FragmentBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARHOME: {
        if ("layout/fragment_calendar_home_0".equals(tag)) {
          return new FragmentCalendarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERACHECKIN: {
        if ("layout/fragment_camera_checkin_0".equals(tag)) {
          return new FragmentCameraCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKACCOUNT: {
        if ("layout/fragment_check_account_0".equals(tag)) {
          return new FragmentCheckAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKINLOCATION: {
        if ("layout/fragment_checkin_location_0".equals(tag)) {
          return new FragmentCheckinLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkin_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMBINEDEPARTMENTSTATEMENT: {
        if ("layout/fragment_combine_department_statement_0".equals(tag)) {
          return new FragmentCombineDepartmentStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_combine_department_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTPROGRESS: {
        if ("layout/fragment_content_progress_0".equals(tag)) {
          return new FragmentContentProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEGROUPCONTACT: {
        if ("layout/fragment_create_group_contact_0".equals(tag)) {
          return new FragmentCreateGroupContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_group_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATENEWGROUP: {
        if ("layout/fragment_create_new_group_0".equals(tag)) {
          return new FragmentCreateNewGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_new_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPROPOSAL: {
        if ("layout/fragment_create_proposal_0".equals(tag)) {
          return new FragmentCreateProposalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_proposal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATESTATEMENT: {
        if ("layout/fragment_create_statement_0".equals(tag)) {
          return new FragmentCreateStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATESURVEYS: {
        if ("layout/fragment_create_surveys_0".equals(tag)) {
          return new FragmentCreateSurveysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_surveys is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYHOLDER: {
        if ("layout/fragment_day_holder_0".equals(tag)) {
          return new FragmentDayHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTINATION: {
        if ("layout/fragment_destination_0".equals(tag)) {
          return new FragmentDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILJOB: {
        if ("layout/fragment_detail_job_0".equals(tag)) {
          return new FragmentDetailJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILMYTASK: {
        if ("layout/fragment_detail_my_task_0".equals(tag)) {
          return new FragmentDetailMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_my_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILNOTI: {
        if ("layout/fragment_detail_noti_0".equals(tag)) {
          return new FragmentDetailNotiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_noti is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSPLIT: {
        if ("layout/fragment_detail_split_0".equals(tag)) {
          return new FragmentDetailSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_split is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSTATEMENT: {
        if ("layout/fragment_detail_statement_0".equals(tag)) {
          return new FragmentDetailStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOSURVEY: {
        if ("layout/fragment_do_survey_0".equals(tag)) {
          return new FragmentDoSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_do_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCOPY: {
        if ("layout/fragment_edit_copy_0".equals(tag)) {
          return new FragmentEditCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITOPINION: {
        if ("layout/fragment_edit_opinion_0".equals(tag)) {
          return new FragmentEditOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSPLIT: {
        if ("layout/fragment_edit_split_0".equals(tag)) {
          return new FragmentEditSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_split is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGE: {
        if ("layout/fragment_exchange_0".equals(tag)) {
          return new FragmentExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERREPORT: {
        if ("layout/fragment_filter_report_0".equals(tag)) {
          return new FragmentFilterReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERSPLIT: {
        if ("layout/fragment_filter_split_0".equals(tag)) {
          return new FragmentFilterSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_split is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORWARD: {
        if ("layout/fragment_forward_0".equals(tag)) {
          return new FragmentForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forward is invalid. Received: " + tag);
      }
      // The comparison is exact, not a prefix test. A view tagged
      // "layout/fragment_grid_view_document_0" but passed with fragment_grid_view's id throws
      // here. That tag is accepted only by case 90.
      case  LAYOUT_FRAGMENTGRIDVIEW: {
        if ("layout/fragment_grid_view_0".equals(tag)) {
          return new FragmentGridViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRIDVIEWDOCUMENT: {
        if ("layout/fragment_grid_view_document_0".equals(tag)) {
          return new FragmentGridViewDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_view_document is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCONTACTLIST: {
        if ("layout/fragment_group_contact_list_0".equals(tag)) {
          return new FragmentGroupContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPINFO: {
        if ("layout/fragment_group_info_0".equals(tag)) {
          return new FragmentGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSPLIT: {
        if ("layout/fragment_group_split_0".equals(tag)) {
          return new FragmentGroupSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_split is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSTATEMENT: {
        if ("layout/fragment_group_statement_0".equals(tag)) {
          return new FragmentGroupStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPTASKLIST: {
        if ("layout/fragment_group_task_list_0".equals(tag)) {
          return new FragmentGroupTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPTASKTREE: {
        if ("layout/fragment_group_task_tree_0".equals(tag)) {
          return new FragmentGroupTaskTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_task_tree is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHANDINGOVER: {
        if ("layout/fragment_handing_over_0".equals(tag)) {
          return new FragmentHandingOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_handing_over is invalid. Received: " + tag);
      }
      // fragment_history, fragment_history_approval and fragment_history_opinion are three
      // separate cases with three full tag strings. A view must carry the string that belongs to
      // the id it was passed with.
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYAPPROVAL: {
        if ("layout/fragment_history_approval_0".equals(tag)) {
          return new FragmentHistoryApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_approval is invalid. Received: " + tag);
      }
      // fragment_history_opinion, number 100, is the last case of this helper and of the 51–100
      // block.
      case  LAYOUT_FRAGMENTHISTORYOPINION: {
        if ("layout/fragment_history_opinion_0".equals(tag)) {
          return new FragmentHistoryOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_opinion is invalid. Received: " + tag);
      }
    }
    // This return is reached only for a number outside 51 to 100. getDataBinder's index dispatch
    // never passes such a number to this helper.
    return null;
  }

  /**
   * This helper resolves numbers 101 to 150, from fragment_history_opinion_demo to
   * fragment_statement_viewpager. It follows the same contract as internalGetViewDataBinding1. The
   * tag arrives non-null from getDataBinder, each case compares it with one exact string, and each
   * case returns a new binding or throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // This switch holds the 50 cases numbered 101 to 150. Any other number falls out of the switch
    // to the final return null.
    switch(localizedLayoutId) {
      // Number 101 is the first case here. Its tag "layout/fragment_history_opinion_demo_0"
      // differs from the tag for 100 only by the "_demo" part of the name, and the exact equals
      // keeps the two apart.
      case  LAYOUT_FRAGMENTHISTORYOPINIONDEMO: {
        if ("layout/fragment_history_opinion_demo_0".equals(tag)) {
          return new FragmentHistoryOpinionDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_opinion_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYPROGRESS: {
        if ("layout/fragment_history_progress_0".equals(tag)) {
          return new FragmentHistoryProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYREPORT: {
        if ("layout/fragment_history_report_0".equals(tag)) {
          return new FragmentHistoryReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYSURVEY: {
        if ("layout/fragment_history_survey_0".equals(tag)) {
          return new FragmentHistorySurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATION: {
        if ("layout/fragment_invitation_0".equals(tag)) {
          return new FragmentInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMSYNCDETAIL: {
        if ("layout/fragment_item_sync_detail_0".equals(tag)) {
          return new FragmentItemSyncDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_sync_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOB: {
        if ("layout/fragment_job_0".equals(tag)) {
          return new FragmentJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEFTMENU: {
        if ("layout/fragment_left_menu_0".equals(tag)) {
          return new FragmentLeftMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTVIEWATTACHFILE: {
        if ("layout/fragment_list_view_attach_file_0".equals(tag)) {
          return new FragmentListViewAttachFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_view_attach_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERLIST: {
        if ("layout/fragment_member_list_0".equals(tag)) {
          return new FragmentMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTH: {
        if ("layout/fragment_month_0".equals(tag)) {
          return new FragmentMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHHOLDER: {
        if ("layout/fragment_month_holder_0".equals(tag)) {
          return new FragmentMonthHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWOPINION: {
        if ("layout/fragment_new_opinion_0".equals(tag)) {
          return new FragmentNewOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTI: {
        if ("layout/fragment_noti_0".equals(tag)) {
          return new FragmentNotiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noti is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTION: {
        if ("layout/fragment_option_0".equals(tag)) {
          return new FragmentOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARALLELSERIAL: {
        if ("layout/fragment_parallel_serial_0".equals(tag)) {
          return new FragmentParallelSerialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parallel_serial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARCEL: {
        if ("layout/fragment_parcel_0".equals(tag)) {
          return new FragmentParcelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parcel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARCELLIST: {
        if ("layout/fragment_parcel_list_0".equals(tag)) {
          return new FragmentParcelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parcel_list is invalid. Received: " + tag);
      }
      // fragment_pay (122) and fragment_payment (123) differ only by a suffix on the name.
      // "layout/fragment_pay_0" is accepted only by this case, and "layout/fragment_payment_0"
      // only by the next.
      case  LAYOUT_FRAGMENTPAY: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANTASK: {
        if ("layout/fragment_plan_task_0".equals(tag)) {
          return new FragmentPlanTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWALL: {
        if ("layout/fragment_preview_all_0".equals(tag)) {
          return new FragmentPreviewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWPDF: {
        if ("layout/fragment_preview_pdf_0".equals(tag)) {
          return new FragmentPreviewPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALADVANCE: {
        if ("layout/fragment_proposal_advance_0".equals(tag)) {
          return new FragmentProposalAdvanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_advance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALBENEFICIARY: {
        if ("layout/fragment_proposal_beneficiary_0".equals(tag)) {
          return new FragmentProposalBeneficiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_beneficiary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALBILL: {
        if ("layout/fragment_proposal_bill_0".equals(tag)) {
          return new FragmentProposalBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALCONTENT: {
        if ("layout/fragment_proposal_content_0".equals(tag)) {
          return new FragmentProposalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALPAYMENT: {
        if ("layout/fragment_proposal_payment_0".equals(tag)) {
          return new FragmentProposalPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPOSALSUBMISSION: {
        if ("layout/fragment_proposal_submission_0".equals(tag)) {
          return new FragmentProposalSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proposal_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERSURVEY: {
        if ("layout/fragment_refer_survey_0".equals(tag)) {
          return new FragmentReferSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTMAIN: {
        if ("layout/fragment_report_main_0".equals(tag)) {
          return new FragmentReportMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTTASK: {
        if ("layout/fragment_report_task_0".equals(tag)) {
          return new FragmentReportTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMCHAT: {
        if ("layout/fragment_room_chat_0".equals(tag)) {
          return new FragmentRoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEHOLDER: {
        if ("layout/fragment_schedule_holder_0".equals(tag)) {
          return new FragmentScheduleHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENURL: {
        if ("layout/fragment_screen_url_0".equals(tag)) {
          return new FragmentScreenUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_url is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTLOCATION: {
        if ("layout/fragment_select_location_0".equals(tag)) {
          return new FragmentSelectLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETNAMEGROUP: {
        if ("layout/fragment_set_name_group_0".equals(tag)) {
          return new FragmentSetNameGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_name_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPLAN: {
        if ("layout/fragment_set_plan_0".equals(tag)) {
          return new FragmentSetPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGHOMESCREEN: {
        if ("layout/fragment_setting_home_screen_0".equals(tag)) {
          return new FragmentSettingHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGNOTIFICATION: {
        if ("layout/fragment_setting_notification_0".equals(tag)) {
          return new FragmentSettingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGREMIND: {
        if ("layout/fragment_setting_remind_0".equals(tag)) {
          return new FragmentSettingRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGTASKTYPE: {
        if ("layout/fragment_setting_task_type_0".equals(tag)) {
          return new FragmentSettingTaskTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_task_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLIT: {
        if ("layout/fragment_split_0".equals(tag)) {
          return new FragmentSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_split is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENT: {
        if ("layout/fragment_statement_0".equals(tag)) {
          return new FragmentStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement is invalid. Received: " + tag);
      }
      // fragment_statement_viewpager, number 150, is the last case of the 101–150 block.
      case  LAYOUT_FRAGMENTSTATEMENTVIEWPAGER: {
        if ("layout/fragment_statement_viewpager_0".equals(tag)) {
          return new FragmentStatementViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement_viewpager is invalid. Received: " + tag);
      }
    }
    // This return is reached only for a number outside 101 to 150, which the dispatch in
    // getDataBinder never sends here.
    return null;
  }

  /**
   * This helper resolves numbers 151 to 183, which is 33 cases. It mixes the last fragment layouts
   * with the dialog, item and window layouts whose names sort after "fragment". It is the only
   * helper with unused numbers in its block (184 to 200), so a newly added layout that sorts last
   * would get its case here.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // This switch holds the cases for 151 to 183. A number in 184 to 200 with no case here would
    // fall out of the switch and return null.
    switch(localizedLayoutId) {
      // fragment_synthesize_comments, number 151, is the first case of this block. It needs the
      // tag "layout/fragment_synthesize_comments_0".
      case  LAYOUT_FRAGMENTSYNTHESIZECOMMENTS: {
        if ("layout/fragment_synthesize_comments_0".equals(tag)) {
          return new FragmentSynthesizeCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synthesize_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKDETAIL: {
        if ("layout/fragment_task_detail_0".equals(tag)) {
          return new FragmentTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKGROUP: {
        if ("layout/fragment_task_group_0".equals(tag)) {
          return new FragmentTaskGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new FragmentTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKPERSONAL: {
        if ("layout/fragment_task_personal_0".equals(tag)) {
          return new FragmentTaskPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKPROGRESS: {
        if ("layout/fragment_task_progress_0".equals(tag)) {
          return new FragmentTaskProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKRECEIVE: {
        if ("layout/fragment_task_receive_0".equals(tag)) {
          return new FragmentTaskReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSEND: {
        if ("layout/fragment_task_send_0".equals(tag)) {
          return new FragmentTaskSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKSTORAGE: {
        if ("layout/fragment_task_storage_0".equals(tag)) {
          return new FragmentTaskStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEKEEPING: {
        if ("layout/fragment_timekeeping_0".equals(tag)) {
          return new FragmentTimekeepingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timekeeping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEKEEPINGDETAIL: {
        if ("layout/fragment_timekeeping_detail_0".equals(tag)) {
          return new FragmentTimekeepingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timekeeping_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRADETASK: {
        if ("layout/fragment_trade_task_0".equals(tag)) {
          return new FragmentTradeTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trade_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFER: {
        if ("layout/fragment_transfer_0".equals(tag)) {
          return new FragmentTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERTASKINGROUP: {
        if ("layout/fragment_transfer_task_in_group_0".equals(tag)) {
          return new FragmentTransferTaskInGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_task_in_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPROGRESS: {
        if ("layout/fragment_update_progress_0".equals(tag)) {
          return new FragmentUpdateProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPROGRESSGROUPTASK: {
        if ("layout/fragment_update_progress_group_task_0".equals(tag)) {
          return new FragmentUpdateProgressGroupTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_progress_group_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFILEDOCUMENT: {
        if ("layout/fragment_view_file_document_0".equals(tag)) {
          return new FragmentViewFileDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_file_document is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWIMAGE: {
        if ("layout/fragment_view_image_0".equals(tag)) {
          return new FragmentViewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWTASK: {
        if ("layout/fragment_view_task_0".equals(tag)) {
          return new FragmentViewTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKHOLDER: {
        if ("layout/fragment_week_holder_0".equals(tag)) {
          return new FragmentWeekHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYEAR: {
        if ("layout/fragment_year_0".equals(tag)) {
          return new FragmentYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_year is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYEARHOLDER: {
        if ("layout/fragment_year_holder_0".equals(tag)) {
          return new FragmentYearHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_year_holder is invalid. Received: " + tag);
      }
      // From info_dialog (173) onward the layouts are not fragment layouts, but they go through
      // the same tag check. Their place in this helper comes only from their number in the sorted
      // list.
      case  LAYOUT_INFODIALOG: {
        if ("layout/info_dialog_0".equals(tag)) {
          return new InfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYAPPROVALOPINION: {
        if ("layout/item_history_approval_opinion_0".equals(tag)) {
          return new ItemHistoryApprovalOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_approval_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLBAR: {
        if ("layout/item_toolbar_0".equals(tag)) {
          return new ItemToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LANHDAOAPPROVEDIALOG: {
        if ("layout/lanh_dao_approve_dialog_0".equals(tag)) {
          return new LanhDaoApproveDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lanh_dao_approve_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERLISTDIALOG: {
        if ("layout/member_list_dialog_0".equals(tag)) {
          return new MemberListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTISELECTDIALOG: {
        if ("layout/multiselect_dialog_0".equals(tag)) {
          return new MultiselectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiselect_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTISELECTEXECUTORDIALOG: {
        if ("layout/multiselect_executor_dialog_0".equals(tag)) {
          return new MultiselectExecutorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiselect_executor_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTISELECTEXECUTORWINDOW: {
        if ("layout/multiselect_executor_window_0".equals(tag)) {
          return new MultiselectExecutorWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiselect_executor_window is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPDIALOG: {
        if ("layout/otp_dialog_0".equals(tag)) {
          return new OtpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONUSERDIALOG: {
        if ("layout/permission_user_dialog_0".equals(tag)) {
          return new PermissionUserDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_user_dialog is invalid. Received: " + tag);
      }
      // plan_dialog, number 183, is the highest case. A view tagged "layout/plan_dialog_0" gets a
      // PlanDialogBindingImpl, and any other tag throws.
      case  LAYOUT_PLANDIALOG: {
        if ("layout/plan_dialog_0".equals(tag)) {
          return new PlanDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_dialog is invalid. Received: " + tag);
      }
    }
    // This return is reached only for a number outside 151 to 183. A number from 184 to 200 would
    // still be sent here by the dispatch, so a layout added there needs its case in this switch.
    return null;
  }

  /**
   * This overload is for a layout whose binding spans several root views. It validates its input
   * and the first view's tag, but it has no switch, so every path ends in null or an exception.
   * None of the 183 layouts registered here is ever resolved through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index access below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload, giving 0 for an id that is not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked here. The other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first root has no tag throws here, with the same message as
        // the single-view overload. Any non-null tag passes on to the null return below.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing call ends here, whether the layout is registered or not.
    return null;
  }

  /**
   * getLayoutId reverses the tag check. It returns the layout id for a tag string such as
   * "layout/fragment_home_0", or 0 when the tag is null or unknown. It reads InnerLayoutIdLookup,
   * whose table is built on the first call, not when the outer class is initialised.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0, the same value an unknown tag produces, so the map
    // is never consulted with a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The match is exact, including the "layout/"
    // prefix and the "_0" suffix. For example, "fragment_home" alone gives 0 while
    // "layout/fragment_home_0" finds the entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a null Integer would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * convertBrIdToString turns a bindable-property number into its name from InnerBrLookup. For
   * example, 29 gives "homeViewModel" and 0 gives "_all". The first call initialises
   * InnerBrLookup, which fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any number outside 0 to 151 gives null.
    // There is no fallback to an empty string or a default name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored, without trimming or changing case.
    return tmpVal;
  }

  /**
   * collectDependencies lists the two further mappers this one relies on: the base-adapters mapper
   * from androidx.databinding and the DataBinderMapperImpl in com.base. A new instance of each is
   * created on every call, and no list is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is added first, so it comes first in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The com.base mapper is added second. The list order is simply the order of these adds.
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means its static block runs on the first access to
   * InnerBrLookup.sKeys. In practice that is the first convertBrIdToString call, not the
   * initialisation of DataBinderMapperImpl.
   */
  private static class InnerBrLookup {
    /**
     * 152 entries, numbered 0 to 151, are put below. The 153 passed to the constructor is only a
     * starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(153);

    static {
      // Number 0 is "_all". The remaining numbers carry property names as they stand, in no sorted
      // order, so a name cannot be found from its neighbours. Its number must be read from this
      // table.
      sKeys.put(0, "_all");
      sKeys.put(1, "splitGroupModel");
      sKeys.put(2, "groupStatementModel");
      sKeys.put(3, "transferModel");
      sKeys.put(4, "multiModel");
      sKeys.put(5, "permissionUserViewModel");
      sKeys.put(6, "assignGroupModel");
      sKeys.put(7, "timePickerModel");
      sKeys.put(8, "evaluation");
      sKeys.put(9, "tradeTaskModel");
      sKeys.put(10, "statementViewPagerViewModel");
      sKeys.put(11, "billViewModel");
      sKeys.put(12, "setNameNewGroupModel");
      sKeys.put(13, "optionModel");
      sKeys.put(14, "gridViewFragModel");
      sKeys.put(15, "lanhDaoModel");
      sKeys.put(16, "baoCaoModel");
      sKeys.put(17, "baoCaoMainModel");
      sKeys.put(18, "chatModel");
      sKeys.put(19, "invitationViewModel");
      sKeys.put(20, "calendarViewModel");
      sKeys.put(21, "statementFragModel");
      sKeys.put(22, "notiModel");
      sKeys.put(23, "checkInModel");
      sKeys.put(24, "approveHisModel");
      sKeys.put(25, "progressHistoryViewModel");
      sKeys.put(26, "oTPViewModel");
      sKeys.put(27, "setPlanModel");
      sKeys.put(28, "selectLocationViewModel");
      sKeys.put(29, "homeViewModel");
      sKeys.put(30, "choiceDateViewModel");
      sKeys.put(31, "timekeepinghistoryModel");
      sKeys.put(32, "changPassModel");
      sKeys.put(33, "historyReportModel");
      sKeys.put(34, "proposalBillViewModel");
      sKeys.put(35, "scheduleHolderViewModel");
      sKeys.put(36, "reportTaskModel");
      sKeys.put(37, "destinationFragViewModel");
      // Names are returned exactly as stored, including the upper-case first letter of
      // "HistoryApprovalData". Any caller comparing names must therefore match case.
      sKeys.put(38, "HistoryApprovalData");
      sKeys.put(39, "historySurveyViewModel");
      sKeys.put(40, "proposalSubmissionViewModel");
      sKeys.put(41, "contentTaskModel");
      sKeys.put(42, "monthHolderViewModel");
      sKeys.put(43, "taskReceiveModel");
      sKeys.put(44, "taskGroupViewModel");
      sKeys.put(45, "forwardViewModel");
      sKeys.put(46, "confirmModel");
      sKeys.put(47, "filterSplitModel");
      sKeys.put(48, "weekHolderViewModel");
      sKeys.put(49, "loginFragModel");
      // The numbers run without gaps. Here 50 is "provisionModel", and every integer from 0 to 151
      // has exactly one entry in this block.
      sKeys.put(50, "provisionModel");
      sKeys.put(51, "createPasswordViewModel");
      sKeys.put(52, "proposalAdvanceViewModel");
      sKeys.put(53, "createProposalViewModel");
      sKeys.put(54, "approveModel");
      sKeys.put(55, "taskSendModel");
      sKeys.put(56, "monthViewModel");
      sKeys.put(57, "baoCaoMainFragModel");
      sKeys.put(58, "benefitViewModel");
      sKeys.put(59, "newGroupModel");
      sKeys.put(60, "taskDetailViewModel");
      sKeys.put(61, "allDepartmentStatementViewModel");
      sKeys.put(62, "historyOpinionViewModel");
      sKeys.put(63, "continueApproval");
      sKeys.put(64, "combineDepartmentStatementViewModel");
      sKeys.put(65, "editSplitModel");
      sKeys.put(66, "splashModel");
      sKeys.put(67, "infoDialogModel");
      sKeys.put(68, "createStatementFagModel");
      sKeys.put(69, "referSurveyViewModel");
      sKeys.put(70, "taskModel");
      sKeys.put(71, "demoModel");
      sKeys.put(72, "viewFileModel");
      sKeys.put(73, "settingModel");
      sKeys.put(74, "createStatementViewModel");
      sKeys.put(75, "detailStatementAc2ViewModel");
      sKeys.put(76, "taskStorageModel");
      sKeys.put(77, "payViewModel");
      sKeys.put(78, "searchUserViewModel");
      sKeys.put(79, "awaitingStatementViewModel");
      sKeys.put(80, "mainFragModel");
      sKeys.put(81, "manualModel");
      sKeys.put(82, "detailMyTaskModel");
      sKeys.put(83, "datePickerModel");
      sKeys.put(84, "planDialogModel");
      sKeys.put(85, "timekeepingViewModel");
      sKeys.put(86, "paymentFragViewModel");
      sKeys.put(87, "createProposalActivityViewModel");
      sKeys.put(88, "dayHolderViewModel");
      sKeys.put(89, "dateTimePickerModel");
      sKeys.put(90, "editOpinionViewModel");
      sKeys.put(91, "splitModel");
      sKeys.put(92, "editCopyModel");
      sKeys.put(93, "addTaskModel");
      sKeys.put(94, "accModel");
      sKeys.put(95, "loginModel");
      sKeys.put(96, "detailModel");
      sKeys.put(97, "groupTaskModel");
      sKeys.put(98, "scanModel");
      sKeys.put(99, "previewAllViewModel");
      // 100 is "parcelModel". Unlike the layout numbers, these numbers have no blocks of 50 and no
      // helper split. The single table serves every lookup.
      sKeys.put(100, "parcelModel");
      sKeys.put(101, "chiTietModel");
      sKeys.put(102, "viewTaskModel");
      sKeys.put(103, "newOpinionViewModel");
      sKeys.put(104, "detailStatementAcViewModel");
      sKeys.put(105, "yearHolderViewModel");
      sKeys.put(106, "filterReportModel");
      sKeys.put(107, "gridViewDocumentModel");
      sKeys.put(108, "destinationViewModel");
      sKeys.put(109, "createSurveysViewModel");
      sKeys.put(110, "checkinLocationViewModel");
      sKeys.put(111, "viewModel");
      sKeys.put(112, "updateInfoViewModel");
      sKeys.put(113, "detailTaskModel");
      sKeys.put(114, "PreviewPdfData");
      sKeys.put(115, "proposalContentViewModel");
      sKeys.put(116, "taskListModel");
      sKeys.put(117, "roomChatModel");
      sKeys.put(118, "foo");
      sKeys.put(119, "taskProgressModel");
      sKeys.put(120, "doSurveyViewModel");
      sKeys.put(121, "proposalPaymentViewModel");
      sKeys.put(122, "statementModel");
      sKeys.put(123, "traoDoiModel");
      sKeys.put(124, "jobModel");
      sKeys.put(125, "detailJobModel");
      sKeys.put(126, "viewModelApprovalOpinion");
      sKeys.put(127, "ParallelSerialData");
      sKeys.put(128, "historyViewModel");
      sKeys.put(129, "proposalBeneficiaryViewModel");
      sKeys.put(130, "yearViewModel");
      sKeys.put(131, "timekeepingDetailViewModel");
      sKeys.put(132, "aboutModel");
      sKeys.put(133, "jobCalendarModel");
      sKeys.put(134, "updateProgressModel");
      sKeys.put(135, "forgotPasswordViewModel");
      sKeys.put(136, "parcelListModel");
      sKeys.put(137, "memberListDialogModel");
      sKeys.put(138, "accountModel");
      sKeys.put(139, "baoCaoFragModel");
      sKeys.put(140, "calendarHomeFragModel");
      sKeys.put(141, "cameraCheckinViewModel");
      sKeys.put(142, "handingoverData");
      sKeys.put(143, "leftMenuModel");
      sKeys.put(144, "settingFragModel");
      sKeys.put(145, "listViewAttachFileViewModel");
      sKeys.put(146, "parcelFragModel");
      sKeys.put(147, "groupTaskListModel");
      sKeys.put(148, "detailSplitModel");
      sKeys.put(149, "mainModel");
      sKeys.put(150, "paymentViewModel");
      // 151 is the highest number and maps to "assignModel", so convertBrIdToString(152) returns
      // null.
      sKeys.put(151, "assignModel");
    }
  }

  /**
   * InnerLayoutIdLookup is also initialised on first access, here from getLayoutId. Its keys are
   * exactly the tag strings compared in the switch cases. Each value is the layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's number, so every tag leads back to the case that
   * accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 183 keys, one per registered layout. The 183 passed to the constructor is only
     * the starting size of the HashMap.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(183);

    static {
      // Round-trip example: getLayoutId("layout/activity_about_0") returns activity_about's id.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1, and case 1 accepts that same string.
      // Changing a key here without changing its case breaks this round trip.
      sKeys.put("layout/activity_about_0", pm.baoviet.office.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", pm.baoviet.office.R.layout.activity_account);
      sKeys.put("layout/activity_assign_0", pm.baoviet.office.R.layout.activity_assign);
      sKeys.put("layout/activity_assign_group_0", pm.baoviet.office.R.layout.activity_assign_group);
      sKeys.put("layout/activity_chat_0", pm.baoviet.office.R.layout.activity_chat);
      sKeys.put("layout/activity_check_in_0", pm.baoviet.office.R.layout.activity_check_in);
      sKeys.put("layout/activity_create_password_0", pm.baoviet.office.R.layout.activity_create_password);
      sKeys.put("layout/activity_create_proposal_0", pm.baoviet.office.R.layout.activity_create_proposal);
      sKeys.put("layout/activity_create_statement_0", pm.baoviet.office.R.layout.activity_create_statement);
      sKeys.put("layout/activity_demo_0", pm.baoviet.office.R.layout.activity_demo);
      sKeys.put("layout/activity_destination_0", pm.baoviet.office.R.layout.activity_destination);
      sKeys.put("layout/activity_detail_statement_0", pm.baoviet.office.R.layout.activity_detail_statement);
      // The key keeps the "_2" from the layout name before the "_0" suffix, matching the string
      // that case 13 compares against.
      sKeys.put("layout/activity_detail_statement_2_0", pm.baoviet.office.R.layout.activity_detail_statement_2);
      sKeys.put("layout/activity_detail_task_0", pm.baoviet.office.R.layout.activity_detail_task);
      sKeys.put("layout/activity_group_contact_0", pm.baoviet.office.R.layout.activity_group_contact);
      sKeys.put("layout/activity_job_calendar_0", pm.baoviet.office.R.layout.activity_job_calendar);
      sKeys.put("layout/activity_login_0", pm.baoviet.office.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", pm.baoviet.office.R.layout.activity_main);
      sKeys.put("layout/activity_manual_0", pm.baoviet.office.R.layout.activity_manual);
      sKeys.put("layout/activity_noti_0", pm.baoviet.office.R.layout.activity_noti);
      sKeys.put("layout/activity_parcel_0", pm.baoviet.office.R.layout.activity_parcel);
      sKeys.put("layout/activity_payment_0", pm.baoviet.office.R.layout.activity_payment);
      sKeys.put("layout/activity_provision_0", pm.baoviet.office.R.layout.activity_provision);
      sKeys.put("layout/activity_report_0", pm.baoviet.office.R.layout.activity_report);
      sKeys.put("layout/activity_report_main_0", pm.baoviet.office.R.layout.activity_report_main);
      sKeys.put("layout/activity_scan_code_0", pm.baoviet.office.R.layout.activity_scan_code);
      sKeys.put("layout/activity_setting_0", pm.baoviet.office.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", pm.baoviet.office.R.layout.activity_splash);
      sKeys.put("layout/activity_statement_0", pm.baoviet.office.R.layout.activity_statement);
      sKeys.put("layout/activity_task_0", pm.baoviet.office.R.layout.activity_task);
      sKeys.put("layout/activity_task_group_0", pm.baoviet.office.R.layout.activity_task_group);
      sKeys.put("layout/activity_timekeeping_history_0", pm.baoviet.office.R.layout.activity_timekeeping_history);
      sKeys.put("layout/activity_update_info_0", pm.baoviet.office.R.layout.activity_update_info);
      sKeys.put("layout/approve_report_history_dialog_0", pm.baoviet.office.R.layout.approve_report_history_dialog);
      sKeys.put("layout/can_bo_cho_y_kien_0", pm.baoviet.office.R.layout.can_bo_cho_y_kien);
      sKeys.put("layout/can_bo_report_dialog_0", pm.baoviet.office.R.layout.can_bo_report_dialog);
      sKeys.put("layout/choice_date_dialog_0", pm.baoviet.office.R.layout.choice_date_dialog);
      sKeys.put("layout/confirm_dialog_0", pm.baoviet.office.R.layout.confirm_dialog);
      sKeys.put("layout/dialog_alert_0", pm.baoviet.office.R.layout.dialog_alert);
      sKeys.put("layout/dialog_continue_approval_0", pm.baoviet.office.R.layout.dialog_continue_approval);
      sKeys.put("layout/dialog_date_picker_0", pm.baoviet.office.R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_date_time_picker_0", pm.baoviet.office.R.layout.dialog_date_time_picker);
      sKeys.put("layout/dialog_edit_message_0", pm.baoviet.office.R.layout.dialog_edit_message);
      sKeys.put("layout/dialog_image_option_0", pm.baoviet.office.R.layout.dialog_image_option);
      sKeys.put("layout/dialog_search_user_0", pm.baoviet.office.R.layout.dialog_search_user);
      sKeys.put("layout/dialog_show_image_0", pm.baoviet.office.R.layout.dialog_show_image);
      sKeys.put("layout/dialog_time_picker_0", pm.baoviet.office.R.layout.dialog_time_picker);
      sKeys.put("layout/evaluation_dialog_0", pm.baoviet.office.R.layout.evaluation_dialog);
      sKeys.put("layout/forgot_password_dialog_0", pm.baoviet.office.R.layout.forgot_password_dialog);
      // Unlike the switch code, this map is not split into blocks of 50. All 183 keys sit in one
      // table, so the boundary between fragment_account (50) and fragment_add_people (51) plays no
      // part here.
      sKeys.put("layout/fragment_account_0", pm.baoviet.office.R.layout.fragment_account);
      sKeys.put("layout/fragment_add_people_0", pm.baoviet.office.R.layout.fragment_add_people);
      sKeys.put("layout/fragment_add_task_0", pm.baoviet.office.R.layout.fragment_add_task);
      sKeys.put("layout/fragment_all_department_statement_0", pm.baoviet.office.R.layout.fragment_all_department_statement);
      sKeys.put("layout/fragment_approval_0", pm.baoviet.office.R.layout.fragment_approval);
      sKeys.put("layout/fragment_approval_opinion_0", pm.baoviet.office.R.layout.fragment_approval_opinion);
      sKeys.put("layout/fragment_approve_0", pm.baoviet.office.R.layout.fragment_approve);
      sKeys.put("layout/fragment_awaiting_statement_0", pm.baoviet.office.R.layout.fragment_awaiting_statement);
      sKeys.put("layout/fragment_basic_infor_0", pm.baoviet.office.R.layout.fragment_basic_infor);
      sKeys.put("layout/fragment_benefit_0", pm.baoviet.office.R.layout.fragment_benefit);
      sKeys.put("layout/fragment_bill_0", pm.baoviet.office.R.layout.fragment_bill);
      sKeys.put("layout/fragment_calendar_0", pm.baoviet.office.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_home_0", pm.baoviet.office.R.layout.fragment_calendar_home);
      sKeys.put("layout/fragment_camera_checkin_0", pm.baoviet.office.R.layout.fragment_camera_checkin);
      sKeys.put("layout/fragment_change_password_0", pm.baoviet.office.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_check_account_0", pm.baoviet.office.R.layout.fragment_check_account);
      sKeys.put("layout/fragment_checkin_location_0", pm.baoviet.office.R.layout.fragment_checkin_location);
      sKeys.put("layout/fragment_combine_department_statement_0", pm.baoviet.office.R.layout.fragment_combine_department_statement);
      sKeys.put("layout/fragment_content_progress_0", pm.baoviet.office.R.layout.fragment_content_progress);
      sKeys.put("layout/fragment_create_group_contact_0", pm.baoviet.office.R.layout.fragment_create_group_contact);
      sKeys.put("layout/fragment_create_new_group_0", pm.baoviet.office.R.layout.fragment_create_new_group);
      sKeys.put("layout/fragment_create_proposal_0", pm.baoviet.office.R.layout.fragment_create_proposal);
      sKeys.put("layout/fragment_create_statement_0", pm.baoviet.office.R.layout.fragment_create_statement);
      sKeys.put("layout/fragment_create_surveys_0", pm.baoviet.office.R.layout.fragment_create_surveys);
      sKeys.put("layout/fragment_day_holder_0", pm.baoviet.office.R.layout.fragment_day_holder);
      sKeys.put("layout/fragment_destination_0", pm.baoviet.office.R.layout.fragment_destination);
      sKeys.put("layout/fragment_detail_job_0", pm.baoviet.office.R.layout.fragment_detail_job);
      sKeys.put("layout/fragment_detail_my_task_0", pm.baoviet.office.R.layout.fragment_detail_my_task);
      sKeys.put("layout/fragment_detail_noti_0", pm.baoviet.office.R.layout.fragment_detail_noti);
      sKeys.put("layout/fragment_detail_split_0", pm.baoviet.office.R.layout.fragment_detail_split);
      sKeys.put("layout/fragment_detail_statement_0", pm.baoviet.office.R.layout.fragment_detail_statement);
      sKeys.put("layout/fragment_do_survey_0", pm.baoviet.office.R.layout.fragment_do_survey);
      sKeys.put("layout/fragment_edit_copy_0", pm.baoviet.office.R.layout.fragment_edit_copy);
      sKeys.put("layout/fragment_edit_opinion_0", pm.baoviet.office.R.layout.fragment_edit_opinion);
      sKeys.put("layout/fragment_edit_split_0", pm.baoviet.office.R.layout.fragment_edit_split);
      sKeys.put("layout/fragment_exchange_0", pm.baoviet.office.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_filter_report_0", pm.baoviet.office.R.layout.fragment_filter_report);
      sKeys.put("layout/fragment_filter_split_0", pm.baoviet.office.R.layout.fragment_filter_split);
      sKeys.put("layout/fragment_forward_0", pm.baoviet.office.R.layout.fragment_forward);
      sKeys.put("layout/fragment_grid_view_0", pm.baoviet.office.R.layout.fragment_grid_view);
      sKeys.put("layout/fragment_grid_view_document_0", pm.baoviet.office.R.layout.fragment_grid_view_document);
      sKeys.put("layout/fragment_group_contact_list_0", pm.baoviet.office.R.layout.fragment_group_contact_list);
      sKeys.put("layout/fragment_group_info_0", pm.baoviet.office.R.layout.fragment_group_info);
      sKeys.put("layout/fragment_group_split_0", pm.baoviet.office.R.layout.fragment_group_split);
      sKeys.put("layout/fragment_group_statement_0", pm.baoviet.office.R.layout.fragment_group_statement);
      sKeys.put("layout/fragment_group_task_list_0", pm.baoviet.office.R.layout.fragment_group_task_list);
      sKeys.put("layout/fragment_group_task_tree_0", pm.baoviet.office.R.layout.fragment_group_task_tree);
      sKeys.put("layout/fragment_handing_over_0", pm.baoviet.office.R.layout.fragment_handing_over);
      sKeys.put("layout/fragment_history_0", pm.baoviet.office.R.layout.fragment_history);
      sKeys.put("layout/fragment_history_approval_0", pm.baoviet.office.R.layout.fragment_history_approval);
      sKeys.put("layout/fragment_history_opinion_0", pm.baoviet.office.R.layout.fragment_history_opinion);
      sKeys.put("layout/fragment_history_opinion_demo_0", pm.baoviet.office.R.layout.fragment_history_opinion_demo);
      sKeys.put("layout/fragment_history_progress_0", pm.baoviet.office.R.layout.fragment_history_progress);
      sKeys.put("layout/fragment_history_report_0", pm.baoviet.office.R.layout.fragment_history_report);
      sKeys.put("layout/fragment_history_survey_0", pm.baoviet.office.R.layout.fragment_history_survey);
      sKeys.put("layout/fragment_home_0", pm.baoviet.office.R.layout.fragment_home);
      sKeys.put("layout/fragment_invitation_0", pm.baoviet.office.R.layout.fragment_invitation);
      sKeys.put("layout/fragment_item_sync_detail_0", pm.baoviet.office.R.layout.fragment_item_sync_detail);
      sKeys.put("layout/fragment_job_0", pm.baoviet.office.R.layout.fragment_job);
      sKeys.put("layout/fragment_left_menu_0", pm.baoviet.office.R.layout.fragment_left_menu);
      sKeys.put("layout/fragment_list_view_attach_file_0", pm.baoviet.office.R.layout.fragment_list_view_attach_file);
      sKeys.put("layout/fragment_login_0", pm.baoviet.office.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", pm.baoviet.office.R.layout.fragment_main);
      sKeys.put("layout/fragment_member_list_0", pm.baoviet.office.R.layout.fragment_member_list);
      sKeys.put("layout/fragment_month_0", pm.baoviet.office.R.layout.fragment_month);
      sKeys.put("layout/fragment_month_holder_0", pm.baoviet.office.R.layout.fragment_month_holder);
      sKeys.put("layout/fragment_new_opinion_0", pm.baoviet.office.R.layout.fragment_new_opinion);
      sKeys.put("layout/fragment_noti_0", pm.baoviet.office.R.layout.fragment_noti);
      sKeys.put("layout/fragment_option_0", pm.baoviet.office.R.layout.fragment_option);
      sKeys.put("layout/fragment_parallel_serial_0", pm.baoviet.office.R.layout.fragment_parallel_serial);
      sKeys.put("layout/fragment_parcel_0", pm.baoviet.office.R.layout.fragment_parcel);
      sKeys.put("layout/fragment_parcel_list_0", pm.baoviet.office.R.layout.fragment_parcel_list);
      // "layout/fragment_pay_0" and "layout/fragment_payment_0" are separate keys with separate
      // ids. Because HashMap matching is exact, neither one is found through the other.
      sKeys.put("layout/fragment_pay_0", pm.baoviet.office.R.layout.fragment_pay);
      sKeys.put("layout/fragment_payment_0", pm.baoviet.office.R.layout.fragment_payment);
      sKeys.put("layout/fragment_plan_task_0", pm.baoviet.office.R.layout.fragment_plan_task);
      sKeys.put("layout/fragment_preview_all_0", pm.baoviet.office.R.layout.fragment_preview_all);
      sKeys.put("layout/fragment_preview_pdf_0", pm.baoviet.office.R.layout.fragment_preview_pdf);
      sKeys.put("layout/fragment_proposal_advance_0", pm.baoviet.office.R.layout.fragment_proposal_advance);
      sKeys.put("layout/fragment_proposal_beneficiary_0", pm.baoviet.office.R.layout.fragment_proposal_beneficiary);
      sKeys.put("layout/fragment_proposal_bill_0", pm.baoviet.office.R.layout.fragment_proposal_bill);
      sKeys.put("layout/fragment_proposal_content_0", pm.baoviet.office.R.layout.fragment_proposal_content);
      sKeys.put("layout/fragment_proposal_payment_0", pm.baoviet.office.R.layout.fragment_proposal_payment);
      sKeys.put("layout/fragment_proposal_submission_0", pm.baoviet.office.R.layout.fragment_proposal_submission);
      sKeys.put("layout/fragment_refer_survey_0", pm.baoviet.office.R.layout.fragment_refer_survey);
      sKeys.put("layout/fragment_report_0", pm.baoviet.office.R.layout.fragment_report);
      sKeys.put("layout/fragment_report_main_0", pm.baoviet.office.R.layout.fragment_report_main);
      sKeys.put("layout/fragment_report_task_0", pm.baoviet.office.R.layout.fragment_report_task);
      sKeys.put("layout/fragment_room_chat_0", pm.baoviet.office.R.layout.fragment_room_chat);
      sKeys.put("layout/fragment_schedule_holder_0", pm.baoviet.office.R.layout.fragment_schedule_holder);
      sKeys.put("layout/fragment_screen_url_0", pm.baoviet.office.R.layout.fragment_screen_url);
      sKeys.put("layout/fragment_select_location_0", pm.baoviet.office.R.layout.fragment_select_location);
      sKeys.put("layout/fragment_set_name_group_0", pm.baoviet.office.R.layout.fragment_set_name_group);
      sKeys.put("layout/fragment_set_plan_0", pm.baoviet.office.R.layout.fragment_set_plan);
      sKeys.put("layout/fragment_setting_0", pm.baoviet.office.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_home_screen_0", pm.baoviet.office.R.layout.fragment_setting_home_screen);
      sKeys.put("layout/fragment_setting_notification_0", pm.baoviet.office.R.layout.fragment_setting_notification);
      sKeys.put("layout/fragment_setting_remind_0", pm.baoviet.office.R.layout.fragment_setting_remind);
      sKeys.put("layout/fragment_setting_task_type_0", pm.baoviet.office.R.layout.fragment_setting_task_type);
      sKeys.put("layout/fragment_split_0", pm.baoviet.office.R.layout.fragment_split);
      sKeys.put("layout/fragment_statement_0", pm.baoviet.office.R.layout.fragment_statement);
      sKeys.put("layout/fragment_statement_viewpager_0", pm.baoviet.office.R.layout.fragment_statement_viewpager);
      sKeys.put("layout/fragment_synthesize_comments_0", pm.baoviet.office.R.layout.fragment_synthesize_comments);
      sKeys.put("layout/fragment_task_detail_0", pm.baoviet.office.R.layout.fragment_task_detail);
      sKeys.put("layout/fragment_task_group_0", pm.baoviet.office.R.layout.fragment_task_group);
      sKeys.put("layout/fragment_task_list_0", pm.baoviet.office.R.layout.fragment_task_list);
      sKeys.put("layout/fragment_task_personal_0", pm.baoviet.office.R.layout.fragment_task_personal);
      sKeys.put("layout/fragment_task_progress_0", pm.baoviet.office.R.layout.fragment_task_progress);
      sKeys.put("layout/fragment_task_receive_0", pm.baoviet.office.R.layout.fragment_task_receive);
      sKeys.put("layout/fragment_task_send_0", pm.baoviet.office.R.layout.fragment_task_send);
      sKeys.put("layout/fragment_task_storage_0", pm.baoviet.office.R.layout.fragment_task_storage);
      sKeys.put("layout/fragment_timekeeping_0", pm.baoviet.office.R.layout.fragment_timekeeping);
      sKeys.put("layout/fragment_timekeeping_detail_0", pm.baoviet.office.R.layout.fragment_timekeeping_detail);
      sKeys.put("layout/fragment_trade_task_0", pm.baoviet.office.R.layout.fragment_trade_task);
      sKeys.put("layout/fragment_transfer_0", pm.baoviet.office.R.layout.fragment_transfer);
      sKeys.put("layout/fragment_transfer_task_in_group_0", pm.baoviet.office.R.layout.fragment_transfer_task_in_group);
      sKeys.put("layout/fragment_update_progress_0", pm.baoviet.office.R.layout.fragment_update_progress);
      sKeys.put("layout/fragment_update_progress_group_task_0", pm.baoviet.office.R.layout.fragment_update_progress_group_task);
      sKeys.put("layout/fragment_view_file_document_0", pm.baoviet.office.R.layout.fragment_view_file_document);
      sKeys.put("layout/fragment_view_image_0", pm.baoviet.office.R.layout.fragment_view_image);
      sKeys.put("layout/fragment_view_task_0", pm.baoviet.office.R.layout.fragment_view_task);
      sKeys.put("layout/fragment_week_holder_0", pm.baoviet.office.R.layout.fragment_week_holder);
      sKeys.put("layout/fragment_year_0", pm.baoviet.office.R.layout.fragment_year);
      sKeys.put("layout/fragment_year_holder_0", pm.baoviet.office.R.layout.fragment_year_holder);
      sKeys.put("layout/info_dialog_0", pm.baoviet.office.R.layout.info_dialog);
      sKeys.put("layout/item_history_approval_opinion_0", pm.baoviet.office.R.layout.item_history_approval_opinion);
      sKeys.put("layout/item_toolbar_0", pm.baoviet.office.R.layout.item_toolbar);
      sKeys.put("layout/lanh_dao_approve_dialog_0", pm.baoviet.office.R.layout.lanh_dao_approve_dialog);
      sKeys.put("layout/member_list_dialog_0", pm.baoviet.office.R.layout.member_list_dialog);
      sKeys.put("layout/multiselect_dialog_0", pm.baoviet.office.R.layout.multiselect_dialog);
      sKeys.put("layout/multiselect_executor_dialog_0", pm.baoviet.office.R.layout.multiselect_executor_dialog);
      sKeys.put("layout/multiselect_executor_window_0", pm.baoviet.office.R.layout.multiselect_executor_window);
      sKeys.put("layout/otp_dialog_0", pm.baoviet.office.R.layout.otp_dialog);
      sKeys.put("layout/permission_user_dialog_0", pm.baoviet.office.R.layout.permission_user_dialog);
      // This is the last key. A layout added to the constants, to INTERNAL_LAYOUT_ID_LOOKUP and to
      // a switch case also needs its tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/plan_dialog_0", pm.baoviet.office.R.layout.plan_dialog);
    }
  }
}
