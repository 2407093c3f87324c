// Small working replacement for the Google Places SDK's place (see PlacesClient).
package com.google.android.libraries.places.api.model;

public final class Place {
    public enum Field {
        ID,
        ADDRESS
    }

    private final String address;

    public Place(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
