/*
 * Shows a cancellable dialog with hour and minute wheels and passes the chosen time back to caller
 * lambdas. Builder collects the title, start time and callbacks. The private companion show then
 * puts the title and Data into the arguments bundle and shows the fragment under a fixed tag.
 * updateUI reads these values back and positions the wheels. From then on the selection listener
 * keeps Data.minutes current, and the view model's click handlers reach clickBtnNegative and
 * clickBtnPositive through the navigator set in updateUI.
 */
package pm.baoviet.office.widget.timepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aigestudio.wheelpicker.WheelPicker
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogTimePickerBinding
import pm.baoviet.office.uat.R

class TimePickerDialogFragment :
    BaseDialogAndroidX<DialogTimePickerBinding, TimePickerViewModel>(),
    TimePickerNavigator {

    private val timePickerViewModel by viewModel<TimePickerViewModel>()

    override fun getViewModel(): TimePickerViewModel = timePickerViewModel

    override fun getBindingVariable(): Int = 7

    override fun getLayoutId(): Int = pm.baoviet.office.R.layout.dialog_time_picker

    /**
     * Called on confirm with this dialog, the hour and the minute; when it is set the dialog is
     * not dismissed here, so the lambda must dismiss it if that is wanted.
     */
    var onClickPositiveButton: ((TimePickerDialogFragment, Int, Int) -> Unit)? = null
    var onClickNegativeButton: ((TimePickerDialogFragment) -> Unit)? = null
    var title: String? = null
    /**
     * Holds the time as total minutes since midnight; the wheel listener changes it in place, and
     * onSaveInstanceState stores it so recreation keeps the edited time.
     */
    var data: Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    /**
     * Only title and data are saved; the callback lambdas are not, so a fragment rebuilt by the
     * system has them null and both buttons fall back to dismiss().
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, title)
        outState.putParcelable(ARG_DATA, data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(context, pm.baoviet.office.R.style.Theme_Dialog_Visitation)

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set first so that clicks forwarded by the view model reach this fragment.
        timePickerViewModel.navigator = this

        // Saved state takes priority over arguments because it carries wheel edits made before
        // recreation.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE)
            data = savedInstanceState.getParcelable(ARG_DATA)
        } else {
            title = arguments?.getString(ARG_TITLE)
            data = arguments?.getParcelable(ARG_DATA)
        }

        // Both null and "" hide the title, and "" is the Builder's default.
        if (title.isNullOrEmpty()) {
            view!!.findViewById<TextView>(pm.baoviet.office.R.id.tvTitle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(pm.baoviet.office.R.id.tvTitle).text = title
        }

        // Without data the wheels keep their own positions and get no listener. Positions are set
        // without animation before the listener is attached. Example: 1500 minutes gives hour
        // (1500 / 60) % 24 = 1 and minute 0, and 135 gives hour 2 and minute 15.
        data?.let { data ->
            view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpHour).setSelectedItemPosition(data.minutes / 60 % 24, false)
            view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpHour).setOnItemSelectedListener(onItemSelectedListener)

            view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpMinute).setSelectedItemPosition(data.minutes % 60, false)
            view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpMinute).setOnItemSelectedListener(onItemSelectedListener)
        }
    }

    // Keeps the total minutes in data in sync with the hour and minute wheels
    private val onItemSelectedListener = WheelPicker.OnItemSelectedListener { picker, _, position ->
        when (picker.id) {
            // Rebuilds the total from the new position and the other wheel's current position; for
            // example, hour 3 with the minute wheel at 45 gives 225.
            R.id.wpHour -> {
                data?.minutes = position * 60 + view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpMinute).currentItemPosition
            }
            R.id.wpMinute -> {
                data?.minutes = view!!.findViewById<WheelPicker>(pm.baoviet.office.R.id.wpHour).currentItemPosition * 60 + position
            }
        }
    }

    /**
     * Marks data as cancelled before the callback runs, so the callback can read the flag; with no
     * callback the dialog just dismisses.
     */
    override fun clickBtnNegative() {
        data?.isCancelled = true
        if (onClickNegativeButton != null) {
            onClickNegativeButton?.invoke(this)
        } else {
            dismiss()
        }
    }

    /**
     * Splits data.minutes into hour and minute, so 225 is passed as (3, 45).
     */
    override fun clickBtnPositive() {
        if (onClickPositiveButton != null) {
            onClickPositiveButton!!.invoke(
                this,
                data!!.minutes / 60,
                data!!.minutes % 60
            )
        } else {
            dismiss()
        }
    }

    class Builder(
        private val context: Context?,
        private val fragmentManager: FragmentManager
    ) {
        /**
         * Starts at 0 minutes (midnight) unless setTime is called, and the empty default title
         * hides the title view.
         */
        private var time: Data = Data(0)
        private var title: String? = ""

        private var onClickPositiveButton: ((TimePickerDialogFragment, Int, Int) -> Unit)? = null
        private var onClickNegativeButton: ((TimePickerDialogFragment) -> Unit)? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * With a null context the title becomes null and is hidden.
         */
        fun setTitle(resTitle: Int): Builder {
            title = context?.resources?.getString(resTitle)
            return this
        }

        /**
         * A one-argument call such as setTime(5) resolves here rather than to setTime(hours,
         * minutes), because Kotlin prefers the overload that needs no default, so it means 5
         * minutes.
         */
        fun setTime(minutes: Int): Builder {
            this.time.minutes = minutes
            return this
        }

        fun setTime(hours: Int, minutes: Int = 0): Builder {
            this.time.minutes = hours * 60 + minutes
            return this
        }

        /**
         * Expects "HH:mm", so "09:30" gives 570 and any parts after the second are ignored. A
         * string without ':' throws IndexOutOfBoundsException, and a non-numeric part throws
         * NumberFormatException.
         */
        fun setTime(timeHHmm: String): Builder {
            val arr = timeHHmm.split(":")
            val hours = arr[0].toInt()
            val minutes = arr[1].toInt()
            this.time.minutes = hours * 60 + minutes
            return this
        }

        fun setOnClickPositive(onClickPositiveButton: ((TimePickerDialogFragment, Int, Int) -> Unit)?): Builder {
            this.onClickPositiveButton = onClickPositiveButton
            return this
        }

        fun setOnClickNegative(onClickNegativeButton: ((TimePickerDialogFragment) -> Unit)?): Builder {
            this.onClickNegativeButton = onClickNegativeButton
            return this
        }

        fun show() {
            show(
                fm = fragmentManager,
                title = title,
                data = time,
                onClickPositiveButton = onClickPositiveButton,
                onClickNegativeButton = onClickNegativeButton
            )
        }
    }

    /**
     * writeToParcel writes the int and then the byte, and this order must match the read order in
     * the parcel constructor; isCancelled travels as 1 or 0.
     */
    class Data @JvmOverloads constructor(var minutes: Int, var isCancelled: Boolean = false) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(minutes)
            parcel.writeByte(if (isCancelled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_DATA = "ARG_DATA"

        private const val TAG_DIALOG_TIME_PICKER = "TAG_DIALOG_TIME_PICKER"

        @JvmStatic
        private fun show(
            fm: FragmentManager,
            title: String?,
            data: Data?,
            onClickPositiveButton: ((TimePickerDialogFragment, Int, Int) -> Unit)?,
            onClickNegativeButton: ((TimePickerDialogFragment) -> Unit)?
        ) {
            // If a dialog is already shown under this tag, the call returns at once and the new
            // title, time and callbacks are dropped.
            val fragmentDialog: Fragment? = fm.findFragmentByTag(TAG_DIALOG_TIME_PICKER)
            if (fragmentDialog != null)
                return

            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putParcelable(ARG_DATA, data)

            val dialogFragment = TimePickerDialogFragment()
            dialogFragment.arguments = bundle

            dialogFragment.onClickPositiveButton = onClickPositiveButton
            dialogFragment.onClickNegativeButton = onClickNegativeButton
            dialogFragment.show(fm, TAG_DIALOG_TIME_PICKER)
        }
    }
}
