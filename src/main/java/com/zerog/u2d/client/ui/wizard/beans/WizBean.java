package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The base class of the wizard's beans: it tells the customizers
 * about every change of the bean's properties.
 */
public abstract class WizBean
{
  private PropertyChangeSupport changes = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    changes.addPropertyChangeListener(l);
  }

  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    changes.firePropertyChange(propertyName, oldValue, newValue);
  }
}
