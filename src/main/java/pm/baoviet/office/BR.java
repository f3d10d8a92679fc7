/*
 * Defines class BR as a table of public static final int ids, one per name. _all is 0, and the 151
 * other names take every value from 1 to 151 exactly once, so no two names share an id and no
 * number in that run is free. The entries are listed by name, not by value, so where a line sits
 * says nothing about its number. Each is a compile-time constant, so Java copies the value into
 * code that reads it, and a changed number only reaches code that is compiled again.
 */
package pm.baoviet.office;

/**
 * No methods or constructors are declared, so the class is used only for its static fields, read
 * as BR followed by the name.
 */
public class BR {
  /**
   * Zero is taken only by _all, so a check for 0 tells it apart from every named id below.
   */
  public static final int _all = 0;

  /**
   * The three names starting with a capital letter come first, yet their ids, 38, 127 and 114,
   * keep no order among themselves or with the rest.
   */
  public static final int HistoryApprovalData = 38;

  public static final int ParallelSerialData = 127;

  public static final int PreviewPdfData = 114;

  public static final int aboutModel = 132;

  public static final int accModel = 94;

  public static final int accountModel = 138;

  public static final int addTaskModel = 93;

  public static final int allDepartmentStatementViewModel = 61;

  public static final int approveHisModel = 24;

  public static final int approveModel = 54;

  public static final int assignGroupModel = 6;

  /**
   * assignModel holds 151, the largest id, and sits near the top, while 1 belongs to
   * splitGroupModel far below; mapping a value back to a name means searching every entry.
   */
  public static final int assignModel = 151;

  public static final int awaitingStatementViewModel = 79;

  public static final int baoCaoFragModel = 139;

  public static final int baoCaoMainFragModel = 57;

  public static final int baoCaoMainModel = 17;

  public static final int baoCaoModel = 16;

  public static final int benefitViewModel = 58;

  public static final int billViewModel = 11;

  /**
   * calendarHomeFragModel is 140 while calendarViewModel just below is 20, so names sharing a stem
   * get unrelated ids and no id can be computed from another.
   */
  public static final int calendarHomeFragModel = 140;

  public static final int calendarViewModel = 20;

  public static final int cameraCheckinViewModel = 141;

  public static final int changPassModel = 32;

  public static final int chatModel = 18;

  public static final int checkInModel = 23;

  public static final int checkinLocationViewModel = 110;

  public static final int chiTietModel = 101;

  public static final int choiceDateViewModel = 30;

  public static final int combineDepartmentStatementViewModel = 64;

  public static final int confirmModel = 46;

  public static final int contentTaskModel = 41;

  public static final int continueApproval = 63;

  public static final int createPasswordViewModel = 51;

  public static final int createProposalActivityViewModel = 87;

  public static final int createProposalViewModel = 53;

  public static final int createStatementFagModel = 68;

  public static final int createStatementViewModel = 74;

  public static final int createSurveysViewModel = 109;

  public static final int datePickerModel = 83;

  public static final int dateTimePickerModel = 89;

  public static final int dayHolderViewModel = 88;

  public static final int demoModel = 71;

  public static final int destinationFragViewModel = 37;

  public static final int destinationViewModel = 108;

  public static final int detailJobModel = 125;

  public static final int detailModel = 96;

  public static final int detailMyTaskModel = 82;

  /**
   * The split names are spread widely: splitGroupModel 1, filterSplitModel 47, editSplitModel 65,
   * splitModel 91 and detailSplitModel 148.
   */
  public static final int detailSplitModel = 148;

  /**
   * This 75 entry precedes detailStatementAcViewModel at 104 because the digit 2 sorts before the
   * letter V, not because of its value.
   */
  public static final int detailStatementAc2ViewModel = 75;

  public static final int detailStatementAcViewModel = 104;

  public static final int detailTaskModel = 113;

  public static final int doSurveyViewModel = 120;

  public static final int editCopyModel = 92;

  public static final int editOpinionViewModel = 90;

  public static final int editSplitModel = 65;

  public static final int evaluation = 8;

  public static final int filterReportModel = 106;

  public static final int filterSplitModel = 47;

  /**
   * foo holds 118 like any other entry; removing or renumbering it would leave a gap or a clash in
   * the 1 to 151 run.
   */
  public static final int foo = 118;

  public static final int forgotPasswordViewModel = 135;

  public static final int forwardViewModel = 45;

  public static final int gridViewDocumentModel = 107;

  public static final int gridViewFragModel = 14;

  public static final int groupStatementModel = 2;

  public static final int groupTaskListModel = 147;

  public static final int groupTaskModel = 97;

  public static final int handingoverData = 142;

  public static final int historyOpinionViewModel = 62;

  public static final int historyReportModel = 33;

  public static final int historySurveyViewModel = 39;

  public static final int historyViewModel = 128;

  public static final int homeViewModel = 29;

  public static final int infoDialogModel = 67;

  public static final int invitationViewModel = 19;

  public static final int jobCalendarModel = 133;

  public static final int jobModel = 124;

  public static final int lanhDaoModel = 15;

  public static final int leftMenuModel = 143;

  public static final int listViewAttachFileViewModel = 145;

  public static final int loginFragModel = 49;

  /**
   * loginModel is 95 and loginFragModel 49; a name and its Frag variant are always two separate
   * ids here, as also for mainModel and settingModel.
   */
  public static final int loginModel = 95;

  public static final int mainFragModel = 80;

  public static final int mainModel = 149;

  public static final int manualModel = 81;

  public static final int memberListDialogModel = 137;

  public static final int monthHolderViewModel = 42;

  public static final int monthViewModel = 56;

  public static final int multiModel = 4;

  public static final int newGroupModel = 59;

  public static final int newOpinionViewModel = 103;

  public static final int notiModel = 22;

  public static final int oTPViewModel = 26;

  public static final int optionModel = 13;

  public static final int parcelFragModel = 146;

  public static final int parcelListModel = 136;

  /**
   * parcelModel 100 follows parcelFragModel 146 and parcelListModel 136 because F and L sort
   * before M, so name order and value order disagree.
   */
  public static final int parcelModel = 100;

  public static final int payViewModel = 77;

  public static final int paymentFragViewModel = 86;

  /**
   * Payment-related names hold 77, 86 and 150; a new id has to take 152, since every value from 1
   * to 151 is already used.
   */
  public static final int paymentViewModel = 150;

  public static final int permissionUserViewModel = 5;

  public static final int planDialogModel = 84;

  public static final int previewAllViewModel = 99;

  public static final int progressHistoryViewModel = 25;

  public static final int proposalAdvanceViewModel = 52;

  public static final int proposalBeneficiaryViewModel = 129;

  public static final int proposalBillViewModel = 34;

  public static final int proposalContentViewModel = 115;

  public static final int proposalPaymentViewModel = 121;

  public static final int proposalSubmissionViewModel = 40;

  public static final int provisionModel = 50;

  public static final int referSurveyViewModel = 69;

  public static final int reportTaskModel = 36;

  public static final int roomChatModel = 117;

  public static final int scanModel = 98;

  public static final int scheduleHolderViewModel = 35;

  public static final int searchUserViewModel = 78;

  public static final int selectLocationViewModel = 28;

  public static final int setNameNewGroupModel = 12;

  public static final int setPlanModel = 27;

  public static final int settingFragModel = 144;

  public static final int settingModel = 73;

  public static final int splashModel = 66;

  public static final int splitGroupModel = 1;

  public static final int splitModel = 91;

  public static final int statementFragModel = 21;

  public static final int statementModel = 122;

  public static final int statementViewPagerViewModel = 10;

  public static final int taskDetailViewModel = 60;

  public static final int taskGroupViewModel = 44;

  public static final int taskListModel = 116;

  public static final int taskModel = 70;

  public static final int taskProgressModel = 119;

  public static final int taskReceiveModel = 43;

  public static final int taskSendModel = 55;

  public static final int taskStorageModel = 76;

  public static final int timePickerModel = 7;

  public static final int timekeepingDetailViewModel = 131;

  public static final int timekeepingViewModel = 85;

  public static final int timekeepinghistoryModel = 31;

  public static final int tradeTaskModel = 9;

  public static final int transferModel = 3;

  public static final int traoDoiModel = 123;

  public static final int updateInfoViewModel = 112;

  public static final int updateProgressModel = 134;

  public static final int viewFileModel = 72;

  /**
   * The bare name viewModel is its own id, 111, distinct from viewModelApprovalOpinion at 126 just
   * below.
   */
  public static final int viewModel = 111;

  public static final int viewModelApprovalOpinion = 126;

  public static final int viewTaskModel = 102;

  public static final int weekHolderViewModel = 48;

  public static final int yearHolderViewModel = 105;

  /**
   * yearViewModel at 130 and yearHolderViewModel at 105 close the list, another related pair whose
   * ids are not adjacent.
   */
  public static final int yearViewModel = 130;
}
