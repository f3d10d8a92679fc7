/*
 * A contract implemented by the benefit screen's view, extending BaseNavigator. Most methods come
 * in success and failure pairs that report the results of loading work, such as the detail, the
 * contacts and the department lists. Most failures carry a message, and some allow it to be null.
 * The remaining methods take no data and trigger screen actions, while showErrorMessage passes
 * plain error text.
 */
package pm.baoviet.office.ui.statement.benefit

import com.base.BaseNavigator

import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.RequestPaymentProposal

interface BenefitNavigator : BaseNavigator {
    fun onGetDetilBenefitSuccess(requestPaymentProposal: RequestPaymentProposal)

    /**
     * Unlike most failure callbacks, this one receives no message, so the implementer must supply
     * its own text.
     */
    fun onGetDetilBenefitFail()

    fun getContactListSuccess(contacts: List<ContactModel>)

    /**
     * Unlike the nullable failure messages, msg here is always non-null.
     */
    fun getContactListFailed(msg: String)

    fun onChooseAttachFile()

    fun onClickYKien()

    fun taoMoiThanhCong()

    fun taoMoiThatBai(message: String?)

    fun luuTamThanhCong()

    fun luuTamThatBai(message: String?)

    fun getListCanBoPheDuyetFailure(message: String)

    /**
     * Receives the approving officers; the implementer may change the models in it.
     */
    fun getListCanBoPheDuyetSuccess(list: List<ContactModel>)

    fun getListLanhDaoSuccess(listLanhDao: List<User>)

    fun getListLanhDaoFailure(message: String?)

    fun getListPhongBanPhoiHopDaFailure(message: String?)

    fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>)

    fun taoMoiToTrinh()

    fun luuTam()

    fun onClickChoYKien()

    fun onClickChiDao()

    fun getInfo()

    fun expandCollapseThongTinPheDuyet()

    fun expandCollapseInfoOther()

    fun showErrorMessage(message: String)
}
