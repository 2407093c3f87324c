// Plain stand-in for the BlinkID UI library's document: a country and a document type.
package com.microblink.documentscanflow.country;

public final class Document {
    public final SupportedCountry country;
    public final DocumentType documentType;

    public Document(SupportedCountry country, DocumentType documentType) {
        this.country = country;
        this.documentType = documentType;
    }
}
