/*
 * Holds the product name and message for an error raised while an action runs, firing a property
 * change under PRODUCT_NAME or MESSAGE each time a setter replaces a value.
 */
package com.zerog.u2d.client.ui.wizard.beans;

/** 
 * Holds properties related to the error that might occur when an action
 *  is being executed.
 *
 */

public class ExecutingActionErrorBean extends WizBean {
  public static final String PRODUCT_NAME = "productName";
  public static final String MESSAGE = "message";
  private String productName;
  private String message;
  
  public ExecutingActionErrorBean() {
  }
  
  
  public String getProductName() {
    return productName;
  }
  
  public void setProductName(String i) {
    String old = productName;
    productName = i;
    firePropertyChange(PRODUCT_NAME, old, productName);
  }
  
  public String getMessage() {
    return message;
  }
  
  public void setMessage(String m) {
    String old = message;
    message = m;
    firePropertyChange(MESSAGE, old, message);
  }
  
  
}
