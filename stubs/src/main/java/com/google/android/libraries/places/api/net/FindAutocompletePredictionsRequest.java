// Small working replacement for the Google Places SDK's autocomplete request (see PlacesClient).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;

/**
 * Keeps the builder itself and reads its getters from it. The type filter and session token are
 * dropped, unlike the Places SDK, whose request returns them from getTypeFilter and
 * getSessionToken.
 */
public final class FindAutocompletePredictionsRequest {
    private final Builder builder;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return builder.query;
    }

    public String getCountry() {
        return builder.country;
    }

    public RectangularBounds getLocationBias() {
        return builder.locationBias;
    }

    public static final class Builder {
        private String query = "";
        private String country;
        private RectangularBounds locationBias;

        public Builder setQuery(String query) {
            this.query = query != null ? query : "";
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        /** The geocoder has no place types, so the filter narrows nothing. */
        public Builder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        /** The geocoder bills no sessions, so the token is not needed. */
        public Builder setSessionToken(AutocompleteSessionToken token) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
