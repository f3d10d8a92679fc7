/*
 * Hosts the timekeeping screens. On start it shows the timekeeping fragment in a container, loads
 * departments through the view model, and builds a search panel that keeps its department, user,
 * date, type and approval-status choices in fields. The view model answers through the navigator
 * callbacks setListDepartment, setListUserDepartment and setCheckedIn. A search posts an
 * EventSearchTimekeeping on the default EventBus, and fragment changes arrive as
 * EventNextFragment, which this activity receives only between onStart and onStop. Check-in runs
 * from the view model's checked-in answer, through a permission check and a GPS check, to
 * CheckInActivity.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.event.EventNextFragment
import com.karumi.dexter.Dexter
import com.utils.KeyboardUtils
import com.utils.ext.hide
import com.utils.ext.show
import com.utils.ext.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.DepartmentResponse
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserDepartmentResponse
import pm.baoviet.office.data.model.ValueModel
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.ActivityTimekeepingHistoryBinding
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInActivity
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.destination.image.CameraUtils
import pm.baoviet.office.ui.timekeeping.TimekeepingFragment
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailFragment
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.ConstantsConfig
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.GpsControl
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventSearchTimekeeping
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.removeNgoacVuong
import pm.baoviet.office.widget.CustomSpinner
import java.text.Normalizer
import java.util.regex.Pattern

class TimekeepingHistoryActivity : BaseActivity<ActivityTimekeepingHistoryBinding, TimekeepingHistoryViewModel>(), TimekeepingHistoryNavigator {
    private val mViewModel: TimekeepingHistoryViewModel by viewModel()
    /**
     * Null means no department is chosen, which the report panel and the toolbar title treat as
     * the signed-in user's own view. Picking the first department spinner entry with a null value
     * sets it back to null.
     */
    private var idDepartment: Int? = null
    /**
     * Reset to null on every department change and set only when a user row is tapped, so a search
     * after switching departments never sends a user picked under the old one.
     */
    private var idUserSelect: Int? = null
    /**
     * Holds the ticked status codes in the order they were ticked. For btnSearch,
     * ArrayList.toString gives a text such as "[1, 2]"; that text is passed through
     * removeNgoacVuong and then has its spaces removed.
     */
    internal var approveStatus: ArrayList<String>? = ArrayList()
    private val REFUSE = "0"
    private val APPROVE = "1"
    private val PENDING = "2"
    /**
     * Read from the ACTION_STATEMENT intent extra and only forwarded to the first fragment.
     */
    private var action = false
    /**
     * Rebuilt on every turnGPSInDevice call, so it only holds the most recent GpsControl.
     */
    private var gpsControl: GpsControl? = null
    private lateinit var timekeepingUserDepartmentAdapter: TimekeepingUserDepartmentAdapter
    /**
     * Holds the key of the chosen filter entry: the empty string for the first entry, and null
     * until the spinner reports a selection.
     */
    private var type: String? = null
    /**
     * The end icon on each date field clears both the text and this value, so a later search sends
     * null for that bound.
     */
    var dateFr: String? = null
    var dateTo: String? = null
    private var userNameSelect: String? = null
    private var nameDepartment: String? = null
    internal var user: User? = null

    /**
     * Members of the current department, replaced only when the view model delivers a non-null
     * list. filterUser always filters from this list, never from the previous filter result.
     */
    private val userDepartments: ArrayList<UserDepartmentResponse.UserDepartment> =
        ArrayList()
    /**
     * Cleared and refilled on every filterUser call and handed to the adapter as the visible rows.
     */
    private val userDepartmentsfilter: ArrayList<UserDepartmentResponse.UserDepartment> =
        ArrayList()

    override fun getViewModel(): TimekeepingHistoryViewModel {
        return mViewModel
    }

    override fun getBindingVariable(): Int {
        return 31
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timekeeping_history
    }

    override fun onStart() {
        // Registering here and unregistering in onStop limits EventNextFragment delivery to the
        // window in which the activity is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * No thread mode is given, so the event is delivered on the thread that posted it. The
     * fragment swap is queued on the current looper, so it runs after this call returns and after
     * the keyboard is hidden.
     */
    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(R.id.container_timekeeping, eventNextFragment.clazz, eventNextFragment.bundle, eventNextFragment.isAddToBackStack)
        }
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before getDepartmentTimekeeping below, so the view model's callbacks have a target
        // when they fire.
        mViewModel.navigator = this
        user = intent.getParcelableExtra("CONTENT_KEY")
        action = intent.getBooleanExtra("ACTION_STATEMENT", false)
        val bundle = Bundle()
        bundle.putBoolean("ACTION_STATEMENT", action)
        // The first fragment goes on the back stack and gets the ACTION_STATEMENT flag from the
        // intent.
        openFragment(R.id.container_timekeeping, TimekeepingFragment().javaClass, bundle, true)
        setOnListenerEvent()
        // Must run before any member list arrives, because setListUserDepartment and filterUser
        // use the lateinit adapter created here.
        setListView()
        mViewModel.getDepartmentTimekeeping()
        setDateView()
        setDataFilterView()
    }

    /**
     * Each entry's key becomes the type field sent by btnSearch. The first entry has an empty key,
     * so picking it sends "" rather than null.
     */
    private fun setDataFilterView(){
        val list = ArrayList<ValueModel>()
        list.add(ValueModel("Tất cả", ""))
        list.add(ValueModel("Đi muộn", "LATE"))
        list.add(ValueModel("Về sớm", "SOON"))
        list.add(ValueModel("Làm thêm", "OT"))
        list.add(ValueModel("Nghỉ phép", "LEAVE"))
        list.add(ValueModel("Công tác", "BUSINESS"))
        list.add(ValueModel("Bàn giao", "HANDOVER"))
        binding.spinnerType.setupSpinnerType(list, object :CustomSpinner.OnItemSelectedListenerType{
            override fun onItemSelected(
                position: Int,
                value: ValueModel,
            ) {
                type = value.key
            }

        })
    }

    override fun setListDepartment(data: List<DepartmentResponse.Department>?) {
        binding!!.spinnerDepartment.setupSpinnerDepartment(data, object :CustomSpinner.OnItemSelectedListenerDepartment{

            // A non-null department loads its members and enables the name field. A null value at
            // position 0 returns to the signed-in user's own view. A null value at any other
            // position only clears the name and the selected user.
            override fun onItemSelected(
                position: Int,
                value: DepartmentResponse.Department?,
            ) {
                // Setting the text fires the watcher, so filterUser runs with an empty string
                // against the previous department's members before the new list arrives.
                binding.editTextTextPersonName.setText("")
                idUserSelect = null
                if(value != null){
                    idDepartment = value.id
                    nameDepartment = value.name
                    // The member list comes back through setListUserDepartment.
                    mViewModel.getUserDepartmentTimekeeping(idDepartment.toString())
                    binding.editTextTextPersonName.isEnabled = true
                } else   if(position == 0){
                    idDepartment = null
                    binding.recyclerUser.hide()
                    // This setText also fires the watcher, so filterUser runs once more with the
                    // user's full name.
                    binding.editTextTextPersonName.setText(user?.fullName)
                    binding.editTextTextPersonName.isEnabled = false
                }
                // Xử lý khi chọn phòng ban
            }
        })
    }



    /**
     * With a null list, the previous members stay in place and are still shown.
     */
    override fun setListUserDepartment(data: List<UserDepartmentResponse.UserDepartment>?) {
        data?.let {
            userDepartments.clear()
            userDepartments.addAll(it)
        }

        binding.recyclerUser.show()
        timekeepingUserDepartmentAdapter.setData(userDepartments)
    }

    /**
     * The list view is only ever shown here, never hidden. An empty result therefore leaves it in
     * its earlier state, now with no rows.
     */
    private fun filterUser(input: String) {
        userDepartmentsfilter.clear()
        val filteredList =
            userDepartments.filter {
                // Aliases are stripped of accents and lowercased before the match, for example
                // "Nguyễn" becomes "nguyen". The typed input is treated the same way. An empty
                // input matches every user.
                it.userAlias.orEmpty().removeAccent().contains(input.removeAccent())
            }
        userDepartmentsfilter.addAll(filteredList)
        if(userDepartmentsfilter.size>0){
            if(!binding.recyclerUser.isShown) {
                binding.recyclerUser.show()
            }
        }
        timekeepingUserDepartmentAdapter.setData(userDepartmentsfilter)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The exit transition is applied after every finish, including the one triggered by
     * llApproveLeave.
     */
    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }
    private fun setDateView() {
        // Clearing the field alone would leave the old bound in dateFr, so both are reset
        // together.
        binding?.edtContainerBusinessStartDate?.setEndIconOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                binding?.edtBusinessStartDate?.text?.clear()
                dateFr = null
            }

        })

        binding?.edtBusinessStartDate?.setOnClickListener(TimekeepingHistoryActivitySetDateViewClosure2(this))

        binding?.edtContainerBusinessEndDate?.setEndIconOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                binding?.edtBusinessEndDate?.text?.clear()
                dateTo = null
            }

        })

        binding?.edtBusinessEndDate?.setOnClickListener(TimekeepingHistoryActivitySetDateViewClosure4(this))
        // Depends on updateUI having read user from the intent before calling setDateView.
        setToolbar(user?.fullName)

        binding.llBreakWork.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@TimekeepingHistoryActivity, CreateStatementActivity::class.java)
                i.putExtra("ACTION_STATEMENT", ConstantsConfig.STATEMENT_CREATE)
                i.putExtra("ACTION_REPORT", StatementType.NGHI_VIEC)
                // llBreakWork and llBusinessTravel differ only in the report type passed to
                // CreateStatementActivity.
                startActivityForResult(i, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
            }
        })

        binding.llBusinessTravel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val i = Intent(this@TimekeepingHistoryActivity, CreateStatementActivity::class.java)
                i.putExtra("ACTION_STATEMENT", ConstantsConfig.STATEMENT_CREATE)
                i.putExtra("ACTION_REPORT", StatementType.CONG_TAC)
                startActivityForResult(i, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
            }
        })

        binding.llExplanation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val year = DateTimeUtil.getCurrentYear().toString()
                // One is added to getCurrentMonth, so a returned 0 is sent as "1".
                val month = (DateTimeUtil.getCurrentMonth() + 1).toString()
                val bundle = Bundle()
                bundle.putString("month", month)
                bundle.putString("year", year)
                bundle.putString("type", "LATE,SOON")
                // Opens TimekeepingDetailFragment on the back stack, limited to the "LATE,SOON"
                // types for the current month and year.
                postNormal(
                    EventNextFragment(
                        TimekeepingDetailFragment::class.java,
                        bundle, true
                    )
                )
                binding.clOutside.hide()
            }
        })
        binding.llCheckIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mViewModel.checkedIn()
            }
        })

        binding.llApprovalExplanation.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                binding.clOutside.hide()
                // Unlike btnSearch, this sends no user and no type, all three status codes
                // regardless of the checkboxes, and 1 rather than 0 as the last argument.
                EventBus.getDefault().post(
                    EventSearchTimekeeping(
                        idDepartment,
                        null,
                        dateFr,
                        dateTo,
                        null,
                        "0,1,2",
                        1
                    )
                )
            }

        })

        binding.llApproveLeave.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Hands RESULT_OK with an empty intent back to the caller and closes the screen.
                val result = Intent()
                setResult(RESULT_OK, result)
                finish()
            }

        })
    }



    private fun setListView() {
        timekeepingUserDepartmentAdapter = TimekeepingUserDepartmentAdapter()
        binding!!.recyclerUser.layoutManager = LinearLayoutManager(applicationContext)
        binding!!.recyclerUser.adapter = timekeepingUserDepartmentAdapter
        timekeepingUserDepartmentAdapter.setOnItemClickListener(object : TimekeepingUserDepartmentAdapter.OnItemClickListener{
            override fun onClickSelectInfo(
                position: Int,
                item: UserDepartmentResponse.UserDepartment,
            ) {
                // The name is written into the search field after the id is stored. The watcher
                // then filters on that name, and the hide call that follows removes the list
                // again.
                idUserSelect = item.userId
                userNameSelect = item.userName
                binding.editTextTextPersonName.setText(userNameSelect)
                binding.recyclerUser.hide()
            }
        })
    }

    private fun setOnListenerEvent() {
        // ivSearch and ivMore share the clOutside overlay. This one shows the search panel, ivMore
        // shows the report panel, and tapping the overlay hides both.
        binding.ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.clOutside.show()
                binding.clContainer.show()
                binding.clReport.hide()
            }
        })

        binding.clOutside.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.clOutside.hide()
            }
        })

        binding.btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.clOutside.hide()
                // The department, user, dates, type and status codes come from the fields as they
                // stand at the time of the tap; 0 is passed as the last argument.
                EventBus.getDefault().post(
                    EventSearchTimekeeping(
                        idDepartment,
                        idUserSelect,
                        dateFr,
                        dateTo,
                        type,
                        approveStatus.toString().removeNgoacVuong().replace(" ", ""),
                        0,
                        )
                )
               // The title names the picked user if a department and a user name are set. If only
               // a department is set, it names the department; otherwise it shows the signed-in
               // user's name.
               if(idDepartment != null && !userNameSelect.isNullOrBlank()){
                   setToolbar(userNameSelect)
               } else if(idDepartment != null && userNameSelect.isNullOrBlank()){
                   setToolbar(nameDepartment)
               } else{
                   setToolbar(user?.fullName)
               }

            }
        })

        binding.ivMore.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                binding.clOutside.show()
                binding.clContainer.hide()
                binding.clReport.show()
                // The personal report section is shown when no department is chosen, and the
                // department section otherwise.
                if(idDepartment == null){
                    binding.clReportPersonal.show()
                    binding.clReportDepartment.hide()
                } else {
                    binding.clReportPersonal.hide()
                    binding.clReportDepartment.show()
                }
            }

        })

        binding.editTextTextPersonName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every change, including the setText calls made in code, so each one also
            // filters the member list.
            override fun afterTextChanged(s: Editable) {
                filterUser(s.toString())
            }
        })

        binding.cbRefuse.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Each status checkbox works the same way: a code not yet in approveStatus is
                // added and one already there is removed, so no code appears twice.
                if(view.isClickable && approveStatus?.contains(REFUSE) == false) {
                    approveStatus?.add(REFUSE) }
                else if(approveStatus?.contains(REFUSE) == true){
                    approveStatus?.remove(REFUSE) }
            }
        } )

        binding.cbApprove.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(view.isClickable && approveStatus?.contains(APPROVE) == false) {
                    approveStatus?.add(APPROVE) }
                else if(approveStatus?.contains(APPROVE) == true){
                    approveStatus?.remove(APPROVE) }
            }
        } )

        binding.cbPending.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(view.isClickable && approveStatus?.contains(PENDING) == false) {
                    approveStatus?.add(PENDING) }
                else if(approveStatus?.contains(PENDING) == true){
                    approveStatus?.remove(PENDING) }
            }
        } )
    }

    /**
     * NFD splits accented letters into a base letter and combining marks. The pattern removes
     * those marks, then the result is lowercased; "đ", which NFD keeps, becomes "d".
     */
    private fun String.removeAccent(): String {
        val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
            .toLowerCase().replace('đ', 'd')
    }

    private fun setToolbar(toolbar: String?){
        binding.txtName.text = toolbar
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On back, the title is reset to the signed-in user's name before the default key handling
        // runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setToolbar(user?.fullName)
        }
        return super.onKeyDown(keyCode, event)
    }



    /**
     * When isCheckedIn is true, an alert is shown first and its listener continues to
     * checkPermissions. When it is false or null, the alert is skipped.
     */
    override fun setCheckedIn(isCheckedIn: Boolean?) {
        if (isCheckedIn == true) {
            val message: String = getString(R.string.message_checkedin)
            AlertUtils.showAlert(
                this, message, "",
                null,
                DialogInterface.OnClickListener { _, _ ->
                    checkPermissions()
                },
                null,
                TimekeepingHistoryActivitySetCheckedInClosure2
            )
        } else {
            checkPermissions()
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Once the permissions are granted, check-in goes straight to the GPS check. Otherwise the
     * request below is made, and its outcome goes to the listener closure.
     */
    private fun checkPermissions() {
        if (CameraUtils.checkPermissions(this)) {
            turnGPSInDevice()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * When GPS is already on, CheckInActivity opens at once. When it is off, check-in does not
     * start here; it starts in onActivityResult when REQ_ON_LOCATION returns RESULT_OK.
     */
    fun turnGPSInDevice() {
        gpsControl = GpsControl(this)
        if (gpsControl != null && gpsControl!!.isOnGPS()) {
            onTimekeeping()
        } else {
            if (gpsControl != null) {
                gpsControl?.turnGPSOn()
            }
        }
    }

    private fun onTimekeeping() {
        startActivity(
            this@TimekeepingHistoryActivity,
            CheckInActivity::class.java,
        )
    }

    private fun requestCameraPermission() {
        // Camera, storage and fine location are asked for in one request, and
        // CameraUtils.checkPermissions decides beforehand whether the request is needed.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(TimekeepingHistoryActivityRequestCameraPermissionClosure(this))
            .check()
    }

    override fun save() {
    }

    override fun accountInfo() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1011: result of the GPS enable request
        if (requestCode == RequestCode.REQ_ON_LOCATION) {
            // Only RESULT_OK opens check-in. Any other result shows a toast and keeps the user on
            // this screen.
            if (resultCode == RESULT_OK) {
                onTimekeeping()
            } else {
                toast("Bạn phải bật GPS mới có thể checkin")
            }
        }
    }
}
