/*
 * Builds the Koin entries for the app's view model types by adding one factory per type to the
 * ModuleDefinition it is handed. The object is itself a function from ModuleDefinition to Unit,
 * and its invoke runs 175 factory calls in a fixed sequence. Each call pairs a type argument with
 * a definition object constructed around that same module. The object holds no fields, so the only
 * state it changes is the module passed in. The order of the calls does not matter for lookups,
 * because Koin runs a factory definition only when its type is requested, not when it is
 * registered.
 */
package pm.baoviet.office.di

import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.about.AboutViewModel
import pm.baoviet.office.ui.account.AccountViewModel
import pm.baoviet.office.ui.account.account.AccountFragViewModel
import pm.baoviet.office.ui.account.password.ChangePasswordViewModel
import pm.baoviet.office.ui.assign.AssignViewModel
import pm.baoviet.office.ui.assign_group.AssignGroupViewModel
import pm.baoviet.office.ui.calendar_home.CalendarHomeFragViewModel
import pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel
import pm.baoviet.office.ui.calendar_home.day.DayHolderViewModel
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailViewModel
import pm.baoviet.office.ui.calendar_home.invitation.InvitationViewModel
import pm.baoviet.office.ui.calendar_home.month.MonthHolderViewModel
import pm.baoviet.office.ui.calendar_home.month.MonthViewModel
import pm.baoviet.office.ui.calendar_home.schedule.ScheduleHolderViewModel
import pm.baoviet.office.ui.calendar_home.week.WeekHolderViewModel
import pm.baoviet.office.ui.calendar_home.year.YearHolderViewModel
import pm.baoviet.office.ui.calendar_home.year.YearViewModel
import pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel
import pm.baoviet.office.ui.chat.member.MemberListViewModel
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInViewModel
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationViewModel
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationViewModel
import pm.baoviet.office.ui.createpassword.CreatePasswordViewModel
import pm.baoviet.office.ui.demo.DemoViewModel
import pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel
import pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalViewModel
import pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel
import pm.baoviet.office.ui.dialog.editmessage.EditMessageViewModel
import pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel
import pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel
import pm.baoviet.office.ui.dialog.forward.ForwardViewModel
import pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel
import pm.baoviet.office.ui.dialog.info.InfoDialogViewModel
import pm.baoviet.office.ui.dialog.memberlist.MemberListDialogViewModel
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectViewModel
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorUserViewModel
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel
import pm.baoviet.office.ui.dialog.otp.OTPViewModel
import pm.baoviet.office.ui.dialog.plan.PlanDialogViewModel
import pm.baoviet.office.ui.dialog.searchuser.SearchUserViewModel
import pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel
import pm.baoviet.office.ui.drawer.LeftMenuViewModel
import pm.baoviet.office.ui.groupcontact.GroupContactViewModel
import pm.baoviet.office.ui.groupcontact.create.CreateGroupContactViewModel
import pm.baoviet.office.ui.groupcontact.list.GroupContactListViewModel
import pm.baoviet.office.ui.home.HomeViewModel
import pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel
import pm.baoviet.office.ui.jobcalendar.add.AddTaskViewModel
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel
import pm.baoviet.office.ui.jobcalendar.job.JobViewModel
import pm.baoviet.office.ui.jobcalendar.trade.TradeTaskViewModel
import pm.baoviet.office.ui.listviewattachfile.ListViewAttachFileViewModel
import pm.baoviet.office.ui.login.LoginViewModel
import pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel
import pm.baoviet.office.ui.login.login.LoginFragViewModel
import pm.baoviet.office.ui.main.MainViewModel
import pm.baoviet.office.ui.main.main.MainFragViewModel
import pm.baoviet.office.ui.manual.ManualViewModel
import pm.baoviet.office.ui.noti.NotiViewModel
import pm.baoviet.office.ui.noti.detail.NotiDetailViewModel
import pm.baoviet.office.ui.noti.list.NotiListViewModel
import pm.baoviet.office.ui.parcel.ParcelViewModel
import pm.baoviet.office.ui.parcel.list.ParcelListViewModel
import pm.baoviet.office.ui.parcel.parcel.ParcelFragViewModel
import pm.baoviet.office.ui.preview.all.PreviewAllViewModel
import pm.baoviet.office.ui.preview.pdf.PreviewPdfViewModel
import pm.baoviet.office.ui.proposal.CreateProposalViewModel
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.proposal.advance.ProposalAdvanceViewModel
import pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryViewModel
import pm.baoviet.office.ui.proposal.bill.ProposalBillViewModel
import pm.baoviet.office.ui.proposal.content.ProposalContentViewModel
import pm.baoviet.office.ui.proposal.payment.ProposalPaymentViewModel
import pm.baoviet.office.ui.proposal.submission.ProposalSubmissionViewModel
import pm.baoviet.office.ui.provision.ProvisionViewModel
import pm.baoviet.office.ui.report.ReportHomeViewModel
import pm.baoviet.office.ui.report.filter.FilterReportViewModel
import pm.baoviet.office.ui.report.option.OptionViewModel
import pm.baoviet.office.ui.report.report.ReportHomeFragViewModel
import pm.baoviet.office.ui.report.report.adapter.CanBoReportViewModel
import pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveViewModel
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.ui.reportmain.ReportMainFragNavigator
import pm.baoviet.office.ui.reportmain.ReportMainFragViewModel
import pm.baoviet.office.ui.reportmain.ReportMainViewModel
import pm.baoviet.office.ui.scancode.ScanCodeViewModel
import pm.baoviet.office.ui.setting.SettingViewModel
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlViewModel
import pm.baoviet.office.ui.setting.homescreen.SettingHomeScreenViewModel
import pm.baoviet.office.ui.setting.notification.SettingNotificationViewModel
import pm.baoviet.office.ui.setting.remind.SettingRemindViewModel
import pm.baoviet.office.ui.setting.setting.SettingFragViewModel
import pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel
import pm.baoviet.office.ui.splash.SplashViewModel
import pm.baoviet.office.ui.statement.StatementViewModel
import pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionViewModel
import pm.baoviet.office.ui.statement.approval_opinion.approval_history.HistoryApprovalViewModel
import pm.baoviet.office.ui.statement.approval_opinion.opinion.NewOpinionViewModel
import pm.baoviet.office.ui.statement.approval_opinion.opinion_history.HistoryOpinionViewModel
import pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionViewModel
import pm.baoviet.office.ui.statement.benefit.BenefitViewModel
import pm.baoviet.office.ui.statement.create.activity.CreateStatementViewModel
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel
import pm.baoviet.office.ui.statement.destination.DestinationFragViewModel
import pm.baoviet.office.ui.statement.destination.DestinationViewModel
import pm.baoviet.office.ui.statement.detail.DetailStatementAc2ViewModel
import pm.baoviet.office.ui.statement.detail.DetailStatementAcViewModel
import pm.baoviet.office.ui.statement.detail.DetailStatementViewModel
import pm.baoviet.office.ui.statement.exchange.ChatRoomViewModel
import pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel
import pm.baoviet.office.ui.statement.exchange.ExchangeViewModel
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupModel
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentViewModel
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel
import pm.baoviet.office.ui.statement.groupstatement.GroupStatementViewModel
import pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement.AllDepartmentStatementViewModel
import pm.baoviet.office.ui.statement.groupstatement.awaitingstatement.AwaitingStatementViewModel
import pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementViewModel
import pm.baoviet.office.ui.statement.handingover.HandOverViewModel
import pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel
import pm.baoviet.office.ui.statement.payment.bill.BillViewModel
import pm.baoviet.office.ui.statement.payment.fragment.PaymentFragViewModel
import pm.baoviet.office.ui.statement.payment.pay.PayViewModel
import pm.baoviet.office.ui.statement.statement.StatementFragViewModel
import pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerViewModel
import pm.baoviet.office.ui.task.TaskViewModel
import pm.baoviet.office.ui.task.approve.ApproveViewModel
import pm.baoviet.office.ui.task.createSurveys.CreateSurveysViewModel
import pm.baoviet.office.ui.task.doSurvey.DoSurveyViewModel
import pm.baoviet.office.ui.task.ectask.EditCopyViewModel
import pm.baoviet.office.ui.task.gtask.GroupTaskViewModel
import pm.baoviet.office.ui.task.history.HistoryReportViewModel
import pm.baoviet.office.ui.task.historyPager.HistoryViewModel
import pm.baoviet.office.ui.task.historySurvey.HistorySurveyViewModel
import pm.baoviet.office.ui.task.luutru.TaskStorageViewModel
import pm.baoviet.office.ui.task.personal.TaskPersonalViewModel
import pm.baoviet.office.ui.task.receive.TaskReceiveViewModel
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyViewModel
import pm.baoviet.office.ui.task.report.ReportTaskViewModel
import pm.baoviet.office.ui.task.send.TaskSendViewModel
import pm.baoviet.office.ui.task.setplan.SetPlanViewModel
import pm.baoviet.office.ui.task.split.SplitViewModel
import pm.baoviet.office.ui.task.split.detail.DetailSplitViewModel
import pm.baoviet.office.ui.task.split.edit.EditSplitViewModel
import pm.baoviet.office.ui.task.split.list.FilterSplitViewModel
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel
import pm.baoviet.office.ui.task.tasklist.TaskListViewModel
import pm.baoviet.office.ui.task.transfer.TransferViewModel
import pm.baoviet.office.ui.task.view.ViewTaskViewModel
import pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel
import pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel
import pm.baoviet.office.ui.task.view.progress.ContentProgressViewModel
import pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel
import pm.baoviet.office.ui.tgroup.TaskGroupViewModel
import pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel
import pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListViewModel
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryViewModel
import pm.baoviet.office.ui.tgroup.tasktree.GroupTaskTreeViewModel
import pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel
import pm.baoviet.office.ui.timekeeping.TimekeepingViewModel
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailViewModel
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel
import pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel
import pm.baoviet.office.ui.viewgrid.GridViewFragViewModel
import pm.baoviet.office.ui.viewgriddocument.GridViewDocumentViewModel
import pm.baoviet.office.ui.viewimage.ViewImageViewModel
import pm.baoviet.office.widget.datepicker.DatePickerViewModel
import pm.baoviet.office.widget.datetimepicker.DateTimePickerViewModel
import pm.baoviet.office.widget.timepicker.TimePickerViewModel

/**
 * Stateless singleton with internal visibility, so only code in the same Kotlin compilation module
 * can pass it to Koin. Because it implements the function type directly, it can be handed to
 * anything that takes a ModuleDefinition block without being wrapped in a lambda.
 */
internal object ViewModuleViewModuleClosure : (ModuleDefinition) -> Unit {

    // Registers one unnamed factory definition per view model.
    override fun invoke(module: ModuleDefinition) {
        // Koin keys each entry on the reified type argument, not on the runtime class of the
        // object the definition returns. A lookup must therefore ask for exactly SplashViewModel
        // to reach this entry. The definition object is built here, once for each invoke, and is
        // given the module it will belong to.
        module.factory<SplashViewModel>(definition = ViewModuleViewModuleClosure1x1(module))
        // Every definition from here to the end is constructed with the same module that invoke
        // received. The number after 1x rises with call position, so 1x2 is the second
        // registration and 1x175 is the last; a new entry can take the next free number.
        module.factory<DemoViewModel>(definition = ViewModuleViewModuleClosure1x2(module))
        // A factory keeps no cached instance, so two requests for LoginViewModel yield two
        // separate objects. State one caller puts into its instance is never visible to another
        // caller that resolves the same type through Koin.
        module.factory<LoginViewModel>(definition = ViewModuleViewModuleClosure1x3(module))
        // MainViewModel and MainFragViewModel come from different packages and are different
        // classes, so each is its own key and registering one never replaces the other.
        module.factory<MainViewModel>(definition = ViewModuleViewModuleClosure1x4(module))
        module.factory<MainFragViewModel>(definition = ViewModuleViewModuleClosure1x5(module))
        // LeftMenuViewModel is resolved on its own. Any screen that shows the menu and resolves
        // this type through Koin gets a new instance, not one shared with other screens.
        module.factory<LeftMenuViewModel>(definition = ViewModuleViewModuleClosure1x6(module))
        // 1x7 through 1x11 register the jobcalendar screen and its add, detail, job and trade
        // children. If a child's definition resolves the parent type through Koin, it gets a new
        // parent object, because every entry here is a factory.
        module.factory<JobCalendarViewModel>(definition = ViewModuleViewModuleClosure1x7(module))
        module.factory<JobViewModel>(definition = ViewModuleViewModuleClosure1x8(module))
        module.factory<AddTaskViewModel>(definition = ViewModuleViewModuleClosure1x9(module))
        module.factory<DetailJobViewModel>(definition = ViewModuleViewModuleClosure1x10(module))
        module.factory<TradeTaskViewModel>(definition = ViewModuleViewModuleClosure1x11(module))
        // Dialog view models are spread through the list rather than grouped: ConfirmViewModel is
        // 1x12, MultiSelectViewModel 1x27, EvaluationViewModel 1x58, PlanDialogViewModel 1x61 and
        // InfoDialogViewModel 1x62. This spread is harmless because position has no effect on
        // resolution.
        module.factory<ConfirmViewModel>(definition = ViewModuleViewModuleClosure1x12(module))
        // EditCopyViewModel comes from the task package but is registered at 1x13. Most other task
        // types start at 1x45, and this gap has no effect on how either is found.
        module.factory<EditCopyViewModel>(definition = ViewModuleViewModuleClosure1x13(module))
        // AccountViewModel is 1x14, while ChangePasswordViewModel and AccountFragViewModel from
        // the account subpackages come much later at 1x68 and 1x69. All three are independent
        // keys.
        module.factory<AccountViewModel>(definition = ViewModuleViewModuleClosure1x14(module))
        // 1x15 through 1x25 register statement types. The same package appears again at
        // 1x110–1x111, 1x115–1x116, 1x121, 1x140–1x148 and 1x166–1x172, so a search for one
        // statement screen may need to cover several stretches of this list.
        module.factory<StatementViewPagerViewModel>(definition = ViewModuleViewModuleClosure1x15(module))
        // GroupStatementViewModel and its three children at 1x17, 1x18 and 1x19 each get their own
        // factory. A child that resolves the group type through Koin therefore receives a separate
        // object from the one its parent screen holds.
        module.factory<GroupStatementViewModel>(definition = ViewModuleViewModuleClosure1x16(module))
        module.factory<AwaitingStatementViewModel>(definition = ViewModuleViewModuleClosure1x17(module))
        module.factory<AllDepartmentStatementViewModel>(definition = ViewModuleViewModuleClosure1x18(module))
        module.factory<CombineDepartmentStatementViewModel>(definition = ViewModuleViewModuleClosure1x19(module))
        // StatementViewModel and StatementFragViewModel are separate keys. Resolving one never
        // returns the other, even though both belong to the statement feature.
        module.factory<StatementViewModel>(definition = ViewModuleViewModuleClosure1x20(module))
        module.factory<StatementFragViewModel>(definition = ViewModuleViewModuleClosure1x21(module))
        module.factory<DetailStatementViewModel>(definition = ViewModuleViewModuleClosure1x22(module))
        // ExchangeViewModel is 1x23. The other exchange-package types (ChatActivityViewModel,
        // ChatRoomViewModel, CreateNewGroupModel, SetNameNewGroupModel and
        // ViewFileDocumentViewModel) are registered at 1x110, 1x111, 1x115, 1x116 and 1x121.
        module.factory<ExchangeViewModel>(definition = ViewModuleViewModuleClosure1x23(module))
        // CreateStatementViewModel and the following CreateStatementFagViewModel come from the
        // activity and fragment subpackages of create. They are two keys, and each lookup must
        // name the one it needs.
        module.factory<CreateStatementViewModel>(definition = ViewModuleViewModuleClosure1x24(module))
        module.factory<CreateStatementFagViewModel>(definition = ViewModuleViewModuleClosure1x25(module))
        // AssignViewModel at 1x26 and AssignGroupViewModel at 1x28 are unrelated classes from
        // sibling packages. MultiSelectViewModel sits between them only by list position.
        module.factory<AssignViewModel>(definition = ViewModuleViewModuleClosure1x26(module))
        // MultiSelectViewModel is a different key from MultiSelectExecutorViewModel at 1x89 and
        // MultiSelectExecutorUserViewModel at 1x175. Asking for one never yields the others.
        module.factory<MultiSelectViewModel>(definition = ViewModuleViewModuleClosure1x27(module))
        module.factory<AssignGroupViewModel>(definition = ViewModuleViewModuleClosure1x28(module))
        // 1x29 through 1x35 cover the report and reportmain packages, seven entries in a row. The
        // report.report.adapter and themlanhdao types are registered later at 1x87, 1x88 and
        // 1x124.
        module.factory<ReportHomeViewModel>(definition = ViewModuleViewModuleClosure1x29(module))
        module.factory<ReportHomeFragViewModel>(definition = ViewModuleViewModuleClosure1x30(module))
        module.factory<ReportMainViewModel>(definition = ViewModuleViewModuleClosure1x31(module))
        module.factory<ReportMainFragViewModel>(definition = ViewModuleViewModuleClosure1x32(module))
        module.factory<FilterReportViewModel>(definition = ViewModuleViewModuleClosure1x33(module))
        module.factory<OptionViewModel>(definition = ViewModuleViewModuleClosure1x34(module))
        // Generic type arguments are erased on the JVM, so this entry is keyed on the
        // BaseSearchViewModel class alone. Any lookup for BaseSearchViewModel, whatever navigator
        // type it names, reaches this same factory as 1x35. A second BaseSearchViewModel
        // registration with another navigator would compete for the same key.
        module.factory<BaseSearchViewModel<ReportMainFragNavigator>>(definition = ViewModuleViewModuleClosure1x35(module))
        // 1x36 through 1x38 register the parcel screen, its fragment and its list. Each is
        // resolved independently, so a list and its parent never share an instance through Koin.
        module.factory<ParcelViewModel>(definition = ViewModuleViewModuleClosure1x36(module))
        module.factory<ParcelFragViewModel>(definition = ViewModuleViewModuleClosure1x37(module))
        module.factory<ParcelListViewModel>(definition = ViewModuleViewModuleClosure1x38(module))
        // NotiViewModel is 1x39. Its list and detail view models follow much later at 1x100 and
        // 1x101.
        module.factory<NotiViewModel>(definition = ViewModuleViewModuleClosure1x39(module))
        // SettingViewModel and SettingFragViewModel are 1x40 and 1x41. The notification, remind,
        // home-screen and task-type settings are 1x95 through 1x98, and ScreenUrlViewModel from
        // the same setting package is 1x137.
        module.factory<SettingViewModel>(definition = ViewModuleViewModuleClosure1x40(module))
        module.factory<SettingFragViewModel>(definition = ViewModuleViewModuleClosure1x41(module))
        // ProvisionViewModel, AboutViewModel and ManualViewModel at 1x42 to 1x44 each come from
        // their own top-level ui package and need nothing from the entries around them to be
        // registered.
        module.factory<ProvisionViewModel>(definition = ViewModuleViewModuleClosure1x42(module))
        module.factory<AboutViewModel>(definition = ViewModuleViewModuleClosure1x43(module))
        module.factory<ManualViewModel>(definition = ViewModuleViewModuleClosure1x44(module))
        // From 1x45 the task package runs mostly without a break to 1x60, then continues at
        // 1x63–1x67, 1x70, 1x73, 1x75, 1x138 and 1x151–1x155.
        module.factory<TaskViewModel>(definition = ViewModuleViewModuleClosure1x45(module))
        module.factory<ReportTaskViewModel>(definition = ViewModuleViewModuleClosure1x46(module))
        module.factory<TaskReceiveViewModel>(definition = ViewModuleViewModuleClosure1x47(module))
        module.factory<TaskSendViewModel>(definition = ViewModuleViewModuleClosure1x48(module))
        module.factory<HistoryReportViewModel>(definition = ViewModuleViewModuleClosure1x49(module))
        // SplitViewModel is 1x50. Its detail, edit and list children are 1x63 to 1x65, and
        // SplitGroupViewModel is 1x75; each of these is its own key.
        module.factory<SplitViewModel>(definition = ViewModuleViewModuleClosure1x50(module))
        module.factory<ApproveViewModel>(definition = ViewModuleViewModuleClosure1x51(module))
        module.factory<TransferViewModel>(definition = ViewModuleViewModuleClosure1x52(module))
        module.factory<TaskListViewModel>(definition = ViewModuleViewModuleClosure1x53(module))
        // ViewTaskViewModel at 1x54 is a different class from DetailTaskViewModel at 1x67,
        // although both live under task.view.
        module.factory<ViewTaskViewModel>(definition = ViewModuleViewModuleClosure1x54(module))
        module.factory<PlanTaskViewModel>(definition = ViewModuleViewModuleClosure1x55(module))
        module.factory<SetPlanViewModel>(definition = ViewModuleViewModuleClosure1x56(module))
        // TaskProgressViewModel, ContentProgressViewModel and UpdateProgressViewModel are 1x57,
        // 1x59 and 1x60. UpdateProgressGroupTaskViewModel at 1x72 comes from tgroup and is a
        // separate key, not an alias for UpdateProgressViewModel.
        module.factory<TaskProgressViewModel>(definition = ViewModuleViewModuleClosure1x57(module))
        // EvaluationViewModel is a dialog type placed among task progress entries. A lookup finds
        // it by class alone, so its position here has no effect.
        module.factory<EvaluationViewModel>(definition = ViewModuleViewModuleClosure1x58(module))
        module.factory<ContentProgressViewModel>(definition = ViewModuleViewModuleClosure1x59(module))
        module.factory<UpdateProgressViewModel>(definition = ViewModuleViewModuleClosure1x60(module))
        module.factory<PlanDialogViewModel>(definition = ViewModuleViewModuleClosure1x61(module))
        module.factory<InfoDialogViewModel>(definition = ViewModuleViewModuleClosure1x62(module))
        module.factory<DetailSplitViewModel>(definition = ViewModuleViewModuleClosure1x63(module))
        module.factory<EditSplitViewModel>(definition = ViewModuleViewModuleClosure1x64(module))
        module.factory<FilterSplitViewModel>(definition = ViewModuleViewModuleClosure1x65(module))
        // LoginFragViewModel at 1x66 and CheckAccountViewModel at 1x94 come from subpackages of
        // login. They are registered apart from LoginViewModel at 1x3 and resolved separately.
        module.factory<LoginFragViewModel>(definition = ViewModuleViewModuleClosure1x66(module))
        module.factory<DetailTaskViewModel>(definition = ViewModuleViewModuleClosure1x67(module))
        module.factory<ChangePasswordViewModel>(definition = ViewModuleViewModuleClosure1x68(module))
        module.factory<AccountFragViewModel>(definition = ViewModuleViewModuleClosure1x69(module))
        // GroupTaskViewModel from task.gtask and TaskGroupViewModel from tgroup are different
        // classes with different keys. A lookup for one never returns the other.
        module.factory<GroupTaskViewModel>(definition = ViewModuleViewModuleClosure1x70(module))
        // 1x71 through 1x78 are mostly tgroup types, with TaskPersonalViewModel at 1x73 and
        // SplitGroupViewModel at 1x75 from task in between. GroupTaskListViewModel, also in
        // tgroup, is registered at 1x139.
        module.factory<TaskGroupViewModel>(definition = ViewModuleViewModuleClosure1x71(module))
        module.factory<UpdateProgressGroupTaskViewModel>(definition = ViewModuleViewModuleClosure1x72(module))
        module.factory<TaskPersonalViewModel>(definition = ViewModuleViewModuleClosure1x73(module))
        module.factory<ProgressHistoryViewModel>(definition = ViewModuleViewModuleClosure1x74(module))
        module.factory<SplitGroupViewModel>(definition = ViewModuleViewModuleClosure1x75(module))
        module.factory<TransferTaskInGroupTaskViewModel>(definition = ViewModuleViewModuleClosure1x76(module))
        module.factory<DetailMyTaskViewModel>(definition = ViewModuleViewModuleClosure1x77(module))
        module.factory<GroupTaskTreeViewModel>(definition = ViewModuleViewModuleClosure1x78(module))
        // 1x79 through 1x86 register all eight proposal view models in one contiguous run, from
        // the activity-level type through the beneficiary step.
        module.factory<CreateProposalActivityViewModel>(definition = ViewModuleViewModuleClosure1x79(module))
        module.factory<CreateProposalViewModel>(definition = ViewModuleViewModuleClosure1x80(module))
        module.factory<ProposalContentViewModel>(definition = ViewModuleViewModuleClosure1x81(module))
        module.factory<ProposalAdvanceViewModel>(definition = ViewModuleViewModuleClosure1x82(module))
        module.factory<ProposalSubmissionViewModel>(definition = ViewModuleViewModuleClosure1x83(module))
        module.factory<ProposalBillViewModel>(definition = ViewModuleViewModuleClosure1x84(module))
        module.factory<ProposalPaymentViewModel>(definition = ViewModuleViewModuleClosure1x85(module))
        module.factory<ProposalBeneficiaryViewModel>(definition = ViewModuleViewModuleClosure1x86(module))
        // ReportApproveViewModel and CanBoReportViewModel live in an adapter subpackage but are
        // resolved like any other entry, by class, with a new instance each time.
        module.factory<ReportApproveViewModel>(definition = ViewModuleViewModuleClosure1x87(module))
        module.factory<CanBoReportViewModel>(definition = ViewModuleViewModuleClosure1x88(module))
        module.factory<MultiSelectExecutorViewModel>(definition = ViewModuleViewModuleClosure1x89(module))
        // 1x90 through 1x94 cover password creation, forgot-password, OTP, info update and account
        // check. Each dialog or screen resolves its own instance, so none of them shares state
        // with another through Koin.
        module.factory<CreatePasswordViewModel>(definition = ViewModuleViewModuleClosure1x90(module))
        module.factory<ForgotPasswordViewModel>(definition = ViewModuleViewModuleClosure1x91(module))
        module.factory<OTPViewModel>(definition = ViewModuleViewModuleClosure1x92(module))
        module.factory<UpdateInfoViewModel>(definition = ViewModuleViewModuleClosure1x93(module))
        module.factory<CheckAccountViewModel>(definition = ViewModuleViewModuleClosure1x94(module))
        module.factory<SettingNotificationViewModel>(definition = ViewModuleViewModuleClosure1x95(module))
        module.factory<SettingRemindViewModel>(definition = ViewModuleViewModuleClosure1x96(module))
        module.factory<SettingHomeScreenViewModel>(definition = ViewModuleViewModuleClosure1x97(module))
        module.factory<SettingTaskTypeViewModel>(definition = ViewModuleViewModuleClosure1x98(module))
        module.factory<GroupContactViewModel>(definition = ViewModuleViewModuleClosure1x99(module))
        module.factory<NotiListViewModel>(definition = ViewModuleViewModuleClosure1x100(module))
        module.factory<NotiDetailViewModel>(definition = ViewModuleViewModuleClosure1x101(module))
        module.factory<GroupContactListViewModel>(definition = ViewModuleViewModuleClosure1x102(module))
        module.factory<EditMessageViewModel>(definition = ViewModuleViewModuleClosure1x103(module))
        // The three picker view models at 1x104 to 1x106 come from the widget package rather than
        // ui. Registration treats them the same way as the screen view models.
        module.factory<TimePickerViewModel>(definition = ViewModuleViewModuleClosure1x104(module))
        module.factory<DatePickerViewModel>(definition = ViewModuleViewModuleClosure1x105(module))
        module.factory<DateTimePickerViewModel>(definition = ViewModuleViewModuleClosure1x106(module))
        module.factory<CreateGroupContactViewModel>(definition = ViewModuleViewModuleClosure1x107(module))
        module.factory<ImageOptionViewModel>(definition = ViewModuleViewModuleClosure1x108(module))
        module.factory<ViewImageViewModel>(definition = ViewModuleViewModuleClosure1x109(module))
        // 1x110 through 1x116 register the chat types. CreateNewGroupModel and
        // SetNameNewGroupModel lack the ViewModel suffix, but they are keyed and created the same
        // way as the other entries.
        module.factory<ChatActivityViewModel>(definition = ViewModuleViewModuleClosure1x110(module))
        module.factory<ChatRoomViewModel>(definition = ViewModuleViewModuleClosure1x111(module))
        module.factory<AddPeopleViewModel>(definition = ViewModuleViewModuleClosure1x112(module))
        module.factory<MemberListViewModel>(definition = ViewModuleViewModuleClosure1x113(module))
        module.factory<GroupInfoViewModel>(definition = ViewModuleViewModuleClosure1x114(module))
        module.factory<CreateNewGroupModel>(definition = ViewModuleViewModuleClosure1x115(module))
        module.factory<SetNameNewGroupModel>(definition = ViewModuleViewModuleClosure1x116(module))
        // GridViewFragViewModel, GridViewDocumentViewModel and ListViewAttachFileViewModel at
        // 1x117 to 1x119 are separate keys, even though they are listed together.
        module.factory<GridViewFragViewModel>(definition = ViewModuleViewModuleClosure1x117(module))
        module.factory<GridViewDocumentViewModel>(definition = ViewModuleViewModuleClosure1x118(module))
        module.factory<ListViewAttachFileViewModel>(definition = ViewModuleViewModuleClosure1x119(module))
        // HomeViewModel is 1x120. Because this is a factory entry, a screen that resolves it twice
        // gets two objects.
        module.factory<HomeViewModel>(definition = ViewModuleViewModuleClosure1x120(module))
        module.factory<ViewFileDocumentViewModel>(definition = ViewModuleViewModuleClosure1x121(module))
        module.factory<MemberListDialogViewModel>(definition = ViewModuleViewModuleClosure1x122(module))
        module.factory<ShowImageViewModel>(definition = ViewModuleViewModuleClosure1x123(module))
        // LanhDaoApproveViewModel belongs to the report.report.themlanhdao package and is
        // registered at 1x124, far from the other report entries. Its position does not change how
        // it is found.
        module.factory<LanhDaoApproveViewModel>(definition = ViewModuleViewModuleClosure1x124(module))
        module.factory<ChoiceDateViewModel>(definition = ViewModuleViewModuleClosure1x125(module))
        // 1x126 through 1x136 register the eleven calendar_home types. The holder and non-holder
        // classes for year and month are distinct keys: YearHolderViewModel is 1x129,
        // YearViewModel 1x130, MonthHolderViewModel 1x131 and MonthViewModel 1x134.
        module.factory<CalendarHomeFragViewModel>(definition = ViewModuleViewModuleClosure1x126(module))
        module.factory<CalendarViewModel>(definition = ViewModuleViewModuleClosure1x127(module))
        module.factory<InvitationViewModel>(definition = ViewModuleViewModuleClosure1x128(module))
        module.factory<YearHolderViewModel>(definition = ViewModuleViewModuleClosure1x129(module))
        module.factory<YearViewModel>(definition = ViewModuleViewModuleClosure1x130(module))
        module.factory<MonthHolderViewModel>(definition = ViewModuleViewModuleClosure1x131(module))
        module.factory<WeekHolderViewModel>(definition = ViewModuleViewModuleClosure1x132(module))
        module.factory<DayHolderViewModel>(definition = ViewModuleViewModuleClosure1x133(module))
        module.factory<MonthViewModel>(definition = ViewModuleViewModuleClosure1x134(module))
        // TaskDetailViewModel from calendar_home.detail is a different class from
        // DetailTaskViewModel at 1x67 and DetailMyTaskViewModel at 1x77, so each needs its own
        // lookup.
        module.factory<TaskDetailViewModel>(definition = ViewModuleViewModuleClosure1x135(module))
        module.factory<ScheduleHolderViewModel>(definition = ViewModuleViewModuleClosure1x136(module))
        module.factory<ScreenUrlViewModel>(definition = ViewModuleViewModuleClosure1x137(module))
        module.factory<TaskStorageViewModel>(definition = ViewModuleViewModuleClosure1x138(module))
        module.factory<GroupTaskListViewModel>(definition = ViewModuleViewModuleClosure1x139(module))
        // 1x140 through 1x148 return to the statement package for payment, destination, benefit,
        // pay, bill and the two detail-activity types. Each pair of activity and fragment view
        // models has two separate keys.
        module.factory<PaymentViewModel>(definition = ViewModuleViewModuleClosure1x140(module))
        module.factory<PaymentFragViewModel>(definition = ViewModuleViewModuleClosure1x141(module))
        module.factory<DestinationViewModel>(definition = ViewModuleViewModuleClosure1x142(module))
        module.factory<DestinationFragViewModel>(definition = ViewModuleViewModuleClosure1x143(module))
        module.factory<BenefitViewModel>(definition = ViewModuleViewModuleClosure1x144(module))
        module.factory<PayViewModel>(definition = ViewModuleViewModuleClosure1x145(module))
        module.factory<BillViewModel>(definition = ViewModuleViewModuleClosure1x146(module))
        module.factory<DetailStatementAcViewModel>(definition = ViewModuleViewModuleClosure1x147(module))
        module.factory<DetailStatementAc2ViewModel>(definition = ViewModuleViewModuleClosure1x148(module))
        // PermissionUserViewModel is registered at 1x149 from the userhaiquyen dialog package.
        // Only the type argument decides which lookup reaches it.
        module.factory<PermissionUserViewModel>(definition = ViewModuleViewModuleClosure1x149(module))
        module.factory<ScanCodeViewModel>(definition = ViewModuleViewModuleClosure1x150(module))
        // 1x151 through 1x155 register the history pager and the three survey types plus survey
        // history. HistoryViewModel is a different key from HistoryReportViewModel at 1x49.
        module.factory<HistoryViewModel>(definition = ViewModuleViewModuleClosure1x151(module))
        module.factory<CreateSurveysViewModel>(definition = ViewModuleViewModuleClosure1x152(module))
        module.factory<ReferSurveyViewModel>(definition = ViewModuleViewModuleClosure1x153(module))
        module.factory<DoSurveyViewModel>(definition = ViewModuleViewModuleClosure1x154(module))
        module.factory<HistorySurveyViewModel>(definition = ViewModuleViewModuleClosure1x155(module))
        module.factory<ForwardViewModel>(definition = ViewModuleViewModuleClosure1x156(module))
        // The timekeeping types are 1x157, 1x158 and 1x161. PreviewPdfViewModel and
        // ContinueApprovalViewModel sit between them only by list position.
        module.factory<TimekeepingViewModel>(definition = ViewModuleViewModuleClosure1x157(module))
        module.factory<TimekeepingHistoryViewModel>(definition = ViewModuleViewModuleClosure1x158(module))
        module.factory<PreviewPdfViewModel>(definition = ViewModuleViewModuleClosure1x159(module))
        module.factory<ContinueApprovalViewModel>(definition = ViewModuleViewModuleClosure1x160(module))
        module.factory<TimekeepingDetailViewModel>(definition = ViewModuleViewModuleClosure1x161(module))
        // 1x162 through 1x165 register the four checkin types from the selectLocation,
        // checkinLocation, cameraCheckin and checkinActivity subpackages, one factory each.
        module.factory<SelectLocationViewModel>(definition = ViewModuleViewModuleClosure1x162(module))
        module.factory<CheckinLocationViewModel>(definition = ViewModuleViewModuleClosure1x163(module))
        module.factory<CameraCheckinViewModel>(definition = ViewModuleViewModuleClosure1x164(module))
        module.factory<CheckInViewModel>(definition = ViewModuleViewModuleClosure1x165(module))
        // 1x166 through 1x172 return to statement for hand-over, parallel-serial approval and the
        // approval-opinion group with its refer, history and new-opinion children.
        module.factory<HandOverViewModel>(definition = ViewModuleViewModuleClosure1x166(module))
        module.factory<ParallelSerialViewModel>(definition = ViewModuleViewModuleClosure1x167(module))
        module.factory<ApprovalOpinionViewModel>(definition = ViewModuleViewModuleClosure1x168(module))
        module.factory<ReferOpinionViewModel>(definition = ViewModuleViewModuleClosure1x169(module))
        module.factory<HistoryOpinionViewModel>(definition = ViewModuleViewModuleClosure1x170(module))
        module.factory<NewOpinionViewModel>(definition = ViewModuleViewModuleClosure1x171(module))
        module.factory<HistoryApprovalViewModel>(definition = ViewModuleViewModuleClosure1x172(module))
        module.factory<PreviewAllViewModel>(definition = ViewModuleViewModuleClosure1x173(module))
        module.factory<SearchUserViewModel>(definition = ViewModuleViewModuleClosure1x174(module))
        // This is the 175th and last registration, after which invoke returns with nothing else
        // done. Every type above becomes resolvable only once this function has run against the
        // module that the Koin context loads; a request for an unlisted type finds no entry here.
        module.factory<MultiSelectExecutorUserViewModel>(definition = ViewModuleViewModuleClosure1x175(module))
    }
}
