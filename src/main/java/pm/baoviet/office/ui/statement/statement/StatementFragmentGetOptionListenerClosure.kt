/*
 * Turns each option picked in a statement's bottom option dialog into an action on the wrapped
 * StatementFragment, and keeps no state of its own. Every handler reads the fragment's current
 * content, its id, type or proposal name. It then does one of three things: calls back into a
 * fragment method, posts EventNextFragment or EventNextFragmentTask events through postNormal that
 * name a target fragment class and its Bundle, or starts an activity. Edit and payment flows start
 * their activity from the host activity under REQ_CREATE_UPDATE_STATEMENT, so the result comes
 * back to that activity.
 */
package pm.baoviet.office.ui.statement.statement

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

class StatementFragmentGetOptionListenerClosure(
    private val fragment: StatementFragment
) : OptionDialog.OnOptionToTrinhListener {

    override fun onViewToTrinh() = fragment.getDetailStatement()

    override fun onViewToTrinhPdf() {
        // Types 7 and 8 are incoming statements, shown as PDF
        if (fragment.statementType == 7 ||
            fragment.statementType == 8
        ) {
            fragment.viewPDFForTTDen()
        } else {
            // For any other type, a title update is posted first and then a navigation event to
            // DetailStatementFragment that carries the current content under CONTENT_KEY.
            postNormal(
                EventUpdateTitle(
                    fragment.getString(R.string.chi_tiet),
                    false
                )
            )
            val bundle = Bundle().apply {
                putParcelable("CONTENT_KEY", fragment.content)
            }
            postNormal(
                EventNextFragmentTask(
                    DetailStatementFragment::class.java,
                    bundle,
                    true
                )
            )
        }
    }

    override fun onXoaToTrinh() {
        // The id is passed through as is, so it is null when no content is selected.
        fragment.showPopUpToConfirmXoaToTrinh(fragment.content?.id)
    }

    override fun onEditToTrinh() {
        // Nothing happens when content or its type is null. Payment proposals open PaymentActivity
        // and every other type opens CreateStatementActivity, both with the same action code 3 and
        // the statement id.
        fragment.content?.type?.let { type ->
            if (type == StatementType.DE_XUAT_THANH_TOAN) {
                Intent(fragment.context, PaymentActivity::class.java).apply {
                    putExtra("ACTION_STATEMENT", 3)
                    putExtra("ID_TO_TRINH", fragment.content?.id)
                    // Because of the safe call, no activity starts while the fragment has no host
                    // activity.
                    fragment.activity?.startActivityForResult(
                        this, RequestCode.REQ_CREATE_UPDATE_STATEMENT
                    )
                }
            } else {
                Intent(fragment.context, CreateStatementActivity::class.java).apply {
                    putExtra("ACTION_STATEMENT", 3)
                    putExtra("ID_TO_TRINH", fragment.content?.id)
                    fragment.activity?.startActivityForResult(
                        this, RequestCode.REQ_CREATE_UPDATE_STATEMENT
                    )
                }
            }
        }
    }

    override fun onDeXuatThanhToan() {
        // Unlike editing, this always opens PaymentActivity, whatever the type, and uses action
        // code 2 instead of 3.
        Intent(fragment.context, PaymentActivity::class.java).apply {
            putExtra("ACTION_STATEMENT", 2)
            putExtra("ID_TO_TRINH", fragment.content?.id)
            fragment.activity?.startActivityForResult(
                this,
                RequestCode.REQ_CREATE_UPDATE_STATEMENT
            )
        }
    }

    override fun onLichSuToTrinh() {
        fragment.clickLichSuToTrinh()
    }

    override fun onXemToTrinhLienQuan() {
        postNormal(
            EventUpdateTitle(
                fragment.getString(R.string.chi_tiet),
                false
            )
        )
        // Same bundle as the plain detail view plus XEM_TT_LIEN_QUAN set to true, which tells
        // DetailStatementFragment to show related statements.
        val bundle = Bundle().apply {
            putParcelable("CONTENT_KEY", fragment.content)
            putBoolean("XEM_TT_LIEN_QUAN", true)
        }
        postNormal(
            EventNextFragmentTask(
                DetailStatementFragment::class.java,
                bundle,
                true
            )
        )
    }

    override fun onTraoDoi() {
        postNormal(
            EventUpdateTitle(
                fragment.getString(R.string.trao_doi),
                false
            )
        )
        // The exchange screen gets only these two fixed integers and not the current content.
        val bundle = Bundle().apply {
            putInt("CRUD_TASK", 4)
            putInt("TYPE_TO_TRINH", 21)
        }
        postNormal(EventNextFragmentTask(ExchangeFragment::class.java, bundle, true))
    }

    override fun onPheDuyet() {
        fragment.viewToTrinhChoDuyet(true, "DIALOG_PHE_DUYET")
    }

    override fun onThongQua() {
        // ApprovalOpinionFragment is reached from four handlers, each pairing CONTENT_KEY with one
        // distinct true flag (APPROVAL_PASS, OPINION, HISTORY_OPINION, OPINION_REFER). These use
        // EventNextFragment and post no title update.
        val bundle = Bundle().apply {
            putBoolean("APPROVAL_PASS", true)
            putParcelable("CONTENT_KEY", fragment.content)
        }
        postNormal(EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true))
    }

    override fun onGiaoViec() {
        val bundle = Bundle().apply {
            // A missing content or proposal name is sent as an empty string.
            putString(
                "NAME_OF_STATEMENT",
                fragment.content?.proposalName ?: ""
            )
        }
        fragment.startActivity(AssignGroupActivity::class.java, bundle)
    }

    override fun onCheckInDestination() {
        val bundle = Bundle().apply {
            // Kotlin's toString on a nullable value gives the text "null" when content or its id
            // is null, so the extra is never absent.
            putString("ID_TO_TRINH_STR", fragment.content?.id.toString())
        }
        fragment.startActivity(DestinationActivity::class.java, bundle)
    }

    override fun onChoYKien() {
        val bundle = Bundle().apply {
            putParcelable("CONTENT_KEY", fragment.content)
            putBoolean("OPINION", true)
        }
        postNormal(EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true))

    }

    override fun onForward() {
        fragment.showPopupForward()
    }

    override fun onParticipateSurvey() {
        fragment.intentParticipateSurvey()
    }

    override fun onOpinionHistory() {
        val bundle = Bundle().apply {
            putParcelable("CONTENT_KEY", fragment.content)
            putBoolean("HISTORY_OPINION", true)
        }
        postNormal(EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true))
    }

    override fun onOpinionRefer() {
        val bundle = Bundle().apply {
            putParcelable("CONTENT_KEY", fragment.content)
            putBoolean("OPINION_REFER", true)
        }
        postNormal(EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true))
    }

    override fun onContinue() {
        // A confirmation prompt comes first; the continue-approval dialog opens only after the
        // user confirms.
        AlertUtils.show(
            fragment.childFragmentManager,
            fragment.getString(R.string.msg_trinh_len_cap_tren_xin_y_kien),
            "",
            1,
            object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    // Connectivity is checked when the user confirms, not when the prompt opens;
                    // when offline only a short toast is shown.
                    if (fragment.isConnectedInternet()) {
                        // With no content, neither the dialog nor the toast appears.
                        fragment.content?.let {
                            ContinueApprovalDialog.getInstance(it)
                                .also { dialog ->
                                    dialog.show(fragment.childFragmentManager, dialog.tag)
                                }
                        }

                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            })
    }

    override fun onHanded() {
        // The instance is made only to get its class for the event, and its arguments go under
        // DATA rather than CONTENT_KEY.
        val handOverFragment = HandOverFragment()
        val bundle = Bundle().apply {
            putParcelable("DATA", fragment.content)
        }
        postNormal(EventNextFragment(handOverFragment.javaClass, bundle, true))
    }

}
