// Small working replacement for the Google Places SDK's place type filter; the app passes none, and
// the geocoder knows no place types.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
}
