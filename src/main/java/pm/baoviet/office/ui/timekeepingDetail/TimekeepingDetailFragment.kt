/*
 * Shows timekeeping records either for one month and year or for a department or user over a
 * from–to range, choosing which from the arguments bundle. updateUI registers the fragment as the
 * view model's navigator and then loads. The view model answers through showDataDetail or
 * showDataDetailDepartment, which expand each record into check-in and check-out rows and attach
 * the matching adapter to the one RecyclerView. Tapping a personal row opens an explanation
 * dialog. Tapping a department row opens an approve/refuse dialog that sends code 1 or 2. The
 * reload callbacks repeat the last query using the stored filter fields.
 */
package pm.baoviet.office.ui.timekeepingDetail

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse.Content
import pm.baoviet.office.databinding.FragmentTimekeepingDetailBinding

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class TimekeepingDetailFragment : BaseFragment<FragmentTimekeepingDetailBinding, TimekeepingDetailViewModel>(),
    TimekeepingDetailNavigator {

    private var mContent: pm.baoviet.office.data.model.Content? = null

    // variable view model
    private val mViewModel: TimekeepingDetailViewModel by viewModelByClass(TimekeepingDetailViewModel::class)

    // Adapter
    private lateinit var timekeepingDetailAdapter: TimekeepingDetailAdapter
    private lateinit var timekeepingDetailDepartmentAdapter: TimekeepingDetailDepartmentAdapter

    /**
     * Range, type and approval filters; only type is also read in the month/year branch, the
     * others stay null there.
     */
    private var from: String? = null
    private var to: String? = null
    private var type: String? = null
    private var approve: String? = null

    /**
     * Set only when the bundle holds both the "month" and "year" keys.
     */
    private var month: String? = null
    private var year: String? = null

    private var userID: String? = null
    private var departmentID: String? = null

    /**
     * Starts as an empty string and is never changed here, so every personal load passes "".
     */
    private var page: String? = ""

    override fun getBindingVariable(): Int {
        // id of the data binding variable
        return 131
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_timekeeping_detail
    }

    override fun getViewModel(): TimekeepingDetailViewModel {
        return mViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.setNavigator(this@TimekeepingDetailFragment)

        initView()
    }

    /**
     * init view
     */

    private fun initView() {
        val bundle = arguments
        if (bundle != null) {
            mContent = bundle.getParcelable("CONTENT_KEY")
            // Both keys must be present; otherwise the bundle is read as a department or user
            // query. containsKey is true even for a stored null, so month can still end up null
            // here.
            if(bundle.containsKey("month") && bundle.containsKey("year")){
                month = bundle.getString("month")
                year = bundle.getString("year")
                type = bundle.getString("type")
            }else{
                userID = bundle.getString("userID")
                departmentID = bundle.getString("departmentID")
                from = bundle.getString("from")
                to = bundle.getString("to")
                type = bundle.getString("type")
                approve = bundle.getString("approve")
            }
        }

        // Both adapters are built up front, but neither is attached until data arrives in
        // showDataDetail or showDataDetailDepartment.
        binding!!.recyclerCountMother.setHasFixedSize(true)
        timekeepingDetailAdapter = TimekeepingDetailAdapter()
        binding!!.recyclerCountMother.layoutManager = LinearLayoutManager(context)
        timekeepingDetailAdapter.setOnItemClickListener(object : TimekeepingDetailAdapter.OnItemClickListener {
            override fun onClickSelectInfo(position: Int, item: Content) {
                showPopUpExplanation(item)
            }
        })

        timekeepingDetailDepartmentAdapter = TimekeepingDetailDepartmentAdapter()
        binding!!.recyclerCountMother.layoutManager = LinearLayoutManager(context)
        timekeepingDetailDepartmentAdapter.setOnItemClickListener(object : TimekeepingDetailDepartmentAdapter.OnItemClickListener {
            override fun onClickSelectInfo(position: Int, item: Content) {
                showPopUpApprove(item)
            }
        })

        // Month and year both non-empty load the personal list. Otherwise a non-null departmentID
        // or userID loads the department list. If neither holds, the personal load still runs with
        // whatever month and year are, possibly null.
        if(!month.isNullOrEmpty() && !year.isNullOrEmpty()){
            mViewModel.getListTimekeeping(month, year, from, to, type, approve, page)
        }else if(departmentID != null || userID != null){
            mViewModel.getListTimekeepingDepartment(departmentID, userID, from, to, type, approve)
        }else{
            mViewModel.getListTimekeeping(month, year, from, to, type, approve, page)
        }
    }

    private fun showPopUpExplanation(item: Content){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_explanation, null)

        // A check-in row shows reasonLate if late, else reasonLeave if leave, so late wins when
        // both are true. A check-out row shows reasonSoon if soon. Any other case leaves the box
        // empty.
        var content: String? = ""
        if(item.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN){
            if(item.late == true){
                content = item.reasonLate
            }else if(item.leave == true){
                content = item.reasonLeave
            }
        }else{
            if(item.soon == true){
                content = item.reasonSoon
            }
        }

        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()

        val edtContentExplanation: EditText = dialogView.findViewById(R.id.edtContentExplanation)
        val btnConfirm: Button = dialogView.findViewById(R.id.btnConfirm)

        edtContentExplanation.setText(content)

        // Sends whatever text is in the box, edited or not, and then closes the dialog.
        btnConfirm.setOnClickListener {
            mViewModel.setExplanation(item, edtContentExplanation.text.toString())

            alertDialog.cancel()
        }
        alertDialog.show()
    }

    private fun showPopUpApprove(item: Content){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_approve, null)

        var content: String? = ""
        // Stays null when the stored code is neither 1 nor 2, leaving both buttons enabled. A
        // check-in row reads approvedLate even when the reason shown is reasonLeave.
        var approved: Boolean? = null
        if(item.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN){
            if(item.late == true){
                content = item.reasonLate
            }else if(item.leave == true){
                content = item.reasonLeave
            }

            if(item.approvedLate != null && item.approvedLate == 1){
                approved = true
            }else if(item.approvedLate != null && item.approvedLate == 2){
                approved = false
            }
        }else{
            if(item.soon == true){
                content = item.reasonSoon
            }

            if(item.approvedSoon != null && item.approvedSoon == 1){
                approved = true
            }else if(item.approvedSoon != null && item.approvedSoon == 2){
                approved = false
            }
        }

        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()

        val edtContentExplanation: EditText = dialogView.findViewById(R.id.edtContentExplanation)
        val btnRefuse: Button = dialogView.findViewById(R.id.btnRefuse)
        val btnApprove: Button = dialogView.findViewById(R.id.btnApprove)

        // Only the button for the decision already recorded is disabled, so the other decision can
        // still be sent. Only refuse is also greyed out by hand.
        if(approved != null){
            if(approved){
                btnApprove.isEnabled = false
            }else{
                btnRefuse.isEnabled = false
                btnRefuse.setTextColor(resources.getColor(R.color.light_gray))
            }
        }

        edtContentExplanation.setText(content)
        // The reason is shown read-only, because the approver only decides and does not edit it.
        edtContentExplanation.isEnabled = false

        // Refuse sends 2 and approve sends 1, the same codes read into approved above.
        btnRefuse.setOnClickListener {
            mViewModel.setApprove(item, 2)
            alertDialog.cancel()
        }

        btnApprove.setOnClickListener {
            mViewModel.setApprove(item, 1)
            alertDialog.cancel()
        }
        alertDialog.show()
    }

    /**
     * Each output row is a clone of the record with typecheck set. LATE or LEAVE gives one
     * check-in row, and SOON gives one check-out row. "LATE,SOON" gives a check-in row if late and
     * a check-out row if soon, so zero to two rows. Any other type, null included, gives one
     * check-in row for a leave with no checkIn or checkout and both rows otherwise. For example,
     * three records under a null type, one of them a timeless leave, give 1+2+2 = 5 rows.
     */
    @Throws(CloneNotSupportedException::class)
    override fun showDataDetail(contents: List<Content>?) {
        val list: MutableList<Content> = ArrayList()
        if (contents != null) {
            for (c in contents) {
                if(type.equals("LATE")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                    list.add(cl)
                }else if(type.equals("LEAVE")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                    list.add(cl)
                }else if(type.equals("SOON")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT
                    list.add(cl)
                }else if(type.equals("LATE,SOON")){
                    if(c.late == true){
                        val cl = c.clone() as Content
                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                        list.add(cl)
                    }

                    if(c.soon == true){
                        val cl = c.clone() as Content
                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT
                        list.add(cl)
                    }
                }else{
                    if(c.leave == true && c.checkIn == null && c.checkout == null){
                        val cl = c.clone() as Content
                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                        list.add(cl)
                    }else{
                        val cl = c.clone() as Content
                        val cl1 = c.clone() as Content

                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                        list.add(cl)

                        cl1.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT
                        list.add(cl1)
                    }
                }
            }
            // Attaching the adapter here replaces whichever adapter was shown before. A null list
            // skips this, so the old rows stay on screen.
            binding!!.recyclerCountMother.adapter  = timekeepingDetailAdapter
            timekeepingDetailAdapter.setData(list)
        }
    }

    /**
     * Same expansion as showDataDetail but without a "LATE,SOON" case, so that value falls to the
     * default branch and yields check-in and check-out rows for every non-leave record.
     */
    @Throws(CloneNotSupportedException::class)
    override fun showDataDetailDepartment(content: List<Content>?) {
        val list: MutableList<Content> = ArrayList()
        if (content != null) {
            for (c in content) {
                if(type.equals("LATE")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                    list.add(cl)
                }else if(type.equals("LEAVE")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                    list.add(cl)
                }else if(type.equals("SOON")){
                    val cl = c.clone() as Content
                    cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT
                    list.add(cl)
                }else{
                    if(c.leave == true && c.checkIn == null && c.checkout == null){
                        val cl = c.clone() as Content
                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                        list.add(cl)
                    }else{
                        val cl = c.clone() as Content
                        val cl1 = c.clone() as Content

                        cl.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN
                        list.add(cl)

                        cl1.typecheck = DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT
                        list.add(cl1)
                    }
                }
            }
            binding!!.recyclerCountMother.adapter  = timekeepingDetailDepartmentAdapter
            timekeepingDetailDepartmentAdapter.setData(list)
        }
    }

    /**
     * Repeats the department query with the filters stored by initView.
     */
    override fun reloadExplanation() {
        mViewModel.getListTimekeepingDepartment(departmentID, userID, from, to, type, approve)
    }

    /**
     * Repeats the personal query with the stored month, year, filters and page.
     */
    override fun reloadPersonal() {
        mViewModel.getListTimekeeping(month, year, from, to, type, approve, page)
    }
}
