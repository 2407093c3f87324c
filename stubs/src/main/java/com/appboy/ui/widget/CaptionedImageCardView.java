// Plain stand-in for the Appboy (Braze) UI SDK's view of one kind of content card (see BaseCardView).
package com.appboy.ui.widget;

import android.content.Context;

import com.appboy.models.cards.CaptionedImageCard;

public class CaptionedImageCardView extends BaseCardView<CaptionedImageCard> {
    public CaptionedImageCardView(Context context) {
        super(context);
    }
}
