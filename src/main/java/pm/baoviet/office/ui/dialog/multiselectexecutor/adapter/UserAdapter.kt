/*
 * Lists users for a leader-picking dialog and keeps an isSelected flag on the User objects
 * themselves. The checked users can be turned into ids, users or Leader records for a request. The
 * setters that take a selection mark users with matching ids before appending them, and only
 * clearUserList and setUserList(List) empty the list first. Each row bolds the search text in the
 * name and shows the department and role title. It also has a checkbox whose changes update the
 * flag and post EventUserSelected on the default EventBus.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import java.util.Locale

import kotlinx.android.synthetic.main.item_user_select_lanh_dao.view.*

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.event.EventUserSelected

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserHolder>() {
    private var isCheckSelectable : Boolean = false
    private val userList: MutableList<User> = mutableListOf()
    /**
     * Search text whose first case-insensitive match in each name is styled. It must be set before
     * binding to take effect.
     */
    private var textSearch: String = ""
    private var totalLevel : Int = -1

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    val multiItemSelected: List<User> @JvmName("multiItemSelectedOf") get() = getMultiItemSelected()

    /**
     * Builds a new list on each call, in display order.
     */
    fun getMultiItemSelected(): List<User> {
        val itemSelected = mutableListOf<User>()
        for (item in userList) {
            if (item.isSelected) {
                itemSelected.add(item)
            }
        }
        return itemSelected
    }

    fun getMultiItemSelectedId(): ArrayList<String> {
        val itemSelected = ArrayList<String>()
        for (item in userList) {
            if (item.isSelected) {
                val id = item.id.toString()
                itemSelected.add(id)
            }
        }
        return itemSelected
    }

    /**
     * Maps each selected user to a new Leader, converting the id to Long and copying the name and
     * department fields.
     */
    fun geListItemSelectedLanhDaoForRequest(): ArrayList<Leader> {
        val itemSelected = ArrayList<Leader>()
        for (item in userList) {
            if (item.isSelected) {
                item.id
                var leader = Leader()
                leader.id = item.id.toLong()
                leader.name = item.fullName
                leader.departmentId = item.departmentId
                leader.departmentName = item.departmentName
                itemSelected.add(leader)
            }
        }
        return itemSelected
    }

    /**
     * Marks every entry with the same id, not only the first.
     */
    fun setSelected(user: User) {
        val id = user.id
        for (item in userList) {
            if (item.id == id) {
                item.isSelected = true
            }
        }
        notifyDataSetChanged()
    }

    fun unselect(user: User) {
        for (item in userList) {
            if (item.id == user.id) {
                item.isSelected = false
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks the incoming users whose id matches any selected user, then appends them to the
     * current list without clearing it.
     */
    fun setUserList(users: List<User>, multiItemSelected: List<User>) {
        if (multiItemSelected.isNotEmpty()) {
            for (multiItem in multiItemSelected) {
                setUserSelectedList(users, multiItem)
            }
        }
        this.userList.addAll(users)
        notifyDataSetChanged()
    }

    /**
     * @param users : leaders to show
     * @param multiItemSelected : leaders already selected
     *
     */
    fun setUserListWithLeadersSelected(users: List<User>, multiItemSelected: ArrayList<Leader>?) {
        // Selected leaders are converted to User so that their ids can be matched against the
        // users.
        var usersSelected = arrayListOf<User>()
        multiItemSelected?.let {
            for (leaderItem in it) {
                usersSelected.add(Leader.convertToUser(leaderItem))
            }
        }
        if (multiItemSelected?.isNotEmpty() == true) {
            for (multiItem in usersSelected) {
                setUserSelectedList(users, multiItem)
            }
        }
        this.userList.addAll(users)
        notifyDataSetChanged()
    }

    fun setUserLeaderList(leaders: List<Leader>?, multiItemSelected: List<Leader>?) {
        // Both inputs are converted to User, and a null list acts as an empty one.
        var usersServer = arrayListOf<User>()
        var usersSelected = arrayListOf<User>()
        leaders?.let {
            for (userItem in it) {
                usersServer.add(Leader.convertToUser(userItem))
            }
        }
        multiItemSelected?.let {
            for (leaderItem in it) {
                usersSelected.add(Leader.convertToUser(leaderItem))
            }
        }
        if (usersSelected.isNotEmpty()) {
            for (multiItem in usersSelected) {
                setUserSelectedList(usersServer, multiItem)
            }
        }
        this.userList.addAll(usersServer)
        notifyDataSetChanged()
    }

    fun clearUserList() {
        textSearch = ""
        userList.clear()
        notifyDataSetChanged()
    }

    fun setUserList(userList: List<User>) {
        this.userList.clear()
        this.userList.addAll(userList)
        notifyDataSetChanged()
    }

    fun getListData(): List<User> {
        return userList
    }

    /**
     * Sets isSelected on the objects in the given list, so the flags stay with them once they are
     * added to userList.
     */
    private fun setUserSelectedList(userList: List<User>, multiItem: User) {
        if (userList.isNotEmpty()) {
            for (item in userList) {
                if (item.id == multiItem.id) {
                    item.isSelected = true
                }
            }
        }
    }

    class UserHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        return UserHolder(parent.inflateExt(R.layout.item_user_select_lanh_dao))
    }

    override fun getItemCount() = userList.size

    override fun onBindViewHolder(userHolder: UserHolder, pos: Int) {
        val user = userList[pos]
        with(userHolder.itemView) {
            tv_user_name.text = user.fullName.makeSectionOfTextBold()

            var chucDanh = ""
            var donViTrucThuoc = user.departmentName ?: ""

            val userDeptId = user.departmentId
            // The title comes from the last departmentRole whose departmentBv id equals the user's
            // departmentId. If nothing matches, the title is left empty.
            user.departmentRole?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        if ((userDeptId != null) && (item.departmentBv != null) && (item.departmentBv!!.id == userDeptId.toInt())) {
                            chucDanh = item.role.name
                        }
                    }
                }
            }
            tv_don_vi_truc_thuoc.text = donViTrucThuoc
            tv_chuc_danh.text = chucDanh
            // Clears the old listener before setting the checked state, so a recycled view does
            // not fire for the previously bound user.
            chk_user.setOnCheckedChangeListener(null)
            chk_user.isChecked = user.isSelected
            // The flag is written through adapterPosition, the row's current position, while the
            // event carries the user captured at bind time.
            chk_user.setOnCheckedChangeListener { buttonView, isChecked ->
                userList[userHolder.adapterPosition].isSelected = isChecked
                EventBus.getDefault().post(EventUserSelected(user))
            }
            // Tapping anywhere in the row flips the checkbox, which fires the listener above.
            setOnClickListener {
                chk_user.isChecked = !chk_user.isChecked
            }

        }
    }

    /**
     * Example: with textSearch "an" and name "Tran Van", both are lowercased, and indexOf returns
     * 2. Characters 2 to 4 ("an") then get bold and black spans. Only the first match is styled.
     */
    private fun String?.makeSectionOfTextBold(): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder(this)
        // A null name, or empty or blank search text, returns the text unstyled.
        if ((this == null) || (textSearch.length <= 0))
            return textBuilder
        if (textSearch.trim() == "")
            return textBuilder

        val str = this
        val startIndex = textSearch.toLowerCase(Locale.US)
        val intStartIndex = str.toLowerCase(Locale.US).indexOf(startIndex) //start index

        val endIndex = startIndex.length
        val intEndtdex = intStartIndex + endIndex

        // A miss makes indexOf return -1, which fails this check and leaves the text unstyled.
        if (intStartIndex >= 0 && intEndtdex >= 0) {

            val fcs: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
            textBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                intStartIndex,
                intEndtdex,
                0
            )
            textBuilder.setSpan(
                fcs,
                intStartIndex,
                intEndtdex,
                0
            )
        }

        return textBuilder

    }
}
