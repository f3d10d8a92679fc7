/*
 * Gathers the app's shared helpers in one singleton object. It turns lists into parallel label and
 * id arrays for selectors, and turns departments and users into MultiItem lists and id strings. It
 * decides user roles from the authority field and the departmentRole keys, and relates tasks to a
 * user id. It maps file types to icons or extensions, makes directories and downloads files,
 * enables view trees, and picks colors or backgrounds for task states and catalogs. The only
 * shared state is action, which the two list overloads of getArrayItem and getArrayId read when
 * they fill the first slot.
 */
package pm.baoviet.office.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.utils.LogUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.event.firebase.EventActionFromFirebase
import pm.baoviet.office.utils.listener.OnClickSpannableStringListener
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect
import pm.baoviet.office.widget.CustomSpinner

/**
 * Holds no per-call state apart from action, so every helper answers only from its arguments and
 * that field.
 */
object AppUtils {
    /**
     * Read by the List<DataSourceItem2> overloads of getArrayItem and getArrayId: a value of 1
     * leaves slot 0 empty, and any other value, including the default -1, puts the hint there. The
     * Array<String> overloads ignore it.
     */
    var action = -1

    /**
     * Returns items.size + 1 labels with the hint in slot 0 and item i at i + 1. For example,
     * items A and B with hint "Pick" and subText "X" give ["Pick", "X - A", "X - B"]. A null name
     * becomes "" (or "X - " with subText), and a null list throws on !!.
     */
    fun getArrayItem(items: List<DataSourceItem2>?, hint: String, subText: String? = null): Array<String> {
        val arr = Array(items!!.size + 1) { "" }
        for (i in arr.indices) {
            arr[i] = "$i"
        }
        if (action == 1) {
            arr[0] = ""
        } else {
            arr[0] = hint
        }
        for (index in items.indices) {
            val item = items[index]
            var value = item.name ?: ""
            if (!subText.isNullOrEmpty()) {
                value = "$subText - $value"
            }
            arr[index + 1] = value
        }
        return arr
    }

    /**
     * Uses the same layout as getArrayItem, so position p in the label array and position p in
     * this id array describe the same item, and a selected index can be looked up directly. Null
     * ids become "".
     */
    fun getArrayId(items: List<DataSourceItem2>?, hintValue: String): Array<String> {
        val arr = Array(items!!.size + 1) { "" }
        for (i in arr.indices) {
            arr[i] = "$i"
        }
        if (action == 1) {
            arr[0] = ""
        } else {
            arr[0] = hintValue
        }
        for (index in items.indices) {
            val item = items[index]
            val value = item.id ?: ""
            arr[index + 1] = value
        }
        return arr
    }

    /**
     * Works like the list overload, but slot 0 always takes the hint whatever action holds.
     */
    fun getArrayItem(items: Array<String>?, hint: String, subText: String? = null): Array<String> {
        val arr = Array(items!!.size + 1) { "" }
        for (i in arr.indices) {
            arr[i] = "$i"
        }
        arr[0] = hint
        for (index in items.indices) {
            var item = items[index]
            if (!subText.isNullOrEmpty()) {
                item = "$subText - $item"
            }
            arr[index + 1] = item
        }
        return arr
    }

    /**
     * Has no hint slot, so the output has the same length as the input and the indexes line up
     * with it one to one.
     */
    fun getArrayItemNotHint(items: Array<String>?, subText: String? = null): Array<String> {
        val arr = Array(items!!.size) { "" }
        for (i in arr.indices) {
            arr[i] = "$i"
        }

        for (index in items.indices) {
            var item = items[index]
            if (!subText.isNullOrEmpty()) {
                item = "$subText - $item"
            }
            arr[index] = item
        }
        return arr
    }

    /**
     * Mirrors the Array<String> getArrayItem: hintValue goes in slot 0 and each input string moves
     * up by one.
     */
    fun getArrayId(items: Array<String>?, hintValue: String): Array<String> {
        val arr = Array(items!!.size + 1) { "" }
        for (i in arr.indices) {
            arr[i] = "$i"
        }
        arr[0] = hintValue
        for (index in items.indices) {
            val item = items[index]
            arr[index + 1] = item
        }
        return arr
    }

    /**
     * start must lie between 0 and uri.length, or setSpan throws. A start equal to the length
     * gives an empty span that no click reaches.
     */
    fun spannableString(uri: String, start: Int, onClickSpannableStringListener: OnClickSpannableStringListener): SpannableString {
        val listener = AppUtilsSpannableStringClickableSpanClosure(onClickSpannableStringListener)
        val ss = SpannableString(uri)
        // The span runs from start to the end of uri, so for "abcde" with start 1 it covers
        // "bcde".
        ss.setSpan(listener, start, uri.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    // Joins the item ids into a comma separated string
    fun getListId(listId: List<MultiItem>): String {
        val stringBuilder = StringBuilder()
        listId.forEach {
            stringBuilder.append("${it.id},")
        }
        // Drops the trailing comma, so ids 3 and 7 give "3,7". An empty list skips this step and
        // gives "".
        if (stringBuilder.length > 0) {
            stringBuilder.delete(stringBuilder.length - 1, stringBuilder.length)
        }
        return stringBuilder.toString()
    }

    /**
     * Uses name as the title and falls back to fullName when name is null or empty. If both are
     * missing, fullName!! throws.
     */
    fun getMultiItemSelectedddd(parentList: List<DepartmentBv>): List<MultiItem> {
        val resultList: MutableList<MultiItem> = ArrayList()
        for (item in parentList) {
            val title = if (item.name.isNullOrEmpty()) item.fullName!! else item.name!!
            resultList.add(MultiItem(item.id, title))
        }
        return resultList
    }

    /**
     * Returns a one-element list using the same rule as the list overload: name first, then
     * fullName.
     */
    fun getMultiItemSelectedddd(departmentBv: DepartmentBv): List<MultiItem> {
        val resultList: MutableList<MultiItem> = ArrayList()
        resultList.add(MultiItem(departmentBv.id, if (!departmentBv.name.isNullOrEmpty()) departmentBv.name!! else departmentBv.fullName!!))
        return resultList
    }

    /**
     * Wraps a single user as a one-element list titled with user.name, unlike
     * getMultiItemSelected, which prefers fullName.
     */
    fun getMultiItemSelectedddd(user: User): List<MultiItem> {
        val resultList: MutableList<MultiItem> = ArrayList()
        resultList.add(MultiItem(user.id, user.name))
        return resultList
    }

    /**
     * Titles each user with fullName and falls back to email when fullName is null or empty. If
     * both are missing, email!! throws.
     */
    fun getMultiItemSelected(userList: List<User>): List<MultiItem> {
        val resultList: MutableList<MultiItem> = ArrayList()
        for (item in userList) {
            val title = if (item.fullName.isNullOrEmpty()) item.email!! else item.fullName!!
            resultList.add(MultiItem(item.id, title))
        }
        return resultList
    }

    /**
     * Returns an empty list for null input and otherwise keeps input order and any repeated ids.
     */
    fun getListIdFromTaskBv(departmentBvList: List<DepartmentBv>?): List<Int> {
        val list: MutableList<Int> = ArrayList()
        if (departmentBvList != null) {
            for (item in departmentBvList) {
                list.add(item.id)
            }
        }
        return list
    }

    /**
     * Collects the distinct departmentBv ids across the user's roles in first-seen order and skips
     * roles without a department. A null user or an empty role list yields an empty list.
     */
    fun getListDepartmentIdFromUser(user: User?): ArrayList<String> {
        val resultList: ArrayList<String> = ArrayList()
        if (user == null)
            return resultList
        if (user.departmentRole.isNullOrEmpty())
            return resultList
        for (item in user.departmentRole!!) {
            if (item.departmentBv != null) {
                val departmentId = item.departmentBv!!.id.toString()
                if (!resultList.contains(departmentId)) {
                    resultList.add(departmentId)
                }
            }
        }
        return resultList
    }

    fun getListDepartmentIdStringFromUser(user: User?): String {
        // ArrayList.toString gives "[4, 9]", so stripping the brackets leaves "4, 9", with a space
        // after each comma. No departments gives "".
        var departmentIds = getListDepartmentIdFromUser(user).toString()
        departmentIds = departmentIds.removePrefix("[")
        departmentIds = departmentIds.removeSuffix("]")
        return departmentIds
    }

    /**
     * Compares userId against each entry's id and returns true on the first match. A null list
     * gives false.
     */
    fun isCoworker(coWorkers: List<DepartmentBv>?, userId: Int): Boolean {
        if (coWorkers != null) {
            for (item in coWorkers) {
                if (userId == item.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the first executor counts, so a user listed second or later is not treated as executor
     * here. Any exception is printed and gives false.
     */
    fun isExecutor(taskBv: TaskBv, userId: Int): Boolean {
        try {
            if (!taskBv.executors.isNullOrEmpty()) {
                if (taskBv.executors!![0].id == userId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isExecutor(taskBv: ChildTaskBv, userId: Int): Boolean {
        try {
            if (!taskBv.executors.isNullOrEmpty()) {
                if (taskBv.executors!![0].id == userId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A null task or a null assignedByUser makes !! throw. The exception is caught, so the answer
     * is false.
     */
    fun isAssignedByUser(taskBv: TaskBv?, userId: Int): Boolean {
        try {
            if (taskBv!!.assignedByUser!!.id == userId) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Has the same rule as the TaskBv overload, but the child task itself is non-null, so only a
     * missing assignedByUser leads to false through the catch.
     */
    fun isAssignedByUser(childTaskBv: ChildTaskBv, userId: Int): Boolean {
        try {
            if (childTaskBv.assignedByUser!!.id == userId) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // A department is expandable when a child, or a grandchild under a child without parents, has parent ids
    fun isExpandable(departmentBv: DepartmentBv): Boolean {
        // A null name is logged as an empty string.
        LogUtil.error(departmentBv.name ?: "")
        // If children is null at either level, !! throws and the catch returns true, so a
        // department whose children are unknown is treated as expandable.
        try {
            for (item in departmentBv.children!!) {
                if (!item.parentIds.isNullOrEmpty()) {
                    return true
                }
            }

            for (item1 in departmentBv.children!!) {
                if (item1.parentIds.isNullOrEmpty()) {
                    for (item2 in item1.children!!) {
                        if (!item2.parentIds.isNullOrEmpty()) {
                            return true
                        }
                    }
                    for (item3 in item1.children!!) {
                        if (!item3.parentIds.isNullOrEmpty()) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * Compares in order with equals, so [1, 2] against [2, 1] gives false. Lists of different
     * sizes return false before any element is read.
     */
    fun <T> compareArraysInt(a1: List<T>, a2: List<T>): Boolean {
        var equals = a1.size == a2.size
        if (equals) {
            for (i in a1.indices) {
                if (a1[i] != a2[i]) {
                    equals = false
                    break
                }
            }
        }
        return equals
    }

    /**
     * Searches two levels below each top-level department, matching case-insensitively by
     * substring. Every name compared must be non-null, because isCompare applies !! to it and
     * nothing here catches that.
     */
    fun filter(listParent: List<DepartmentBv>, keyWord: String): List<DepartmentBv> {
        val filteredList = ArrayList<DepartmentBv>()
        for (itemP in listParent) {
            if (!itemP.children.isNullOrEmpty()) {
                val listChild = ArrayList<DepartmentBv>()
                for (itemC in itemP.children!!) {
                    if (!itemC.children.isNullOrEmpty()) {
                        // A child that has children of its own is kept when it or one of its
                        // children matches.
                        if (isCompare(itemC.name, keyWord)) {
                            listChild.add(itemC)
                        } else {
                            for (itemCC in itemC.children!!) {
                                if (isCompare(itemCC.name, keyWord)) {
                                    listChild.add(itemC)
                                    break
                                }
                            }
                        }
                    } else if (isCompare(itemC.name, keyWord)) {
                        listChild.add(itemC)
                    }
                }
                // A parent is kept when a child matched, as a copy holding only the matching
                // children, so the input departments stay whole; or when its own name matches.
                if (listChild.isNotEmpty()) {
                    filteredList.add(Gson().fromJson(Gson().toJson(itemP), DepartmentBv::class.java).apply { children = listChild })
                } else if (isCompare(itemP.name, keyWord)) {
                    filteredList.add(itemP)
                }
            } else if (isCompare(itemP.name, keyWord)) {
                filteredList.add(itemP)
            }
        }
        return filteredList
    }

    /**
     * Lowercases both sides in the default locale and tests containment, so "Phong A" matches "a"
     * and an empty keyword matches every name.
     */
    fun isCompare(key1: String?, key2: String): Boolean {
        return key1!!.lowercase(Locale.getDefault()).contains(key2.lowercase(Locale.getDefault()))
    }

    /**
     * A task that needs a plan stays updatable until it is planned; any other task stays updatable
     * until updateProgress is set.
     */
    fun isCanUpdate(task: TaskBv): Boolean {
        return if (task.needPlan) {
            !task.planned
        } else {
            !task.updateProgress
        }
    }

    /**
     * Applies the same planned and updateProgress rule to child tasks.
     */
    fun isCanUpdate(task: ChildTaskBv): Boolean {
        return if (task.needPlan) {
            !task.planned
        } else {
            !task.updateProgress
        }
    }

    fun isInDepartment(departId: Int, user: User?): Boolean {
        // Falls back from department to division to agency and returns false when all three are
        // null. A null user throws on !!.
        val department = user!!.department ?: (user.division ?: user.agency) ?: return false
        return (departId == department.id)
    }

    /**
     * Returns true when the user is the first executor or the assigner. Either role is enough, and
     * exceptions are printed and give false.
     */
    fun isRelativeTask(childTaskBv: ChildTaskBv, userId: Int): Boolean {
        try {
            var isRelative = false
            if (!childTaskBv.executors.isNullOrEmpty()) {
                if (childTaskBv.executors!![0].id == userId) {
                    isRelative = true
                }
            }
            if (childTaskBv.assignedByUser != null) {
                if (childTaskBv.assignedByUser!!.id == userId) {
                    isRelative = true
                }
            }
            return isRelative
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Compares against the task carried in the event payload. A missing task, or an id that toInt
     * cannot convert, ends in the catch and gives false.
     */
    fun isCurrentTask(taskId: Int, eventActionFromFirebase: EventActionFromFirebase): Boolean {
        try {
            return (taskId == eventActionFromFirebase.payloadData.task!!.id.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A task counts as a child task purely by having a non-null parentId. A null task gives false.
     */
    fun isChildTask(taskBv: TaskBv?): Boolean {
        if (taskBv != null) {
            if (taskBv.parentId != null)
                return true
        }
        return false
    }

    /**
     * Anyone who is not a secretary gets true. A secretary gets true only when they created the
     * task or its creator also assigned it. For example, a creator with id 5, an assigner with id
     * 8 and userId 8 give false. A missing task, creator or assigner reaches the catch and returns
     * true.
     */
    fun isAssigningTask(taskBv: TaskBv?, userId: Int, isSecretary: Boolean): Boolean {
        try {
            var isAssigning = true
            val createdByUserId = taskBv!!.createdByUser!!.id
            val assignedByUserId = taskBv.assignedByUser!!.id

            if (isSecretary) {
                isAssigning = createdByUserId == userId || createdByUserId == assignedByUserId
            }
            return isAssigning
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Requires authority DIRECTOR or GENERAL_DIRECTOR, no SECRETARY role anywhere in
     * departmentRole, and at least one of the seven listed role keys. The secretary scan has to
     * finish before the role check.
     */
    fun userIsOnlyLanhDao(user: User?): Boolean {
        if (user?.authority != null) {
            if (user.authority!! == "DIRECTOR" || user.authority!! == "GENERAL_DIRECTOR") {
                if (!user.departmentRole.isNullOrEmpty()) {
                    var isSEC = false
                    for (item in user.departmentRole!!) {
                        if (item.role.key == "SECRETARY") {
                            isSEC = true
                        }
                    }
                    if (!isSEC) {
                        val listRole = listOf(
                                "DIRECTOR_AGENCY", "VICE_DIRECTOR_AGENCY",
                                "VICE_GENERAL_DIRECTOR_COMPANY", "GENERAL_DIRECTOR_COMPANY",
                                "VICE_DIRECTOR_UNIT", "DIRECTOR_UNIT",
                                "GENERAL_DIRECTOR_CORP"
                        )
                        for (item in user.departmentRole!!) {
                            if (listRole.contains(item.role.key)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Needs the same authority as userIsOnlyLanhDao, but any one role key from the list, SECRETARY
     * included, is enough, so a director-level secretary also passes.
     */
    fun userIsLanhDaoOrThuKy(user: User?): Boolean {
        if (user?.authority != null) {
            if (user.authority!! == "DIRECTOR" || user.authority!! == "GENERAL_DIRECTOR") {
                if (!user.departmentRole.isNullOrEmpty()) {
                    val listRole = listOf(
                            "DIRECTOR_AGENCY", "VICE_DIRECTOR_AGENCY",
                            "VICE_GENERAL_DIRECTOR_COMPANY", "GENERAL_DIRECTOR_COMPANY",
                            "VICE_DIRECTOR_UNIT", "DIRECTOR_UNIT",
                            "GENERAL_DIRECTOR_CORP", "SECRETARY")
                    for (item in user.departmentRole!!) {
                        if (listRole.contains(item.role.key)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Needs a director-level authority and at least two roles, one of them SECRETARY and another
     * one of the seven leadership keys. A single role can never satisfy both, which the size check
     * reflects.
     */
    fun userIsLanhDaoAndSecretary(user: User?): Boolean {
        if (user?.authority != null) {
            if (user.authority!! == "DIRECTOR" || user.authority!! == "GENERAL_DIRECTOR") {
                if (!user.departmentRole.isNullOrEmpty() && user.departmentRole!!.size > 1) {
                    var isSEC = false
                    for (item in user.departmentRole!!) {
                        if (item.role.key == "SECRETARY") {
                            isSEC = true
                        }
                    }
                    if (isSEC) {
                        val listRole = listOf(
                                "DIRECTOR_AGENCY", "VICE_DIRECTOR_AGENCY",
                                "VICE_GENERAL_DIRECTOR_COMPANY", "GENERAL_DIRECTOR_COMPANY",
                                "VICE_DIRECTOR_UNIT", "DIRECTOR_UNIT",
                                "GENERAL_DIRECTOR_CORP"
                        )
                        for (item in user.departmentRole!!) {
                            if (listRole.contains(item.role.key)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Needs a non-null authority other than EMPLOYEE and a non-empty role list in which every key
     * is SECRETARY. One other role returns false at once, and an empty role list also gives false.
     */
    fun userOnlyIsSecretary(user: User?): Boolean {
        val authority = user?.authority
        if (authority != null) {
            if (authority != "EMPLOYEE") {
                if (!user?.departmentRole.isNullOrEmpty()) {
                    for (item in user?.departmentRole!!) {
                        if (item.role.key != "SECRETARY") {
                            return false
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only for the exact authority "EMPLOYEE". A null user or a null authority gives false.
     */
    fun userIsStaff(user: User?): Boolean {
        val authority = user?.authority
        if (authority != null) {
            if (authority == "EMPLOYEE") {
                return true
            }
        }
        return false
    }

    /**
     * PNG is lossless, so the quality value 50 has no effect. Base64.DEFAULT inserts line breaks
     * into longer outputs, so callers that need one line must remove them.
     */
    fun encodeBase64FromBitmap(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Reads the extension from the URL and asks the platform map for its type. It returns null
     * when the map has no type for that extension.
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }


    /**
     * Matches only exact keys of the form "file_<ext>". Null or any other value, such as "pdf"
     * without the prefix, falls back to ic_other.
     */
    fun getDrawable(type: String?): Int {
        return if (type != null) {
            when (type) {
                "file_doc" -> R.drawable.ic_document
                "file_docx" -> R.drawable.ic_document
                "file_pdf" -> R.drawable.ic_pdf
                "file_xls" -> R.drawable.ic_exel
                "file_xlsx" -> R.drawable.ic_exel
                "file_xlsm" -> R.drawable.ic_exel
                "file_ppt" -> R.drawable.ic_powerpoint
                "file_pptx" -> R.drawable.ic_powerpoint
                "file_rar" -> R.drawable.ic_rar
                "file_zip" -> R.drawable.ic_zip
                "file_txt" -> R.drawable.ic_txt
                else -> R.drawable.ic_other
            }
        } else {
            R.drawable.ic_other
        }
    }

    /**
     * Matching is by substring in this order, so the first branch that hits wins. Every OOXML type
     * contains "officedocument", which contains "doc", so the spreadsheetml and presentationml
     * checks must stay above the doc check or those files would get the document icon. Null
     * becomes "" and gets ic_other.
     */
    fun getDrawableAttachFile(type: String?): Int {
        val t = type ?: ""
        return when {
            t.contains("pdf") -> R.drawable.ic_pdf
            t.contains("xls") -> R.drawable.ic_exel
            t.contains("ppt") -> R.drawable.ic_powerpoint
            t.contains("spreadsheetml") -> R.drawable.ic_exel
            t.contains("presentationml") -> R.drawable.ic_powerpoint
            t.contains("doc") or t.contains("docx") -> R.drawable.ic_document
            t.contains("xlsx") or t.contains("xlsm") -> R.drawable.ic_exel
            t.contains("pptx") -> R.drawable.ic_powerpoint
            t.contains("rar") -> R.drawable.ic_rar
            t.contains("zip") -> R.drawable.ic_zip
            t.contains("txt") -> R.drawable.ic_txt
            t.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation") -> R.drawable.ic_powerpoint
            else -> R.drawable.ic_other
        }
    }

    /**
     * Reduces a MIME type or file name to a short extension by substring. When nothing matches,
     * the input comes back unchanged, so null input returns null.
     */
    fun getMimeTypeString(type: String?): String? {
        val t = type ?: ""
        return when {
            t.contains("pdf") -> "pdf"
            // "docx", "xlsx" and "pptx" are checked before "doc", "xls" and "ppt", which they
            // contain.
            t.contains("docx") or t.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document") -> "docx"
            t.contains("xlsx") or t.contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") -> "xlsx"
            t.contains("pptx") or t.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation") -> "pptx"
            t.contains("xls") or t.contains("application/vnd.ms-excel") -> "xls"
            t.contains("ppt") or t.contains("application/vnd.ms-powerpoint") -> "ppt"
            t.contains("doc") or t.contains("application/msword") -> "doc"
            t.contains("xlsm") or t.contains("application/vnd.ms-excel.sheet.macroEnabled.12") -> "xlsm"
            t.contains("rar") -> "rar"
            t.contains("zip") -> "zip"
            t.contains("txt") -> "txt"
            else -> type
        }
    }

    /**
     * mkdirs also creates any missing parent directories.
     */
    fun createFileDirectory(pathDirectory: String): String? {
        val file = File(pathDirectory)
        // Returns the path when the directory already existed or was just created, and null only
        // when it could not be created.
        return if (!file.exists()) {
            if (file.mkdirs()) {
                pathDirectory
            } else {
                null
            }
        } else {
            pathDirectory
        }
    }

    /**
     * Opens a network stream and blocks until the copy finishes, so it must run off the Android
     * main thread. The parent directory of path must already exist, and any existing file there is
     * overwritten. Both streams are closed by use even when the copy fails, and IOException
     * reaches the caller.
     */
    @Throws(IOException::class)
    fun download(link: String, path: String) {
        URL(link).openStream().use { input ->
            FileOutputStream(File(path)).use { output ->
                input.copyTo(output)
            }
        }
    }


    /**
     * The custom widgets receive their own enable calls instead of isEnabled. Any ViewGroup,
     * custom or not, then has each child handled recursively, so the whole subtree ends in the
     * same state.
     */
    fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
       if (view is CustomSpinner) {
           view.setSpinnerEnabled(enabled)
       } else if (view is CustomEditTextMaterial) {
           view.setEditTextEnabled(enabled)
       }else if (view is CustomMultilLanhDaoSelect) {
           view.setMultiEnabled(enabled)
       }else if (view is CustomMultilPhongBanPhoiHopSelect) {
           view.setMultiEnabled(enabled)
       } else {
            view.isEnabled = enabled
       }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setViewAndChildrenEnabled(child, enabled)
            }
        }
    }


    /**
     * Returns "" when package info cannot be read.
     */
    fun getVersionName(context: Context): String {
        return try{
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * Trims the text and compares it case-insensitively with localized string resources, so the
     * match follows the current locale's strings. Empty or unknown text gets the primary text
     * color. It returns a resolved color value, not a resource id.
     */
    fun getColorTaskStatus(context: Context, txtTrangThaiCv: String?): Int {
        if (txtTrangThaiCv.isNullOrEmpty()) return ContextCompat.getColor(
            context, R.color.clr_text_primary
        )
        val status = txtTrangThaiCv.trim()
        return when {
            status.equals(context.getString(R.string.viec_dang_treo), true) -> ContextCompat.getColor(context, R.color.color_task_status_dang_treo)
            status.equals(context.getString(R.string.chua_thuc_hien), true) -> ContextCompat.getColor(context, R.color.color_task_status_chua_thuc_hien)
            status.equals(context.getString(R.string.dang_thuc_hien), true) -> ContextCompat.getColor(context, R.color.color_task_status_dang_thuc_hien)
            status.equals(context.getString(R.string.da_hoan_thanh), true) -> ContextCompat.getColor(context, R.color.color_task_status_da_hoan_thanh)
            status.equals(context.getString(R.string.co_van_de), true) -> ContextCompat.getColor(context, R.color.color_task_status_co_van_de)
            status.equals(context.getString(R.string.cham_tien_do), true) -> ContextCompat.getColor(context, R.color.color_task_status_cham_tien_do)
            status.equals(context.getString(R.string.sap_den_han), true) -> ContextCompat.getColor(context, R.color.color_task_status_sap_den_han)
            status.equals(context.getString(R.string.tu_choi), true) -> ContextCompat.getColor(context, R.color.color_task_status_tu_choi)
            else -> ContextCompat.getColor(context, R.color.clr_text_primary)
        }
    }

    /**
     * Uses the same matching as getColorTaskStatus but returns a drawable resource id. Empty or
     * unknown text gets border_white_radius.
     */
    fun getBackGroundTaskStatus(context: Context, txtTrangThaiCv: String?): Int {
        if (txtTrangThaiCv.isNullOrEmpty()) return R.drawable.border_white_radius
        val status = txtTrangThaiCv.trim()
        return when {
            status.equals(context.getString(R.string.viec_dang_treo), true) -> R.drawable.border_dang_treo_radius
            status.equals(context.getString(R.string.chua_thuc_hien), true) -> R.drawable.border_chua_thuc_hien_radius
            status.equals(context.getString(R.string.dang_thuc_hien), true) -> R.drawable.border_dang_thuc_hien_radius
            status.equals(context.getString(R.string.da_hoan_thanh), true) -> R.drawable.border_da_hoan_thanh_radius
            status.equals(context.getString(R.string.co_van_de), true) -> R.drawable.border_co_van_de_radius
            status.equals(context.getString(R.string.cham_tien_do), true) -> R.drawable.border_cham_tien_do_radius
            status.equals(context.getString(R.string.sap_den_han), true) -> R.drawable.border_sap_den_han_radius
            status.equals(context.getString(R.string.tu_choi), true) -> R.drawable.border_tu_choi_radius
            else -> R.drawable.border_white_radius
        }
    }

    /**
     * Catalog ids 1 to 4 each have their own color. Null or any other id resolves to the primary
     * text color.
     */
    fun getColorTaskCatalogId(context: Context, taskCatalogId: Int?): Int {
        if (taskCatalogId == null) return ContextCompat.getColor(
            context, R.color.clr_text_primary
        )
        return when (taskCatalogId) {
            1 -> ContextCompat.getColor(context, R.color.color_su_kien)
            2 -> ContextCompat.getColor(context, R.color.color_lich_lam_viec)
            3 -> ContextCompat.getColor(context, R.color.color_nhiem_vu)
            4 -> ContextCompat.getColor(context, R.color.color_du_an)
            else -> ContextCompat.getColor(context, R.color.clr_text_primary)
        }
    }

    /**
     * Has the same mapping as getColorTaskCatalogId but returns the color resource id, which the
     * caller must resolve.
     */
    fun getResColorTaskCatalogId(taskCatalogId: Int?): Int {
        if (taskCatalogId == null) return R.color.clr_text_primary
        return when (taskCatalogId) {
            1 -> R.color.color_su_kien
            2 -> R.color.color_lich_lam_viec
            3 -> R.color.color_nhiem_vu
            4 -> R.color.color_du_an
            else -> R.color.clr_text_primary
        }
    }

    /**
     * Has the same id mapping, returning a background drawable. The context parameter is not read.
     */
    fun getBackGroundTaskCatalogId(context: Context, taskCatalogId: Int?): Int {
        if (taskCatalogId == null) return R.drawable.border_white_radius
        return when (taskCatalogId) {
            1 -> R.drawable.border_su_kien_radius
            2 -> R.drawable.border_lich_lam_viec_radius
            3 -> R.drawable.border_nhiem_vu_radius
            4 -> R.drawable.border_du_an_radius
            else -> R.drawable.border_white_radius
        }
    }

    /**
     * An Activity is itself a ContextWrapper, so it must be tested first. Otherwise the method
     * keeps unwrapping baseContext until it finds an Activity, and it returns null for a context
     * with none in its chain, such as the application context.
     */
    fun scanForActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return scanForActivity(context.baseContext)
        }
        return null
    }

}
