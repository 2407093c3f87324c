// Plain stand-in for the Appboy (Braze) UI SDK's view of one kind of content card (see BaseCardView).
package com.appboy.ui.widget;

import android.content.Context;

import com.appboy.models.cards.TextAnnouncementCard;

public class TextAnnouncementCardView extends BaseCardView<TextAnnouncementCard> {
    public TextAnnouncementCardView(Context context) {
        super(context);
    }
}
