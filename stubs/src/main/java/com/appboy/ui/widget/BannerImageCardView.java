// Plain stand-in for the Appboy (Braze) UI SDK's view of one kind of content card (see BaseCardView).
package com.appboy.ui.widget;

import android.content.Context;

import com.appboy.models.cards.BannerImageCard;

public class BannerImageCardView extends BaseCardView<BannerImageCard> {
    public BannerImageCardView(Context context) {
        super(context);
    }
}
