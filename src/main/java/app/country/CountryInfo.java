/*
 * Describes one country: its code, its localised name and the document types it supports. For each
 * type it gives the recognition setup and a name string resource, and it can hold per-type name
 * overrides.
 */
package app.country;

import java.util.List;
import java.util.Map;

import app.scan.flow.document.DocumentType;
import app.scan.flow.recognition.Recognition;

public interface CountryInfo {
    String getCode();

    Map<DocumentType, Integer> getDocumentNameOverrides();

    int getDocumentNameStringId(DocumentType documentType);

    String getLocalisedName();

    Recognition getRecognition(DocumentType documentType);

    Map<DocumentType, Recognition> getRecognitionsByDocumentType();

    List<DocumentType> getSupportedDocumentTypes();
}
