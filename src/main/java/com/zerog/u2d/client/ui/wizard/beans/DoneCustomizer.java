/*
 * Shows the update-complete page: a title, an explanation, the updated product's name and a hint
 * to click Exit. It binds once to a DoneBean and builds and lays out its labels at that moment.
 * After that it only rewrites the product label when a "productName" property change arrives;
 * other properties are ignored.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * DoneCustomizer class
 *
 */
public class DoneCustomizer extends WizBeanCustomizer
                                   implements PropertyChangeListener
{

        private Label titleLbl,
                      infoLbl,
                      prodNameLbl,
                      exitBttnLbl;

        private DoneBean doneBean;

        public String getName()
        {
                return DoneCustomizer.class.getName();
        }

        public void setObject(Object bean)
        {
                // Later calls are ignored, so the listener is registered and the labels are built
                // only once. createUI must run before majorLayout, which places the labels it
                // creates.
                if(doneBean == null)
                {
                        doneBean = (DoneBean)bean;
                        doneBean.addPropertyChangeListener(this);

                        createUI();
                        majorLayout();
                }
        }

        /**
         * The controller is not kept; updates come from the bean's property changes.
         */
        public void setController(WizBeanController controller)
        {
                /* do nothing */
        }

        private void createUI()
        {
                titleLbl = new Label();
                infoLbl = new Label();
                // The label is seeded with the bean's current name, which covers a name set before
                // binding.
                prodNameLbl = new Label(doneBean.getProductName(), Label.CENTER);
                exitBttnLbl = new Label();

                titleLbl.setFont(UI.FONT_TITLE);
                infoLbl.setFont(UI.FONT_INFO);
                prodNameLbl.setFont(UI.FONT_PRODUCT);

                // Texts are looked up by key for this customizer with the English text as the
                // default. prodNameLbl gets no resource text because it shows data.
                titleLbl.setText(UI.getResourceString(this, "titleLbl", "Update Complete"));
                infoLbl.setText(UI.getResourceString(this, "infoLbl", "PowerUpdate has successfully updated:"));
                exitBttnLbl.setText(UI.getResourceString(this, "exitBttnLbl", "To quit, click \"Exit\"."));
        }

        private void majorLayout()
        {
                /*
                 * titleLbl
                 *
                 * infoLbl
                 *
                 * prodLbl
                 *
                 * exitBttnLbl
                 *
                 * weight filler
                 */

                add(titleLbl,
                    0, 0,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 0,
                    0, 0,
                    GridBagConstraints.CENTER,
                    1.0, 0.0);

                add(infoLbl,
                    0, 1,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 0,
                    0, 0,
                    GridBagConstraints.CENTER,
                    1.0, 0.0);

                add(prodNameLbl,
                    0, 2,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 0,
                    0, 0,
                    GridBagConstraints.CENTER,
                    1.0, 0.0);

                // The exit hint is the weighted last row, anchored SOUTH, so it sits at the bottom
                // of the leftover space rather than under the product name.
                add(exitBttnLbl,
                    0, 3,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 0,
                    0, 0,
                    GridBagConstraints.SOUTH,
                    1.0, 1.0);
        }

        public void propertyChange(PropertyChangeEvent e)
        {
                if (e.getPropertyName().equals("productName"))
                {
                        prodNameLbl.setText((String)e.getNewValue());
                }
        }

}
