package com.zerog.u2d.client.ui.wizard.beans;

/** 
 * Holds properties related to the update having been downloaded.
 *
 */

public class ExeDownloadedBean extends WizBean {
  public static final String EXE_PATH = "exePath";
  private String exePath;
  
  public ExeDownloadedBean() {
  }
  
  
  /**
   * Returns the path of the exe file.
   */
  public String getExePath() {
    return exePath;
  }
  
  /**
   * Sets the path of the exe file.
   */
  public void setExePath(String exePath) {
    String oldValue = this.exePath;
    this.exePath = exePath;
    firePropertyChange(EXE_PATH, oldValue, exePath);
  }
  
  
}
