/*
 * Backs a RecyclerView list of PhongBanPhoiHop rows, each with a checkbox, and keeps the selection
 * as the isSelected flag on the items themselves. Callers load rows with setPhongBanPhoiHopList,
 * optionally pre-marking rows whose id matches a given selection, and read back the checked rows
 * or their ids by scanning the list. Ticking a checkbox or tapping a row writes isSelected and
 * reports the item to onPhonBanSelectChangeListener, while setSelected and unselect change flags
 * by id from outside. Each bound name shows the first match of textSearch in bold black, and
 * setTextSearch does not refresh the list, so the highlight changes only on the next bind.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.item_phong_ban_lien_quan.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.PhongBanPhoiHop

class PhongBanPhoiHopAdapter : RecyclerView.Adapter<PhongBanPhoiHopAdapter.PhongBanPhoiHopHolder>() {

    private var phongBanList: MutableList<PhongBanPhoiHop> = mutableListOf()
    private var isCheckSelectable = false
    private var totalLevel: Int = -1
    /**
     * Search text used only by makeSectionOfTextBold when a row is bound; clearPhongBanList resets
     * it to empty.
     */
    private var textSearch = ""

    /**
     * Called after a checkbox change, with the item whose isSelected has already been updated.
     */
    var onPhonBanSelectChangeListener: OnPhongBanSelectChangeListener? = null

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Returns the items whose isSelected flag is set, in list order, as a new list that shares the
     * item objects.
     */
    fun getMultiItemSelected(): List<PhongBanPhoiHop> {
        val list = ArrayList<PhongBanPhoiHop>()
        for (item in phongBanList) {
            if (item.isSelected) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Rows with a null id are skipped even when checked, so this list can be shorter than
     * getMultiItemSelected().
     */
    fun getMultiItemSelectedId(): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        for (item in phongBanList) {
            if (item.isSelected && item.id != null) {
                list.add(item.id.toString())
            }
        }
        return list
    }

    /**
     * Marks every row with a matching id; the notify is posted to the current thread's looper, so
     * it runs after this call returns rather than during it.
     */
    fun setSelected(phongBanPH: PhongBanPhoiHop) {
        for (i in 0..phongBanList.lastIndex) {
            if (phongBanList[i].id == phongBanPH.id) {
                phongBanList[i].isSelected = true
                Handler().post { notifyItemChanged(i) }
            }
        }
    }

    /**
     * Clears the flag on every row with a matching id and posts a full refresh for each match.
     */
    fun unselect(phongBanPH: PhongBanPhoiHop) {
        for (item in phongBanList) {
            if (item.id == phongBanPH.id) {
                item.isSelected = false
                Handler().post { notifyDataSetChanged() }
            }
        }
    }

    /**
     * The selection flags are written onto the incoming objects before they are copied in. For
     * example, with rows A, B and C and a selection holding B, only B arrives with isSelected
     * true.
     */
    fun setPhongBanPhoiHopList(
        phongBanPHs: List<PhongBanPhoiHop>,
        multiItemSelected: List<PhongBanPhoiHop>
    ) {
        if (!multiItemSelected.isNullOrEmpty()) {
            multiItemSelected.forEach {
                setPhongBanPhoiHopSelectedList(phongBanPHs, it)
            }
        }
        this.phongBanList.clear()
        this.phongBanList.addAll(phongBanPHs)
        notifyDataSetChanged()
    }

    /**
     * Also resets the search text, so rows loaded later are bound without highlighting.
     */
    fun clearPhongBanList() {
        textSearch = ""
        phongBanList.clear()
        notifyDataSetChanged()
    }

    fun setPhongBanPhoiHopList(phongBanList: List<PhongBanPhoiHop>) {
        this.phongBanList.clear()
        this.phongBanList.addAll(phongBanList)
        notifyDataSetChanged()
    }

    fun getListData() = phongBanList

    /**
     * Matching is by id only, so a selection object that is not itself in the list still marks the
     * row with the same id.
     */
    private fun setPhongBanPhoiHopSelectedList(
        phongBanList: List<PhongBanPhoiHop>,
        multiItem: PhongBanPhoiHop
    ) {
        if (phongBanList.isNotEmpty()) {
            for (item in phongBanList) {
                if (item.id == multiItem.id) {
                    item?.isSelected = true
                }
            }
        }
    }

    class PhongBanPhoiHopHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnPhongBanSelectChangeListener {
        fun onSelectChange(phongBan: PhongBanPhoiHop)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhongBanPhoiHopHolder {
        val view: View = parent.inflateExt(R.layout.item_phong_ban_lien_quan)
        return PhongBanPhoiHopHolder(view)
    }

    override fun getItemCount(): Int = phongBanList.size

    /**
     * The listener reads adapterPosition at click time instead of the captured pos, because pos
     * can be stale after the list has changed.
     */
    override fun onBindViewHolder(phongBanPHHolder: PhongBanPhoiHopHolder, pos: Int) {
        val phongBanPH = phongBanList[pos]
        phongBanPHHolder.itemView.apply {
            tv_ten_phong_ban.text = makeSectionOfTextBold(phongBanPH.name)
            tv_phong_ban_cap_2.text = phongBanPH.nameC2
            tv_phong_ban_cap_1.text = phongBanPH.nameC1
            chk_phong_ban_Phoi_hop.isChecked = phongBanPH.isSelected
            chk_phong_ban_Phoi_hop.setOnCheckedChangeListener { _, isChecked ->
                val selectPhongBan = phongBanList[phongBanPHHolder.adapterPosition]
                selectPhongBan.isSelected = isChecked
                onPhonBanSelectChangeListener?.onSelectChange(selectPhongBan)
            }
            // Tapping anywhere on the row flips the checkbox, which fires the checked-change
            // listener above.
            setOnClickListener {
                chk_phong_ban_Phoi_hop.isChecked = !chk_phong_ban_Phoi_hop.isChecked
            }
        }
    }

    /**
     * Returns an empty builder for a null name; otherwise it returns the name, with the first
     * case-insensitive match of textSearch styled.
     */
    private fun makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        var builder = SpannableStringBuilder("")
        if (text == null) {
            return builder
        } else {
            builder = SpannableStringBuilder(text)
        }

        if (text != null) {
            if (textSearch.length > 0) {
                val stringToWord = textSearch
                // trim whitespace from both ends of the search text
                var j = 0
                var k = stringToWord.length - 1
                var isWord = false
                // j moves past leading characters at or below a space, then k steps back over
                // trailing ones. For example, "  ab " gives j=2 and k=3, which yields "ab".
                while (j <= k) {
                    val charac: Char = if (isWord) stringToWord[k] else stringToWord[j]
                    if (!isWord) {
                        if (charac > ' ') {
                            isWord = true
                        } else {
                            j++
                        }
                    } else {
                        if (charac <= ' ') {
                            k--
                        } else {
                            break
                        }
                    }
                }
                val keysearch = stringToWord.subSequence(j, k + 1).toString()

                // The trimmed text only decides whether to highlight, so a search made only of
                // spaces adds no span; the match itself uses the whole lowercased textSearch.
                if (keysearch.toString() != "") {
                    val word = text.lowercase(Locale.US)
                    val search = textSearch.lowercase(Locale.US)
                    val startPos: Int =
                        word.indexOf(search)

                    // Example: the name "Phong Ke Toan" searched with "ke" gives startPos 6 and
                    // endPos 8, so "Ke" is made bold and black.
                    val endPos: Int = startPos + search.length

                    if (startPos < 0 || endPos < 0)
                        return builder

                    val colorSpan = ForegroundColorSpan(Color.BLACK)
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startPos,
                        endPos,
                        0
                    )
                    builder.setSpan(
                        colorSpan,
                        startPos,
                        endPos,
                        0
                    )
                }
            }
        }

        return builder
    }
}
