package pm.baoviet.office.ui.statement.create.fragment

import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.utils.ext.onTextChanged
import java.util.concurrent.TimeUnit
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment

class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {
    private var userSelectedAdapter: UserSelectedAdapter? = null
    private var userChooserAdapter: UserChooserAdapter? = null
    private var userGroupBusinessChooseAdapter: UserChooserAdapter? = null
    private var userGroupBusinessSelectedAdapter: UserSelectedAdapter? = null
    private var userFollowerChooseAdapter: UserChooserAdapter? = null
    private var userFollowerSelectedAdapter: UserSelectedAdapter? = null
    private var userAcceptChooseAdapter: UserChooserAdapter? = null
    private var userAcceptSelectedAdapter: UserSelectedAdapter? = null
    lateinit var content: Content

    override fun searchUserByNameSuccess(response: List<UserSearch>, requestCode: Int) {
        // requestCode picks which chooser and selection pair receives the results; codes not
        // listed here are ignored.
        when (requestCode) {
            1008 -> {
                userChooserAdapter?.submitData(response)
                // The chooser gets the current selection as raw data after the search results are
                // submitted; an empty list is used when nothing is selected.
                userChooserAdapter?.setRawData(userSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }
            1007 -> {
                userGroupBusinessChooseAdapter?.submitData(response)
                userGroupBusinessChooseAdapter?.setRawData(userGroupBusinessSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }
            1009 -> {
                userFollowerChooseAdapter?.submitData(response)
                userFollowerChooseAdapter?.setRawData(userFollowerSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }
            1010 -> {
                userAcceptChooseAdapter?.submitData(response)
                userAcceptChooseAdapter?.setRawData(userAcceptSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }

        }
    }

    private fun initViewCongTac() {
        // Order matters: initDiaDiem and the others read content, so content must be set before
        // this runs.
        initDiaDiem()
        initGroupBusiness()
        hideViewForCongTac()
        initBusinessTripTime()
        initLoan()
    }

    private fun initBusinessTripTime() {
        binding?.edtContainerBusinessStartDate?.setEndIconOnClickListener {
            binding?.edtBusinessStartDate?.text?.clear()
            content.dateFr = null
        }
        binding?.edtBusinessStartDate?.setOnClickListener {
            TimePickerUtils(requireContext(), BuildTimeCalendar.BuildMax()
                .from(DateTimeUtils.setNoneTime(System.currentTimeMillis())), object : TimePickerListener {
                override fun timePicked(selectedTime: Long) {

                    binding?.edtBusinessStartDate?.setText(DateTimeUtils.convertLongToTime(selectedTime, "dd/MM/yyyy"))
                    content.dateFr = DateTimeUtils.convertLongToTime(selectedTime, "yyyy-MM-dd")
                    // Picking a new start date clears the end date, since the old end may now fall
                    // before the allowed minimum of start plus one day.
                    binding?.edtBusinessEndDate?.text?.clear()
                    content.dateTo = null

                }
            }).show()
        }
        binding?.edtContainerBusinessEndDate?.setEndIconOnClickListener {
            binding?.edtBusinessEndDate?.text?.clear()
            content.dateTo = null
        }
        binding?.edtBusinessEndDate?.setOnClickListener {
            // The earliest selectable end date is the day after dateFr (midnight-normalised); with
            // no start date chosen it falls back to today.
            TimePickerUtils(requireContext(), BuildTimeCalendar.BuildMax()
                .from(DateTimeUtils.setNoneTime(DateTimeUtils.convertStringToLong(content.dateFr, "yyyy-MM-dd")?.plus(TimeUnit.DAYS.toMillis(
                    1
                )) ?: System.currentTimeMillis())), object : TimePickerListener {
                override fun timePicked(selectedTime: Long) {
                    binding?.edtBusinessEndDate?.setText(DateTimeUtils.convertLongToTime(selectedTime, "dd/MM/yyyy"))
                    content.dateTo = DateTimeUtils.convertLongToTime(selectedTime, "yyyy-MM-dd")
                }
            }).show()
        }

    }

    var locationCollaborate: Place? = null
    private fun initDiaDiem() {
        binding?.edtSearchCollaborate?.visibility = View.VISIBLE
        binding?.edtSearchCollaborate?.setOnFocusChangeListener { _, b ->
            if (b) {
                // Gaining focus asks for suggestions with an empty query so the popup can open
                // before anything is typed.
                getCreateStatementFagViewModel().callSearchDiaDiemSuggest("")
            } else {
                popupSearchCollaborate?.dismiss()
            }
        }
        binding?.edtSearchCollaborate?.onTextChanged {
            getCreateStatementFagViewModel().callSearchDiaDiemSuggest(it.toString())
        }

        popupSearchCollaborate = ListPopupWindow(requireContext())
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The popup is a quarter of the screen height.
        popupSearchCollaborate!!.height = (displayMetrics.heightPixels / 4)
        popupSearchCollaborate!!.anchorView = binding?.containerSearchLocationCollaborate
        popupSearchCollaborate!!.setAdapter(adapterSearchCollaborate)
        popupSearchCollaborate!!.setOnItemClickListener { _, _, position, _ ->
            locationCollaborate = listSearchLocationCollaborate[position]
            binding?.edtSearchCollaborate?.setText(locationCollaborate?.name ?: "")
            popupSearchCollaborate?.dismiss()
        }

        binding?.imgAddCollaborate?.setOnClickListener {
            // Typed text takes priority over a place picked from the popup: any non-empty text
            // becomes a new Place with just a name.
            if (binding?.edtSearchCollaborate?.text?.isNotEmpty() == true) {
                locationCollaborate = Place().apply { name = binding?.edtSearchCollaborate?.text.toString() }
            }
            // Duplicate check compares names only; isDuplicate is null when proposalAddress is
            // null, so the add below is then a no-op on a null list while no error is shown.
            val isDuplicate = content.proposalAddress?.filter {
                it == locationCollaborate?.name
            }
            val address = locationCollaborate?.name
            if (isDuplicate.isNullOrEmpty() && !address.isNullOrEmpty()) {
                content.proposalAddress?.add(address)
            } else {
                showError("Vui lòng chọn địa điểm không trùng lặp")
            }
            // The pending location and the input are reset whether or not the add succeeded, so
            // every add needs a fresh selection or typed text.
            locationCollaborate = null
            binding?.edtSearchCollaborate?.text?.clear()
            adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        }

        adapterCollaborate = CollaborateAdapter { item, _ ->
            content.proposalAddress?.remove(item)
            adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        }
        adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        // Removing or editing locations is disabled when getAction() is 1.
        adapterCollaborate?.setEnable(getAction() != 1)
        binding?.rcvLocationCollaborate?.adapter = adapterCollaborate
    }

    private var popupSearchCollaborate: ListPopupWindow? = null
    private var adapterSearchCollaborate: ArrayAdapter<String>? = null
    private var adapterCollaborate: CollaborateAdapter? = null
    private lateinit var listSearchLocationCollaborate: MutableList<Place>
    override fun getListPlaceSuggestSuccess(listPlace: List<Place>) {
        // An empty suggestion result hides the popup and keeps the previous list, so older entries
        // are not shown.
        if (listPlace.isEmpty()) popupSearchCollaborate?.dismiss()
        else {
            // The list is refilled in place and the string adapter is rebuilt from it, keeping
            // popup positions aligned with the Place entries.
            listSearchLocationCollaborate.clear()
            listSearchLocationCollaborate.addAll(listPlace)
            adapterSearchCollaborate = ArrayAdapter(requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSearchLocationCollaborate.map { it.name
                        ?: "" })
            popupSearchCollaborate?.setAdapter(adapterSearchCollaborate)
            popupSearchCollaborate?.show()
        }
    }

}
