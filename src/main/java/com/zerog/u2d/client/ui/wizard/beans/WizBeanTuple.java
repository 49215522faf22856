package com.zerog.u2d.client.ui.wizard.beans;

public class WizBeanTuple
{
    private WizBeanInfo          beanInfo;
    private WizBean              bean;
    private WizBeanCustomizer    customizer;
    private WizBeanController    controller;


    
    public WizBeanTuple( WizBeanInfo beanInfo, WizBean bean, WizBeanCustomizer customizer, WizBeanController controller ) {
        this.beanInfo = beanInfo;
        this.bean = bean;
        this.customizer = customizer;
        this.controller = controller;
    }

    
    
    /**
     * Retrieves the descriptor for this bean.
     * @return the WizBeanInfo object
     */
    public WizBeanInfo getWizBeanInfo() {
        return beanInfo;
    }


    
    /**
     * Retrieves this bean's core implementation.
     * @return the WizBean object
     */
    public WizBean getWizBean() {
        return bean;
    }

    

    /**
     * Retrieves this bean's customizer.
     * @return the WizBeanCustomizer object
     */
    public WizBeanCustomizer getWizBeanCustomizer() {
        return customizer;
    }


    
    /**
     * Retrieves this bean's controller.
     * @return the WizBeanController object
     */
    public WizBeanController getWizBeanController() {
        return controller;
    }    
}
