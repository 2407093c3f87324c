/*
 * Card view that also displays the stored prompt flag.
 */
package app.debug.settings;

public interface PromptView extends DeveloperView {
    void showPrompt(boolean prompt);
}
