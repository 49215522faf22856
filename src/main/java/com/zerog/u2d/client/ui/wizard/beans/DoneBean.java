/*
 * Holds the product name shown on the update-complete page and announces each change as a
 * "productName" property change with the old and new values.
 */
package com.zerog.u2d.client.ui.wizard.beans;

/**
 * DoneBean class
 *
 */
public class DoneBean extends WizBean
{

        public static final String PRODUCT_NAME = "productName";

        private String productName;


        public String getProductName()
        {
                return (productName);
        }

        public void setProductName(String name)
        {
                String old = productName;

                productName = name;

                firePropertyChange(PRODUCT_NAME, old, productName);
        }
}
