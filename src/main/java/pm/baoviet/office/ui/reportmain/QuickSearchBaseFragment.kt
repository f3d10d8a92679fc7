/*
 * Connects a QuickSearchView to a shared search view model. The view calls the navigator methods
 * here, which check connectivity and forward requests to the view model. The view model's success
 * callbacks push the loaded lists back into the view, and its failure callbacks show a toast or an
 * error in the view. Every push into the view goes through a nullable reference, so results are
 * dropped until setQuickViewSearch has been called. The fragment also holds filter values for
 * report and statement searches, which are cleared together. Subclasses supply
 * initListenerSearchNavigator and may override the two empty search callbacks.
 */
package pm.baoviet.office.ui.reportmain

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.base.ViewModelB
import com.utils.ext.isConnectedInternet

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.data.model.enum_.TypeSearch
import pm.baoviet.office.widget.QuickSearchView

abstract class QuickSearchBaseFragment<T : ViewDataBinding, V : ViewModelB<*>> : BaseFragment<T, V>(), BaseSearchNavigator, QuickSearchView.QuickSearchViewNavigator {

    /**
     * Koin resolves this lazily on first access, which happens in updateUI.
     */
    private val baseSearchViewModel by viewModel<BaseSearchViewModel<BaseSearchNavigator>>()

    /**
     * Stays null until setQuickViewSearch is called; while it is null, every safe call on it does
     * nothing.
     */
    var quickSearchView: QuickSearchView? = null

    // region Report
    var taskNameS: String? = null
    /**
     * Report filter values; resetInputSearch sets all of them back to null.
     */
    var taskTypeS: String? = null
    var taskStatusS: String? = null
    var taskPriorityS: String? = null
    var listIdDonViThucHienStringS: String? = null
    var listIdDonViDauMoiStringS: String? = null
    var listIdExcutorStringS: String? = null
    var listIdCanBoDauMoiStringS: String? = null
    var timeUpdateReportFromS: String? = null
    var timeUpdateReportToS: String? = null
    /**
     * Reset to false, not null, by resetInputSearch.
     */
    var isActionSearch: Boolean = false
    // endregion

    // region TrinhTT
    var soTTS: String? = null
    /**
     * Statement filter values; resetInputSearch clears these along with the report ones.
     */
    var capDoKhanS: String? = null
    var statusTTS: String? = null
    var tenTTS: String? = null
    var typeTTS: String? = null
    var securityS: String? = null
    var timeFromTT: String? = null
    var timeToTT: String? = null
    var listIdNguoiTrinhS: String? = null
    var listIdNguoiPheDuyetS: String? = null
    var deXuatThanhToanTTS: String? = null
    var nameTTCheckIn: String? = null
    // endregion

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before the subclass hook runs, so any request started from that
        // hook reports back to this fragment.
        baseSearchViewModel.navigator = this
        initListenerSearchNavigator()
    }

    override fun onGetTaskType() {
        // When offline, no request is made and only a toast is shown, so the view keeps whatever
        // task type data it already had.
        if (isConnectedInternet()){
            baseSearchViewModel.onGetDataTaskType()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun onGetTaskStatus() {
        if (isConnectedInternet()){
            baseSearchViewModel.onGetDataTaskStatus()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun onGetTaskPriority() {
        if (isConnectedInternet()){
            baseSearchViewModel.onGetDataTaskPriority()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Offline searches are dropped with a toast rather than queued.
     */
    override fun onSearchListDonViWithText(textSearch: String) {
        if (isConnectedInternet()){
            baseSearchViewModel.searchListDonViWithText(textSearch)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Unlike onClearDataSearch, this also resets the choices in the view. The fields are cleared
     * even if no view is attached.
     */
    fun resetViewSearch() {
        quickSearchView?.resetChoiceInit()
        resetInputSearch()
    }

    override fun onClearDataSearch() {
        resetInputSearch()
    }

    /**
     * Clears both the report and statement regions in one pass, so a cleared search leaves no
     * value from either search behind.
     */
    private fun resetInputSearch() {
        // region Report
        taskNameS = null
        taskTypeS = null
        taskStatusS = null
        taskPriorityS = null
        listIdDonViThucHienStringS = null
        listIdDonViDauMoiStringS = null
        listIdExcutorStringS = null
        listIdCanBoDauMoiStringS = null
        timeUpdateReportFromS = null
        timeUpdateReportToS = null
        isActionSearch = false
        // endregion

        // region TrinhTT
        soTTS = null
        capDoKhanS = null
        statusTTS = null
        tenTTS = null
        typeTTS = null
        securityS = null
        timeFromTT = null
        timeToTT = null
        listIdNguoiTrinhS = null
        listIdNguoiPheDuyetS = null
        deXuatThanhToanTTS = null
        nameTTCheckIn = null
        // endregion
    }

    override fun hideKeyBoard() {
        hideKeyboard()
    }

    override fun onSearchCanBoByNameOrTelephone(
        typeSearch: TypeSearch?,
        textSearch: String,
        contactPage: Int
    ) {
        // Unlike the other requests here, this is forwarded without a connectivity check.
        baseSearchViewModel.searchCanBoByNameOrTelephone(typeSearch, textSearch, contactPage)
    }

    fun setQuickViewSearch(quickSearchView: QuickSearchView) {
        this.quickSearchView = quickSearchView
    }

    override fun onGetTaskTypeSuccess(taskCatalogs: List<DataSourceItem>) {
        // Silently skipped if no view has been attached yet.
        quickSearchView?.setDataTaskType(taskCatalogs)
    }

    override fun onGetTaskTypeFailure(messageError: String?) {
        // The message is passed to toast as is, even when it is null.
        toast(messageError)
    }

    override fun onGetDataTaskStatusSuccess(listTaskStatus: List<DataSourceItem>) {
        quickSearchView?.setDataSpTaskStatus(listTaskStatus)
    }

    override fun onGetDataTaskStatusFailure(messageError: String?) {
        toast(messageError)
    }

    override fun onGetDataTaskPrioritySuccess(taskPriorities: List<DataSourceItem>) {
        quickSearchView?.setDataSpTaskPriority(taskPriorities)
    }

    override fun onGetDataTaskPriorityFailure(messageError: String?) {
        toast(messageError)
    }

    override fun getListDonViSuccess(listDonViThucHien: List<PhongBanPhoiHop>) {
        quickSearchView?.setDataForSearchDonViThucHien(listDonViThucHien)
    }

    override fun getListDonViFailure(message: String?) {
        hideKeyboard()
        // A fixed fallback text is shown when the view model passes no message.
        toast(message ?: "Lỗi không xác định")
    }

    override fun searchCanBoContactSuccess(contacts: List<Contact>) {
        quickSearchView?.setDataContacts(contacts)
    }

    override fun searchCanBoContactFailure(messageError: String?) {
        hideKeyboard()
        // This error goes to the view instead of a toast, and a null message becomes an empty
        // string.
        quickSearchView?.searchCanBoContactFailure(messageError ?: "")
    }

    override fun getEmergencyLevel() {
        if (isConnectedInternet()) {
            // Loads the statement search data source; the result arrives at
            // getDataSourceToTrinhSuccess as a single DataSourceType.
            baseSearchViewModel.onGetDataSourceToTrinh()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun getDataSourceToTrinhSuccess(sourceType: DataSourceType) {
        // The whole DataSourceType goes to the view in one call, not list by list.
        quickSearchView?.setDataToTrinh(sourceType)
    }

    override fun getDataSourceToTrinhFailure(messageError: String?) {
        toast(messageError)
    }

    /**
     * Called from updateUI after the navigator is set.
     */
    abstract fun initListenerSearchNavigator()

    /**
     * Has an empty body here, so report searches do nothing unless a subclass overrides this.
     */
    override fun onSearchWith(
        typeQuickSearch: QuickSearchType?,
        taskType: String?,
        taskName: String?,
        taskStatus: String?,
        taskPriority: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ) {
    }

    /**
     * Has an empty body here, so statement searches do nothing unless a subclass overrides this.
     */
    override fun onSearchWithStatement(
        soTT: String?,
        capDoKhan: String?,
        statusTT: String?,
        tenTT: String?,
        typeTT: String?,
        security: String?,
        timeFrom: String?,
        timeTo: String?,
        listIdNguoiTrinh: String?,
        listIdNguoiPheDuyet: String?,
        deXuatThanhToanTT: String?
    ) {

    }
}
