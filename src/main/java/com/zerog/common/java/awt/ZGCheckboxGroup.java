/*
 * Tracks the single selected checkbox of a radio-style group; selection changes pass through
 * setCurrent.
 */
package com.zerog.common.java.awt;

public class ZGCheckboxGroup
{

	ZGCheckbox selectedCheckbox = null;

	public ZGCheckbox getSelectedCheckbox()
	{
		return getCurrent();
	}

	public ZGCheckbox getCurrent()
	{
		return selectedCheckbox;
	}

	public synchronized void setSelectedCheckbox( ZGCheckbox box )
	{
		setCurrent( box );
	}

	public synchronized void setCurrent( ZGCheckbox box )
	{
		// Null clears the selection; boxes of another group are ignored.
		if ( (box == null) || (box.group == this) )
		{
			ZGCheckbox oldChoice = selectedCheckbox;
			selectedCheckbox = box;
			// The field is updated first, so the old box's setState(false) no longer sees itself
			// selected and turns off.
			if ( (oldChoice != null) && (oldChoice != box) )
			{
				oldChoice.setState(false);
			}
			if ( (box != null) && (oldChoice != box) && (!box.getState()) )
			{
				box.setStateInternal(true);
			}
		}
	}

	public String toString()
	{
		return getClass().getName() + "[selectedCheckbox=" + selectedCheckbox + "]";
	}
}
