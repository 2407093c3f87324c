// Plain stand-in for the Braze (Appboy) SDK's in-app message button.
package com.appboy.models;

public class MessageButton {
}
