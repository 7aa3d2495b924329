/*
 * Kinds of document that getDocumentType picks from the type string.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

enum class DocumentType {
    COLLECTION,
    PAGE,
    IMAGE,
    UNKNOWN
}
