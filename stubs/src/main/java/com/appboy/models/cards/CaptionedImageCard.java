// Plain stand-in for one kind of the Appboy (Braze) SDK's content cards (see Card).
package com.appboy.models.cards;

public class CaptionedImageCard extends Card {
}
