// Plain stand-in for the BlinkID UI library's document types: driver's licence and identity card.
package com.microblink.documentscanflow.country;

public enum DocumentType {
    DL,
    ID
}
