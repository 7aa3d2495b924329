/*
 * Adds no members to BackendResultWithErrorCodes and serves as a distinct result type.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class PostBuyPassResult extends BackendResultWithErrorCodes {
}
