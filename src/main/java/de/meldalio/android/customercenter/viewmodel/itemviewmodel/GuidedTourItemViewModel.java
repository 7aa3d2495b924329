/*
 * Holds one guided tour page: the step's image path, and dark text for every page after the first
 * (index above zero).
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.persistence.types.GuidedTourStep;

public class GuidedTourItemViewModel extends AbstractItemViewModel
{
	public ObservableField<String> image = new ObservableField<>();
	public ObservableBoolean useDarkText = new ObservableBoolean();
	public GuidedTourStep step;

	public GuidedTourItemViewModel( GuidedTourStep step , int index )
	{
		this.step = step;

		image.set( step.imagePath );
		if( index > 0 )
		{
			useDarkText.set( true );
		}
	}
}
