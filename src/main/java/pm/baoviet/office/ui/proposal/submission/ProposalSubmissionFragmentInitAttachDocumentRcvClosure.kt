/*
 * A single shared callback that receives an attach file together with its index and returns
 * nothing.
 */
package pm.baoviet.office.ui.proposal.submission

import pm.baoviet.office.data.model.request.AttachFile

internal object ProposalSubmissionFragmentInitAttachDocumentRcvClosure: Function2<AttachFile, Int, Unit> {
    override fun invoke(attachFile: AttachFile, index: Int) {
    }

}
