/*
 * Merges two lists, stored payment methods and methods from `PaymentMethodsLoader`, into one
 * `PaymentSystem` list. Stored methods come first and loader methods follow.
 */
package app.cart.payments

import app.cart.payments.PaymentPresenter.Companion.toPaymentMethodKind
import payment.methods.PaymentMethodsLoader
import com.main.gopuff.data.entity.PaymentMethodEntity
import com.main.gopuff.presentation.cart.payments.PaymentSystem
import io.reactivex.functions.Function

class PaymentSystemsCombiner(val fetcher: PaymentMethodsMapper<*, *>) : Function<Array<Any>, List<PaymentSystem>> {

    override fun apply(params: Array<Any>): List<PaymentSystem> {
        // The array position decides the meaning: index 0 must hold loader models and index 1
        // stored entities.
        val googlePaymentModels = params[0] as List<PaymentMethodsLoader.PaymentMethodModel>
        val vaultedPaymentMethods = params[1] as List<PaymentMethodEntity>
        val wrappedList = ArrayList<PaymentSystem>()
        for (entity in vaultedPaymentMethods) {
            wrappedList.add(PaymentSystem(
                    entity.id,
                    paymentSystem = entity.paymentSystem!!.value,
                    cardType = entity.cardType?.value,
                    number = entity.number,
                    venmoUsername = entity.venmoUsername))
        }
        // For example, method "venmo" gets id -4 and card type "Venmo" through
        // `toPaymentMethodKind`.
        for (entity in googlePaymentModels) {
            wrappedList.add(PaymentSystem(
                    fetcher.presenter.toPaymentMethodKind(entity.method).id,
                    paymentSystem = entity.method,
                    cardType = fetcher.presenter.toPaymentMethodKind(entity.method).displayName,
                    hasCardSetup = entity.hasCardSetup))
        }
        return wrappedList
    }

}
