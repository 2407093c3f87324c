// Plain stand-in for the Appboy (Braze) UI SDK's card view: shows a content card and runs the card's
// action when the card is clicked.
package com.appboy.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.appboy.models.cards.Card;
import com.appboy.ui.actions.IAction;

public class BaseCardView<T extends Card> extends FrameLayout {
    public Context mContext;
    public IAction mCardAction;

    public BaseCardView(Context context) {
        super(context);
        mContext = context;
    }

    public void handleCardClick(Context context, Card card, IAction cardAction) {
        if (cardAction != null) {
            cardAction.execute(context);
        }
    }
}
