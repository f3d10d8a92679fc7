/*
 * Binds the create-statement form layout to one CreateStatementFagViewModel and keeps nine
 * included multiselect_executor_window bindings in step with it. The constructor reads every view
 * once by index from the array that mapBindings fills from the root. Two buttons send clicks
 * through OnClickWithDebounce callbacks back into this class, which calls luuTam or taoMoi on the
 * model. Setting the model, a change inside an include, or invalidateAll sets bits in one
 * dirty-flag word under a lock and asks for a rebind. executeBindings later takes and clears that
 * word, runs a one-time setup when bit 0x400 is set, and then runs all nine includes.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Implements the OnClickWithDebounce listener so that both click callbacks made in the
 * constructor, with source ids 1 and 2, arrive at _internalCallbackOnClickWithDebounce on this
 * same instance.
 */
public class FragmentCreateStatementBindingImpl extends FragmentCreateStatementBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * Keys each group of layout includes by the binding index of the parent view that holds them.
     * mapBindings uses it to inflate each included window and put its binding at the listed index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding indices 22 to 138. mapBindings uses it to place views that
     * have an id but no binding expression in the bindings array, so the constructor can hand them
     * to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 139 must equal the count passed to mapBindings and cover every index used
        // below, 0 through 138.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(139);
        // The LinearLayout at index 3 holds four multiselect_executor_window includes, stored at
        // indices 18 to 21. The three arrays must stay the same length and in the same order,
        // because entry i of each describes include i.
        sIncludes.setIncludes(3, 
            new String[] {"multiselect_executor_window", "multiselect_executor_window", "multiselect_executor_window", "multiselect_executor_window"},
            new int[] {18, 19, 20, 21},
            new int[] {R.layout.multiselect_executor_window,
                R.layout.multiselect_executor_window,
                R.layout.multiselect_executor_window,
                R.layout.multiselect_executor_window});
        // Each parent at 4, 5, 6, 8 and 10 holds one include, at 13, 14, 15, 16 and 17 in that
        // order. Together with 18 to 21 these are the nine MultiselectExecutorWindowBinding
        // objects passed to the base constructor.
        sIncludes.setIncludes(4, 
            new String[] {"multiselect_executor_window"},
            new int[] {13},
            new int[] {R.layout.multiselect_executor_window});
        sIncludes.setIncludes(5, 
            new String[] {"multiselect_executor_window"},
            new int[] {14},
            new int[] {R.layout.multiselect_executor_window});
        sIncludes.setIncludes(6, 
            new String[] {"multiselect_executor_window"},
            new int[] {15},
            new int[] {R.layout.multiselect_executor_window});
        sIncludes.setIncludes(8, 
            new String[] {"multiselect_executor_window"},
            new int[] {16},
            new int[] {R.layout.multiselect_executor_window});
        sIncludes.setIncludes(10, 
            new String[] {"multiselect_executor_window"},
            new int[] {17},
            new int[] {R.layout.multiselect_executor_window});
        // Indices here start at 22, after the 0 to 21 range used by the root, the tagged views and
        // the includes. Two views mapped to one index would overwrite each other in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerTopController, 22);
        sViewsWithIds.put(R.id.nsv_create_group_task, 23);
        sViewsWithIds.put(R.id.rl_contain, 24);
        // This entry and a few below read the id from the uat R class rather than the imported R.
        // The key is the int value, and it has to equal the id on the inflated view for
        // mapBindings to find that view.
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.ll_contain, 25);
        sViewsWithIds.put(R.id.rgr, 26);
        sViewsWithIds.put(R.id.rad_trinh_online, 27);
        sViewsWithIds.put(R.id.rad_bang_ban_cung, 28);
        sViewsWithIds.put(R.id.edtContainerTitle, 29);
        sViewsWithIds.put(R.id.edtTitle, 30);
        sViewsWithIds.put(R.id.edtContainerTypeApplication, 31);
        sViewsWithIds.put(R.id.edtTypeApplication, 32);
        sViewsWithIds.put(R.id.llAttachStatementFile, 33);
        sViewsWithIds.put(R.id.edtDocumentStatementAttach, 34);
        sViewsWithIds.put(R.id.imgAddAttackStatementFile, 35);
        sViewsWithIds.put(R.id.rcvFileStatement, 36);
        sViewsWithIds.put(R.id.edtContainerContentSummary, 37);
        sViewsWithIds.put(R.id.edtContentSummary, 38);
        sViewsWithIds.put(R.id.edtDetailContent, 39);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.img_start, 40);
        sViewsWithIds.put(R.id.flContentDetail, 41);
        sViewsWithIds.put(R.id.edtContentDetail, 42);
        sViewsWithIds.put(R.id.spn_lever_khan_cap, 43);
        sViewsWithIds.put(R.id.spn_lever_bao_mat, 44);
        sViewsWithIds.put(R.id.edtContainerThamChieu, 45);
        sViewsWithIds.put(R.id.edtThamChieu, 46);
        sViewsWithIds.put(R.id.ll_thong_tin_cong_tac, 47);
        sViewsWithIds.put(R.id.tv_thong_tin_cong_tac, 48);
        sViewsWithIds.put(R.id.containerSearchLocationCollaborate, 49);
        sViewsWithIds.put(R.id.edtSearchCollaborate, 50);
        sViewsWithIds.put(R.id.imgAddCollaborate, 51);
        sViewsWithIds.put(R.id.rcvLocationCollaborate, 52);
        sViewsWithIds.put(R.id.layoutContainerBusinessDate, 53);
        sViewsWithIds.put(R.id.edtContainerBusinessStartDate, 54);
        sViewsWithIds.put(R.id.edtBusinessStartDate, 55);
        sViewsWithIds.put(R.id.edtContainerBusinessEndDate, 56);
        sViewsWithIds.put(R.id.edtBusinessEndDate, 57);
        sViewsWithIds.put(R.id.spnChieuDi, 58);
        sViewsWithIds.put(R.id.spnChieuDiList, 59);
        sViewsWithIds.put(R.id.spnChieuVe, 60);
        sViewsWithIds.put(R.id.spnChieuVeList, 61);
        sViewsWithIds.put(R.id.cbGroupBusiness, 62);
        sViewsWithIds.put(R.id.edtContainerListGroupBusiness, 63);
        sViewsWithIds.put(R.id.edtListGroupBusiness, 64);
        sViewsWithIds.put(R.id.multiDanhSachDoan, 65);
        sViewsWithIds.put(R.id.rcvListGroupBusiness, 66);
        sViewsWithIds.put(R.id.cbTamUngChiPhiCongTac, 67);
        sViewsWithIds.put(R.id.llTamUngChiPhiCongTac, 68);
        sViewsWithIds.put(R.id.edtMoney, 69);
        sViewsWithIds.put(R.id.editContainerMoney, 70);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.editMoney, 71);
        sViewsWithIds.put(R.id.editContainerMethod, 72);
        sViewsWithIds.put(R.id.editMethod, 73);
        sViewsWithIds.put(R.id.llCanBoDauMoi, 74);
        sViewsWithIds.put(R.id.editContainerReceiver, 75);
        sViewsWithIds.put(R.id.editReceiver, 76);
        sViewsWithIds.put(R.id.editContainerBankNumber, 77);
        sViewsWithIds.put(R.id.editBankNumber, 78);
        sViewsWithIds.put(R.id.edtContainerBankName, 79);
        sViewsWithIds.put(R.id.edtBankName, 80);
        sViewsWithIds.put(R.id.containerVacation, 81);
        sViewsWithIds.put(R.id.tvVacationTime, 82);
        sViewsWithIds.put(R.id.dateDefault, 83);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.dateDefaultEdit, 84);
        sViewsWithIds.put(R.id.dateUsed, 85);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.dateUsedEdit, 86);
        sViewsWithIds.put(R.id.containerAddNewVacationTime, 87);
        sViewsWithIds.put(R.id.edtContainerTypeVacation, 88);
        sViewsWithIds.put(R.id.edtTypeVacation, 89);
        sViewsWithIds.put(R.id.edtContainerVacationStartDate, 90);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edtVacationStartDate, 91);
        sViewsWithIds.put(R.id.edtContainerVacationEndDate, 92);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edtVacationEndDate, 93);
        sViewsWithIds.put(R.id.edtContainerVacationNumber, 94);
        sViewsWithIds.put(R.id.edtVacationNumber, 95);
        sViewsWithIds.put(R.id.addVacation, 96);
        sViewsWithIds.put(R.id.rcvListVacation, 97);
        sViewsWithIds.put(R.id.editContainerUserAcceptVacation, 98);
        sViewsWithIds.put(R.id.editUserAcceptVacation, 99);
        sViewsWithIds.put(R.id.rcvListUserAcceptVacation, 100);
        sViewsWithIds.put(R.id.tv_other_information, 101);
        sViewsWithIds.put(R.id.ln_other, 102);
        sViewsWithIds.put(R.id.llAttachFile, 103);
        sViewsWithIds.put(R.id.edt_document_attach, 104);
        sViewsWithIds.put(R.id.imgAddAttackFile, 105);
        sViewsWithIds.put(R.id.rcv_document, 106);
        sViewsWithIds.put(R.id.ln_phe_duyet, 107);
        sViewsWithIds.put(R.id.btnAddNewApprover, 108);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rgApproveType, 109);
        sViewsWithIds.put(R.id.rbParallel, 110);
        sViewsWithIds.put(R.id.rbSerial, 111);
        sViewsWithIds.put(R.id.toolstipApproval, 112);
        sViewsWithIds.put(R.id.rcvListApprovar, 113);
        sViewsWithIds.put(R.id.editContainerSearchUserApprove, 114);
        sViewsWithIds.put(R.id.editSearchUserApprove, 115);
        sViewsWithIds.put(R.id.btnAddNewFollower, 116);
        sViewsWithIds.put(R.id.rcvUserFollower, 117);
        sViewsWithIds.put(R.id.editContainerSearchUserFollower, 118);
        sViewsWithIds.put(R.id.editSearchUserFollower, 119);
        sViewsWithIds.put(R.id.multi_lanh_dao_phe_duyet, 120);
        sViewsWithIds.put(R.id.multi_ban_phoi_hop_lien_quan, 121);
        sViewsWithIds.put(R.id.spnDanhSachPhongBanLD, 122);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 123);
        sViewsWithIds.put(R.id.tag_thucHien, 124);
        sViewsWithIds.put(R.id.multi_dau_moi_phoi_hop, 125);
        sViewsWithIds.put(R.id.tag_phoiHop, 126);
        sViewsWithIds.put(R.id.multiCanBoDauMoi, 127);
        sViewsWithIds.put(R.id.ll_bottom_button, 128);
        sViewsWithIds.put(R.id.containerControllerForView, 129);
        sViewsWithIds.put(R.id.btnView, 130);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.btnApproval, 131);
        sViewsWithIds.put(R.id.btnNextTab, 132);
        sViewsWithIds.put(R.id.rbParallelDescription, 133);
        sViewsWithIds.put(R.id.rbSerialDescription, 134);
        sViewsWithIds.put(R.id.spinVacationUser, 135);
        sViewsWithIds.put(R.id.tvDateAfterVacation, 136);
        sViewsWithIds.put(R.id.tvDateBeforeVacation, 137);
        sViewsWithIds.put(R.id.tvListSubmitToUser, 138);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Parent of the four includes at 18 to 21. The constructor reads it from index 3 and clears
     * its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Index 7. It gets BindUtils.textBold with true on each pass where bit 0x400 is set, together
     * with btnApprove, btnGeneralInfo and mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Index 9. It gets the same textBold call as mboundView7.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Callback with source id 1, attached to btnLuuTam in executeBindings. A click on that button
     * ends in luuTam on the model.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback159;
    /**
     * Callback with source id 2, attached to btnTaoMoiToTrinh. A click on that button ends in
     * taoMoi on the model.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback160;

    /**
     * mapBindings walks the inflated root once and returns 139 slots, filled through view tags,
     * sIncludes and sViewsWithIds. The private constructor then reads that array by fixed index.
     */
    public FragmentCreateStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 139, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must match the view type found at that index. If the layout and this list
     * disagree, construction fails with ClassCastException before any binding runs.
     */
    private FragmentCreateStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed local fields, matching localFieldId 0 to 8 in onFieldChange
        // and the nine includes. The views that follow must be in the exact parameter order of the
        // base constructor, because it assigns them by position to its public fields.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[96]
            , (com.google.android.material.button.MaterialButton) bindings[108]
            , (com.google.android.material.button.MaterialButton) bindings[116]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[130]
            , (android.widget.CheckBox) bindings[62]
            , (android.widget.CheckBox) bindings[67]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[49]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[83]
            , (com.google.android.material.textfield.TextInputEditText) bindings[84]
            , (com.google.android.material.textfield.TextInputLayout) bindings[85]
            , (com.google.android.material.textfield.TextInputEditText) bindings[86]
            , (com.google.android.material.textfield.TextInputEditText) bindings[78]
            , (com.google.android.material.textfield.TextInputLayout) bindings[77]
            , (com.google.android.material.textfield.TextInputLayout) bindings[72]
            , (com.google.android.material.textfield.TextInputLayout) bindings[70]
            , (com.google.android.material.textfield.TextInputLayout) bindings[75]
            , (com.google.android.material.textfield.TextInputLayout) bindings[114]
            , (com.google.android.material.textfield.TextInputLayout) bindings[118]
            , (com.google.android.material.textfield.TextInputLayout) bindings[98]
            , (android.widget.AutoCompleteTextView) bindings[73]
            , (com.google.android.material.textfield.TextInputEditText) bindings[71]
            , (com.google.android.material.textfield.TextInputEditText) bindings[76]
            , (com.google.android.material.textfield.TextInputEditText) bindings[115]
            , (com.google.android.material.textfield.TextInputEditText) bindings[119]
            , (com.google.android.material.textfield.TextInputEditText) bindings[99]
            , (com.google.android.material.textfield.TextInputEditText) bindings[80]
            , (com.google.android.material.textfield.TextInputEditText) bindings[57]
            , (com.google.android.material.textfield.TextInputEditText) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[79]
            , (com.google.android.material.textfield.TextInputLayout) bindings[56]
            , (com.google.android.material.textfield.TextInputLayout) bindings[54]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[88]
            , (com.google.android.material.textfield.TextInputLayout) bindings[92]
            , (com.google.android.material.textfield.TextInputLayout) bindings[94]
            , (com.google.android.material.textfield.TextInputLayout) bindings[90]
            , (jp.wasabeef.richeditor.RichEditor) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[104]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[64]
            , (pm.baoviet.office.widget.CustomEditTextMoneyMaterial) bindings[69]
            , (android.widget.EditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (android.widget.AutoCompleteTextView) bindings[32]
            , (android.widget.AutoCompleteTextView) bindings[89]
            , (com.google.android.material.textfield.TextInputEditText) bindings[93]
            , (com.google.android.material.textfield.TextInputEditText) bindings[95]
            , (com.google.android.material.textfield.TextInputEditText) bindings[91]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[105]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (android.widget.ImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[128]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[102]
            , (androidx.core.widget.NestedScrollView) bindings[107]
            , (pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect) bindings[121]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelectPeople) bindings[127]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[65]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[125]
            , (pm.baoviet.office.widget.CustomMultilLanhDaoSelect) bindings[120]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[123]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[110]
            , (android.widget.RadioButton) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[106]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[113]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (androidx.recyclerview.widget.RecyclerView) bindings[97]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[117]
            , (android.widget.RadioGroup) bindings[109]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[16]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[19]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[21]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[14]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[17]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[18]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[20]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[58]
            , (android.widget.AutoCompleteTextView) bindings[59]
            , (com.google.android.material.textfield.TextInputLayout) bindings[60]
            , (android.widget.AutoCompleteTextView) bindings[61]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[122]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[44]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[43]
            , (me.gujun.android.taggroup.TagGroup) bindings[126]
            , (me.gujun.android.taggroup.TagGroup) bindings[124]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[138]
            );
        // Clears the tags that mapBindings used to find these bound views, now that each is held
        // in a field.
        this.btnApprove.setTag(null);
        this.btnGeneralInfo.setTag(null);
        this.btnLuuTam.setTag(null);
        this.btnTaoMoiToTrinh.setTag(null);
        this.containerGroupBusiness.setTag(null);
        this.containerVacationInformation.setTag(null);
        this.lnInfoWork.setTag(null);
        // The root and three other bound views have no id of their own, so they are kept only as
        // private fields read from their fixed indices.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchNewUserApproval.setTag(null);
        this.searchNewUserFollower.setTag(null);
        // Links this binding to the root view, so the binding can later be found again from that
        // root.
        setRootTag(root);
        // listeners
        mCallback159 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Both callbacks must exist before invalidateAll runs, because the first executeBindings
        // pass attaches them to the buttons. If they were made after it, that pass could find them
        // null.
        mCallback160 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // Sets bit 0x400 and requests the first binding pass. The buttons have no click callbacks
        // until that pass runs.
        invalidateAll();
    }

    /**
     * Replaces the dirty word with 0x400 instead of adding to it, so any pending include or model
     * bits are dropped. Nothing is lost by this, because executeBindings runs all includes and
     * reads the model at click time. Example: with the word at 0x210, it becomes 0x400 and the
     * next pass runs the setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as the bit updates in the onChange methods and the
                // read-and-clear in executeBindings, so this write cannot interleave with them.
                mDirtyFlags = 0x400L;
        }
        // Each include keeps its own dirty state. Invalidating only this binding would leave the
        // included windows out of date.
        searchLocationVacation.invalidateAll();
        searchDanhSachDoan.invalidateAll();
        searchUserAcceptVacation.invalidateAll();
        searchApprove.invalidateAll();
        searchFollower.invalidateAll();
        searchLanhDaoPheDuyet.invalidateAll();
        searchBanPhoiHopLienQuan.invalidateAll();
        searchUser.invalidateAll();
        searchCanBoDauMoi.invalidateAll();
        // Asks for a pass, which calls executeBindings later.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's dirty word is non-zero or any one of the nine
     * includes reports pending work, checking in the order listed. It returns false only when all
     * ten are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. The include checks below run after it is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLocationVacation.hasPendingBindings()) {
            return true;
        }
        if (searchDanhSachDoan.hasPendingBindings()) {
            return true;
        }
        if (searchUserAcceptVacation.hasPendingBindings()) {
            return true;
        }
        if (searchApprove.hasPendingBindings()) {
            return true;
        }
        if (searchFollower.hasPendingBindings()) {
            return true;
        }
        if (searchLanhDaoPheDuyet.hasPendingBindings()) {
            return true;
        }
        if (searchBanPhoiHopLienQuan.hasPendingBindings()) {
            return true;
        }
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        if (searchCanBoDauMoi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called with a variable id from the layout. 68 is the id of this layout's only variable, the
     * model. For any other id it returns false, which tells the caller the variable does not
     * belong here, and the object passed in is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            // A value of any other type fails this cast with ClassCastException. null passes and
            // clears the model.
            setCreateStatementFagModel((pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x200, reports property 68 and requests a rebind. Example: with
     * the word at 0, it becomes 0x200. executeBindings takes 0x200, which does not contain 0x400,
     * so it skips the setup block and only runs the includes. The click callbacks read the field
     * when clicked, so they use the new model without any view update.
     */
    @Override
    public void setCreateStatementFagModel(@Nullable pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel CreateStatementFagModel) {
        this.mCreateStatementFagModel = CreateStatementFagModel;
        synchronized(this) {
            // Done under the lock so the bit is not lost against the read-and-clear in
            // executeBindings on another thread.
            mDirtyFlags |= 0x200L;
        }
        // 68 is the same id setVariable accepts, so anything listening on this binding sees the
        // model change under that id.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each include, so observable data inside the included windows is
     * tied to the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLocationVacation.setLifecycleOwner(lifecycleOwner);
        searchDanhSachDoan.setLifecycleOwner(lifecycleOwner);
        searchUserAcceptVacation.setLifecycleOwner(lifecycleOwner);
        searchApprove.setLifecycleOwner(lifecycleOwner);
        searchFollower.setLifecycleOwner(lifecycleOwner);
        searchLanhDaoPheDuyet.setLifecycleOwner(lifecycleOwner);
        searchBanPhoiHopLienQuan.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
        searchCanBoDauMoi.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change reported for observed field localFieldId to the handler for that include. Ids
     * 0 to 8 name the nine includes, as the flag mapping at the end lists. A return of true tells
     * the base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchFollower((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 2 :
                return onChangeSearchLocationVacation((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 3 :
                return onChangeSearchLanhDaoPheDuyet((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 4 :
                return onChangeSearchApprove((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 5 :
                return onChangeSearchDanhSachDoan((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 6 :
                return onChangeSearchUserAcceptVacation((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 7 :
                return onChangeSearchBanPhoiHopLienQuan((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 8 :
                return onChangeSearchCanBoDauMoi((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        // An id outside 0 to 8 returns false and leaves the dirty word unchanged.
        return false;
    }
    /**
     * fieldId 0 is the id data binding uses for a change to the whole object, so only that sets a
     * bit; any other fieldId returns false. Example: searchUser reports fieldId 0, so bit 0x1 is
     * set and true is returned.
     */
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchFollower, with bit 0x2.
     */
    private boolean onChangeSearchFollower(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchLocationVacation, with bit 0x4.
     */
    private boolean onChangeSearchLocationVacation(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchLocationVacation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchLanhDaoPheDuyet, with bit 0x8.
     */
    private boolean onChangeSearchLanhDaoPheDuyet(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchLanhDaoPheDuyet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchApprove, with bit 0x10.
     */
    private boolean onChangeSearchApprove(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchApprove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchDanhSachDoan, with bit 0x20.
     */
    private boolean onChangeSearchDanhSachDoan(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchDanhSachDoan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchUserAcceptVacation, with bit 0x40.
     */
    private boolean onChangeSearchUserAcceptVacation(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUserAcceptVacation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchBanPhoiHopLienQuan, with bit 0x80.
     */
    private boolean onChangeSearchBanPhoiHopLienQuan(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchBanPhoiHopLienQuan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for searchCanBoDauMoi, with bit 0x100, the last include bit before the model's
     * 0x200.
     */
    private boolean onChangeSearchCanBoDauMoi(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchCanBoDauMoi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work to the views. It takes the dirty word and zeroes it in one locked step,
     * so a bit set while this pass runs stays in mDirtyFlags for the next pass instead of being
     * wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel createStatementFagModel = mCreateStatementFagModel;

        // Of the methods here, only invalidateAll sets 0x400. So the textBold calls and click
        // wiring run on the first pass and after each invalidateAll, not after a model change
        // (0x200) or an include change (0x1 to 0x100).
        if ((dirtyFlags & 0x400L) != 0) {
            pm.baoviet.office.utils.BindUtils.textBold(this.btnApprove, true);
            pm.baoviet.office.utils.BindUtils.textBold(this.btnGeneralInfo, true);
            // Hands btnLuuTam and mCallback159 to clickWithDebounce. Clicks that reach the
            // callback arrive as source id 1.
            com.utils.BindingUtils.clickWithDebounce(this.btnLuuTam, mCallback159);
            // Likewise for btnTaoMoiToTrinh with mCallback160, which arrives as source id 2.
            com.utils.BindingUtils.clickWithDebounce(this.btnTaoMoiToTrinh, mCallback160);
            pm.baoviet.office.utils.BindUtils.textBold(this.mboundView7, true);
            pm.baoviet.office.utils.BindUtils.textBold(this.mboundView9, true);
        }
        // The nine includes are run on every pass, whatever bits were taken above. That is why the
        // include bits need no branch of their own here.
        executeBindingsOn(searchLocationVacation);
        executeBindingsOn(searchDanhSachDoan);
        executeBindingsOn(searchUserAcceptVacation);
        executeBindingsOn(searchApprove);
        executeBindingsOn(searchFollower);
        executeBindingsOn(searchLanhDaoPheDuyet);
        executeBindingsOn(searchBanPhoiHopLienQuan);
        executeBindingsOn(searchUser);
        executeBindingsOn(searchCanBoDauMoi);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Reads the model field once, so the null check and the call below use the same instance
        // even if setCreateStatementFagModel runs in between.
        pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel createStatementFagModel = mCreateStatementFagModel;
        boolean createStatementFagModelJavaLangObjectNull = false;
        // createStatementFagModel != null
        createStatementFagModelJavaLangObjectNull = (createStatementFagModel) != (null);

        // sourceId 1 comes from mCallback159 on btnLuuTam and 2 from mCallback160 on
        // btnTaoMoiToTrinh. If no model is set, a click does nothing, and any other id falls
        // through without effect.
        switch(sourceId) {
            case 1: {
                if (createStatementFagModelJavaLangObjectNull) {
                    // Runs only when a model is present.
                    createStatementFagModel.luuTam();
                }
                break;
            }
            case 2: {
                if (createStatementFagModelJavaLangObjectNull) {
                    // Runs only when a model is present.
                    createStatementFagModel.taoMoi();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): searchFollower
        flag 2 (0x4L): searchLocationVacation
        flag 3 (0x8L): searchLanhDaoPheDuyet
        flag 4 (0x10L): searchApprove
        flag 5 (0x20L): searchDanhSachDoan
        flag 6 (0x40L): searchUserAcceptVacation
        flag 7 (0x80L): searchBanPhoiHopLienQuan
        flag 8 (0x100L): searchCanBoDauMoi
        flag 9 (0x200L): createStatementFagModel
        flag 10 (0x400L): null
    flag mapping end*/
}
