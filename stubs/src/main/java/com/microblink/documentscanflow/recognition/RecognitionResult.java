// Plain stand-in for the BlinkID UI library's recognition result, in the form the app's copy of the
// library has it: the document images and the identity read from the document. The stand-in
// recognises nothing, so only a test's own call makes one.
package com.microblink.documentscanflow.recognition;

import com.microblink.image.Image;

import java.util.Date;

public final class RecognitionResult {
    public final Image frontImage;
    public final Image backImage;
    public final Image faceImage;
    public final Image signatureImage;
    public final Identity identity;

    public RecognitionResult(Image frontImage, Image backImage, Image faceImage, Image signatureImage, Identity identity) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.faceImage = faceImage;
        this.signatureImage = signatureImage;
        this.identity = identity;
    }

    /**
     * What was read from the document. sex is compared with the document's own values for male and
     * female; kind names the document kind ("MRTD" or "USDL").
     */
    public static final class Identity {
        public final String documentNumber;
        public final String fullName;
        public final String firstName;
        public final String lastName;
        public final String address;
        public final Date dateOfBirth;
        public final Date dateOfExpiry;
        public final String sex;
        public final String maleValue;
        public final String femaleValue;
        public final String kind;

        public Identity(String documentNumber, String fullName, String firstName, String lastName, String address,
                        Date dateOfBirth, Date dateOfExpiry, String sex, String maleValue, String femaleValue, String kind) {
            this.documentNumber = documentNumber;
            this.fullName = fullName;
            this.firstName = firstName;
            this.lastName = lastName;
            this.address = address;
            this.dateOfBirth = dateOfBirth;
            this.dateOfExpiry = dateOfExpiry;
            this.sex = sex;
            this.maleValue = maleValue;
            this.femaleValue = femaleValue;
            this.kind = kind;
        }
    }
}
