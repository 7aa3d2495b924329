package de.meldalio.android.customercenter.util;

import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.meldalio.android.customercenter.R;

/**
 * Static helpers that swap fragments into R.id.fragment_content_frame. Every method except the
 * last overload targets that container, so the hosting layout must contain it.
 */
public class FragmentUtil {

    /**
     * Set only around the pops below that skip animations, and nothing in this class reads it.
     * Whatever plays the fragment animations has to check it for the skip to take effect.
     */
    public static boolean sDisableFragmentAnimations;

    /**
     * Shows a fragment and adds it to the backstack.
     * @param fragment The fragment to show
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     * @param animate Enable animations
     */
    public static void showFragmentAndAddToBackStack(final Fragment fragment, final FragmentManager fragmentManager, final boolean animate) {
        // Fragments have to be commited with the FragmentManager instance provided by the Activity
        final FragmentTransaction ft = fragmentManager.beginTransaction();

        if (animate) {
            // Four animations: enter and exit for this forward replace, then pop-enter and
            // pop-exit, which play when this entry is popped.
            ft.setCustomAnimations(R.anim.fragment_fade_in_forward, R.anim.fragment_fade_out_forward, R.anim.fragment_fade_in_back, R.anim.fragment_fade_out_back);
        }
        // replace removes every fragment currently in the container before adding the new one.
        ft.replace(R.id.fragment_content_frame, fragment);
        // A null name means this entry can later be reached only by position or id, not by tag.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Shows a fragment and adds it to the backstack.
     * @param fragment The fragment to show
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     * @param animate Enable fade animations
     */
    public static void showFragmentAndAddToBackStackFadeOnly(final Fragment fragment, final FragmentManager fragmentManager, final boolean animate) {
        // Fragments have to be commited with the FragmentManager instance provided by the Activity
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animate) {
            // The same fade is used in both directions, so going back looks the same as going
            // forward.
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out );
        }
        ft.replace(R.id.fragment_content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Shows a fragment and doesn't touch the backstack.
     * @param fragment The fragment to show
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     * @param animate Enable animations
     */
    public static void showFragmentNoBackStack(final Fragment fragment, final FragmentManager fragmentManager, final boolean animate) {
        // Fragments have to be commited with the FragmentManager instance provided by the Activity
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(R.anim.fragment_fade_in_forward, R.anim.fragment_fade_out_forward, R.anim.fragment_fade_in_back, R.anim.fragment_fade_out_back);
        }
        // Without a back stack entry, Back does not return to the fragment replaced here.
        ft.replace(R.id.fragment_content_frame, fragment);
        ft.commit();
    }

    /**
     * Shows a fragment and adds it to the backstack with a tag.
     * @param fragment The fragment to show
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     * @param animate Enable animations
     * @param tag The tag, that can be associated with the backstack. Could be plain text or a number to identify the backstack-location
     */
    public static void showFragmentAndAddToBackStackWithTag(final Fragment fragment, final FragmentManager fragmentManager, final boolean animate, final String tag) {
        // Fragments have to be commited with the FragmentManager instance provided by the Activity
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(R.anim.fragment_fade_in_forward, R.anim.fragment_fade_out_forward, R.anim.fragment_fade_in_back, R.anim.fragment_fade_out_back);
        }
        ft.replace(R.id.fragment_content_frame, fragment);
        // This is the name goBackToFragmentWithTag later looks for. If a tag is reused, the most
        // recent entry with that name is the one found.
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Goes back in backstack to a known fragment
     * @param tag The tag, that can be associated with the backstack. Could be plain text or a number to identify the backstack-location
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     * @param animate Enable animations
     */
    public static void goBackToFragmentWithTag(final String tag, final FragmentManager fragmentManager, final boolean animate) {
        if (animate) {
            // Flag 0 keeps the tagged entry and pops only the entries above it. A tag that is not
            // on the stack pops nothing.
            fragmentManager.popBackStack(tag, 0);
        } else {
            sDisableFragmentAnimations = true;
            fragmentManager.popBackStackImmediate(tag, 0);
            sDisableFragmentAnimations = false;
        }
    }

    /**
     * Shows a fragment without modifying the backstack.  BE CAREFUL: This could cause an inconsistent backstack and unwanted behaviour!
     * @param fragment The fragment to show
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     */
    public static void showFragmentWithoutModifyingBackStack(final Fragment fragment, final FragmentManager fragmentManager) {
        // Fragments have to be commited with the FragmentManager instance provided by the Activity
        final FragmentTransaction ft = fragmentManager.beginTransaction();

        // no animations
        ft.replace(R.id.fragment_content_frame, fragment);
        // commit is asynchronous, so the fragment is attached on a later main-loop pass.
        // Committing after the state has been saved throws.
        ft.commit();
    }

    /**
     * Deletes the complete backstack (incl. all sub-backstacks)
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     */
    public static void showFragmentAndClearBackStack(final Fragment fragment, final FragmentManager fragmentManager) {
        // A null manager is logged and ignored rather than thrown.
        if(fragmentManager==null) {
            Log.w("FragmentUtil", "showFragmentAndClearBackStack with invalid fragmentManager");
            return;
        }

        // Set before the pops and cleared after the replace, so animations triggered in between
        // are skipped.
        sDisableFragmentAnimations = true;

        // clear all backstack entries
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // An inclusive pop by the oldest entry's id removes every entry. It runs immediately,
            // so the stack is already empty when the replace runs.
            int firstEntryId = fragmentManager.getBackStackEntryAt(0).getId();
            fragmentManager.popBackStackImmediate(firstEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // commitNow runs synchronously and cannot be combined with addToBackStack, so the new
            // fragment gets no back stack entry.
            fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_content_frame, fragment)
                    .commitNow();
        } else {
            // With no entries, the pop finds nothing to remove. The replace uses commit, so it
            // completes after the flag has already been cleared.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_content_frame, fragment)
                    .commit();
        }
        sDisableFragmentAnimations = false;
    }

    /**
     * Deletes the complete backstack (incl. all sub-backstacks)
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     */
    public static void showFragmentAndClearBackStackAnimated(final Fragment fragment, final FragmentManager fragmentManager) {
        if(fragmentManager==null) {
            Log.w("FragmentUtil", "showFragmentAndClearBackStack with invalid fragmentManager");
            return;
        }
        // clear all backstack entries
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE );
        // Both calls are queued and run in order. The back animations serve as enter and exit, so
        // clearing looks like backward navigation.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in_back, R.anim.fragment_fade_out_back, R.anim.fragment_fade_in_forward, R.anim.fragment_fade_out_forward)
                .replace(R.id.fragment_content_frame, fragment)
                .commit();
    }

    /**
     * Deletes the complete backstack (incl. all sub-backstacks)
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     */
    public static void showFragmentAndClearBackStackWithTag(final Fragment fragment, final FragmentManager fragmentManager, @Nullable final String tag) {
        if(fragmentManager==null) {
            Log.w("FragmentUtil", "showFragmentAndClearBackStack with invalid fragmentManager");
            return;
        }
        // deactivate transitions while popping
        sDisableFragmentAnimations = true;
        // clear all backstack entries
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Cleared before the replace, so only the pops run without animation.
        sDisableFragmentAnimations = false;
        // The tag is attached to the fragment for findFragmentByTag, not to a back stack entry.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_content_frame, fragment, tag)
                .commitNow();
    }

    /**
     * Deletes the complete backstack (incl. all sub-backstacks)
     * @param fragmentManager Fragment manager provided in your Activity or Fragment
     */
    public static void showFragmentAndClearBackStack(final Fragment fragment, final FragmentManager fragmentManager, @IdRes int content_id) {
        // Same sequence as above, but it replaces into content_id instead of the default
        // container.
        if(fragmentManager==null) {
            Log.w("FragmentUtil", "showFragmentAndClearBackStack with invalid fragmentManager");
            return;
        }
        // deactivate transitions while popping
        sDisableFragmentAnimations = true;
        // clear all backstack entries
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        sDisableFragmentAnimations = false;
        fragmentManager.beginTransaction()
                .replace(content_id, fragment)
                .commitNow();
    }
}
