/*
 * Two-valued enum, Finished or Repeat, naming the outcome for the next layout update.
 */
package de.eltavan.empathy.sdk

enum class OnNextLayoutUpdate {
    Finished, Repeat
}
