/*
 * Forwards a tap on a text announcement card to the card view's click handling. The clicked View
 * argument is ignored: the card and view come from construction, and the context and card action
 * are read from that view.
 */
package cards.click;

import android.view.View;

import com.appboy.models.cards.TextAnnouncementCard;
import com.appboy.ui.widget.TextAnnouncementCardView;

public final class TextAnnouncementClickListener implements View.OnClickListener {
    public final TextAnnouncementCardView cardView;
    public final TextAnnouncementCard card;

    public TextAnnouncementClickListener(TextAnnouncementCardView textAnnouncementCardView, TextAnnouncementCard textAnnouncementCard) {
        this.cardView = textAnnouncementCardView;
        this.card = textAnnouncementCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextAnnouncementCardView announcementView = this.cardView;
        announcementView.handleCardClick(announcementView.mContext, this.card, announcementView.mCardAction);
    }
}
