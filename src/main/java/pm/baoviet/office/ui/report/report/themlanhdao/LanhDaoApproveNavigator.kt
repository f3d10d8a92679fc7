/*
 * A callback interface extending BaseNavigator through which a view receives outcomes: paired
 * success and failure callbacks for the LanhDao, PhongBanPhoiHop, CanBoPheDuyet and contact lists
 * and for saving, plus the close, huyBo and luuThemMoiLanhDao actions.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import com.base.BaseNavigator
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User

interface LanhDaoApproveNavigator : BaseNavigator {

    fun close()

    fun huyBo()

    fun getListLanhDaoFailure(message: String?)

    fun getListLanhDaoSuccess(listLanhDao: MutableList<User>)

    fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>)

    fun getListPhongBanPhoiHopDaFailure(message: String?)

    fun getListCanBoPheDuyetSuccess(listPlace: List<ContactModel>)

    /**
     * The message is non-null here, unlike the LanhDao list failure callback.
     */
    fun getListCanBoPheDuyetFailure(message: String)

    fun luuThemMoiLanhDao()

    fun luuThemMoiLanhDaoSuccess()

    fun luuThemMoiLanhDaoFailure(message: String?)

    fun getContactListSuccess(contacts: MutableList<ContactModel>)

    fun getContactListFailed(msg: String)

}
