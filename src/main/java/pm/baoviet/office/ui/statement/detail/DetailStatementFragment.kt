/*
 * Shows one statement document as a PDF in a WebView and wires the host activity's toolbar to the
 * approval and opinion dialogs for it. updateUI reads the arguments, or with none a push intent,
 * sets the toolbar for whichever activity hosts the fragment, and asks DetailStatementViewModel
 * for the document. The view model answers through the DetailStatementNavigator callbacks.
 * getDetailReportDocsSuccess builds download and viewer URLs, loads the viewer and enables the
 * download button. When a page finishes, the client from configWebView picks a dialog or button
 * from the role flags set in updateUI, so configWebView must run before any load.
 */
package pm.baoviet.office.ui.statement.detail

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import com.event.EventNextFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentDetailStatementBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.report.report.CanBoChoYKienDialog
import pm.baoviet.office.ui.report.report.ReportHistoryApproveDialog
import pm.baoviet.office.ui.statement.StatementActivity
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class DetailStatementFragment : BaseFragment<FragmentDetailStatementBinding, DetailStatementViewModel>(),
    DetailStatementNavigator, OnSetUpToolBar {

    companion object {
        val logger = Logger.getLogger(DetailStatementFragment::class.java)
        /**
         * Argument key whose Boolean lands in isXemTTLienQuan; the same literal is read in
         * updateUI, so a sender must use exactly this text.
         */
        const val XEM_TT_LIEN_QUAN = "XEM_TT_LIEN_QUAN"
    }
    private val detailStatementViewModel by viewModel<DetailStatementViewModel>()
    val TAG = "DetailStatement"
    /**
     * Parcelled statement from the CONTENT_KEY argument; read by the toolbar setup, the dialogs
     * and the page-finished logic, so it must be set before any of them run.
     */
    var content: Content? = null
    /**
     * Nullable, so every check compares with true; it is forced to false on the push path.
     */
    var isShowDialogApprove: Boolean? = false
    /**
     * Stays null unless TYPE_SCREEN_DIALOG_APPROVE is present and non-empty. While null,
     * setUpToolBar hides the subtitle button, and the page-finished logic does nothing.
     */
    var typeScreen: String? = null
    /**
     * Checked before isShowDialogApprove in onPageFinished, so when both are true only this
     * branch's handling runs.
     */
    var isPheDuyetVaChoYKien = false
    /**
     * setUpToolBar tests this first, then userIsOnlyLanhDao, then relatedTo, so if several are
     * true only the first one found applies.
     */
    var userIsOnlySecretary = false
    var userIsOnlyLanhDao = false
    var relatedTo = false
    /**
     * Google Docs viewer address wrapping urlFilePdfDownload; both are null until
     * getDetailReportDocsSuccess runs.
     */
    var urlFilePdfView: String? = null
    /**
     * Absolute file address; the permission callback throws NullPointerException if it is still
     * null, which cannot happen because the download button is only wired after it is set.
     */
    var urlFilePdfDownload: String? = null
    var isXemTTLienQuan = false// là xem thông tin chi tiết liên quan
    var titleXemPDF: String? = null
    /**
     * Besides the toolbar title, it also hides the download button in initFabButtonDownload and
     * setUpToolBarTitleWithText.
     */
    var isXemPDF = false //check hiện titile toolbar
    /**
     * lateinit: assigned in configWebView and later called by the client installed in
     * getDetailReportDocsSuccess, so configWebView has to run first or that call throws.
     */
    private lateinit var baseWebViewClient: WebViewClient
    override fun getBindingVariable() = 101

    override fun getLayoutId() = R.layout.fragment_detail_statement

    override fun getViewModel(): DetailStatementViewModel = detailStatementViewModel

    /**
     * Order matters: setNavigator and configWebView come first, so view-model callbacks have a
     * target and baseWebViewClient exists before any page can load.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        detailStatementViewModel.setNavigator(this)
        configWebView()

        // Null when the fragment has no activity, which the later == true check treats like false.
        val openByNotity = activity?.intent?.getBooleanExtra("OPEN_BY_NOTITY", false)
        arguments?.let {
            // CONTENT_KEY is required whenever arguments exist: a missing value throws here
            // instead of leaving content null.
            this.content = it.getParcelable("CONTENT_KEY") ?: throw NullPointerException()
            isShowDialogApprove = it.getBoolean("IS_SHOW_POPUP_APPROVE")
            isXemTTLienQuan = it.getBoolean(XEM_TT_LIEN_QUAN)

            titleXemPDF= it.getString("TYPE_ON_CLICK_XEM_PDF")
            // The key holds an escaped character and must match the sender's key character for
            // character, or getBoolean returns its default false.
            isXemPDF = it.getBoolean("TYPE_ON_CLICK_XEM_PDF_D\u01a0WN")
            setUpToolBar()
            it.getString("TYPE_SCREEN_DIALOG_APPROVE")?.let { typeScreen ->
                if (typeScreen.isNotEmpty()) {
                    this.typeScreen = it.getString("TYPE_SCREEN_DIALOG_APPROVE")
                    userIsOnlySecretary = it.getBoolean("PUT_USER_IS_ONLY_THU_KY")
                    userIsOnlyLanhDao = it.getBoolean("PUT_USER_IS_ONLY_LANH_DAO")
                    relatedTo = it.getBoolean("PUT_USER_CAN_BO_Y_KIEN") // la can bo y kien
                    isPheDuyetVaChoYKien = it.getBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO")// la vừa chỉ đạo vừa duyệt
                    setUpToolBar()
                }
            }
            //ẩn button chỉ đạo nếu trạng thái k hợp lệ ...

            content?.run {
                val stateContent  = status // trạng thái văn bản
                val idCurrent  = id // id văn bản gốc , văn bản hiện tại
                val idParent  = parentId // id văn bản liên quan
                val typeContent  = type // loại văn bản
                val userCheckLead  = checkLeaderNoApprove // nếu true phải chỉ đạo còn nếu null k cần chỉ đạo
                val userCheckThuKy  = checkSecretaryNoApprove // nếu true cần phê duyệt cho cán bộ nếu null k cần phê duyệt
                val userCheckRelateTo = checkRelateTo

                // nếu có true thì show button ko thì ẩn button trên thanh toolbar
                /*chỉ đạo */
                if(userCheckLead != null && userCheckThuKy != null){
                    // Example: lead false and secretary true shows the button, while both false
                    // hides it.
                    val isHavePermissionDirective = (userCheckLead == true || userCheckThuKy == true) // show quyền duyệt

                    showButtonRightToolbar(isHavePermissionDirective)
                }

                // set title va show button chi dao
                setUpToolBarTitleWithText(proposalNumber.toString())
                // neu trinh co y kien bat buoc
                binding!!.btnChoYKien.setOnClickListener {
                    content?.let {
                        showDialogCanBoYKien(it, "DIALOG_CAN_BO_Y_KIEN")
                    }
                }
                // send id to request get detail
                typeContent?.let {ofType ->
                    when{
                        stateContent ==13 -> { // trang thai trinh ky
                            if(!isXemTTLienQuan){
                                detailStatementViewModel.getDetailReportDocsStatus13(idCurrent,ofType.type)
                            }else{ // id van ban lien quan
                                idParent?.let {id_parent ->
                                    detailStatementViewModel.getDetailReportDocsStatus13(id_parent,ofType.type) }
                            }
                        }
                        else -> {
                            if(!isXemTTLienQuan){
                                detailStatementViewModel.getDetailReportDocsStatusOther13(idCurrent,ofType.type)
                            }else{
                                when(ofType){
                                    StatementType.DE_XUAT_THANH_TOAN -> {
                                        idParent?.let {id_parent ->
                                            detailStatementViewModel.getDetailReportDocsStatus13(id_parent,ofType.type) }
                                    }
                                    else -> { // id van ban lien quan
                                        idParent?.let {id_parent ->
                                            detailStatementViewModel.getDetailReportDocsStatusOther13(id_parent,ofType.type) }
                                    }
                                }
                            }
                        }
                    }
                } ?: kotlin.run {
                    toast("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
                }
            } ?: kotlin.run {
                toast("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
            }

        } ?: run {
            if (openByNotity == true) {//mở thông báo push sẽ vào đây
                activity?.intent?.let {
                    val idByPush = it.getStringExtra("ID_TO_TRINH")
                    // The push path has no arguments, so the flags are reset, and the fixed type
                    // code 4 is sent with the id from the intent.
                    isShowDialogApprove = false
                    isXemTTLienQuan = false
                    detailStatementViewModel.getDetailReportDocsStatus13(idByPush,4)
                }
            }
        }
    }

    /**
     * Adds the subtitle action only when approval or lead rights are true and
     * checkSecretaryNoApprove is exactly false. A null secretary flag leaves the toolbar
     * unchanged. A click bundles the content with APPROVAL=true, clears the subtitle text, and
     * posts an EventNextFragment for ApprovalOpinionFragment.
     */
    private fun setupToolbarMenu(commonToolBar: CommonToolbar) {
        if (content?.checkCanApprove == true || content?.checkLeaderNoApprove == true) {
            if (content?.checkSecretaryNoApprove == false) {
                commonToolBar.apply {
                    setVisibilitySubTitleRight(View.VISIBLE)
                    setSubTitleRightText("Ch\u1ec9 \u0111\u1ea1o")
                    tvSubTitleRight.text = "Ch\u1ec9 \u0111\u1ea1o"

                    setOnClickSubTitleRight {
                        val bundle = Bundle()
                        bundle.putParcelable("CONTENT_KEY", content)
                        bundle.putBoolean("APPROVAL", true)
                        setSubTitleRightText("")
                        postNormal(
                            EventNextFragment(
                                ApprovalOpinionFragment::class.java,
                                bundle,
                                true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The parameter is not read. Once the button is shown, a click leads to the permission check
     * and then to the download of urlFilePdfDownload.
     */
    private fun initFabButtonDownload(urlFilePdfView: String) {
        if(isXemPDF) {
            binding!!.rfabDownload.hide()
        }else{
            binding!!. rfabDownload.show()
            binding!!.rfabDownload.setOnClickListener {
                checkPermissionReadWriteFileToDownload()
            }
        }
    }

    /**
     * Asks for both storage permissions together, and downloads only if every one is granted. A
     * partial grant or a Dexter error shows a toast, and a null report does nothing.
     */
    private fun checkPermissionReadWriteFileToDownload() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            detailStatementViewModel.downloadFileWithUrl(urlFilePdfDownload ?: throw NullPointerException())
                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system dialog without showing the user any reason
                    // first.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(e: DexterError?) {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }).check()
    }

    override fun getDetailReportDocsSuccess(urlSuffixes: String?) {

        // Plain concatenation, so a null suffix becomes the text "null" at the end of the address.
        urlFilePdfDownload = "https://portal.example" + urlSuffixes
        logger.debug("urlFilePdfDownload : $urlFilePdfDownload")
        // The file is shown through the Google Docs viewer page, with the download address as its
        // url parameter, rather than being rendered locally.
        urlFilePdfView =
            "https://docs.google.com/gview?embedded=true&url=" + urlFilePdfDownload
        logger.debug("urlFilePdfView : $urlFilePdfView")
        binding!!.pdfView.loadUrl(urlFilePdfView)
        // The loading dialog stays up until a finished page has a non-zero content height, or
        // until an error is reported.
        showDialog()
        binding!!.pdfView.apply {
            // This client replaces the one installed by configWebView and passes each rendered page
            // on to it, so the approval dialogs and comment button logic in that client's
            // onPageFinished still run.
            webViewClient = object : WebViewClient() {
              override   fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    view?.let {
                        // an empty page means the viewer has not rendered yet, so reload it
                        if(it.contentHeight==0){
                            binding!!.pdfView.loadUrl(urlFilePdfView)
                        }else{
                            hideDialog()
                            baseWebViewClient.onPageFinished(it, url ?: "")
                        }
                    }
                }
            }
        }

        // Related-document views get no download button.
        if(!isXemTTLienQuan) {
            // The elvis cannot fire, because urlFilePdfView was assigned a few lines above.
            initFabButtonDownload(urlFilePdfView ?: throw NullPointerException())
        }

    }

    override fun onDownloadSuccess() {
        val message = getString(R.string.msg_tai_to_trinh_thanh_cong)
        toast(message)
    }

    /**
     * A null or empty message falls back to the fixed error text, so a toast is always shown.
     */
    override fun onError(msg: String?) {
        if (msg.isNullOrEmpty()) {
            toast("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
        } else {
            toast(msg)
        }
    }

    /**
     * Maps a label string to a dialog. The first and third labels open ReportHistoryApproveDialog
     * in DIALOG_THONG_QUA and DIALOG_PHE_DUYET mode, and the second opens CanBoChoYKienDialog.
     * Matching is exact, including the second label's leading space. Any other text, or a null
     * content, does nothing.
     */
    fun save(typeScreen: String) {
        when (typeScreen) {
            "\u00dd ki\u1ebfn" -> {
                content?.let { data ->
                    showDialogApproveReportHistory(data, "DIALOG_THONG_QUA")

                }
            }

            " C\u00e1n b\u1ed9 \u00fd ki\u1ebfn" -> {
                content?.let { data ->
                    showDialogCanBoYKien(data, "DIALOG_CAN_BO_Y_KIEN")
                }
            }

            "Ch\u1ec9 \u0111\u1ea1o" -> {//goi dialog chi dao
                content?.let { data ->
                    showDialogApproveReportHistory(data, "DIALOG_PHE_DUYET")
                }
            }
        }
    }

    /**
     * After the last approval the dialog leaves this screen and asks the list to reload; after an
     * earlier one it asks whether to send the statement on to higher levels.
     */
    private fun showDialogApproveReportHistory(content: Content, typeScreen: String) {
        // setData runs before show so the dialog has its content when its view is created; the
        // listener is attached after show.
        val dialog = ReportHistoryApproveDialog()
        dialog.setData(content, typeScreen)
        dialog.show(childFragmentManager, "")
        dialog.setListener(DetailStatementFragmentShowDialogApproveReportHistoryClosure(this))

    }

    /**
     * Only dismissal is handled: it leaves the screen through onBack, while onShowPopupTrinhTiep
     * is left empty.
     */
    private fun showDialogCanBoYKien(content: Content, typeScreen: String) {
        val dialog = CanBoChoYKienDialog()
        dialog.setData(content, typeScreen)
        dialog.show(childFragmentManager, "")
        dialog.setListener(object : CanBoChoYKienDialog.OnListener {
            override fun onShowPopupTrinhTiep(content: Content) {

            }

            override fun onDismiss() {
                onBack()
            }
        })
    }

    /**
     * Both branches post EventReloadTab and go back; only the order differs, with the reload
     * posted first when the host is CreateStatementActivity.
     */
    fun onBack() {
        if (activity is CreateStatementActivity) {
            postNormal(EventReloadTab())
            activity?.onBackPressed()
        } else {
            activity?.onBackPressed()
            postNormal(EventReloadTab())
        }
    }

    // setup layout goi ve khi activity parent tao fragment detail
    override fun setUpToolBar( isOpenTab: Boolean) {
        // Each host has its own branch, and any other activity, including StatementActivity, gets
        // no toolbar change here. The role flags pick the subtitle label and its click handler
        // only when typeScreen is set; otherwise the subtitle is hidden.
        when (activity) {
            is MainActivity -> { // opent detail fragemnt from home
                val toolbar = (activity as MainActivity).findViewById<CommonToolbar>(R.id.toolbar)
                typeScreen?.let { typeOfScreen ->
                    when {
                        // Under MainActivity the secretary and relatedTo cases set the text and
                        // the handler but hide the subtitle, so only setupToolbarMenu can make it
                        // visible again.
                        userIsOnlySecretary -> {
                            toolbar.tvSubTitleRight.hide()
                            toolbar.apply {
                                setSubTitleRightText((activity as MainActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda1(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        userIsOnlyLanhDao -> {
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as MainActivity).getString(R.string.chi_dao))

                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda2(this, activity!!, this@DetailStatementFragment))
                            }

                        }

                        relatedTo -> {//van can bo y kien
                            toolbar.tvSubTitleRight.hide()
                            toolbar.apply {
                                setSubTitleRightText((activity as MainActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda3(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        else -> {
                            toolbar.tvSubTitleRight.hide()
                        }
                    }
                } ?: run {
                    toolbar.tvSubTitleRight.hide()
                }
                // Runs after the role branch, so for qualifying content it can show the subtitle
                // and replace its text and click handler.
                setupToolbarMenu(toolbar)
            }

            is CreateStatementActivity -> {//opent detail create statement
                // Unlike MainActivity, every role case here shows the subtitle; setupToolbarMenu
                // then runs as well.
                val toolbar =
                    (activity as CreateStatementActivity).findViewById<CommonToolbar>(R.id.toolbar)
                typeScreen?.let {
                    when {
                        userIsOnlySecretary -> {
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as CreateStatementActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda4(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        userIsOnlyLanhDao -> {
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as CreateStatementActivity).getString(R.string.chi_dao))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda5(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        relatedTo -> {//van can bo y kien
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as CreateStatementActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda6(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        else -> {
                            toolbar.tvSubTitleRight.hide()
                        }
                    }
                } ?: run {
                    toolbar.tvSubTitleRight.hide()
                }
                setupToolbarMenu(toolbar)

            }

            is PaymentActivity -> {//opent detail in payment
                val toolbar =
                    (activity as PaymentActivity).findViewById<CommonToolbar>(R.id.toolbar)
                // This approval button is set before the role branch, so a non-null typeScreen's
                // case replaces its label and handler, and the else branch or a null typeScreen
                // hides it again.
                if (content?.checkCanApprove == true) {
                    toolbar.tvSubTitleRight.show()
                    toolbar.apply {
                        setSubTitleRightText((activity as PaymentActivity).getString(R.string.chi_dao))
                        setOnClickSubTitleRight {
                            val bundle = Bundle()
                            bundle.putParcelable("CONTENT_KEY", content)
                            bundle.putBoolean("APPROVAL", true)
                            postNormal(
                                EventNextFragment(
                                    ApprovalOpinionFragment::class.java,
                                    bundle,
                                    true
                                )
                            )
                        }
                    }
                }
                // PaymentActivity does not call setupToolbarMenu, so after this block nothing else
                // changes the subtitle.
                typeScreen?.let { typeOfScreen ->
                    when {
                        userIsOnlySecretary -> {
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as PaymentActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda8(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        userIsOnlyLanhDao -> {
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as PaymentActivity).getString(R.string.chi_dao))

                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda9(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        relatedTo -> {//van can bo y kien
                            toolbar.tvSubTitleRight.show()
                            toolbar.apply {
                                setSubTitleRightText((activity as PaymentActivity).getString(R.string.y_kien))
                                setOnClickSubTitleRight(DetailStatementFragmentSetUpToolBarInlinedWithLambda10(this, activity!!, this@DetailStatementFragment))
                            }
                        }

                        else -> {
                            toolbar.tvSubTitleRight.hide()
                        }
                    }
                } ?: run {
                    toolbar.tvSubTitleRight.hide()
                }
            }
        }

    }

    /**
     * Only these four hosts get a title, and StatementActivity uses its own TextView instead of a
     * CommonToolbar.
     */
    private fun setUpToolBarTitleWithText(text: String) {
        when (activity) {
            is MainActivity -> {
                val toolbar =
                    (activity as MainActivity).findViewById<CommonToolbar>(R.id.toolbar)
                toolbar.setTitleText(text)
            }
            is StatementActivity -> {
                val tvTitle = (activity as StatementActivity).findViewById<TextView>(R.id.tv_title_to_trinh)
                tvTitle.text = text
            }
            is PaymentActivity -> {
                val toolbar =
                    (activity as PaymentActivity).findViewById<CommonToolbar>(R.id.toolbar)
                toolbar.setTitleText(text)
            }
            is CreateStatementActivity -> {
                // In PDF-view mode the passed text is ignored: the title comes from titleXemPDF,
                // and the download button is hidden.
                if(isXemPDF) {
                    val toolbar =
                        (activity as CreateStatementActivity).findViewById<CommonToolbar>(R.id.toolbar)
                    toolbar.setTitleText(titleXemPDF)

                    binding?.rfabDownload?.apply {
                        visibility = View.GONE
                    }
                }
                else {
                    val toolbar =
                        (activity as CreateStatementActivity).findViewById<CommonToolbar>(R.id.toolbar)
                    toolbar.setTitleText(text)
                }
            }
        }
    }

    /**
     * The three CommonToolbar hosts share setupRightButton. The cast throws if the host has no
     * view with that id, since findViewById then yields null.
     */
    private fun showButtonRightToolbar(isShow: Boolean) {

    when (activity) {
        is MainActivity -> {
            val toolbar =  activity?.findViewById<CommonToolbar>(R.id.toolbar)
            setupRightButton(toolbar as CommonToolbar, isShow)
        }

        is PaymentActivity -> {
            val toolbar =  activity?.findViewById<CommonToolbar>(R.id.toolbar)
            setupRightButton(toolbar as CommonToolbar, isShow)
        }

        is CreateStatementActivity -> {
            val toolbar =  activity?.findViewById<CommonToolbar>(R.id.toolbar)
            setupRightButton(toolbar as CommonToolbar, isShow)
        }

        is StatementActivity -> {

            // StatementActivity has no CommonToolbar, so its done TextView is toggled instead.
            val btnRight =  (activity as StatementActivity).findViewById<TextView>(pm.baoviet.office.uat.R.id.tv_done)
            if(isShow){
                btnRight.visibility = View.VISIBLE
            }else{
                btnRight.visibility = View.GONE
            }

        }
    }
}

    private fun setupRightButton(
        toolbar: CommonToolbar,
        isShow: Boolean
    ) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
        if (isShow) {
            toolbar.setVisibilitySubTitleRight(View.VISIBLE)
        } else {
            toolbar.setVisibilitySubTitleRight(View.GONE)
        }
    }

    /**
     * Must run before the first load, because it installs baseWebViewClient, which the later
     * client hands finished pages to.
     */
    @SuppressLint("SetJavaScriptEnabled")
   fun configWebView() {
       // The view model's dialog is hidden by this client's finish and error callbacks.
       detailStatementViewModel.showDialog()
        binding!!.pdfView.apply {
            // Initial scale 1 with overview mode and wide viewport makes the page open fitted to
            // the screen width.
            setInitialScale(1)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // JavaScript is enabled so the embedded viewer page's scripts can run.
            settings.javaScriptEnabled = true
            this.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            // Built-in zoom stays on while its on-screen buttons are hidden, leaving pinch zoom.
            settings.displayZoomControls=false
            settings.builtInZoomControls=true
            baseWebViewClient = object : WebViewClient(){
                override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                    super.onPageStarted(view, url, bitmap)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    detailStatementViewModel.hideDialog()
                    // Status values for which the opinion button and CanBoChoYKienDialog are never
                    // offered.
                    val listState = arrayListOf(11, 13, 14, 15)
                    // Nothing happens unless both typeScreen and content are set, so the push path
                    // with no arguments shows no dialog.
                    typeScreen?.run {
                        content?.apply {
                            // Each page this client finishes opens a dialog again. Example:
                            // isPheDuyetVaChoYKien false, isShowDialogApprove false, relatedTo
                            // true and status 12 shows the right toolbar button and
                            // CanBoChoYKienDialog. With status 13 nothing is shown.
                            if (isPheDuyetVaChoYKien) {
                                showDialogApproveReportHistory(this, typeScreen as String)
                                if (!listState.contains(status) && relatedTo) {
                                    binding!!.btnChoYKien.apply {
                                        visibility = View.VISIBLE
                                    }
                                } else {
                                    binding!!.btnChoYKien.apply {
                                        visibility = View.GONE
                                    }
                                }

                            } else if (isShowDialogApprove == true) {
                                showDialogApproveReportHistory(this, typeScreen as String)
                            } else {
                                if (!listState.contains(status) && relatedTo) {
                                    showButtonRightToolbar(true)
                                    showDialogCanBoYKien(this, "DIALOG_CAN_BO_Y_KIEN")
                                }
                            }
                        }
                    }

                }
                // Both onReceivedError overloads are overridden: Android calls the request-based
                // one on newer versions and the errorCode one on older versions, so the dialog is
                // hidden either way.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    e: WebResourceError?
                ) {
                    super.onReceivedError(view, request, e)
                    detailStatementViewModel.hideDialog()

                }
                // HTTP error responses also hide the dialog, even though the page may still finish
                // loading afterwards.
                override fun onReceivedHttpError(view: WebView?,request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                   detailStatementViewModel.hideDialog()

               }
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    detailStatementViewModel.hideDialog()

                }
            }
            // Stays installed only until getDetailReportDocsSuccess replaces it; after that it is
            // reached only through the replacing client's onPageFinished.
            webViewClient = baseWebViewClient
        }

   }
}
