package pm.baoviet.office.ui.payment

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.budiyev.android.codescanner.CodeScanner
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.parcel.parcel.ParcelFragment
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivity
import pm.baoviet.office.ui.proposal.advance.ProposalAdvanceFragment
import pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryFragment
import pm.baoviet.office.ui.proposal.bill.ProposalBillFragment
import pm.baoviet.office.ui.proposal.content.ProposalContentFragment
import pm.baoviet.office.ui.proposal.payment.ProposalPaymentFragment
import pm.baoviet.office.ui.proposal.submission.ProposalSubmissionFragment
import pm.baoviet.office.ui.scancode.ScanCodeActivity
import pm.baoviet.office.ui.statement.benefit.BenefitFragment
import pm.baoviet.office.ui.statement.create.fragment.DiaDiemAdapter
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.statement.payment.bill.BillFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.widget.CustomChoosePersonProcess
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial
import pm.baoviet.office.widget.CustomMultiExecutorSelect
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect
import pm.baoviet.office.widget.CustomSearchDiaDiem
import pm.baoviet.office.widget.DateChooser
import java.util.concurrent.Executor

/** Payments, proposals, parcels and the code scan from the app's start, against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun pick(row: View, idName: String, position: Int) {
        val spinner = app.view(idName, row)!!.findViewById<Spinner>(R.id.custom_spinner)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
    }

    private fun fill(row: View, idName: String, text: String) = (app.view(idName, row) as CustomEditTextMoneyMaterial).setText(text)

    /** Types into a field of the app's own widgets (each has setText(String)), or picks a date. */
    private fun put(page: View, idName: String, text: String) {
        when (val v = app.view(idName, page)!!) {
            is DateChooser -> v.setDate(text)
            is TextView -> v.text = text
            else -> v.javaClass.getMethod("setText", String::class.java).invoke(v, text)
        }
    }

    private fun page(cls: Class<out Fragment>): View = app.fragment(cls)!!.view!!

    private fun next(cls: Class<out Fragment>) {
        app.view("btn_next", page(cls))!!.performClick()
        app.idle()
    }

    /** The proposal kept by the app as its draft (the app's own store). */
    private fun draft() = RuntimeEnvironment.getApplication().getSharedPreferences("bv_office", 0).getString("KEY_PROPOSAL", "")!!

    /** Nothing in the app opens the proposal screen; it reads no extras. */
    private fun openProposal() {
        app.open(Intent(app.current, CreateProposalActivity::class.java))
        check(app.until { app.fragment(ProposalSubmissionFragment::class.java)?.view != null }) { app.screen() }
    }

    private fun pager() = app.view("view_pager") as ViewPager

    /** Picks the first person found for [name] on a beneficiary page, with the amount to receive. */
    private fun beneficiary(cls: Class<out Fragment>, name: String, amount: String) {
        val page = page(cls)
        (app.view("multi_benefit_person", page) as CustomMultiExecutorSelect).getEdtMulti().setText(name)
        val found = app.view("searchBenefitPerson", page)!!.findViewById<RecyclerView>(R.id.rcv_multi)
        check(app.until { found.childCount > 0 }) { app.screen() }
        found.getChildAt(0).findViewById<View>(R.id.chk_executor).performClick()
        put(page, "edt_money", amount)
        put(page, "edt_account_number", "0123456789")
        put(page, "edt_bank", "Ngân hàng Đầu tư")
        next(cls)
    }

    /** The content page of an advance (1) or a payment (2) for other costs, then its next button. */
    private fun writeContent(name: String, type: Int = 1) {
        val page = page(ProposalContentFragment::class.java)
        pick(page, "spn_proposal", type)
        pick(page, "spn_fee", 2) // other costs
        put(page, "edt_name_proposal", name)
        put(page, "edt_base", "Kế hoạch quý 1")
        put(page, "edt_summary", "Văn phòng phẩm cho phòng")
        put(page, "edt_detail", "Giấy, bút và sổ tay")
        next(ProposalContentFragment::class.java)
    }

    /** An approved trip statement of cuong.le's opens the payment screen, as its "payment proposal" option does. */
    private fun openPayment() {
        app.portal.store().config(3).addProperty("amount", 200000) // the per-day trip allowance
        app.signedIn("cuong.le", "Matkhau@3")
        app.portal.store().records("statements").add(JsonParser.parseString("""{"id": "900", "proposalNumber": "900/TTr",
            "proposalName": "Công tác Hải Phòng", "type": "3", "status": 13, "staffId": 3.0, "personSubmit": 3.0, "departmentId": "2",
            "group_chk": 0, "advance_amount": 0, "groupList": [{"id": 3, "name": "Lê Văn Cường", "amount": "200000",
            "dateFr": "01/12/2026 08:00", "dateTo": "03/12/2026 17:00", "acount_number": "0123456789", "bank": "Ngân hàng Đầu tư"}],
            "_approvers": [], "_asked": [], "_forwarded": [], "_history": [], "_opinions": []}""").asJsonObject)
        app.open(Intent(app.current, PaymentActivity::class.java).putExtra("ACTION_STATEMENT", 2).putExtra("ID_TO_TRINH", "900"))
        check(app.until { app.view("btnLuuHoaDon") != null }) { app.screen() + " " + app.toast() }
    }

    /** The first person that the search lists, once its row is laid out for the list's current answer. */
    private fun firstFound(people: RecyclerView): View {
        check(app.until { people.childCount > 0 && people.getChildAdapterPosition(people.getChildAt(0)) == 0 }) { app.screen() }
        return people.getChildAt(0)
    }

    @Test
    fun paymentWithBillIsPaid() {
        openPayment()
        val row = (app.view("rcv_bill") as RecyclerView).getChildAt(0)
        // the bill's fields name themselves
        assertTrue((app.view("edtSoHoaDon", row) as CustomEditTextMoneyMaterial).editText.hint.toString().startsWith("Số hóa đơn"))
        pick(row, "spnLoaiHoaDon", 1) // "Hoá đơn GTGT"
        pick(row, "spnVatGTGT", 2) // 10%
        fill(row, "edtAmount", "1000000")
        fill(row, "edtTaxAmount", "100000")
        fill(row, "edtSoHoaDon", "HD1234")
        fill(row, "edtHoaDonDienTu", "HD1234-E")
        fill(row, "edtKyHieuHoaDon", "AA/26E")
        (app.view("dateNgayHoaDon", row) as DateChooser).setDate("01/12/2026")
        fill(row, "edtDonViCapHD", "Khách sạn Biển Xanh")
        fill(row, "edtMaSoThue", "0201234567-001")
        fill(row, "edtDiaChi", "Hải Phòng")
        app.view("btnLuuHoaDon", row)!!.performClick()
        app.idle()
        app.press("tab_two")
        val pager = app.view("view_pager_payment") as ViewPager
        assertEquals(app.screen() + " " + app.toast(), 1, pager.currentItem)
        // the trip allowance, from the user's config that arrives after the row is first drawn, shows once it is redrawn
        val pay = { (app.view("rcvPay") as RecyclerView).getChildAt(0) }
        fun redrawn(): String {
            app.view("llTittle", pay())!!.performClick()
            app.idle()
            assertTrue(app.screen(), !app.screen().contains("Công tác phí khoán")) // the name's row folds the amounts away
            app.view("llTittle", pay())!!.performClick()
            app.idle()
            return app.screen()
        }
        // each amount under its name, once the config has arrived
        assertTrue(app.screen(), app.until { redrawn().contains("Công tác phí khoán | [600,000]") })
        app.press("tab_three")
        assertEquals(app.screen() + " " + app.toast(), 2, pager.currentItem)

        // the approver, then "create": the proposal goes to the portal with its bill
        val benefit = app.fragment(BenefitFragment::class.java)!!
        app.idle(1100) // the tab fills its approvers and closes the people search a second later
        val approver = app.view("multi_nguoi_thuc_hien", benefit.view!!) as CustomMultiExecutorUserSelect
        approver.getEdtMulti().requestFocus()
        // a person types after the form has settled: the field's first (empty) text, which the form
        // skips once, has to leave the search's 400 ms debounce before the typed text comes
        app.idle(600)
        approver.getEdtMulti().setText("An")
        val people = app.view("searchUser", benefit.view!!)!!.findViewById<RecyclerView>(R.id.rcv_multi)
        firstFound(people).findViewById<View>(R.id.chk_executor).performClick()
        app.idle(600)
        // the beneficiary is paid in cash, picked on his row
        pick(app.laidOut(app.view("rcvInfoPeople", benefit.view!!) as RecyclerView).getChildAt(0), "spnHinhThucThanhToan", 1)
        benefit.binding!!.btnTaoMoiToTrinh.performClick()
        val kept = { app.portal.store().records("statements").firstOrNull { it.get("type")?.asString == "4" } }
        assertTrue(app.screen() + " " + app.toast(), app.until { kept() != null })
        assertTrue(kept().toString(), kept().toString().contains("HD1234") && kept()!!.get("status").asInt == 3)
        assertEquals("TM", kept()!!["benefitList"].asJsonArray[0].asJsonObject["payment_method"].asString)
    }

    @Test
    fun tripOfTwoIsPaidToEachOfThem() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.portal.store().records("statements").add(JsonParser.parseString("""{"id": "901", "proposalNumber": "901/TTr",
            "proposalName": "Công tác Đà Nẵng", "type": "3", "status": 13, "staffId": 3.0, "personSubmit": 3.0, "departmentId": "2",
            "group_chk": 0, "advance_amount": 0, "groupList": [{"id": 3, "name": "Lê Văn Cường", "amount": "200000",
            "dateFr": "01/12/2026 08:00", "dateTo": "03/12/2026 17:00", "acount_number": "0123456789", "bank": "Ngân hàng Đầu tư"},
            {"id": 2, "name": "Trần Thị Bình", "amount": "200000", "dateFr": "01/12/2026 08:00", "dateTo": "03/12/2026 17:00",
            "acount_number": "9876543210", "bank": "Ngân hàng Ngoại thương"}],
            "_approvers": [], "_asked": [], "_forwarded": [], "_history": [], "_opinions": []}""").asJsonObject)
        app.open(Intent(app.current, PaymentActivity::class.java).putExtra("ACTION_STATEMENT", 2).putExtra("ID_TO_TRINH", "901"))
        check(app.until { app.view("btnLuuHoaDon") != null }) { app.screen() + " " + app.toast() }
        // the trip has no bill: its switch, shown off, is turned on and off again
        app.press("switch_phat_sinh_hoa_don")
        app.press("switch_phat_sinh_hoa_don")
        app.press("tab_two")
        // each member of the trip has a payment of their own
        val pay = app.view("rcvPay") as RecyclerView
        assertTrue(app.screen(), app.until { app.laidOut(pay).childCount == 2 })
        assertEquals(app.screen(), listOf("Lê Văn Cường", "Trần Thị Bình"),
            (0 until pay.childCount).map { (app.view("tvName", pay.getChildAt(it)) as TextView).text.toString() })
    }

    @Test
    fun advanceProposalIsDraftedUpdatedAndSubmitted() {
        app.signedIn("cuong.le", "Matkhau@3")
        openProposal()
        writeContent("Tạm ứng mua văn phòng phẩm")
        assertEquals(app.screen() + " " + app.toast(), 1, pager().currentItem)
        beneficiary(ProposalAdvanceFragment::class.java, "Bình", "2000000")
        assertEquals(app.screen() + " " + app.toast(), 5, pager().currentItem)
        assertTrue(draft(), draft().contains("Tạm ứng mua văn phòng phẩm") && draft().contains("2000000"))

        // opened again, the draft comes back; the content is changed and the proposal submitted
        openProposal()
        assertEquals(5, pager().currentItem)
        app.view("btn_back", page(ProposalSubmissionFragment::class.java))!!.performClick()
        app.view("btn_back", page(ProposalAdvanceFragment::class.java))!!.performClick()
        app.idle()
        assertEquals("Tạm ứng mua văn phòng phẩm", (app.view("edt_name_proposal", page(ProposalContentFragment::class.java)) as CustomEditTextMaterial).text)
        writeContent("Tạm ứng mua văn phòng phẩm quý 1")
        next(ProposalAdvanceFragment::class.java)
        val submission = page(ProposalSubmissionFragment::class.java)
        val approver = app.view("multi_approver", submission) as CustomMultiExecutorUserSelect
        approver.getEdtMulti().requestFocus()
        // a person types after the form has settled: the field's first (empty) text, which the form
        // skips once, has to leave the search's 400 ms debounce before the typed text comes
        app.idle(600)
        approver.getEdtMulti().setText("An")
        val people = app.view("searchUser", submission)!!.findViewById<RecyclerView>(R.id.rcv_multi)
        firstFound(people).findViewById<View>(R.id.chk_executor).performClick()
        app.idle(600)
        next(ProposalSubmissionFragment::class.java)
        assertTrue(draft(), app.until { draft().contains("quý 1") && draft().contains("Nguyễn Văn An") })
    }

    @Test
    fun paymentProposalWithBillAndBeneficiaryIsDrafted() {
        app.signedIn("cuong.le", "Matkhau@3")
        openProposal()
        writeContent("Thanh toán mua máy in", 2)
        assertEquals(app.screen() + " " + app.toast(), 2, pager().currentItem)
        val bill = page(ProposalBillFragment::class.java)
        put(bill, "edt_bill_name", "Máy in laser")
        put(bill, "edt_money_before_tax", "3000000")
        pick(bill, "spn_tax_percent", 3) // 10%
        put(bill, "edt_bill_number", "HD5678")
        put(bill, "edt_bill_sign", "AB/26E")
        put(bill, "edt_mst", "0107654321-001") // kept as typed, its leading zero and its branch after a dash included
        put(bill, "bill_date", "10/12/2026")
        put(bill, "edt_department", "Công ty Thiết bị văn phòng")
        put(bill, "edt_address", "Hà Nội")
        next(ProposalBillFragment::class.java)
        assertEquals(app.screen() + " " + app.toast(), 3, pager().currentItem)
        val payment = page(ProposalPaymentFragment::class.java)
        put(payment, "edt_payment_name", "Lê Văn Cường")
        pick(payment, "spn_invoice_type", 1)
        put(payment, "edt_advance_money", "0")
        put(payment, "edt_remain_money", "3300000")
        next(ProposalPaymentFragment::class.java)
        assertEquals(app.screen() + " " + app.toast(), 4, pager().currentItem)
        beneficiary(ProposalBeneficiaryFragment::class.java, "Bình", "3300000")
        assertEquals(app.screen() + " " + app.toast(), 5, pager().currentItem)
        assertTrue(draft(), draft().contains("HD5678") && draft().contains("3300000") && draft().contains("Trần")
            && draft().contains("\"mst\":\"0107654321-001\""))
    }

    @Test
    fun advanceWithNoAmountIsRefused() {
        app.signedIn("cuong.le", "Matkhau@3")
        openProposal()
        writeContent("Tạm ứng công tác phí")
        next(ProposalAdvanceFragment::class.java)
        assertTrue(app.toast().orEmpty(), app.toast().orEmpty().contains(app.current.getString(R.string.msg_nhap_so_tien)))
        assertEquals(1, pager().currentItem)
    }

    @Test
    fun parcelsAreListed() {
        app.signedIn("cuong.le", "Matkhau@3")
        EventBus.getDefault().post(EventNextFragmentTask(ParcelFragment::class.java, true))
        assertTrue(app.screen(), app.until { (app.view("rcv_buu_pham") as? RecyclerView)?.adapter?.itemCount ?: 0 > 0 })
    }

    /** an.nguyen's scanner, from the drawer's row [label], camera granted. */
    private fun openScanner(label: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.signedIn("an.nguyen", "Matkhau@1")
        // the main screen opens its asset-register session
        check(app.until { app.portal.store().records("assetSessions").isNotEmpty() })
        app.idle(500)
        check(app.until { app.view("rcv_left_menu") != null }) { app.screen() }
        // the drawer's list, down to its last row
        val menu = app.laidOut(app.view("rcv_left_menu") as RecyclerView, 20000)
        app.pressText(app.current.getString(label), menu)
        check(app.until { app.current is ScanCodeActivity }) { app.screen() }
    }

    @Test
    fun codeScannedIsLookedUp() {
        openScanner(R.string.property_lookup)
        // the scanner's part: a test image of the asset's code, decoded as the scanner decodes a frame
        val bits = QRCodeWriter().encode("CCDC_SN0001", BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (bits[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        val scanner = ScanCodeActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(app.current) as CodeScanner
        scanner.decodeCallback.onDecoded(result)
        assertTrue(app.screen() + " " + app.toast(), app.until(10000) { app.screen().contains("Máy tính xách tay") && app.screen().contains("MT-001") })
    }

    /** The drawer's asset inventory: its button, pressed before any code is scanned, submits nothing and the scanner stays open. */
    @Test
    fun inventoryButtonBeforeAScan() {
        openScanner(R.string.asset_inventory)
        app.press("button")
        app.idle(500)
        assertTrue(app.screen(), app.current is ScanCodeActivity && !app.current.isFinishing)
    }

    @Test
    fun placeDeletedWithAQuickDoubleTapIsDeletedOnce() {
        app.signedIn("cuong.le", "Matkhau@3")
        openProposal()
        val page = page(ProposalContentFragment::class.java)
        val search = app.view("edtSearchDiaDiem", page) as CustomSearchDiaDiem
        for (place in listOf("Hải Phòng", "Đà Nẵng")) {
            search.getEdtMulti().setText(place)
            app.view("img_done", search)!!.performClick()
        }
        val places = app.laidOut(app.view("rcvDiaDiemCongTac", page) as RecyclerView)
        // the newest place, on top, deleted with a second tap before the list has moved
        val delete = app.view("imvDeleteDiaDiem", places.getChildAt(0))!!
        delete.performClick()
        delete.performClick()
        app.idle()
        assertEquals(listOf("Hải Phòng"), (places.adapter as DiaDiemAdapter).getListData())
    }

    /** On a device set to Vietnamese, an amount typed a digit at a time is grouped with dots as it grows. */
    @Test
    @Config(qualifiers = "vi-rVN")
    fun amountTypedOnAVietnameseDeviceIsGroupedAsItGrows() {
        app.signedIn("cuong.le", "Matkhau@3")
        openProposal()
        writeContent("Tạm ứng công tác phí")
        val money = (app.view("edt_money", page(ProposalAdvanceFragment::class.java)) as CustomEditTextMaterial).editText
        "2000000".forEach { money.append(it.toString()) }
        assertEquals("2.000.000", money.text.toString())
    }

    /** The chosen people's chips: a person found again by a second search and picked again is listed once. */
    @Test
    fun personPickedAgainFromASecondSearchIsListedOnce() {
        fun found() = ContactModel().apply { id = "2"; fullName = "Trần Thị Bình"; email = "binh.tran@example.com" }
        val chosen = SelectedExecutorUserAdapter()
        chosen.addExecutor(found())
        chosen.addExecutor(found())
        assertEquals(1, chosen.getExecutorList().size)
    }

    /**
     * A photo handed back under the camera's request code goes to the bill whose camera button was
     * pressed. Nothing in the app asks for the camera alone yet (the button opens the picker, which
     * has its own camera), so the result is handed to the bill tab directly.
     */
    @Test
    fun cameraPhotoIsAttachedToItsBill() {
        openPayment()
        shadowOf(app.current.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bills = app.view("rcv_bill") as RecyclerView
        app.view("imvCamera", bills.getChildAt(0))!!.performClick()
        app.idle()
        val photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        app.fragment(BillFragment::class.java)!!
            .onActivityResult(RequestCode.REQ_TAKE_PHOTO_BY_CAMERA, Activity.RESULT_OK, Intent().putExtra("data", photo))
        app.idle()
        val pictures = app.view("rcvHinhAnhHoaDon", app.laidOut(bills).getChildAt(0)) as RecyclerView
        assertEquals(1, pictures.adapter!!.itemCount)
    }

    /** The device's contacts: a number kept under no name, and one under a name that ends in a space. */
    class ContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) {
                    addRow(arrayOf("0912345678", "0912345678", 1, "a", 1, null))
                    addRow(arrayOf("0987654321", "0987654321", 2, "b", 1, "Bình "))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The assign screen's person picker lists the device's contacts that its search finds, with
     * their initials, also one with no name or a name that ends in a space. No screen holds the
     * picker yet, so it is made here on the assign screen and its contact lookup run as its search
     * runs it.
     */
    @Test
    fun deviceContactsWithNoNameOrATrailingSpaceAreListed() {
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        app.open(Intent(app.signedIn("cuong.le", "Matkhau@3"), AssignGroupActivity::class.java))
        check(app.until { app.fragment(GroupTaskFragment::class.java)?.view != null }) { app.screen() }
        val picker = CustomChoosePersonProcess(app.current, Robolectric.buildAttributeSet().build()).apply { updateUI() }
        val found = picker.GetContactNTH().executeOnExecutor(Executor { it.run() }).get()
        assertEquals(listOf("" to "0912345678", "B" to "0987654321"), found.map { it.avatarName to it.mobile })
    }

    /** A trip that asked no advance has no advance to settle: its payment row keeps the advance field shut. */
    @Test
    fun tripWithNoAdvanceKeepsThePaymentsAdvanceShut() {
        openPayment()
        app.press("switch_phat_sinh_hoa_don") // no bill: its switch is turned on and off again
        app.press("switch_phat_sinh_hoa_don")
        app.press("tab_two")
        val pay = app.view("rcvPay") as RecyclerView
        check(app.until { app.laidOut(pay).childCount == 1 }) { app.screen() }
        val advance = app.view("edtSoTienTamUng", pay.getChildAt(0)) as CustomEditTextMoneyMaterial
        assertTrue(app.screen(), !advance.editText.isEnabled)
    }

    @Test
    fun approverFoundWithASpaceEndingTheirNameGetsInitials() {
        openPayment()
        app.press("tab_three")
        check(app.until { app.fragment(BenefitFragment::class.java)?.view != null }) { app.screen() }
        // the approvers' people search's answer, as the tab's search hands it over
        val found = ContactModel().apply { id = "1"; fullName = "Nguyễn Văn An " }
        app.fragment(BenefitFragment::class.java)!!.getContactListSuccess(listOf(found))
        app.idle()
        assertEquals("NA", found.avatarName)
    }
}
