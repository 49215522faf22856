/*
 * Shows the checking-for-update page: a title, an explanation, the product name and three status
 * lines for connecting, retrieving PowerUpdate information and retrieving product information. It
 * listens to the bound CheckingUdBean. A "status" change of 0, 1 or 2 makes the matching line bold
 * and highlighted, dims the earlier lines and leaves the later ones plain, and a "productName"
 * change replaces the product label's text. setObject must run once with the bean, and it builds
 * and lays out all labels at that moment. The controller is ignored, so the bean is the only
 * input.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.runtime.Platform;
import com.zerog.u2d.client.ui.UI;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * CheckingUdCustomizer class
 *
 */
public class CheckingUdCustomizer extends WizBeanCustomizer
                                  implements PropertyChangeListener
{

        private Label titleLbl,
                      infoLbl,
                      prodNameLbl;

        /**
         * These are indices into statusLbl and also the status values propertyChange accepts: 0 is
         * connecting, 1 is PowerUpdate data and 2 is product data, matching the texts set in
         * createUI.
         */
        private static final int CON = 0,
                                 DPU = 1,
                                 DPR = 2;

        private Label[] statusLbl;

        private CheckingUdBean CheckingUdBean;

        public String getName()
        {
                return CheckingUdCustomizer.class.getName();
        }

        public void setObject(Object bean)
        {
                // Only the first bean is bound, so the listener is registered and the labels are
                // built once. A null bean fails at the listener registration with a
                // NullPointerException.
                if(CheckingUdBean == null)
                {
                        CheckingUdBean = (CheckingUdBean)bean;
                        CheckingUdBean.addPropertyChangeListener(this);

                        // createUI must run before majorLayout, because majorLayout adds the
                        // labels that createUI creates.
                        createUI();
                        majorLayout();
                }
        }

        /**
         * No controller reference is kept, and all display updates come through bean property
         * changes.
         */
        public void setController(WizBeanController controller)
        {
                /* do nothing */
        }

        private void createUI()
        {
                titleLbl = new Label();
                infoLbl = new Label();
                // The label starts with the bean's current product name, so a name set before
                // binding still shows; later names arrive through propertyChange.
                prodNameLbl = new Label(CheckingUdBean.getProductName(), Label.CENTER);
                statusLbl = new Label[3];
                statusLbl[0] = new Label();
                statusLbl[1] = new Label();
                statusLbl[2] = new Label();

                titleLbl.setFont(UI.FONT_TITLE);
                infoLbl.setFont(UI.FONT_INFO);
                prodNameLbl.setFont(UI.FONT_PRODUCT);

                // Each text is looked up by key for this customizer, with the English text passed
                // as the default.
                titleLbl.setText(UI.getResourceString(this, "titleLbl", "Checking for Update"));
                infoLbl.setText(UI.getResourceString(this, "infoLbl", "PowerUpdate is checking if there is an update for:"));
                statusLbl[0].setText(UI.getResourceString(this, "statusLbl_CON", "Connecting to the PowerUpdate server..."));
                statusLbl[1].setText(UI.getResourceString(this, "statusLbl_DPU", "Retrieving PowerUpdate information..."));
                statusLbl[2].setText(UI.getResourceString(this, "statusLbl_DPR", "Retrieving product information..."));
        }

        /**
         * Every row gets the same column and horizontal fill. The second number after each
         * component counts rows 0 to 5 in the order listed above, so inserting a row means
         * renumbering the rows below it.
         */
        private void majorLayout()
        {
                /*
                 * titleLbl
                 *
                 * infoLbl
                 *
                 * prodLbl
                 *
                 * statusLbl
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

                add(statusLbl[0],
                    0, 3,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    10, 15,
                    0, 0,
                    GridBagConstraints.CENTER,
                    1.0, 0.0);

                add(statusLbl[1],
                    0, 4,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 15,
                    0, 0,
                    GridBagConstraints.CENTER,
                    1.0, 0.0);

                // The last status row alone has a final weight of 1.0 and a NORTH anchor, so it
                // takes the leftover vertical space while its text stays at the top of that space.
                add(statusLbl[2],
                    0, 5,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    0, 15,
                    0, 0,
                    GridBagConstraints.NORTH,
                    1.0, 1.0);
        }

        /**
         * Restyles all three status labels for the given step. The current label is bold, in the
         * highlight color and enabled; earlier labels use the inactive color and are disabled;
         * later labels are plain and enabled. Any other id leaves all three plain and disabled.
         * For example, id DPU (1) greys and disables CON, highlights DPU and leaves DPR plain.
         */
        private void activateStatusLabel(int id)
        {
                // Uses COLOR_TEXT_HIGHLIGHT when the first label's background already equals
                // COLOR_ITEM_HIGHLIGHT, so the text is not drawn in its own background color;
                // otherwise it uses COLOR_ITEM_HIGHLIGHT.
                Color COLOR_HIGHLIGHT =
                        statusLbl[0].getBackground().equals(UI.COLOR_ITEM_HIGHLIGHT)
                        ? UI.COLOR_TEXT_HIGHLIGHT : UI.COLOR_ITEM_HIGHLIGHT;

                switch (id)
                {
                        case CON:
                                statusLbl[CON].setFont(UI.FONT_SYSTEM_BOLD);
                                statusLbl[CON].setForeground(COLOR_HIGHLIGHT);
                                statusLbl[CON].setEnabled(true);
                                statusLbl[DPU].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPU].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[DPU].setEnabled(true);
                                statusLbl[DPR].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPR].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[DPR].setEnabled(true);
                                break;

                        case DPU:
                                statusLbl[CON].setFont(UI.FONT_SYSTEM);
                                statusLbl[CON].setForeground(UI.COLOR_TEXT_INACTIVE_TEXT);
                                statusLbl[CON].setEnabled(false);
                                statusLbl[DPU].setFont(UI.FONT_SYSTEM_BOLD);
                                statusLbl[DPU].setForeground(COLOR_HIGHLIGHT);
                                statusLbl[DPU].setEnabled(true);
                                statusLbl[DPR].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPR].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[DPR].setEnabled(true);
                                break;

                        case DPR:
                                statusLbl[CON].setFont(UI.FONT_SYSTEM);
                                statusLbl[CON].setForeground(UI.COLOR_TEXT_INACTIVE_TEXT);
                                statusLbl[CON].setEnabled(false);
                                statusLbl[DPU].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPU].setForeground(UI.COLOR_TEXT_INACTIVE_TEXT);
                                statusLbl[DPU].setEnabled(false);
                                statusLbl[DPR].setFont(UI.FONT_SYSTEM_BOLD);
                                statusLbl[DPR].setForeground(COLOR_HIGHLIGHT);
                                statusLbl[DPR].setEnabled(true);
                                break;

                        default:
                                statusLbl[CON].setFont(UI.FONT_SYSTEM);
                                statusLbl[CON].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[CON].setEnabled(false);
                                statusLbl[DPU].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPU].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[DPU].setEnabled(false);
                                statusLbl[DPR].setFont(UI.FONT_SYSTEM);
                                statusLbl[DPR].setForeground(UI.COLOR_CONTROL_TEXT);
                                statusLbl[DPR].setEnabled(false);
                                break;
                }

                // On Macintosh the three labels are repainted explicitly after restyling; other
                // platforms rely on the setters alone.
                if (Platform.IS_MACINTOSH)
                {
                        statusLbl[CON].repaint();
                        statusLbl[DPU].repaint();
                        statusLbl[DPR].repaint();
                }
        }

        /**
         * Dispatches on the property name. A "status" value outside 0 to 2 is ignored and leaves
         * the labels as they were. The new value must be an Integer for status and a String for
         * productName, or the casts throw.
         */
        public void propertyChange(PropertyChangeEvent e)
        {
                if (e.getPropertyName().equals("status"))
                {
                        int status = ((Integer)e.getNewValue()).intValue();

                        switch (status)
                        {
                                case CON:
                                        activateStatusLabel(CON);
                                        break;
                                case DPU:
                                        activateStatusLabel(DPU);
                                        break;
                                case DPR:
                                        activateStatusLabel(DPR);
                                        break;
                        }
                }
                else if (e.getPropertyName().equals("productName"))
                {
                        prodNameLbl.setText((String)e.getNewValue());
                }
        }

}
