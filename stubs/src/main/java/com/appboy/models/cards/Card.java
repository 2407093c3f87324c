// Plain stand-in for the Appboy (Braze) SDK's content card. The stand-in receives no cards from a
// server, so none are ever made.
package com.appboy.models.cards;

public abstract class Card {
}
