/*
 * Handles each action picked in the statement option dialog for a GroupStatementFragment. Each
 * action reads the fragment's current content, then calls back into the fragment, posts title and
 * navigation events through postNormal, or starts another activity with extras. All handlers share
 * one piece of state, fragment.content, and read it when the action fires, so each works on
 * whatever content the fragment holds at that moment. In-app screen changes go through posted
 * events. Editing, payment, assignment and destination open separate activities, and only the
 * first two come back under REQ_CREATE_UPDATE_STATEMENT.
 */
package pm.baoviet.office.ui.statement.groupstatement

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.event.EventNextFragment
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivity
import pm.baoviet.office.R
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.destination.DestinationActivity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.exchange.ExchangeFragment
import pm.baoviet.office.ui.statement.handingover.HandOverFragment
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

/**
 * Holds no state apart from the fragment it serves; every callback either delegates to that
 * fragment or builds a bundle or intent from its content.
 */
class GroupStatementFragmentGetOptionListenerClosure(private val fragment: GroupStatementFragment) :
    OptionDialog.OnOptionToTrinhListener {
    override fun onViewToTrinh() {
        fragment.getDetailStatement()
    }

    override fun onViewToTrinhPdf() {
        // Branches on the fragment's statementType: 6 and 7 get their own handling, and any other
        // value opens the plain detail screen.
        when (fragment.statementType) {
            6 -> {
                // Stays null unless checkRelateTo is true, and only then does the detail screen
                // receive the two extra keys added below.
                var type: String? = null

                if (fragment.content?.checkRelateTo != null) {
                    fragment.content?.checkRelateTo?.let {
                        // A false checkRelateTo leaves the type null, so the bundle ends up the
                        // same as in the default branch.
                        if (it) type = " Cán bộ ý kiến"
                    } ?: kotlin.run {
                        throw NullPointerException()
                    }
                }
                // The title event is posted before the navigation event, using the chi_tiet string
                // for the new screen.
                postNormal(EventUpdateTitle(fragment.getString(R.string.chi_tiet), false))
                val bundle = Bundle()
                bundle.putParcelable("CONTENT_KEY", fragment.content)

                // Both extras are added together or not at all, so the detail screen sees
                // PUT_USER_CAN_BO_Y_KIEN true only with a TYPE_SCREEN_DIALOG_APPROVE value.
                type?.let {
                    bundle.putString("TYPE_SCREEN_DIALOG_APPROVE", it)
                    bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", true)
                }

                // The third argument true is passed to every navigation event built in this class.
                postNormal(
                    EventNextFragmentTask(
                        DetailStatementFragment::class.java,
                        bundle,
                        true
                    )
                )
            }
            7 -> {
                // Type 7 hands off to the fragment's own PDF method instead of navigating from
                // here.
                fragment.viewPDFForTTDen()
            }
            else -> {
                postNormal(EventUpdateTitle(fragment.getString(R.string.chi_tiet), false))
                val bundle = Bundle()
                bundle.putParcelable("CONTENT_KEY", fragment.content)

                postNormal(
                    EventNextFragmentTask(
                        DetailStatementFragment::class.java,
                        bundle,
                        true
                    )
                )
            }
        }

    }

    override fun onXoaToTrinh() {
        // Passes a possibly null id on; the fragment's confirmation popup decides what follows,
        // and nothing is deleted here.
        fragment.showPopUpToConfirmXoaToTrinh(fragment.content?.id)
    }

    override fun onEditToTrinh() {
        // Does nothing when content or its type is null, so no edit screen opens for a statement
        // without a type.
        fragment.content?.let {
            if (it.type != null) {
                // A DE_XUAT_THANH_TOAN statement is edited in PaymentActivity and any other type
                // in CreateStatementActivity, both with ACTION_STATEMENT 3 and the statement id.
                if (it.type == StatementType.DE_XUAT_THANH_TOAN) {
                    val intent = Intent(fragment.context, PaymentActivity::class.java)
                    intent.putExtra("ACTION_STATEMENT", 3)
                    intent.putExtra("ID_TO_TRINH", fragment.content?.id)
                    // Started from the hosting activity rather than the fragment, so the result
                    // arrives in the activity's onActivityResult with REQ_CREATE_UPDATE_STATEMENT.
                    fragment.activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
                } else {
                    val intent = Intent(fragment.context, CreateStatementActivity::class.java)
                    intent.putExtra("ACTION_STATEMENT", 3)
                    intent.putExtra("ID_TO_TRINH", fragment.content?.id)
                    fragment.activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
                }
            }
        }
    }

    override fun onDeXuatThanhToan() {
        val intent = Intent(fragment.context, PaymentActivity::class.java)
        // Sends ACTION_STATEMENT 2, unlike the 3 sent when editing, and opens PaymentActivity
        // whatever the statement's type.
        intent.putExtra("ACTION_STATEMENT", 2)
        intent.putExtra("ID_TO_TRINH", fragment.content?.id)
        fragment.activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
    }

    override fun onLichSuToTrinh() {
        fragment.clickLichSuToTrinh()
    }

    override fun onXemToTrinhLienQuan() {
        // Skipped entirely when content is null, whereas the detail branches of onViewToTrinhPdf
        // still navigate with a null parcelable.
        fragment.content?.let { content ->
            postNormal(
                EventUpdateTitle(
                    fragment.getString(R.string.chi_tiet),
                    false
                )
            )
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_KEY", content)
            // The XEM_TT_LIEN_QUAN flag is the only difference from the plain detail navigation in
            // onViewToTrinhPdf.
            bundle.putBoolean("XEM_TT_LIEN_QUAN", true)
            postNormal(
                EventNextFragmentTask(
                    DetailStatementFragment::class.java,
                    bundle,
                    true
                )
            )
        }
    }

    override fun onTraoDoi() {
        postNormal(EventUpdateTitle(fragment.getString(R.string.trao_doi), false))
        val bundle = Bundle()
        // Sends fixed values, CRUD_TASK 4 and TYPE_TO_TRINH 21; no content or id from the fragment
        // goes into this bundle.
        bundle.putInt("CRUD_TASK", 4)
        bundle.putInt("TYPE_TO_TRINH", 21)
        postNormal(
            EventNextFragmentTask(
                ExchangeFragment::class.java,
                bundle,
                true
            )
        )
    }

    override fun onPheDuyet() {
        fragment.viewToTrinhChoDuyet(true, "DIALOG_PHE_DUYET")
    }

    override fun onThongQua() {
        fragment.viewThongQuaToTrinhForTTDen(true)
    }

    override fun onGiaoViec() {
        val bundle = Bundle()
        // Falls back to an empty name when content or proposalName is null.
        bundle.putString("NAME_OF_STATEMENT", fragment.content?.proposalName ?: "")
        // Launched through the startActivity extension with a bundle, not through
        // startActivityForResult like the edit and payment actions.
        startActivity(fragment, AssignGroupActivity::class.java, bundle)
    }

    override fun onCheckInDestination() {
        val bundle = Bundle()
        // The id goes as a string under ID_TO_TRINH_STR, while the edit and payment intents use
        // ID_TO_TRINH.
        bundle.putString("ID_TO_TRINH_STR", fragment.content?.id.toString())
        startActivity(fragment, DestinationActivity::class.java, bundle)
    }

    override fun onChoYKien() {
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_KEY", fragment.content)
        bundle.putBoolean("OPINION", true)
        // onOpinionHistory and onOpinionRefer open the same ApprovalOpinionFragment through
        // EventNextFragment and differ from this only in the flag key.
        postNormal((EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true)))
    }


    override fun onForward() {}

    override fun onOpinionHistory() {
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_KEY", fragment.content)
        bundle.putBoolean("HISTORY_OPINION", true)
        postNormal((EventNextFragment(ApprovalOpinionFragment::class.java, bundle,true)))

    }

    override fun onOpinionRefer() {
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_KEY", fragment.content)
        bundle.putBoolean("OPINION_REFER", true)
        postNormal((EventNextFragment(ApprovalOpinionFragment::class.java, bundle,true)))
    }

    override fun onParticipateSurvey() {}

    override fun onContinue() {
        // Asks for confirmation first; the network check runs only when yes is tapped, so the
        // connection state is taken at that moment.
        AlertUtils.show(
            fragment.childFragmentManager,
            fragment.getString(R.string.msg_trinh_len_cap_tren_xin_y_kien),
            type = 1,
            yesListener = object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {

                    if (isConnectedInternet(fragment)) {
                        fragment.content?.let {
                            // Opens the dialog on the fragment's child fragment manager; nothing
                            // is shown if content is null by then.
                            ContinueApprovalDialog.getInstance(it).run {
                                show(fragment.childFragmentManager, tag)
                            }
                        }
                    } else {
                        // Without a connection, only a short toast appears and the dialog is not
                        // opened.
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

            }
        )
    }

    override fun onHanded() {
        // The instance is created only to take its class, and the content goes under DATA rather
        // than CONTENT_KEY as in the other handlers.
        val handOverFragment = HandOverFragment()
        val bundle = Bundle()
        bundle.putParcelable("DATA", fragment.content)
        postNormal(
            EventNextFragment(
                handOverFragment.javaClass,
                bundle,
                true
            )
        )

    }
}
