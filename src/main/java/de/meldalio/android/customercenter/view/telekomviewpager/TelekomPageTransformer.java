/*
 * Rotates each pager page about its Y axis by position times angle. With an angle of -30, a page
 * at position 1 turns -30 degrees and the centred page stays flat.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TelekomPageTransformer implements ViewPager.PageTransformer
{
    private int angle;

    public TelekomPageTransformer(int angle)
    {
        this.angle = angle;
    }

    public void transformPage(View page, float position)
    {
        page.setRotationY(position * angle);
    }
}
