/*
 * Domain failures: a capture that is not found, or storage too full to save.
 */
package co.galtalor.sdk.domain.exceptions

class DocumentNotFoundException : Exception("Document not found")

class WithoutFreeSpaceException : Exception("Not enough free space to save the image")
