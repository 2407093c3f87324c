/*
 * One-method interface; SplitFlag implements it as a check for the On treatment.
 */
package app.flags;

/**
 * Whether the add-card form asks for the cardholder's name and billing address (the split
 * "credit_card_name_address_required").
 */
public interface CardNameRequiredFlag {
    boolean isEnabled();
}
