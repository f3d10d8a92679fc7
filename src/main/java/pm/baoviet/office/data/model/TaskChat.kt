/*
 * Parcelable carrier of a task's id, name and description, filled either from a TaskBv by
 * convertTaskBVIntoModle or from a Parcel. The Parcel constructor must read fields in the exact
 * order writeToParcel writes them: id, task_name, description.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

class TaskChat() : Parcelable {
    var task_name: String? = ""
    var description: String? = ""
    var id: Int? = null

    constructor(parcel: Parcel) : this() {
        // readValue keeps a null id as null, and the safe cast turns any non-Int value into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        task_name = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(task_name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun convertTaskBVIntoModle(taskBv: TaskBv): TaskChat {
        id = taskBv.id?.toInt()
        task_name = taskBv.name
        description = taskBv.description
        // Overwrites this instance's fields and returns it, not a copy.
        return this
    }

    companion object CREATOR : Parcelable.Creator<TaskChat> {
        override fun createFromParcel(parcel: Parcel): TaskChat {
            return TaskChat(parcel)
        }

        override fun newArray(size: Int): Array<TaskChat?> {
            return arrayOfNulls(size)
        }
    }
}
