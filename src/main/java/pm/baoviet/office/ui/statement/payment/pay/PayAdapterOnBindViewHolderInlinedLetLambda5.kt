package pm.baoviet.office.ui.statement.payment.pay

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import java.util.ArrayList

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial
import pm.baoviet.office.widget.CustomMultilHoaDonSelect
import pm.baoviet.office.widget.DateChooser

class PayAdapterOnBindViewHolderInlinedLetLambda5(
    private val view: View,
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        b: Boolean
    ) {
        // Each branch first writes checkBusinessTravel on the payment and then changes widgets
        // found in the row view captured when the listener was built.
        if (b) {
            payment.checkBusinessTravel = 0
            // Only the icon of checkboxThanhToan is changed here; its checked state is left as it
            // is.
            view.findViewById<AppCompatCheckBox>(R.id.checkboxThanhToan).setButtonDrawable(R.drawable.ic_check_box_outline_blank_black_24dp)
            view.findViewById<DateChooser>(R.id.dateStart).setEnableChooseDate(false)
            view.findViewById<DateChooser>(R.id.dateEnd).setEnableChooseDate(false)
            view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon)
                .setMultiEnabled(false)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan)
                .setEditTextEnabled(false)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan)
                .setEditTextEnabled(false)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienTamUng)
                .setEditTextEnabled(false)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienConLai)
                .setEditTextEnabled(false)
            view.findViewById<CustomEditTextMaterial>(R.id.edtNote).setEditTextEnabled(false)
            // All nine labels get the same grey, so a new field added to the disabled list also
            // needs its label added here.
            view.findViewById<TextView>(R.id.tvDiCongTac).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvThoiGianCongTac).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvHoaDonThanhToan).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvSoTienDuocTT).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvCongTacPhi).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvSoTienTamUng).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvSoTienConLai).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvGhiChuTT).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            view.findViewById<TextView>(R.id.tvFileThanhToan).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
            // The clearing affects widgets only: dates become null, the invoice text becomes
            // empty, and the money and note fields get null text. Payment fields such as
            // advanceAmount or note are not reset by this method.
            view.findViewById<DateChooser>(R.id.dateStart).setDate(null)
            view.findViewById<DateChooser>(R.id.dateEnd).setDate(null)
            view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setTvMulti("")
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan).setText(null)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).setText(null)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienTamUng).setText(null)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienConLai).setText(null)
            view.findViewById<CustomEditTextMaterial>(R.id.edtNote).setText(null)
        } else {
            // Inputs are re-enabled but not refilled, so values cleared by the other branch stay
            // empty until they are entered again.
            payment.checkBusinessTravel = 1
            view.findViewById<AppCompatCheckBox>(R.id.checkboxThanhToan).setButtonDrawable(R.drawable.ic_check_box_primary_24dp)
            view.findViewById<DateChooser>(R.id.dateStart).setEnableChooseDate(true)
            view.findViewById<DateChooser>(R.id.dateEnd).setEnableChooseDate(true)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan)
                .setEditTextEnabled(true)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).setEditTextEnabled(true)
            // The advance field is editable only when adapter.content is non-null and its
            // advanceChk equals 1. A null content leaves the field disabled.
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienTamUng).setEditTextEnabled(adapter.content?.advanceChk == 1)
            view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienConLai).setEditTextEnabled(true)
            view.findViewById<CustomEditTextMaterial>(R.id.edtNote).setEditTextEnabled(true)
            // Eight labels return to the primary colour here. tvHoaDonThanhToan is recoloured only
            // in the invoice branch below, so in the other disabled cases it keeps its previous
            // colour.
            view.findViewById<TextView>(R.id.tvDiCongTac).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvThoiGianCongTac).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvSoTienDuocTT).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvCongTacPhi).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvSoTienTamUng).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvSoTienConLai).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvGhiChuTT).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            view.findViewById<TextView>(R.id.tvFileThanhToan).setTextColor(view.resources.getColor(R.color.clr_text_primary))
            // The multi-invoice picker is enabled only if four conditions all hold:
            // isThanhToanTheoDoan is true, isChosenThanhToanOnlyOneCanBo is false, payments does
            // not hold exactly one item, and isPhatSinhHoaDon is true.
            if (adapter.isThanhToanTheoDoan) {
                if (adapter.isChosenThanhToanOnlyOneCanBo) {
                    view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMultiEnabled(false)
                } else if (payments != null && !payments.isEmpty() && payments.size == 1) {
                    view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMultiEnabled(false)
                } else {
                    if (adapter.isPhatSinhHoaDon) {
                        view.findViewById<TextView>(R.id.tvHoaDonThanhToan).setTextColor(view.resources.getColor(R.color.clr_text_primary))
                        view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMultiEnabled(true)
                    } else {
                        view.findViewById<TextView>(R.id.tvHoaDonThanhToan).setTextColor(view.resources.getColor(R.color.dark_gray_hoa_don_thanh_toan))
                        view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMultiEnabled(false)
                    }
                }
            } else {
                // Outside isThanhToanTheoDoan mode the picker is always disabled, whatever the
                // other flags are.
                view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMultiEnabled(false)
            }
        }
    }
}
