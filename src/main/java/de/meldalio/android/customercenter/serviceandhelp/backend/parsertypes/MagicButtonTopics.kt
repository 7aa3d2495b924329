/*
 * Holds the magic button topic tree: three main topics, each exposing its subtopic enum's values,
 * mobile and fixed-line subtopics, and a single OTHER. Every topic reads its title from a string
 * resource through App.getInstance() on each access. Subtopics name their main topic as parent,
 * SMARTHOME names FIXEDLINE, and Topics.contactString joins the parent's title and the topic's own
 * title. OTHER takes its parent from a mutable field instead.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R

class MagicButtonTopics {

    /**
     * Common shape of every topic level. For example, FixedLineTopics.SETUP gives the fixed-line
     * title, a comma with no following space, then the setup title. Only one parent level is read,
     * so SMARTHOME gives FIXEDLINE's title plus its own.
     */
    interface Topics {
        val title: String
        val parent: Topics?

        /**
         * Parent title and own title, separated by a comma; without a parent, the own title alone.
         *
         * @return contact string
         */
        val contactString: String
            get() = (this.parent?.let { it.title + ',' } ?: "") + this.title
    }

    /**
     * Has no constants, so SMARTHOME's subtopics is an empty array.
     */
    enum class SmartHomeTopics

    enum class MainTopics
    /**
     * subtopics is typed Array<*>, so callers have to cast its elements to the concrete subtopic
     * enum.
     */
    private constructor(private val titleRes: Int, val subtopics: Array<*>?) : Topics {
        MOBILE(R.string.service_magic_button_mobile_title, MobileTopics.values()), FIXEDLINE(R.string.service_magic_button_fixedline_title, FixedLineTopics.values()), SMARTHOME(R.string.service_magic_button_smarthome_title, SmartHomeTopics.values());

        override val title: String
            get() = App.getInstance().getString(this.titleRes)

        override val parent: Topics?
            get() = if (this == SMARTHOME) {
                FIXEDLINE
            } else null

        companion object {

            /**
             * Compares against resolved titles, not constant names, so name must equal the
             * resource text exactly; passing "MOBILE" returns false unless that is the title text.
             */
            @JvmStatic
            fun containsTopic(name: String): Boolean {
                for (topic in MainTopics.values()) {
                    if (topic.title == name) {
                        return true
                    }
                }
                return false
            }
        }
    }

    enum class MobileTopics
    private constructor(private val titleRes: Int) : Topics {
        ORDERS(R.string.service_magic_button_mobile_subtopic_order), FOREIGN_COUNTRY(R.string.service_magic_button_mobile_subtopic_foreign), SETUP(R.string.service_magic_button_mobile_subtopic_setup), INVOICES(R.string.service_magic_button_mobile_subtopic_invoice), CONSUMPTIONS(R.string.service_magic_button_mobile_subtopic_consumption), CONTRACTS(R.string.service_magic_button_mobile_subtopic_contract), CHANGES(R.string.service_magic_button_mobile_subtopic_change);


        override val title: String
            get() = App.getInstance().getString(this.titleRes)

        override val parent: Topics?
            get() = MainTopics.MOBILE
    }

    enum class FixedLineTopics
    private constructor(private val titleRes: Int) : Topics {
        CONSULTING(R.string.service_magic_button_fixedline_subtopic_consulting), FOREIGN_COUNTRY(R.string.service_magic_button_fixedline_subtopic_foreign), BUILDERS(R.string.service_magic_button_fixedline_subtopic_builders), COMPUTER(R.string.service_magic_button_fixedline_subtopic_computer), SETUP(R.string.service_magic_button_fixedline_subtopic_setup), CUSTOMER_SERVICE(R.string.service_magic_button_fixedline_subtopic_customer_service), INVOICES(R.string.service_magic_button_fixedline_subtopic_invoice), ERRORS(R.string.service_magic_button_fixedline_subtopic_error), MEASURMENT(R.string.service_magic_button_fixedline_technical_measurment), MOVING(R.string.service_magic_button_fixedline_subtopic_moving), CONTRACTS(R.string.service_magic_button_fixedline_subtopic_contracts), CHANGE(R.string.service_magic_button_fixedline_subtopic_change), DATA_ACCESS(R.string.service_magic_button_fixedline_subtopic_access_data);

        override val title: String
            get() = App.getInstance().getString(this.titleRes)

        override val parent: Topics?
            get() = MainTopics.FIXEDLINE
    }

    enum class Others
    private constructor(private val titleRes: Int) : Topics {
        OTHER(R.string.service_magic_button_subtopic_other);

        // Enum constants are single instances, so this parent is shared by every use of OTHER and
        // keeps the last value set; it stays null until a caller assigns it.
        var otherParent: Topics? = null

        override val title: String
            get() = App.getInstance().getString(this.titleRes)

        override val parent: Topics?
            get() = this.otherParent
    }

}
