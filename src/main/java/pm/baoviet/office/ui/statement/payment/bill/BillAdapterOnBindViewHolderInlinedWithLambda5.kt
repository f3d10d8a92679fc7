/*
 * Handles clicks on an invoice row's save/edit button, and the path depends on
 * invoice.luuThanhCong. For an unsaved row it copies every form field into the invoice and builds
 * keyInvoice if needed. It then works out the tax-to-net percentage and runs adapter.checkErr
 * followed by the VAT range checks. If these pass, it either hands the local images to the
 * adapter's listener or marks the invoice saved, stores it in adapter.invoicesLuu and refreshes
 * the list. For a saved row it clears the saved flag and re-enables every input and the image
 * adapter so the row can be edited again.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.utils.ext.show
import java.util.Calendar
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

/**
 * Bắt sự kiện click lưu hoá đơn hoặc chuyển sang chỉnh sửa
 */
internal class BillAdapterOnBindViewHolderInlinedWithLambda5(private val itemView: View, val invoice: Invoice, val imageAdapter: ImageAdapter,
                                        val adapter: BillAdapter, val holder: BillAdapter.BillViewHolder): View.OnClickListener{
    /**
     * One click either validates and saves, or reopens the row for editing, never both, because
     * the save branch returns early.
     */
    override fun onClick(view: View?) {

        if (!invoice.luuThanhCong){ // nếu bản ghi chưa lưu thành công
            // lay so tien truoc thue
            val soTienTruocThue = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtAmount).text.trim()
            // Empty trimmed text stores 0, so amounNet and amounTax are non-null when the sum and
            // the rate are computed below.
            if (soTienTruocThue.isNotEmpty()){
                invoice.amounNet = soTienTruocThue.toLong()
            } else {
                invoice.amounNet = 0
            }

            // lay tien thue
            val soTienThue = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTaxAmount).text.trim()
            if (soTienThue.isNotEmpty()){
                invoice.amounTax = soTienThue.toLong()
            } else {
                invoice.amounTax = 0
            }

            // lay so hoa don
            invoice.invoiceNumber = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoHoaDon)
                    .editText.text.toString().trim()

            // lay hoa don dien tu
            invoice.invoiceElectronic = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtHoaDonDienTu)
                    .editText.text.toString().trim()

            // A key is made only when the adapter has idTTGoc and the invoice has no key yet, so
            // saving again after an edit keeps the first key.
            if (adapter.idTTGoc != null && invoice.keyInvoice == null){
                val cal = Calendar.getInstance()
                val day = cal[Calendar.DAY_OF_MONTH] // ngay

                val month = cal[Calendar.MONTH] + 1 // thang

                val year = cal[Calendar.YEAR] // nam

                val hour = cal[Calendar.HOUR_OF_DAY] // gio

                val minute = cal.get(Calendar.MINUTE) // phut

                val second = cal.get(Calendar.SECOND) // giay

                Log.e("TIME: ", "ngay: $day thang: $month nam: $year gio: $hour phut: $minute giay: $second")
                // The date and time parts are joined with no separators or zero padding, so day 1
                // with month 12 and day 11 with month 2 both produce "112" before the year.
                invoice.keyInvoice = adapter.idTTGoc + "_" + invoice.invoiceNumber + "_" +
                        day + month + year + hour + minute + second
            }

            // lay ky hieu hoadon
            invoice.invoiceSymbol = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtKyHieuHoaDon)
                    .editText.text.toString().trim()

            // lay ngay hoadon
            invoice.invoiceDate = itemView.findViewById<DateChooser>(R.id.dateNgayHoaDon)
                    .dateTime

            // lay don vi cap hoa don
            invoice.invoiceCompany = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtDonViCapHD)
                    .editText.text.toString().trim()

            // lay ma so thue
            invoice.invoiceTax = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtMaSoThue)
                    .editText.text.toString().trim()

            // lay dia chi
            invoice.invoiceAddredss = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtDiaChi)
                    .editText.text.toString().trim()


            // Both amounts were just set from the text fields, so amountVat becomes net plus tax,
            // for example 1000 + 100 = 1100.
            if (invoice.amounNet != null && invoice.amounTax != null)
                invoice.amountVat = invoice.amounNet!! + invoice.amounTax!!

            // The rate is tax as a percentage of net; for example, net 1000 and tax 100 give 10.0,
            // which the VAT checks below compare against.
            val tyLeGTGT = (invoice.amounTax!!.toFloat() / invoice.amounNet!!.toFloat()) * 100

            val vatType = invoice.vat

            // kiểm tra xem có bỏ trống trường nào ko
            if (adapter.checkErr(invoice, holder.adapterPosition).isNotEmpty()) {
                // A non-empty message from checkErr is shown and nothing is saved, yet the
                // background colours further down still change.
                Toast.makeText(itemView.context, adapter.checkErr(invoice, holder.adapterPosition), Toast.LENGTH_SHORT).show()
            }
            else{
                // The VAT type is only required once checkErr has reported no errors.
                if (vatType == null) throw NullPointerException()

                // nếu không chịu thuế GTGT thì tỷ lệ GTGT = 0
                if (vatType == -1 && tyLeGTGT != 0F) {
                    // VAT type -1 accepts only a rate of exactly 0; net 1000 with tax 50 gives 5,
                    // so the checkVAT message is shown instead of saving.
                    Toast.makeText(itemView.context,
                            adapter.checkVAT(invoice, holder.adapterPosition),
                            Toast.LENGTH_SHORT).show()
                }
                // nếu thuế GTGT 5% thì tỷ lệ GTGT phải lớn hơn 0 và không quá 5.5%
                else if (vatType == 5 && (tyLeGTGT == 0F || tyLeGTGT > 5.5F)){
                    // VAT type 5 accepts a rate above 0 and up to 5.5; tax 50 on 1000 (5.0)
                    // passes, while tax 60 (6.0) shows the message.
                    Toast.makeText(itemView.context,
                            adapter.checkVAT(invoice, holder.adapterPosition),
                            Toast.LENGTH_SHORT).show()
                }
                // nếu thuế GTGT 10% thì tỷ lệ GTGT phải từ 5.5% đến 10%
                else if (vatType == 10 && (tyLeGTGT < 5.5F || tyLeGTGT > 10F)){
                    // VAT type 10 accepts a rate from 5.5 to 10 inclusive; tax 100 on 1000 (10.0)
                    // passes, while tax 50 (5.0) shows the message.
                    Toast.makeText(itemView.context,
                            adapter.checkVAT(invoice, holder.adapterPosition),
                            Toast.LENGTH_SHORT).show()
                }
                else {

                    // trường hợp Có đính kèm ảnh
                    if (invoice.imageLinkLocal.isNotEmpty()){
                        // The image names and paths are only logged here.
                        for (image in invoice.imageLinkLocal){
                            Log.e("===>", "${image.name}")
                            Log.e("===>", "${image.path}")
                            Log.e("===>", "----------------")
                        }
                        // With images attached, this branch neither sets luuThanhCong nor touches
                        // invoicesLuu; it only passes the row position and the local image list to
                        // the listener.
                        adapter.listenerEvent?.onUpImageHoaDon(holder.adapterPosition, invoice.imageLinkLocal)
                    }
                    else{
                        // trường hợp ko có đính kèm ảnh
                        Log.e("BillAdapter Ko anh: ", "invoice: ${adapter.gson.toJson(invoice)}")
                        // With no images, the save finishes here: the invoice is marked saved and
                        // collapsed.
                        invoice.luuThanhCong = true
                        invoice.isExpand = false

                        // The first row going into an empty list is appended. A position past the
                        // end, or a negative one, is also appended; for example, size 2 with
                        // position 5 adds the invoice at index 2. Any other position replaces the
                        // entry at the same index.
                        if (holder.adapterPosition == 0 && adapter.invoicesLuu.isEmpty()){
                            adapter.invoicesLuu.add(invoice)
                        }
                        else if (adapter.invoicesLuu.size <= holder.adapterPosition || holder.adapterPosition < 0){
                            adapter.invoicesLuu.add(invoice)
                        }
                        else{
                            adapter.invoicesLuu[holder.adapterPosition] = invoice
                        }

                        // A full refresh makes every row bind again and show its saved state.
                        adapter.notifyDataSetChanged()
                    }

                }
            }

            // đổi màu nền các ô số tiền sau khi click lưu
            itemView.findViewById<TextView>(R.id.tvSoTienTruocThue).setBackgroundColor(itemView.resources.getColor(R.color.clr_hint_edt_))
            itemView.findViewById<TextView>(R.id.tvSoTienThue).setBackgroundColor(itemView.resources.getColor(R.color.clr_hint_edt_))
            itemView.findViewById<TextView>(R.id.tvTongSoTien).setBackgroundColor(itemView.resources.getColor(R.color.clr_hint_edt_))

            // The return stops the reopen-for-editing steps below from running on a save click.
            return
        }

        // trường hợp đang ở trạng thái lưu thành công -> sang trạng thái chỉnh sửa
        invoice.luuThanhCong = false
        // luuThanhCong is cleared first, so the camera click handler and the cancel handler now
        // treat this row as unsaved.
        itemView.findViewById<TextView>(R.id.btnHuyBo).text = itemView.context.getString(R.string.huy_bo) // đổi thành hủy bỏ
        itemView.findViewById<TextView>(R.id.btnLuuHoaDon).text = itemView.context.getString(R.string.luu_hoa_don) // đổi thành lưu hoá đơn
        itemView.findViewById<AppCompatImageView>(R.id.imvCamera).show() // hiện icon camera

        // update adapter ảnh
        imageAdapter.setEditable(true)
        // The image adapter is set editable and redrawn so that its items reflect edit mode.
        imageAdapter.notifyDataSetChanged()

        // mở ra tất cả các trường nhập
        itemView.findViewById<CustomSpinner>(R.id.spnLoaiHoaDon).spinnerEnabled = true
        // Each field read on save is enabled again, along with both spinners and the total field
        // edtTongSoTien.
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtAmount).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTaxAmount).editTextEnabled = true
        itemView.findViewById<CustomSpinner>(R.id.spnVatGTGT).spinnerEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoHoaDon).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTongSoTien).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtHoaDonDienTu).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtKyHieuHoaDon).editTextEnabled = true
        itemView.findViewById<DateChooser>(R.id.dateNgayHoaDon).enableChooseDate = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtDonViCapHD).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtMaSoThue).editTextEnabled = true
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtDiaChi).editTextEnabled = true

        // The amount boxes go back to white, the same colour the cancel handler sets after
        // deleting a saved invoice.
        itemView.findViewById<TextView>(R.id.tvSoTienTruocThue).setBackgroundColor(itemView.resources.getColor(R.color.white))
        itemView.findViewById<TextView>(R.id.tvSoTienThue).setBackgroundColor(itemView.resources.getColor(R.color.white))
        itemView.findViewById<TextView>(R.id.tvTongSoTien).setBackgroundColor(itemView.resources.getColor(R.color.white))

    }
}
