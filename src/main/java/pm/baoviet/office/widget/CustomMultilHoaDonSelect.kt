/*
 * Shows a set of chosen invoices as one comma-joined line in a text view, with a hint, an optional
 * start icon and a trailing image that switches between a drop state and a done state. Styleable
 * values are read in initDataFromStyleable, then updateUI applies the hint, the enabled state and
 * the icon, and wires the click handlers. Callers replace the whole selection with
 * setMutiListItem, which also redraws the text, or change it one item at a time with
 * addUserSelected and removeUserSelected, which do not redraw. Clicks are forwarded to an
 * OnSelectItemListener, and the done callback fires only after setImgDoneYes.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.base.BaseCustomLayout
import com.google.gson.GsonBuilder
import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.utils.setTextColorSpannable

class CustomMultilHoaDonSelect(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()!!
    private var onSelectItemListener: OnSelectItemListener? = null
    private var title = ""
    private var isRequired = true
    private var isEnable = true
    private var iconStart: Drawable? = null
    private var textHintMulti: String? = ""
    /**
     * setMutiListItem stores the caller's list object itself, so changes made here or by the
     * caller are seen by both sides.
     */
    private var multiItemList = mutableListOf<Invoice>()
    var executors: List<Int>? = null
    var taskType = ""
    var assignedByUserId = ""
    /**
     * Gates onDoneAction. setImgDoneYes sets it to true and setImgDoneDrop sets it back to false.
     */
    private var isShowDone = false
    private var isCheckSelectable = false

    override fun getLayoutId(): Int {
        return R.layout.item_custom_multi_text_view
    }

    override fun getStyleableId(): IntArray? {
        return R.styleable.CustomMultiSelect
    }

    // Indices into R.styleable.CustomMultiSelect
    override fun initDataFromStyleable(a: TypedArray) {
        // The title attribute must be present in XML, because a missing value makes the !! throw.
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        iconStart = a.getDrawable(R.styleable.CustomMultiSelect_csMultiIconStart)
        // The superclass hook runs only after this view's own values have been read.
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        if (!textHintMulti.isNullOrEmpty()) {
            // A required field gets a star suffix, so the hint "Invoice" becomes "Invoice *". A
            // null or empty hint leaves the layout's own hint in place.
            if (isRequired) findViewById<AppCompatTextView>(R.id.tv_multi).hint = "$textHintMulti *"
            else findViewById<AppCompatTextView>(R.id.tv_multi).hint = textHintMulti
        }
        setMultiEnabled(isEnable)
        if (iconStart != null) {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_start).setImageDrawable(iconStart)
        } else {
            findViewById<AppCompatImageView>(R.id.img_start).visibility = View.GONE
        }
        listenerActionView()
    }

    private fun listenerActionView() {
        findViewById<AppCompatImageView>(R.id.img_done).setOnClickListener {
            // Taps on the trailing image are ignored while it shows the drop icon.
            if (isShowDone) {
                onSelectItemListener?.onDoneAction()
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_multi).setOnClickListener {
            onSelectItemListener?.onItemClick()
        }
    }

    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    fun setOnSelectItemListener(onSelectItemListener: OnSelectItemListener?) {
        this.onSelectItemListener = onSelectItemListener
    }

    fun setTvMulti(name: String) {
        // Writes the hint, not the text, so anything already shown as text still takes precedence.
        findViewById<AppCompatTextView>(R.id.tv_multi).hint = name.trim()
    }

    fun getEdtMulti(): AppCompatTextView {
        return findViewById(R.id.tv_multi)
    }

    fun setVisibilityDoneButton(isShowDoneButton: Boolean) {
        if (isShowDoneButton) {
            findViewById<AppCompatImageView>(R.id.img_done).show()
        } else findViewById<AppCompatImageView>(R.id.img_done).hide()
    }

    fun setImgDoneDrop() {
        isShowDone = false
        findViewById<AppCompatImageView>(R.id.img_done).setImageResource(R.drawable.ic_drop_custom)
    }

    fun setImgDoneYes() {
        isShowDone = true
        findViewById<AppCompatImageView>(R.id.img_done).setImageResource(R.drawable.ic_done)
    }


    /**
     * The text view and its container are switched together, and the container also gets the
     * matching enabled or disabled background.
     */
    fun setMultiEnabled(isEnable: Boolean) {
        findViewById<AppCompatTextView>(R.id.tv_multi).isEnabled = isEnable
        if (isEnable) {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = true
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
        } else {
            findViewById<RelativeLayout>(R.id.ln_custom_multi).isEnabled = false
            findViewById<RelativeLayout>(R.id.ln_custom_multi).background = ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    fun setMutiListItem(multiItemList: MutableList<Invoice>) {
        this.multiItemList = multiItemList
        // Only this path redraws the joined text from the list.
        setText(multiItemList)
    }

    fun addUserSelected(invoice: Invoice) {
        // Duplicates are detected with Invoice equality, so an equal invoice is not added twice.
        if (multiItemList.contains(invoice)) {
            return
        }
        // Clears the displayed text without redrawing it from the list, so the view is left empty
        // until setMutiListItem runs.
        findViewById<AppCompatTextView>(R.id.tv_multi).text = ""
        multiItemList.add(invoice)
    }

    fun removeUserSelected(invoice: Invoice) {
        val index = multiItemList.indexOf(invoice)
        // indexOf returns -1 for an absent invoice, which makes the removal a no-op.
        if (index > -1) {
            multiItemList.removeAt(index)
        }
    }

    fun setMutiListItemId(executors: List<Int>?) {
        this.executors = executors
    }

    fun getMultiListItem(): List<Invoice> {
        return multiItemList
    }

    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        findViewById<AppCompatTextView>(R.id.tv_multi).text = msg
    }

    private fun setText(multiItemList: List<Invoice>) {

        val builder = StringBuilder()
        multiItemList.forEachIndexed { index, invoice ->

            val invoiceTypeName = if (!invoice.invoiceTypeName.isNullOrEmpty()) invoice.invoiceNumber + " - " + invoice.invoiceTypeName
            else invoice.invoiceNumber + " - " + invoice.invoiceType

            // Two invoices, "A1 - X" and "B2 - Y", join to "A1 - X, B2 - Y" with no comma after
            // the last one.
            if (index == multiItemList.lastIndex) {
                builder.append(invoiceTypeName)
            } else {
                builder.append("$invoiceTypeName, ")
            }
        }
        if (builder.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.tv_multi).text = ""
        } else {
            // A trailing space is appended before the text is passed to setTextColorSpannable,
            // along with the hint color and an empty string.
            val text = "${builder} "
            setTextColorSpannable(findViewById(R.id.tv_multi), ContextCompat.getColor(context, R.color.clr_text_hint), "", text)
        }
    }

    val listMultiSelectedInvoiceNumber: List<String>
        /**
         * The JvmName keeps this getter from clashing on the JVM with the method of the same
         * generated name below.
         */
        @JvmName("listMultiSelectedInvoiceNumberOf") get() = getListMultiSelectedInvoiceNumber()

    fun getListMultiSelectedInvoiceNumber(): List<String> {
        val listInvoiceNumber = mutableListOf<String>()
        multiItemList.forEach {
            val invoiceNumberKey = it.keyInvoice
            // Invoices whose keyInvoice is null are skipped, so the result can be shorter than the
            // selection.
            invoiceNumberKey?.let {invoiceNumber->
                listInvoiceNumber.add(invoiceNumber)
            }
        }
        return listInvoiceNumber
    }

    fun getMultiItem(): List<Invoice> {
        return multiItemList
    }

    fun getTextMulti():String{
        return findViewById<AppCompatTextView>(R.id.tv_multi).text.toString()
    }
    fun getTextSearch():String{
        // Returns the trimmed segment after the last comma, so "A1 - X, B2" yields "B2".
        val listString = findViewById<AppCompatTextView>(R.id.tv_multi).text.toString().trim().split(",")
        return if (listString.isEmpty()) ""
        else listString[listString.size-1].trim()
    }

    /**
     * Open with empty default methods so a caller overrides only the callbacks it needs. This
     * class itself calls only onDoneAction and onItemClick.
     */
    open class OnSelectItemListener {
        open fun onDoneAction() {}
        open fun onItemClick() {}
        open fun onNotFocus() {}
    }
}
