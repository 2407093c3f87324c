// Plain stand-in for the Appboy (Braze) UI SDK's view of one kind of content card (see BaseCardView).
package com.appboy.ui.widget;

import android.content.Context;

import com.appboy.models.cards.ShortNewsCard;

public class ShortNewsCardView extends BaseCardView<ShortNewsCard> {
    public ShortNewsCardView(Context context) {
        super(context);
    }
}
