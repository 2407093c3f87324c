/*
 * Forwards a tap on a banner image card to the card view's own click handling. It passes the
 * view's context and stored card action along with the card captured at construction, so each
 * listener instance serves one card and view pair.
 */
package cards.click;

import android.view.View;

import com.appboy.models.cards.BannerImageCard;
import com.appboy.ui.widget.BannerImageCardView;

public final class BannerCardClickListener implements View.OnClickListener {
    public final BannerImageCardView cardView;
    public final BannerImageCard card;

    public BannerCardClickListener(BannerImageCardView bannerImageCardView, BannerImageCard bannerImageCard) {
        this.cardView = bannerImageCardView;
        this.card = bannerImageCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerImageCardView bannerView = this.cardView;
        bannerView.handleCardClick(bannerView.mContext, this.card, bannerView.mCardAction);
    }
}
