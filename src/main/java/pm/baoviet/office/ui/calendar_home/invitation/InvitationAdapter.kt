/*
 * RecyclerView adapter that shows a flat list of invitation entries, drawing type-0 entries as
 * section titles and every other entry as an invitation row. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout and hands the holder method references to the
 * Interactor, and onBindViewHolder passes the entry at that position to the holder's bindData. The
 * adapter keeps a reference to the given list rather than a copy, so edits to that list only
 * appear after a RecyclerView notify call.
 */
package pm.baoviet.office.ui.calendar_home.invitation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ui.InvitationView

class InvitationAdapter(
    val context: Context,
    val listInvitation: List<InvitationView>,
        private val interactor: Interactor
) : RecyclerView.Adapter<InvitationViewHolder>() {

    /**
     * Created once from the adapter's context and reused for every row inflation.
     */
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    companion object{
        const val ITEM_TITLE = 0
        const val ITEM_INVITE = 1
    }

    override fun getItemCount(): Int {
        return listInvitation.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 0 yields a title row; any other value, such as 1 or 5, yields an invitation
        // row.
        return if (listInvitation[position].type == 0){
            ITEM_TITLE
        }else
        {
            ITEM_INVITE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        return if (viewType == ITEM_TITLE){
            InvitationViewHolder.InvitationTitle(
                layoutInflater.inflate(R.layout.item_title_invite, parent, false),
                interactor::onClickExpandViewParen
            )
        }else
        {
            InvitationViewHolder.InvitationItem(
                layoutInflater.inflate(R.layout.item_invite, parent, false),
                interactor::onClickIconExpandView,
                interactor::onSelectJoinInvite,
                interactor::onShowTooltipHaveJoin,
                interactor::onShowTooltipNotJoin,
                interactor::onShowTooltipCanJoin,
                interactor::onShowTooltipYetJoin,
                interactor::onShowDetailTask
            )
        }
    }

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        // The holder's class, fixed by the view type at creation, decides which bindData runs;
        // both receive the same list entry.
        when(holder){
            is InvitationViewHolder.InvitationTitle -> {
                holder.bindData(listInvitation[position])
            }
            is InvitationViewHolder.InvitationItem -> {
                holder.bindData(listInvitation[position])
            }
        }
    }

    /**
     * Callbacks for clicks and tooltips on the invitation rows.
     */
    interface Interactor {
        fun onClickExpandViewParen(position: Int)
        fun onClickIconExpandView(position: Int)
        fun onSelectJoinInvite(position: Int, stateInvite: Int)
        fun onShowTooltipHaveJoin(position: Int, view: View)
        fun onShowTooltipNotJoin(position: Int, view: View)
        fun onShowTooltipCanJoin(position: Int, view: View)
        fun onShowTooltipYetJoin(position: Int, view: View)
        fun onShowDetailTask(position: Int)
    }

}
