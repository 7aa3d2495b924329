/*
 * Tells runOnUI whether to run its closure when the activity is null.
 */
package de.eltavan.empathy.sdk

enum class IfNoActivity {
    RunAnyway, Skip
}
