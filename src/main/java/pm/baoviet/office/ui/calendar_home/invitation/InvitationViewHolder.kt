/*
 * Binds the rows of an invitation list in a RecyclerView. A title row forwards taps so its group
 * can expand or collapse. An invitation card forwards button taps, spinner choices and tooltip
 * taps as callbacks, each keyed by the holder's current adapter position. Listeners are wired once
 * when a holder is created, while bindData runs on every rebind and sets the visible state from
 * the InvitationView. The card's flag field links bindData and the spinner listener so that
 * selections made in code are not reported as user responses.
 */
package pm.baoviet.office.ui.calendar_home.invitation

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.utils.ext.hide
import com.utils.ext.show

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

import pm.baoviet.office.R
import pm.baoviet.office.data.model.enum_.StateInvite
import pm.baoviet.office.data.model.ui.InvitationView
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.setTextEmpty
import pm.baoviet.office.utils.setTextUnderLine
import pm.baoviet.office.widget.CustomSpinner

/**
 * Common base so one adapter can hold both row kinds; it adds nothing to RecyclerView.ViewHolder
 * itself.
 */
open class InvitationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class InvitationTitle(
        itemView: View,
        onClickExpandViewParen: KFunction1<Int, Unit>
    ) : InvitationViewHolder(itemView) {
        /**
         * adapterPosition is read when the tap happens, not captured here, so it follows the item
         * after moves; it is RecyclerView.NO_POSITION if the holder has no position at that
         * moment.
         */
        init {
            itemView.findViewById<RelativeLayout>(R.id.rlTitle).setOnClickListener {
                onClickExpandViewParen.invoke(adapterPosition)
            }
        }

        fun bindData(invitationView: InvitationView) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = invitationView.title
        }
    }

    /**
     * Every callback receives adapterPosition at tap time; the four tooltip callbacks also receive
     * the tapped count view, so the caller can anchor a popup on it.
     */
    class InvitationItem(
        itemView: View,
        onClickIconExpandView: KFunction1<Int, Unit>,
        onSelectJoinInvite: KFunction2<Int, Int, Unit>,
        onShowTooltipHaveJoin: KFunction2<Int, View, Unit>,
        onShowTooltipNotJoin: KFunction2<Int, View, Unit>,
        onShowTooltipCanJoin: KFunction2<Int, View, Unit>,
        onShowTooltipYetJoin: KFunction2<Int, View, Unit>,
        onShowDetailTask: KFunction1<Int, Unit>
    ) : InvitationViewHolder(itemView) {
        // While set, the next spinner selection is ignored (it comes from setting the position in bindData)
        var flag = true
        init {
            itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setOnClickListener {
                onClickIconExpandView.invoke(adapterPosition)
            }
            itemView.findViewById<CustomSpinner>(R.id.spStatusInvite)?.apply {
                val items = this.resources.getStringArray(R.array.state_invite)
                // Values line up with the state_invite labels by index, and the chosen value is
                // parsed to Int as the response code, the same codes 1, 2 and 3 that the tvYes,
                // tvNo and tvCan buttons send.
                val values = arrayOf("1", "2", "3")
                this.setupSpinner(items, values, false, object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (flag) {
                            flag = false
                        } else {
                            onSelectJoinInvite.invoke(adapterPosition, value.toInt())
                        }
                    }
                })
            }

            // The three answer buttons send fixed response codes straight to onSelectJoinInvite;
            // bindData shows them only while the invitation is still CHUA_PHAN_HOI.
            itemView.findViewById<TextView>(R.id.tvYes)?.setOnClickListener {
                onSelectJoinInvite.invoke(adapterPosition, 1)
            }

            itemView.findViewById<TextView>(R.id.tvNo).setOnClickListener {
                onSelectJoinInvite.invoke(adapterPosition, 2)
            }

            itemView.findViewById<TextView>(R.id.tvCan).setOnClickListener {
                onSelectJoinInvite.invoke(adapterPosition, 3)
            }

            // Passing the label itself as the view lets the caller place the tooltip beside the
            // count that was tapped.
            itemView.findViewById<TextView>(R.id.tvHaveJoin).setOnClickListener {
                onShowTooltipHaveJoin(adapterPosition, it)
            }

            itemView.findViewById<TextView>(R.id.tvNotJoin).setOnClickListener {
                onShowTooltipNotJoin(adapterPosition, it)
            }

            itemView.findViewById<TextView>(R.id.tvCanJoin).setOnClickListener {
                onShowTooltipCanJoin(adapterPosition, it)
            }

            itemView.findViewById<TextView>(R.id.tvYetJoin).setOnClickListener {
                onShowTooltipYetJoin(adapterPosition, it)
            }

            itemView.findViewById<TextView>(R.id.tvTitleInvitation).setOnClickListener {
                onShowDetailTask(adapterPosition)
            }
        }

        /**
         * Sets every view from the data on each call, since a recycled holder still shows the
         * previous item's values.
         */
        fun bindData(invitationView: InvitationView) {
            // isExpandAll comes from the group this card sits in, so a collapsed group hides its
            // cards while they stay in the adapter.
            if (invitationView.isExpandAll) {
                itemView.show()
            } else {
                itemView.hide()
            }
            // Throws if the row has no invitation, so only rows that carry one may be bound as
            // cards.
            val invitation = invitationView.invitation!!

            itemView.findViewById<TextView>(R.id.tvTitleInvitation).text = invitation.eventName
            // Only ids 1 and 2 set a label; any other id leaves tvLoaiCongViec with whatever text
            // it had before this bind.
            when(invitation.taskCatalogId) {
                1 -> {
                    itemView.findViewById<TextView>(R.id.tvLoaiCongViec).text = itemView.context.getString(R.string.loai_cv_su_kien)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tvLoaiCongViec).text = itemView.context.getString(R.string.loai_cv_lich_lam_viec)
                }
            }

            // The header background tells unanswered invitations (CHUA_PHAN_HOI) apart from
            // answered ones.
            if (invitation.statusIdInvite == StateInvite.CHUA_PHAN_HOI.type) {
                itemView.findViewById<LinearLayout>(R.id.llTitle).setBackgroundResource(R.drawable.border_black_bg_chua_phan_hoi_radius_top)
            } else {
                itemView.findViewById<LinearLayout>(R.id.llTitle).setBackgroundResource(R.drawable.border_black_bg_da_phan_hoi_radius_top)
            }

            itemView.findViewById<TextView>(R.id.tvStartDate).text = """${invitation.startDate?.formatToShowDDMMYYYYHHMM()} -"""
            itemView.findViewById<TextView>(R.id.tvEndDate).text = invitation.finishDate?.formatToShowDDMMYYYYHHMM()
            itemView.findViewById<TextView>(R.id.tvStateInvite).setTextEmpty(invitation.nameCondition)

            Picasso.get()
                .load("https://portal.example/" + invitation.nameUrl)
                .fit()
                .centerInside()
                .placeholder(R.drawable.ic_user_name)
                .into(itemView.findViewById<CircleImageView>(R.id.imvNguoiTao))

            itemView.findViewById<TextView>(R.id.tvTenNguoiTao).text = invitation.createByUserName

            itemView.findViewById<TextView>(R.id.tvDiaDiem).text = invitation.address

            // Hides the description block when there is nothing to show; the expand check below
            // runs afterwards and sets its final visibility.
            if (invitation.description.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.llMoTa).hide()
            } else {
                itemView.findViewById<LinearLayout>(R.id.llMoTa).show()
                itemView.findViewById<TextView>(R.id.tvMoTa).text = invitation.description
            }

            // A null count is shown as "0", so each of the four counters always shows a number.
            itemView.findViewById<TextView>(R.id.tvHaveJoin).setTextUnderLine(invitation.userYes?.toString() ?: "0")

            itemView.findViewById<TextView>(R.id.tvNotJoin).setTextUnderLine(invitation.userNo?.toString() ?: "0")

            itemView.findViewById<TextView>(R.id.tvCanJoin).setTextUnderLine(invitation.userCan?.toString() ?: "0")

            itemView.findViewById<TextView>(R.id.tvYetJoin).setTextUnderLine(invitation.userNoResponse?.toString() ?: "0")

            // Because this runs after the description check, a collapsed card always hides llMoTa
            // and an expanded card always shows it, along with the participation block llThamGia.
            if (invitation.isExpandView) {
                itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_right_black)
                itemView.findViewById<LinearLayout>(R.id.llMoTa).show()
                itemView.findViewById<LinearLayout>(R.id.llThamGia).show()
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_down_black)
                itemView.findViewById<LinearLayout>(R.id.llMoTa).hide()
                itemView.findViewById<LinearLayout>(R.id.llThamGia).hide()
            }

            // An answered invitation shows the spinner set to its current response instead of the
            // three buttons.
            if (invitation.statusIdInvite != StateInvite.CHUA_PHAN_HOI.type) {
                itemView.findViewById<LinearLayout>(R.id.llOptionSelect).hide()
                itemView.findViewById<CustomSpinner>(R.id.spStatusInvite).show()
                // checkEdit must be exactly true; null is treated like false and disables the
                // spinner and its children.
                if (invitation.checkEdit == true) {
                    AppUtils.setViewAndChildrenEnabled(itemView.findViewById<CustomSpinner>(R.id.spStatusInvite), true)
                } else {
                    AppUtils.setViewAndChildrenEnabled(itemView.findViewById<CustomSpinner>(R.id.spStatusInvite), false)
                }
                // The value string must be one of "1", "2" or "3" to match an entry set up in
                // init.
                itemView.findViewById<CustomSpinner>(R.id.spStatusInvite).setPositionByValue("${invitation.statusIdInvite}")
                // Re-arms the flag so the next selection the spinner reports is dropped rather
                // than forwarded to onSelectJoinInvite as a user's change.
                flag = true
            } else {
                // An unanswered invitation shows the three answer buttons, enabled only when
                // checkEdit is true.
                itemView.findViewById<LinearLayout>(R.id.llOptionSelect).show()
                itemView.findViewById<CustomSpinner>(R.id.spStatusInvite).hide()
                if (invitation.checkEdit == true) {
                    AppUtils.setViewAndChildrenEnabled(itemView.findViewById<LinearLayout>(R.id.llOptionSelect), true)
                } else {
                    AppUtils.setViewAndChildrenEnabled(itemView.findViewById<LinearLayout>(R.id.llOptionSelect), false)
                }
            }
        }
    }
}
