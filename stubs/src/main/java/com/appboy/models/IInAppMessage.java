// Plain stand-in for the Braze (Appboy) SDK's in-app message type; the stand-in receives no messages.
package com.appboy.models;

public interface IInAppMessage {
}
