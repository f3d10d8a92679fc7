/*
 * Callback contract with six no-argument tab-selection hooks and one boolean hook for the payment
 * tab's title.
 */
package pm.baoviet.office.utils.listener

interface OnViewPagerChangeListener {
    fun chosenTabContent()
    fun chosenTabAdvance()
    fun chosenTabBill()
    fun chosenTabBeneficiary()
    fun chosenTabPayment()
    fun chosenTabSubmission()
    fun changeTitleTabPayment(isPayment: Boolean)
}
