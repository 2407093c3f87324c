/*
 * Holds a single int constant, delete_payment_method_mutation, referenced by name.
 */
package payment.methods;

public final class PaymentMutationIds {
    public static final int delete_payment_method_mutation = 2131689473;
}
