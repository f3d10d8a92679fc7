/*
 * Shows a home dashboard of task and statement counts and starts a check-in flow. updateUI sets
 * the fragment as the view model's navigator, draws a placeholder pie chart, then requests group,
 * personal and statement counts. The overridden navigator methods receive the results, stop the
 * swipe-refresh spinner, and fill the chart, the legend labels or the count panels.
 * Pull-to-refresh repeats the same requests when online. The check-in button calls checkedIn on
 * the view model, and setCheckedIn and setOffDay then lead through confirm dialogs, a permission
 * check and a GPS check before an event opens SelectLocationFragment.
 */
package pm.baoviet.office.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.karumi.dexter.Dexter
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentHomeBinding
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationFragment
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.destination.image.CameraUtils
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.GpsControl
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.common.PercentValueFormatter
import pm.baoviet.office.utils.event.EventClickHomeView
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.postNormal

/**
 * The fragment implements both HomeNavigator and the swipe listener, so updateUI and
 * setSwipeLayout register it as each.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(),
  HomeNavigator, SwipeRefreshLayout.OnRefreshListener {

  companion object {
    val logger: Logger = Logger.getLogger(HomeFragment::class.java)
  }

  /**
   * Read from the fragment arguments with defaults. taskType is used only in checkShowChart, where
   * "ASSIGNED_TASK" hides the chart, so the default "ASSIGNEE_TASK" keeps the chart visible.
   */
  private val taskType by argument("taskType", "ASSIGNEE_TASK")
  /**
   * When true, the chart shows each status as a percentage of the total, with value text drawn.
   * When false, it uses raw counts and hides the values.
   */
  private val isGroupTask by argument("isGroupTask", true)

  private val homeViewModel: HomeViewModel by viewModel()
  override  fun getViewModel(): HomeViewModel {
    return homeViewModel
  }


  override fun getLayoutId(): Int {
    return R.layout.fragment_home;
  }

  override fun getBindingVariable(): Int {
    return 29
  }

  /**
   * The navigator is set before getAllData fires requests whose results come back through this
   * fragment. The chart gets its grey placeholder before any real data arrives.
   */
  override fun updateUI(savedInstanceState: Bundle?) {
    homeViewModel.navigator = this
    setPieChart(binding!!.chart)
    checkShowStatementWithUserLogin()
    getAllData()
    setSwipeLayout()
    checkShowChart()
    initbtnTimekeeping()
  }

  /**
   * When isOtherUser is true, the statement list is hidden, and getAllData also skips the
   * statement count request.
   */
  private fun checkShowStatementWithUserLogin() {
    if (!homeViewModel.isOtherUser()){
      show(binding!!.lnListStatement)
    }else{
      hide(binding!!.lnListStatement)
    }
  }

  /**
   * Some settings are applied twice, and the later call wins. The chart ends with center text on,
   * the hole off, no legend, no entry labels and no tap highlighting.
   */
  private fun setPieChart(mChart: PieChart) {
    mChart.setUsePercentValues(false)
    mChart.description.isEnabled = false
    mChart.setExtraOffsets(5f, 10f, 5f, 5f)

    mChart.dragDecelerationFrictionCoef = 0.95f

    mChart.setDrawCenterText(false)

    mChart.isDrawHoleEnabled = true

    mChart.setDrawCenterText(true)

    mChart.rotationAngle = 0f

    mChart.isRotationEnabled = false
    mChart.isHighlightPerTapEnabled = false
    // Draws the single-slice placeholder until the counts arrive.
    setData(binding!!.chart, -1)
    val l = mChart.legend
    l.isEnabled = false

    mChart.setDrawHoleEnabled(false);
    mChart.setDrawEntryLabels(false);
  }

  private fun checkShowChart() {
    if (taskType == "ASSIGNED_TASK") {
      hide(binding!!.rlChart)
    }
  }

  override fun pieChartListener(view: View) {
    postNormal(EventClickHomeView(view))
  }

  /**
   * =============>>>>>>=PieChart=<<<<<<<<===========
   */
  private fun setData(mChart: PieChart, vararg quantity: Int?) {
    // quantity is either the sentinel -1 alone, or seven values in this order: to-do, processing,
    // done, hold, behind schedule, suspend, and a total. The total is used only for percentages.
    // For example, with isGroupTask true, a to-do count of 3 and a total of 12 give 3 / 12f * 100
    // = 25. Converting the divisor to float keeps the division from truncating to 0.
    try {
      val entries = ArrayList<PieEntry>()
      if (quantity[0] != -1) {
        if (isGroupTask) {
          entries.add(PieEntry((quantity[0]!! / quantity[6]!!.toFloat()) * 100, "1"))
          entries.add(PieEntry((quantity[1]!! / quantity[6]!!.toFloat()) * 100, "2"))
          entries.add(PieEntry((quantity[2]!! / quantity[6]!!.toFloat()) * 100, "3"))
          entries.add(PieEntry((quantity[3]!! / quantity[6]!!.toFloat()) * 100, "4"))
          entries.add(PieEntry((quantity[4]!! / quantity[6]!!.toFloat()) * 100, "5"))
          entries.add(PieEntry((quantity[5]!! / quantity[6]!!.toFloat()) * 100, "6"))
        } else {
          entries.add(PieEntry(quantity[0]!!.toFloat(), "1"))
          entries.add(PieEntry(quantity[1]!!.toFloat(), "2"))
          entries.add(PieEntry(quantity[2]!!.toFloat(), "3"))
          entries.add(PieEntry(quantity[3]!!.toFloat(), "4"))
          entries.add(PieEntry(quantity[4]!!.toFloat(), "5"))
          entries.add(PieEntry(quantity[5]!!.toFloat(), "6"))
        }
      } else {
        // The placeholder is one full slice plus five empty ones.
        entries.add(PieEntry(100f))
        entries.add(PieEntry(0F))
        entries.add(PieEntry(0F))
        entries.add(PieEntry(0F))
        entries.add(PieEntry(0F))
        entries.add(PieEntry(0F))
      }
      val dataSet = PieDataSet(entries, " ")

      dataSet.setDrawIcons(false)


      dataSet.sliceSpace = 0f

      dataSet.valueFormatter = PercentValueFormatter()


      // add a lot of colors
      val colors = ArrayList<Int>()
      // The six colors match the six entries in the same status order. The placeholder gets only
      // the border color.
      if (quantity[0] != -1) {
        colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
        colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
        colors.add(ContextCompat.getColor(context!!, R.color.clr_da_hoan_thanh))
        colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_kho_khan))
        colors.add(ContextCompat.getColor(context!!, R.color.clr_cham_tien_do))
        colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
      } else {
        colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
      }
      dataSet.colors = colors

      val data = PieData(dataSet)
      if (isGroupTask) {
        data.setDrawValues(true)
        data.setValueTextSize(10f)
        // In placeholder mode, the value text uses the same grey as the slice.
        if (quantity[0] != -1)
          data.setValueTextColor(Color.WHITE)
        else data.setValueTextColor(ContextCompat.getColor(context!!, R.color.clr_border_edt))
      } else {
        data.setDrawValues(false)
        data.setValueTextColor(Color.TRANSPARENT)
      }

      mChart.data = data

      // undo all highlights
      mChart.highlightValues(null)

      mChart.invalidate()
    } catch (ex: Exception) {
      ex.printStackTrace()
      // Any failure while building real data falls back to the placeholder. The -1 check keeps a
      // failing placeholder from calling itself again.
      if (quantity[0] != -1) {
        setData(binding!!.chart, -1)
      }
    }

  }

  /**
   * Fires up to three count requests plus the notification fetch in MainActivity. Every success
   * and failure callback calls cancelRefresh, so the spinner stops on the first response rather
   * than the last.
   */
  private fun getAllData() {
    getInfoGroupCountForChart()
    getInfoCountOfTask()

    if (!homeViewModel.isOtherUser()){
      showInfoForSatatement()
    }

    // The notification fetch runs only when the host activity is a MainActivity.
    if (activity!= null && activity is MainActivity)
      (activity as MainActivity).getNotifyApp()
  }

  /**
   * A null response reaches updatePieChart, whose !! throws and is caught there, so the chart
   * keeps what it last showed.
   */
  override fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?) {
    cancelRefresh()
    updatePieChart(groupTaskCountResponse)
  }

  override fun getGroupTaskAssigneeCountFailed(messageError: String) {
    cancelRefresh()
    toast(messageError)
  }

  /**
   * Unlike getInfoCountOfTask, this request goes out without a connectivity check.
   */
  private fun getInfoGroupCountForChart(){
    homeViewModel.getGroupTaskAssigneeCount()
  }

  private fun getInfoCountOfTask() {
    if (isConnectedInternet()) {
      homeViewModel.getGroupTaskCount()
    } else {
      toast(getString(R.string.no_internet_connection))
    }
  }


  /**
   * Fills the four personal panels, each with a label, a count and a status key string.
   */
  override fun getPersonalGroupTaskCountSuccess(personalGroupTaskCount: GroupTaskCountResponse) {
    cancelRefresh()

    binding!!.taskOne.setPanelDashboard(
      PanelDashBoard(
        getString(R.string.chua_thuc_hien),
        personalGroupTaskCount.count_to_do_task,
        "TO_DO"))

    // đang thực hiện
    binding!!.taskTwo.setPanelDashboard(
      PanelDashBoard(
        getString(R.string.dang_thuc_hien),
        personalGroupTaskCount.count_processing_task,
        "PROCESSING"))

    // sắp hết hạn
    binding!!.taskThree.setPanelDashboard(
      PanelDashBoard(
        getString(R.string.sap_het_han),
        personalGroupTaskCount.count_about_to_expire_task,
        "ABOUT_TO_EXPIRE"))

    // Quá hạn
    binding!!.taskFour.setPanelDashboard(
      PanelDashBoard(
        getString(R.string.qua_han),
        personalGroupTaskCount.count_behind_schedule_task,
        "BEHIND_SCHEDULE"))
  }

  /**
   * Each legend label is the status text followed by its count in parentheses; a processing count
   * of 4 gives the text plus "(4)". The real chart is drawn only when at least one of the six
   * counts is positive, with count_all passed as the seventh value. When all six are zero, the
   * placeholder is drawn instead.
   */
  private fun updatePieChart(groupTaskCountResponse: GroupTaskCountResponse?) {
    try {
      val message = groupTaskCountResponse!!
      val number_processing = message.count_processing_task
      val string_processing: String = BvOfficeApplication.instance.getString(R.string.dang_thuc_hien) + "(" + number_processing + ")"
      val number_todo = message.count_to_do_task
      val string_todo: String = BvOfficeApplication.instance.getString(R.string.chua_thuc_hien) + "(" + number_todo + ")"
      val number_done = message.count_done_task
      val string_done: String = BvOfficeApplication.instance.getString(R.string.da_hoan_thanh) + "(" + number_done + ")"
      val number_hold = message.count_hold_task
      val string_hold: String = BvOfficeApplication.instance.getString(R.string.co_van_de_kho_khan) + "(" + number_hold + ")"
      val number_behind = message.count_behind_schedule_task
      val string_behind: String = BvOfficeApplication.instance.getString(R.string.cham_tien_do) + "(" + number_behind + ")"
      val number_suspend = message.count_suspend_task
      val stringSuspend: String = BvOfficeApplication.instance.getString(R.string.viec_dang_treo) + "(" + number_suspend + ")"
      binding!!.tvProgress.text = string_processing
      binding!!.tvTodo.text = string_todo
      binding!!.tvDone.text = string_done
      binding!!.tvHold.text = string_hold
      binding!!.tvBehind.text = string_behind
      binding!!.tvBeHold.text = stringSuspend
      Log.d("===>", "count_to_do_task: " + message.count_to_do_task +
              " \ncount_processing_task: " + message.count_processing_task +
              " \ncount_done_task: " + message.count_done_task +
              " \ncount_hold_task: " + message.count_hold_task + " \n")
      if (number_processing > 0 || number_todo > 0 || number_done > 0 || number_hold > 0 || number_behind > 0 || number_suspend > 0) {
        setData(binding!!.chart,
                number_todo,
                number_processing,
                number_done,
                number_hold,
                number_behind,
                number_suspend,
                message.count_all)
      } else {
        setData(binding!!.chart, -1)
      }
    } catch (exception: Exception) {
      // Any exception, including one from a null response, leaves the labels and chart partly or
      // wholly at their previous values.
      exception.printStackTrace()
    }

  }

  override fun getPersonalGroupTaskCountFailed(messageError: String) {
    cancelRefresh()
    toast(messageError)
  }

  /**
   * =============================================<<<<<<  SHOW NUMBER>>>>>>>====================================================
   */
  private val PREF_NAME = "baoviet-userlanhdao-thuky"
  /**
   * 0 is the value of Context.MODE_PRIVATE.
   */
  private var PRIVATE_MODE = 0
  private var userIsLanhDaoOrThuKy: Boolean = false

  /**
   * Stores the role check result under the key "user" in the PREF_NAME preferences; apply writes
   * it asynchronously. When the check is false, the all-statements panel becomes INVISIBLE and
   * still takes its layout space. The statement count request follows in both cases.
   */
  private fun showInfoForSatatement() {
    val sharedPreferences = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("user", checkUserIsLanhDaoOrThuKy())
    editor.apply()
    userIsLanhDaoOrThuKy = checkUserIsLanhDaoOrThuKy()
    if (userIsLanhDaoOrThuKy) {
      show(binding!!.taskAllToTrinh)
    } else {
      binding!!.taskAllToTrinh.visibility = View.INVISIBLE
    }
    homeViewModel.getStatementCount()

  }


  private fun setFullWidthViewToTrinhDen() {
    val param = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    param.setMargins(0, 0, 0, 0)
    binding!!.taskToTrinhTraVeTuChoi.layoutParams = param
  }

  /**
   * Delegates to AppUtils with the view model's user. It is evaluated twice on each call to
   * showInfoForSatatement.
   */
  private fun checkUserIsLanhDaoOrThuKy(): Boolean {
    return AppUtils.userIsLanhDaoOrThuKy(homeViewModel.user)
  }


  //region =======>>>>>>>  STATEMENT NUMBER <<<<<<<<=======================================
  override fun onGetStatementCountSuccess(statementCountResponse: StatementCountResponse) {
    cancelRefresh()
    // Counts missing from the response are shown as 0.
    binding!!.taskToTrinhChoDuyet.setCountText(statementCountResponse.countToTrinhChoDuyet?: 0)
    binding!!.taskToTrinhDaDuyet.setCountText(statementCountResponse.countToTrinhDaDuyet?: 0)
    binding!!.taskToTrinhTraVeTuChoi.setCountText(statementCountResponse.countToTrinhTraVeTuChoi?: 0)
    binding!!.taskForward.setCountText(statementCountResponse.countReportForward ?: 0)
    binding!!.taskAllToTrinh.setCountText(statementCountResponse.countAll ?: 0)
  }

  override fun onGetStatementCountFailure(message: String) {
    cancelRefresh()
    // A statement count failure is only logged, without the toast that task count failures show.
    Log.e("===>", message)
  }
  //endregion

  private fun setSwipeLayout() {
    binding!!.swipeRefreshLayout.setOnRefreshListener(this)
  }

  override fun onRefresh() {
    // A refresh while offline only stops the spinner, so no request is sent and no toast appears.
    if (isConnectedInternet()) {
      getAllData()
    } else {
      cancelRefresh()
    }
  }

  private fun cancelRefresh(){
    // Swallows failures such as a null binding after the view is gone, so late callbacks cannot
    // crash here.
    try {
      binding!!.swipeRefreshLayout.isRefreshing = false
    }catch (ex:Exception){
      ex.printStackTrace()
    }
  }

  override fun onStop() {
    // Stopping the spinner here keeps it from still spinning when the fragment comes back.
    cancelRefresh()
    super.onStop()
  }

  /**
   * Reloads only the personal and group task counts; statements and notifications are not
   * refreshed.
   */
  fun getCountTaskGroupAndMe(){
    getInfoCountOfTask()
    getInfoGroupCountForChart()
  }

  /**
   * Both click listeners post the clicked view as an EventClickHomeView. The handling is left to
   * whatever subscribes to that event.
   */
  override fun dashboardListener(view: View) {
    postNormal(EventClickHomeView(view))
  }

  //region checkin, checkout
  private fun initbtnTimekeeping() {
    // The click only calls the view model. The flow continues when setCheckedIn or setOffDay is
    // called back.
    binding!!.btnTimekeeping.setOnClickListener {
      homeViewModel.checkedIn()
    }
  }

  private var gpsControl: GpsControl? = null
  /**
   * Stays null until setOffDay runs; while it is null, checkOffday does nothing.
   */
  private var isOffDay: Boolean? = null

  /**
   * On an off day, the user must answer yes before the permission check. Cancelling ends the flow,
   * since only onYesClick is overridden.
   */
  private fun checkOffday() {
    if (isOffDay == false) {
      checkPermissions()
    } else if (isOffDay == true) {
      AlertUtils.showCustomV2(childFragmentManager,
              getString(R.string.message_offday),
              true,
              getString(R.string.dong_y),
              getString(R.string.huy_bo),
              R.drawable.ic_alert,
              object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                  checkPermissions()
                }
              })
    }
  }

  private fun checkPermissions() {
    //check permission camera
    if (CameraUtils.checkPermissions(context)) {
      turnGPSInDevice()
    } else {
      requestCameraPermission()
    }
  }

  /**
   * Builds a new GpsControl on every call, and does nothing when there is no context. When GPS is
   * off, the flow stops after turnGPSOn. onTimekeeping is reached again only through
   * onActivityResult.
   */
  fun turnGPSInDevice() {
    gpsControl = context?.let { GpsControl(it) }
    if (gpsControl != null && gpsControl!!.isOnGPS()) {
      onTimekeeping()
    } else {
      gpsControl?.turnGPSOn()
    }
  }


  private fun requestCameraPermission() {
    Dexter.withActivity(activity)
            .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(HomeFragmentRequestCameraPermissionClosure(this))
            .check()
  }

  private fun onTimekeeping() {
    // Posts an event that opens SelectLocationFragment with an empty Bundle and a true flag.
    postNormal(EventNextFragmentTask(SelectLocationFragment::class.java, Bundle(), true))
  }

  /**
   * isLoading decides whether the stored flag also starts the off-day check; when false, the flag
   * is only remembered.
   */
  override fun setOffDay(offday: Boolean, isLoading: Boolean) {
    isOffDay = offday
    if (isLoading) {
      checkOffday()
    }
  }

  override fun setCheckedIn(isCheckedIn: Boolean?) {
    // A true value asks for confirmation before the check-in flow goes on. False or null goes
    // straight to the permission check.
    if (isCheckedIn == true) {
      AlertUtils.showCustomV2(childFragmentManager,
              getString(R.string.message_checkedin),
              true,
              getString(R.string.dong_y),
              getString(R.string.huy_bo),
              R.drawable.ic_alert,
              object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                  checkPermissions()
                }
              })
    } else {
      checkPermissions()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result for REQ_ON_LOCATION continues to onTimekeeping. Any other request
    // code or result code shows the GPS toast.
    if (requestCode == RequestCode.REQ_ON_LOCATION && Activity.RESULT_OK == resultCode) {
      onTimekeeping()
    } else {
      toast("Bạn phải bật GPS mới có thể checkin")
    }
  }

  //endregion
}
