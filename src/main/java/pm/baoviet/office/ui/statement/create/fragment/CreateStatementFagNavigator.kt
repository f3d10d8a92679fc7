/*
 * Declares the callbacks through which this statement-creation screen's background requests report
 * back. Success methods deliver loaded model lists or a Content, failure methods deliver a
 * message, and a few methods relay user clicks instead of results. It extends BaseNavigator.
 */
package pm.baoviet.office.ui.statement.create.fragment

import com.base.BaseNavigator

import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.AttachFile

interface CreateStatementFagNavigator : BaseNavigator {
    fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>)
    /**
     * Unlike searchCanBoDauMoiFailure and getContactListFailed, this failure message may be null,
     * so implementers must handle a missing text.
     */
    fun getListPhongBanPhoiHopDaFailure(message: String?)
    fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>)
    fun getContactListSuccess(contacts: List<ContactModel>)
    fun onError(msg: String?)
    fun onChooseAttachFile()
    /**
     * Both response and data are nullable, so an implementer must cope with either being absent;
     * requestCode and resultCode are passed through unchanged.
     */
    fun uploadFileListener(response: UploadResponse?, data: List<AttachFile>?, requestCode: Int, resultCode: Int)
    fun onClickLuuTamTt()
    fun onClickTaoMoiTt()
    fun updateLuuTamToTrinhSucess(content: Content)
    fun luuTamToTrinhSucess(content: Content)
    /**
     * This and updateTaoMoiOrGhiNhanToTrinhSuccess carry no payload, while the two save callbacks
     * above return the resulting Content.
     */
    fun taoMoiOrGhiNhanToTrinhSuccess()
    fun updateTaoMoiOrGhiNhanToTrinhSuccess()
    fun getDetailToTrinhSuccess(contentDetail: Content)
    /**
     * The requestCode travels with the results, so one implementation can serve several searches.
     */
    fun searchUserByNameSuccess(response: List<UserSearch>, requestCode: Int)
    fun searchCanBoDauMoiFailure(messageError: String)
    fun initChoiceTypeStatement(typeProposal: List<DataSourceItem>)
    fun getListCanBoPheDuyetSuccess(listPlace: List<ContactModel>)
    fun getListPlaceSuggestSuccess(listPlace: List<Place>)
    fun getDanhSachPhuongTienDiChuyenSuccess(listCataTranpost: List<DataSourceItem2>)
    fun getContactListFailed(msg: String)
    fun taoMoiOrGhiNhanToTrinhFailure(message: String?)
    /**
     * Takes a nullable message, like onError.
     */
    fun showError(msg: String?)
}
