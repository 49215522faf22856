/*
 * Holds a status code and a product name for the page shown while checking for an update. Each
 * setter stores the new value and then fires a property change carrying the old and new values.
 * The status starts at -1 and the product name at null until they are set.
 */
package com.zerog.u2d.client.ui.wizard.beans;

public class CheckingUdBean extends WizBean {
    public static final String STATUS = "status";
    private int status = -1;
    
    public static final String PRODUCT_NAME = "productName";
    private String productName;
    
    public int getStatus() {
        return status;
    }
    public void setStatus(int newStatus) {
        int oldStatus = status;
        status = newStatus;
        firePropertyChange(STATUS, new Integer(oldStatus), new Integer(newStatus));
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String newProductName) {
        String oldProductName = productName;
        productName = newProductName;
        firePropertyChange(PRODUCT_NAME, oldProductName, newProductName);
    }
}
