/*
 * Holds a country code, an initially empty map of name overrides, and a recognition map taken from
 * a new DocumentTypeTable. Name, string id and recognition lookups are handed to JsonUtils
 * helpers, which receive this object and so can read both maps. The supported types come from the
 * recognition map's key set.
 */
package app.country;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.scan.flow.document.DocumentType;
import app.scan.flow.document.DocumentTypeTable;
import app.scan.flow.recognition.Recognition;
import app.shared.util.country.defaults.JsonUtils;

import o.t.g;

public final class DefaultCountryInfo implements CountryInfo {
    public final String code;
    /**
     * LinkedHashMap keeps overrides in insertion order; the getter returns this same map, and no
     * setter exists.
     */
    public final Map<DocumentType, Integer> documentNameOverrides = new LinkedHashMap<>();
    /**
     * Each instance creates its own DocumentTypeTable and keeps only its recognitions map, whose
     * keys define the supported types.
     */
    public final Map<DocumentType, Recognition> recognitionsByDocumentType = new DocumentTypeTable().recognitions;

    public DefaultCountryInfo(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public Map<DocumentType, Integer> getDocumentNameOverrides() {
        return this.documentNameOverrides;
    }

    @Override
    public int getDocumentNameStringId(DocumentType documentType) {
        return JsonUtils.getDocumentNameStringId(this, documentType);
    }

    @Override
    public String getLocalisedName() {
        return JsonUtils.getLocalisedName(this);
    }

    @Override
    public Recognition getRecognition(DocumentType documentType) {
        return JsonUtils.getRecognition(this, documentType);
    }

    @Override
    public Map<DocumentType, Recognition> getRecognitionsByDocumentType() {
        return this.recognitionsByDocumentType;
    }

    @Override
    public List<DocumentType> getSupportedDocumentTypes() {
        return g.Z(this.recognitionsByDocumentType.keySet());
    }
}
