/*
 * Forwards a tap on a captioned image card to the card view's own click handling. The view's
 * context and card action are read when the tap happens, and they are sent together with the card
 * fixed at construction.
 */
package cards.click;

import android.view.View;

import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.ui.widget.CaptionedImageCardView;

public final class CaptionedCardClickListener implements View.OnClickListener {
    public final CaptionedImageCardView cardView;
    public final CaptionedImageCard card;

    public CaptionedCardClickListener(CaptionedImageCardView captionedImageCardView, CaptionedImageCard captionedImageCard) {
        this.cardView = captionedImageCardView;
        this.card = captionedImageCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CaptionedImageCardView captionedView = this.cardView;
        captionedView.handleCardClick(captionedView.mContext, this.card, captionedView.mCardAction);
    }
}
