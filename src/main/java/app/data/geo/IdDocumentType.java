/*
 * Lists identity document kinds, with NONE first. Ordinals follow declaration order, so inserting
 * a constant before existing ones shifts the ordinals of all that follow.
 */
package app.data.geo;

public enum IdDocumentType {
    NONE,
    CONSULAR_ID,
    DL,
    DL_PUBLIC_SERVICES_CARD,
    EMPLOYMENT_PASS,
    FIN_CARD,
    ID,
    MULTIPURPOSE_ID,
    MyKad,
    MyKid,
    MyPR,
    MyTentera,
    PAN_CARD,
    PROFESSIONAL_ID,
    PUBLIC_SERVICES_CARD,
    RESIDENCE_PERMIT,
    RESIDENT_ID,
    TEMPORARY_RESIDENCE_PERMIT,
    VOTER_ID,
    WORK_PERMIT,
    iKAD,
    MILITARY_ID,
    MyKAS,
    SOCIAL_SECURITY_CARD,
    HEALTH_INSURANCE_CARD,
    PASSPORT,
    S_PASS,
    ADDRESS_CARD,
    ALIEN_ID,
    ALIEN_PASSPORT,
    GREEN_CARD,
    MINORS_ID,
    POSTAL_ID,
    PROFESSIONAL_DL,
    TAX_ID,
    WEAPON_PERMIT,
    VISA
}
