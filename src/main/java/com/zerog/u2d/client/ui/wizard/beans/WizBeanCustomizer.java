/*
 * Base panel for a wizard page: a grid-bag panel that also meets the java.beans Customizer
 * contract, with abstract hooks for its bean and controller.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.ui.awt.GridBagPanel;

import java.beans.Customizer;
import java.beans.PropertyChangeListener;

public abstract class WizBeanCustomizer extends GridBagPanel
  implements Customizer
{
  public abstract String getName();

  /**
   * Listener registration is accepted and ignored; customizers listen to their bean rather than
   * being observed themselves.
   */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
  }

  /**
   * Package-private, so only classes in this package, such as WizBeanKeeper, supply the
   * controller.
   */
  abstract void setController(WizBeanController controller);

  public abstract void setObject(Object bean);
}
