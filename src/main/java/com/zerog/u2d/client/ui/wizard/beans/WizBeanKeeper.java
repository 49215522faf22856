/*
 * Caches one bean, customizer and controller per wizard bean info class and builds them on first
 * request. On a miss, the getters instantiate the info class reflectively, create the three
 * objects, give the same bean to controller and customizer, and store them as a tuple keyed by
 * that class. contains only reports what has already been built and never triggers creation.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.util.Hashtable;

public class WizBeanKeeper
{
  /**
   * Keyed by bean info class, with WizBeanTuple values. It stays null until first use.
   */
  private Hashtable wizBeanTupleHt;

  public boolean contains(Class wizBeanInfoClass)
  {
    boolean returnValue = false;
    // A null table means nothing has been built yet; this check avoids creating the table just to
    // answer.
    if (wizBeanTupleHt != null)
      returnValue = wizBeanTupleHt.containsKey(wizBeanInfoClass);
    return returnValue;
  }

  public WizBeanCustomizer getWizBeanCustomizer(Class wizBeanInfoClass)
  {
    WizBeanTuple wizBeanTuple = (WizBeanTuple)getWizBeanTupleHt().get(wizBeanInfoClass);
    // On a miss the set is built and looked up again. If building threw a reflection exception,
    // nothing was stored and the second lookup is still null.
    if (wizBeanTuple == null)
    {
      createWizBeanInfo(wizBeanInfoClass);
      wizBeanTuple = (WizBeanTuple)getWizBeanTupleHt().get(wizBeanInfoClass);
    }
    return wizBeanTuple.getWizBeanCustomizer();
  }

  public WizBeanController getWizBeanController(Class wizBeanInfoClass)
  {
    WizBeanTuple wizBeanTuple = (WizBeanTuple)getWizBeanTupleHt().get(wizBeanInfoClass);
    if (wizBeanTuple == null)
    {
      createWizBeanInfo(wizBeanInfoClass);
      wizBeanTuple = (WizBeanTuple)getWizBeanTupleHt().get(wizBeanInfoClass);
    }
    return wizBeanTuple.getWizBeanController();
  }

  /**
   * The returned info object is not used by either getter.
   */
  private WizBeanInfo createWizBeanInfo(Class wizBeanInfoClass)
  {
    WizBeanInfo wizBeanInfo = null;
    WizBean wizBean = null;
    WizBeanCustomizer customizer = null;
    WizBeanController controller = null;
    try
    {
      // Each class named by the info and its descriptor needs an accessible no-argument
      // constructor for newInstance.
      wizBeanInfo = (WizBeanInfo)wizBeanInfoClass.newInstance();
      WizBeanDescriptor wizBeanDescriptor = (WizBeanDescriptor)wizBeanInfo.getBeanDescriptor();
      wizBean = (WizBean)wizBeanDescriptor.getBeanClass().newInstance();
      controller = (WizBeanController)wizBeanDescriptor.getControllerClass().newInstance();
      // The controller gets the bean first. The customizer then gets its bean, which builds its
      // widgets, and only afterwards the controller.
      controller.setObject(wizBean);
      customizer = (WizBeanCustomizer)wizBeanDescriptor.getCustomizerClass().newInstance();
      customizer.setObject(wizBean);
      customizer.setController(controller);
      // The tuple is stored only after all wiring completes, so an incomplete set is never cached.
      getWizBeanTupleHt().put(wizBeanInfoClass, new WizBeanTuple(wizBeanInfo, wizBean, customizer, controller));
    }
    catch (InstantiationException ie)
    {
      // Reflection failures are printed rather than thrown, and the method then returns whatever
      // info was created, possibly null.
      ie.printStackTrace(System.err);
    }
    catch (IllegalAccessException iae)
    {
      iae.printStackTrace(System.err);
    }
    return wizBeanInfo;
  }

  /**
   * Creates the table on first use, so contains can tell whether anything has been built yet.
   */
  private Hashtable getWizBeanTupleHt()
  {
    if (wizBeanTupleHt == null)
      wizBeanTupleHt = new Hashtable();
    return wizBeanTupleHt;
  }
}
