package pm.baoviet.office.ui.task.gtask

import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.widget.CustomSpinner

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(), GroupTaskNavigator {

    /**
     * Must be assigned before onGetDataSources runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupTaskDetail: GroupTaskDetail

    /**
     * Each change flag counts as set only when it equals exactly 1. Any other value, including 0,
     * counts as unchanged.
     */
    private fun isChangeTaskPriority(): Boolean {
        return groupTaskDetail.changePriority == 1
    }

    private fun isChangeTaskNote(): Boolean {
        return groupTaskDetail.changeNote == 1
    }

    private fun isChangeNguonGocCongViec(): Boolean {
        return groupTaskDetail.changeTaskFrom == 1
    }

    private fun isChangeTaskStatus(): Boolean {
        return groupTaskDetail.changeStatus == 1
    }

    private fun isChangeTanSuatCongViec(): Boolean {
        return groupTaskDetail.changeTaskProgressUpdate == 1
    }

    private fun isChangeRemind(): Boolean {
        return groupTaskDetail.changeRemind == 1
    }

    /**
     * Each spinner is built first and positioned afterwards. setPositionByValue can only match
     * against the value array passed in during setup, so the two steps cannot be swapped.
     */
    override fun onGetDataSources(
        taskFrom: MutableList<DataSourceItem>?,
        taskPriority: MutableList<DataSourceItem>?,
        taskCatalog: MutableList<DataSourceItem>?,
        taskProgressUpdate: MutableList<DataSourceItem>?,
    ) {

        // The notify variant of the setup is used only when the screen was opened by a
        // notification and this field's change flag is 1. Otherwise the plain setup is used.
        if (isOpenByNotify() && isChangeTaskPriority()) {
            binding!!.spinnerPriority.setupSpinnerByChangeNotify(
                arrayItem = getArrayItem(taskPriority, "Chọn mức độ ưu tiên", "Độ ưu tiên"),
                value = getArrayId(taskPriority, "-1"),
                hasHint = true,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        // When getCrudTask() is 0, selections are ignored and nothing is written
                        // back.
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    groupTaskDetail.taskCatalogId =
                                        value.toInt()
                                }

                                else -> {
                                    // This parses the selected id with toLong. A hint value of
                                    // "-1" parses to -1, but a non-numeric value throws
                                    // NumberFormatException.
                                    getGroupTaskVM().taskPriorityId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerPriority.setupSpinner(
                arrayItem = getArrayItem(taskPriority, "Chọn mức độ ưu tiên", "Độ ưu tiên"),
                value = getArrayId(taskPriority, "-1"),
                hasHint = true,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    groupTaskDetail.taskCatalogId =
                                        value.toInt()
                                }

                                else -> {
                                    getGroupTaskVM().taskPriorityId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        }

        // When getCrudTask() is -1, the saved value is not restored and the spinner falls back to
        // the value "2". If no item has that id, the position is left to setPositionByValue to
        // handle.
        if (getCrudTask() != -1) {
            binding!!.spinnerPriority.setPositionByValue(groupTaskDetail.taskPriorityId.toString())
        } else {
            binding!!.spinnerPriority.setPositionByValue(2.toString())
        }

        // This array has no hint slot, so item k sits at index k.
        val arrayIdNguonGoc = getArrayIdNotHintValue(taskFrom)
        if (isOpenByNotify() && isChangeNguonGocCongViec()) {
            binding!!.spinnerNguonGocCv.setupSpinnerByChangeNotify(
                arrayItem = getArrayItemNotValueHint(taskFrom),
                value = arrayIdNguonGoc,
                hasHint = false,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    groupTaskDetail.taskFromId = value.toInt()
                                }

                                else -> {
                                    getGroupTaskVM().taskFromId = value.toInt()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerNguonGocCv.setupSpinner(
                arrayItem = getArrayItemNotValueHint(taskFrom),
                value = arrayIdNguonGoc,
                hasHint = false,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    groupTaskDetail.taskFromId = value.toInt()
                                }

                                else -> {
                                    getGroupTaskVM().taskFromId = value.toInt()
                                }
                            }
                        }
                    }
                }
            )
        }

        if (getCrudTask() != -1) {
            // A null taskFromId leaves both the view model and the spinner untouched.
            if (groupTaskDetail.taskFromId != null) {
                getGroupTaskVM().taskFromId = groupTaskDetail.taskFromId?.toInt()
                binding!!.spinnerNguonGocCv.setPositionByValue(groupTaskDetail.taskFromId.toString())
            }
        } else {
            // The default is the fourth entry (index 3). The size check prevents an out-of-bounds
            // read when fewer than 4 sources exist.
            if (arrayIdNguonGoc.size >= 4) {
                getGroupTaskVM().taskFromId = arrayIdNguonGoc[3]!!.toInt()
                binding!!.spinnerNguonGocCv.setPosition(3)
            }
        }

        val arrayId = getArrayIdNotHintValue(taskProgressUpdate)
        if (isOpenByNotify() && isChangeTanSuatCongViec()) {
            binding!!.spinnerTanSuat.setupSpinnerByChangeNotify(
                arrayItem = getArrayItemNotValueHint(taskProgressUpdate),
                value = arrayId,
                hasHint = false,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    // The detail keeps this id as a String, while the view model
                                    // holds it as a Long.
                                    groupTaskDetail.taskProgressUpdateId = value
                                }

                                else -> {
                                    getGroupTaskVM().taskProgressUpdateId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerTanSuat.setupSpinner(
                arrayItem = getArrayItemNotValueHint(taskProgressUpdate),
                value = arrayId,
                hasHint = false,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (getCrudTask() != 0) {
                            when (getCrudTask()) {
                                1 -> {
                                    groupTaskDetail.taskProgressUpdateId = value
                                }

                                else -> {
                                    getGroupTaskVM().taskProgressUpdateId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        }

        if (getCrudTask() != -1) {
            if (groupTaskDetail.taskProgressUpdateId != null) {
                getGroupTaskVM().taskProgressUpdateId = groupTaskDetail.taskProgressUpdateId?.toLong()
                // The id is matched as a raw string, so its text must equal the id string built
                // from the data source.
                binding!!.spinnerTanSuat.setPositionByValue(groupTaskDetail.taskProgressUpdateId!!)
            }
        } else {
            // The default is index 1, applied only when at least 3 entries exist.
            if (arrayId.size >= 3) {
                getGroupTaskVM().taskProgressUpdateId = arrayId[1]!!.toLong()
                binding!!.spinnerTanSuat.setPosition(1)
            }
        }

        if (isOpenByNotify() && isChangeTaskType()) {
            binding!!.spinnerType.setupSpinnerByChangeNotify(
                arrayItem = getArrayItem(taskCatalog, "Chọn loại công việc", "Loại công việc"),
                value = getArrayId(taskCatalog, "-1"),
                hasHint = true,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {

                        // An empty value is skipped before toLong is called. When getCrudTask() is
                        // 0, the hint slot holds "", so selecting the hint changes nothing.
                        if (value.isNotEmpty()) {
                            if (getCrudTask() != 1) {
                                getGroupTaskVM().taskCatalogId = value.toLong()
                            } else {
                                groupTaskDetail.taskCatalogId =
                                    value.toInt()
                            }

                            // Picking a type makes the performer field enabled and required in
                            // every mode except 0.
                            if (getCrudTask() != 0) {
                                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                                binding!!.multiNguoiThucHien.setRequired(true)
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerType.setupSpinner(
                arrayItem = getArrayItem(taskCatalog, "Chọn loại công việc", "Loại công việc"),
                value = getArrayId(taskCatalog, "-1"),
                hasHint = true,
                action = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (value.isNotEmpty()) {
                            if (getCrudTask() != 1) {
                                getGroupTaskVM().taskCatalogId = value.toLong()
                            } else {
                                groupTaskDetail.taskCatalogId =
                                    value.toInt()
                            }

                            if (getCrudTask() != 0) {
                                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                                binding!!.multiNguoiThucHien.setRequired(true)
                            }
                        }
                    }
                }
            )
        }

        if (getCrudTask() != -1) {
            binding!!.spinnerType.setPositionByValue(groupTaskDetail.taskCatalogId.toString())
        } else {
            // Without a user config, the type defaults to the value "1".
            getGroupTaskViewModel().userConfig?.let {
                binding!!.spinnerType.setPositionByValue(it.setDefaultTaskType.toString())
            } ?: kotlin.run {
                binding!!.spinnerType.setPositionByValue(1.toString())
            }
        }
    }

    /**
     * Builds display names with a hint in slot 0 and item k in slot k + 1. This keeps the names
     * aligned index-for-index with getArrayId. For example, with 2 items and subText "Độ ưu tiên",
     * the result is [hint, "Độ ưu tiên - A", "Độ ưu tiên - B"]. A null list throws at items!!.
     */
    private fun getArrayItem(
        items: MutableList<DataSourceItem>?,
        hint: String,
        subText: String? = null,
    ): Array<String?> {
        val length: Int = items!!.size + 1
        val arrayItem = arrayOfNulls<String>(length)
        // Pre-fill every slot with its index
        for (i in arrayItem.indices) {
            arrayItem[i] = i.toString()
        }

        // In mode 0 the hint slot is blank instead of showing the hint text.
        if (getCrudTask() == 0) {
            arrayItem[0] = ""
        } else {
            arrayItem[0] = hint
        }
        items.forEachIndexed { index, item ->
            var name = item.name.orEmpty()

            // Null or empty subText leaves the names unprefixed.
            if (!subText.isNullOrEmpty()) {
                name = "$subText - $name"
            }

            val id = index + 1

            arrayItem[id] = name
        }
        return arrayItem
    }

    /**
     * Returns one name per item with no hint slot, matching getArrayIdNotHintValue index for
     * index. A null name becomes "".
     */
    private fun getArrayItemNotValueHint(items: MutableList<DataSourceItem>?): Array<String?> {
        val length: Int = items!!.size
        val arrayItem = arrayOfNulls<String>(length)
        // Pre-fill every slot with its index
        for (i in arrayItem.indices) {
            arrayItem[i] = i.toString()
        }
        items.forEachIndexed { index, item ->
            val name = item.name.orEmpty()
            arrayItem[index] = name
        }
        return arrayItem
    }

    /**
     * This is the id counterpart of getArrayItem, with both arrays of length size + 1. For
     * example, items with ids 7 and 9 and hintValue "-1" give ["-1", "7", "9"], or ["", "7", "9"]
     * in mode 0.
     */
    private fun getArrayId(items: MutableList<DataSourceItem>?, hintValue: String): Array<String?> {
        val length: Int = items!!.size + 1
        val arrayId = arrayOfNulls<String>(length)

        // Pre-fill every slot with its index
        for (i in arrayId.indices) {
            arrayId[i] = i.toString()
        }
        if (getCrudTask() == 0) {
            arrayId[0] = ""
        } else {
            arrayId[0] = hintValue
        }
        items.forEachIndexed { index, item ->
            val id = index + 1
            // The id is stored as text, and listeners later parse it back with toInt or toLong.
            arrayId[id] = item.id.toString()
        }
        return arrayId
    }

    /**
     * For example, items with ids 7 and 9 give ["7", "9"]. An empty list yields an empty array, so
     * the callers' size checks skip the defaults.
     */
    private fun getArrayIdNotHintValue(items: MutableList<DataSourceItem>?): Array<String?> {
        val length: Int = items!!.size
        val arrayId = arrayOfNulls<String>(length)

        // Pre-fill every slot with its index
        for (i in arrayId.indices) {
            arrayId[i] = i.toString()
        }

        items.forEachIndexed { index, item ->
            val id = index
            arrayId[id] = item.id.toString()
        }
        return arrayId
    }
}
