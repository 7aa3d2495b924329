package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

/**
 * Each list starts empty, so reading it before assignment yields no items rather than null.
 */
class ServiceCategoriesResponse {

    /**
     * Gets list of categories.
     *
     *
     * @return Value of list of categories.
     */
    /**
     * Sets new list of categories.
     *
     * @param categories New value of list of categories.
     */
    var categories: List<ServiceCategory> = ArrayList()

    /**
     * Gets list of solution types.
     *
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
