package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ICachedBitmapItem

class ServiceCategorySolution : ICachedBitmapItem {

    /**
     * Gets solution id.
     *
     *
     * @return Value of solution id.
     */
    /**
     * Sets new solution id.
     *
     * @param id New value of solution id.
     */
    var id: Int = 0
    /**
     * Gets solution type.
     *
     *
     * @return Value of solution type.
     */
    /**
     * Sets new solution type.
     *
     * @param type New value of solution type.
     */
    var type: String? = null
    /**
     * Gets Returns list of subcategories.
     *
     *
     * @return Value of list of subcategories.
     */
    /**
     * Sets new list of subcategories.
     *
     * @param categories New value of list of subcategories.
     */
    var categories: List<ServiceSolutionCategory>? = null
    /**
     * Gets Returns solution title.
     *
     *
     * @return Value of solution title.
     */
    /**
     * Sets new Returns solution title.
     *
     * @param title New value of Returns solution title.
     */
    var title: String? = null
    /**
     * Gets web URL.
     *
     *
     * @return Value of web URL.
     */
    /**
     * Sets new web URL.
     *
     * @param web New value of web URL.
     */
    var web: String? = null
    /**
     * Gets teaser headline.
     *
     *
     * @return Value of teaser headline.
     */
    /**
     * Sets new teaser headline.
     *
     * @param teaserHeadline New value of teaser headline.
     */
    var teaserHeadline: String? = null
    /**
     * Gets teaser Returns text.
     *
     *
     * @return Value of teaser Returns text.
     */
    /**
     * Sets new teaser Returns text.
     *
     * @param teaserText New value of teaser Returns text.
     */
    var teaserText: String? = null
    /**
     * Gets list of links.
     *
     *
     * @return Value of list of links.
     */
    /**
     * Sets new list of links.
     *
     * @param links New value of list of links.
     */
    var links: List<ServiceSolutionLink>? = null

    /**
     * Stays null while type is null, blank or matches no constant, so eType() repeats the search
     * on each call in that case.
     */
    private var eType: ServiceCategorySolution.Type? = null

    // Resolves the type string to its enum constant once and caches it
    fun eType(): ServiceCategorySolution.Type? {
        // Once a match is cached, later changes to type are not reflected.
        if (eType == null) {
            val type = this.type
            if (type != null && !type.isBlank()) {
                for (t in Type.values()) {
                    // Matches the constant name, not its @SerializedName, ignoring case, so
                    // "Video" and "video" both give VIDEO.
                    if (t.name.equals(this.type, ignoreCase = true)) {
                        eType = t
                        break
                    }
                }
            }
        }

        return eType
    }

    override var bitmap: Bitmap? = null

    /**
     * Uses the raw type string, such as "faq", whereas Type.iconName derives from the drawable
     * name.
     */
    override val iconName: String
        get() = this.type.toString()


    // --- helper enum
    enum class Type(val icon: Int, val subHeadline: Int) : ICachedBitmapItem {

        // Gson reads and writes these constants by the lowercase names given here.
        @SerializedName("faq")
        FAQ(R.drawable.ic_sol_faq, R.string.service_category_solution_item_faq_subheadline),
        @SerializedName("video")
        VIDEO(R.drawable.ic_sol_video, R.string.service_category_solution_item_video_subheadline),
        @SerializedName("download")
        DOWNLOAD(R.drawable.ic_sol_download, R.string.service_category_solution_item_download_subheadline),
        @SerializedName("guide")
        GUIDE(R.drawable.ic_sol_guide, R.string.service_category_solution_item_guide_subheadline),
        @SerializedName("thc")
        THC(R.drawable.ic_sol_thc, R.string.service_category_solution_item_thc_subheadline);

        override var bitmap: Bitmap? = null

        override val iconResId: Int
            get() = this.icon

        // substring(7) drops the "ic_sol_" prefix, so ic_sol_thc gives "thc". Every icon here must
        // keep that seven-character prefix.
        override val iconName: String
            get() = App.getModule().appContext.resources.getResourceEntryName(this.icon).substring(7) // ic_sol_iconname => ONLY iconname
    }
}
