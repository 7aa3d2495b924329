package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

/**
 * Detail of one category. Subcategories reuse ServiceCategory. id stays 0 and both lists stay
 * empty until assigned.
 */
class ServiceCategoryResponse {

    /**
     * Gets service category id.
     *
     *
     * @return Value of service category id.
     */
    /**
     * Sets new service category id.
     *
     * @param id New value of service category id.
     */
    var id: Int = 0

    /**
     * Gets service category name.
     *
     *
     * @return Value of service category name.
     */
    /**
     * Sets new service category name.
     *
     * @param name New value of service category name.
     */
    var name: String? = null

    /**
     * Gets list of subcategories.
     *
     *
     * @return Value of list of subcategories.
     */
    /**
     * Sets new list of subcategories.
     *
     * @param subcategories New value of list of subcategories.
     */
    var subcategories: List<ServiceCategory> = ArrayList()

    /**
     * Gets list of solutions.
     *
     *
     * @return Value of list solutions.
     */
    /**
     * Sets new list of solutions.
     *
     * @param solutions New value of list of solutions.
     */
    var solutions: List<ServiceCategorySolution> = ArrayList()

}
