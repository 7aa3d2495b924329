package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

/**
 * Carries only the solution types and tags, and both lists start empty rather than null.
 */
class ServiceResult {

    /**
     * Gets list of solution types.
     *
     * @return Value of list of solution types.
     */
    /**
     * Sets new list of solution types.
     *
     * @param types New value of list of solution types.
     */
    var types: List<String> = ArrayList()

    /**
     * Gets list of tags.
     *
     * @return Value of list of tags.
     */
    /**
     * Sets new list of tags.
     *
     * @param tags New value of list of tags.
     */
    var tags: List<String> = ArrayList()

}
