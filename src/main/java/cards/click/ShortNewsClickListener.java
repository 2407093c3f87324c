/*
 * Forwards a tap on a short news card to the view's handleCardClick. It pairs the card given at
 * construction with the view's context and card action as they are at tap time.
 */
package cards.click;

import android.view.View;

import com.appboy.models.cards.ShortNewsCard;
import com.appboy.ui.widget.ShortNewsCardView;

public final class ShortNewsClickListener implements View.OnClickListener {
    public final ShortNewsCardView cardView;
    public final ShortNewsCard card;

    public ShortNewsClickListener(ShortNewsCardView shortNewsCardView, ShortNewsCard shortNewsCard) {
        this.cardView = shortNewsCardView;
        this.card = shortNewsCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShortNewsCardView newsView = this.cardView;
        newsView.handleCardClick(newsView.mContext, this.card, newsView.mCardAction);
    }
}
