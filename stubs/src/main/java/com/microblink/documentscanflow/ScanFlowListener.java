// Plain stand-in for the BlinkID UI library's scan flow listener.
package com.microblink.documentscanflow;

import com.microblink.documentscanflow.country.Document;
import com.microblink.documentscanflow.recognition.RecognitionResult;
import com.microblink.image.Image;

public interface ScanFlowListener {
    void onScanStarted();

    void onSelectedDocumentChanged(Document newDocument);

    void onEntireDocumentScanned(RecognitionResult recognitionResult, Image inputImage);

    void onFirstSideScanned(RecognitionResult recognitionResult, Image inputImage);
}
