/*
 * Declares no callbacks; it only serves as the navigator type for the payment fragment's view
 * model.
 */
package pm.baoviet.office.ui.statement.payment.fragment

interface PaymentFragNavigator {
}
