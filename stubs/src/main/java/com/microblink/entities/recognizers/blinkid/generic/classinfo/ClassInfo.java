// Plain stand-in for the Microblink (BlinkID) SDK's document class information, which the class
// filter in the first commit's copy of the SDK receives. The stand-in classifies no documents.
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public class ClassInfo {
}
