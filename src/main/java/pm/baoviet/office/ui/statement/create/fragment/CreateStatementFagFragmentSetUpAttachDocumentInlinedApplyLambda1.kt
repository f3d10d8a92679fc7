/*
 * Listens to the document adapter. A signer text change runs a debounced user search (500 ms, page
 * 0, file request code). signerModify opens SearchUserDialog preloaded with the current signers
 * and returns LiveData that the dialog's close callback fills.
 */
package pm.baoviet.office.ui.statement.create.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.ui.dialog.searchuser.SearchUserDialog
import pm.baoviet.office.ui.task.adapter.DocumentAdapter

class CreateStatementFagFragmentSetUpAttachDocumentInlinedApplyLambda1(private val fragment: CreateStatementFagFragment) : DocumentAdapter.DocumentAdapterListener {
    override fun signatureTextChange(text: String) {
        fragment.apply {
            // The handler is shared with other listeners of the fragment, so typing here also
            // cancels their pending posted work.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(object  : Runnable{
                override fun run() {
                    createStatementFagViewModel.searchUserByName(
                        text,
                        0,
                        CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_FILE
                    )
                }
            }, 500)
        }
    }

    /**
     * The returned LiveData starts with no value and gets one only when the dialog reports its
     * close, with each UserSearch converted.
     */
    override fun signerModify(currentUser: List<UserSignature>): LiveData<List<UserSignature>> {
        val signerLiveData = MutableLiveData<List<UserSignature>>()
        val searchDialog = SearchUserDialog.getInstance(
            currentUser.toTypedArray(),
            object : SearchUserDialog.SearchUserDialogListener{
                override fun onDialogClose(values: List<UserSearch>){
                    // Setting value directly on MutableLiveData is only allowed on the main
                    // thread.
                    signerLiveData.value = values.map {
                        it.convertToUserSearch()
                    }
                }
            }
        )
        // requireFragmentManager throws if the fragment is not attached to a fragment manager at
        // this point.
        searchDialog.show(fragment.requireFragmentManager(), null)
        return signerLiveData
    }
}
