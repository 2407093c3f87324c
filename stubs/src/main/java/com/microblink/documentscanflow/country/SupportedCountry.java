// Plain stand-in for the BlinkID UI library's supported countries and their document types.
package com.microblink.documentscanflow.country;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SupportedCountry {
    /**
     * Only the United States is listed here; the library lists many countries.
     */
    UNITED_STATES(DocumentType.DL, DocumentType.ID);

    private final List<DocumentType> supportedDocumentTypes;

    SupportedCountry(DocumentType... types) {
        this.supportedDocumentTypes = Collections.unmodifiableList(Arrays.asList(types));
    }

    public List<DocumentType> getSupportedDocumentTypes() {
        return supportedDocumentTypes;
    }
}
