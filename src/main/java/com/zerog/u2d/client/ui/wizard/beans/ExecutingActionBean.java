/*
 * Holds the progress state of a running action (phase, product name, percent and status text) and
 * announces each change to listeners under the matching property-name constant.
 */
package com.zerog.u2d.client.ui.wizard.beans;

/** 
 * Holds properties related to the execution of an action.
 *
 */

public class ExecutingActionBean extends WizBean {
  public static final String PHASE = "phase";
  public static final String PRODUCT_NAME = "productName";
  public static final String PERCENT = "percent";
  public static final String STATUS_TEXT = "statusText";
  private int phase;
  private String productName;
  private int percent;
  private String statusText;
  
  public ExecutingActionBean() {
    // -1 marks phase and percent as not yet reported.
    phase = -1;
    percent = -1;
  }
  
  
  public int getPhase() {
    return phase;
  }
  
  public void setPhase(int p) {
    int old = phase;
    phase = p;
    firePropertyChange(PHASE, new Integer(old), new Integer(phase));
  }
  
  public String getProductName() {
    return productName;
  }
  
  public void setProductName(String i) {
    String old = productName;
    productName = i;
    firePropertyChange(PRODUCT_NAME, old, productName);
  }
  
  public int getPercent() {
    return percent;
  }
  
  public void setPercent(int p) {
    // Negative values are ignored
    if (p >= 0) {
      int old = percent;
      percent = p;
      firePropertyChange(PERCENT, new Integer(old), new Integer(percent));
    }
  }
  
  public String getStatusText() {
    return statusText;
  }
  
  public void setStatusText(String t) {
    // Null becomes empty text, so listeners receive a String rather than null as the new value.
    if (t == null) t = "";
    String old = statusText;
    statusText = t;
    firePropertyChange(STATUS_TEXT, old, statusText);
  }
  
  
}
