/*
 * Declares the binding for the kek_request_fragment layout: public fields for the included message
 * binding, a checkbox and eight text views, plus the bound KekRequestViewModel that a subclass
 * sets through setViewModel. Static inflate and bind methods create a new view tree or attach to
 * an existing one, all through the same layout resource.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.KekRequestViewModel;

public abstract class KekRequestFragmentBinding extends ViewDataBinding {
    public final AMessageBinding aMessage;
    public final CheckBox approved;
    public final TelekomTextView benefit1;
    public final TelekomTextView benefit2;
    public final TelekomTextView benefit3;
    public final TelekomTextView benefit4;
    public final TelekomTextView clickButton;
    public final TelekomTextView copytext;
    public final TelekomTextView headline;
    public final TelekomTextView kekVersion;
    /**
     * Marked Bindable so a change can be announced by property id; only the subclass writes it,
     * and getViewModel returns it as is.
     */
    @Bindable
    protected KekRequestViewModel mViewModel;

    public abstract void setViewModel(KekRequestViewModel kekRequestViewModel);

    /**
     * i is the count of observable local fields, passed on to the superclass. setContainedBinding
     * ties the included message binding to this one so its pending work runs alongside.
     */
    protected KekRequestFragmentBinding(Object obj, View view, int i, AMessageBinding aMessageBinding, CheckBox checkBox, TelekomTextView benefit1, TelekomTextView benefit2, TelekomTextView benefit3, TelekomTextView benefit4, TelekomTextView clickButton, TelekomTextView copytext, TelekomTextView headline, TelekomTextView kekVersion) {
        super(obj, view, i);
        this.aMessage = aMessageBinding;
        setContainedBinding(this.aMessage);
        this.approved = checkBox;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.clickButton = clickButton;
        this.copytext = copytext;
        this.headline = headline;
        this.kekVersion = kekVersion;
    }

    public KekRequestViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * z is the attach-to-parent flag; this overload uses the default component from
     * DataBindingUtil.
     */
    public static KekRequestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KekRequestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (KekRequestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.kek_request_fragment, viewGroup, z, obj);
    }

    public static KekRequestFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KekRequestFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the view is inflated unattached.
        return (KekRequestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.kek_request_fragment, null, false, obj);
    }

    public static KekRequestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the base bind returns for a view already inflated from
     * kek_request_fragment.
     */
    @Deprecated
    public static KekRequestFragmentBinding bind(View view, Object obj) {
        return (KekRequestFragmentBinding) bind(obj, view, R.layout.kek_request_fragment);
    }
}
