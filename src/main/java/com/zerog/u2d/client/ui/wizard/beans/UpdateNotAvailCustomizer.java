/*
 * Shows the update-not-available page: a title, an info line, the product name and a contact info
 * panel, stacked one per row. The panel binds to its bean once, builds and lays out its widgets,
 * then follows the bean's productName and contactInfo changes. Those changes are pushed by the
 * controller when the page's event arrives.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ContactInfoPanel;
import com.zerog.u2d.client.util.ContactInfo;

import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class UpdateNotAvailCustomizer extends WizBeanCustomizer
  implements PropertyChangeListener
{
  private Label titleLbl;
  private Label infoLbl;
  private Label prodNameLbl;
  private ContactInfoPanel contactInfoP;
  private Label exitBttnLbl;
  private UpdateNotAvailBean updateNotAvailBean;

  public String getName()
  {
    return UpdateNotAvailCustomizer.class.getName();
  }

  public void setObject(Object obj)
  {
    // Binding happens once. The bean must be stored before createUI, which reads its product name.
    // createUI must run before majorLayout, which places the widgets that createUI builds.
    if (updateNotAvailBean == null)
    {
      updateNotAvailBean = (UpdateNotAvailBean)obj;
      updateNotAvailBean.addPropertyChangeListener(this);
      createUI();
      majorLayout();
    }
  }

  /**
   * Ignores the controller, since nothing on this panel calls back into it.
   */
  public void setController(WizBeanController c)
  {
  }

  private void createUI()
  {
    titleLbl = new Label();
    infoLbl = new Label();
    // Alignment 1 is AWT's Label.CENTER. The text is whatever name the bean holds when the panel
    // is built.
    prodNameLbl = new Label(updateNotAvailBean.getProductName(), 1);
    contactInfoP = new ContactInfoPanel();
    exitBttnLbl = new Label();
    titleLbl.setFont(UI.FONT_TITLE);
    infoLbl.setFont(UI.FONT_INFO);
    prodNameLbl.setFont(UI.FONT_PRODUCT);
    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Update Not Available"));
    infoLbl.setText(UI.getResourceString(this, "infoLbl", "There is no update currently available for:"));
    exitBttnLbl.setText(UI.getResourceString(this, "exitBttnLbl", "To quit PowerUpdate, click \"Exit\"."));
  }

  private void majorLayout()
  {
    // All widgets share column 0 and fill horizontally with weight 1.0.
    add(titleLbl, 0, 0, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
    add(infoLbl, 0, 1, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
    add(prodNameLbl, 0, 2, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
    // The contact panel is the only row given vertical weight, so it takes the spare height and
    // anchors its content to the bottom of that space.
    add(contactInfoP, 0, 3, 1, 1, HORIZONTAL, 0, 0, 0, 0, SOUTH, 1.0D, 1.0D);
    add(exitBttnLbl, 0, 4, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0D, 0.0D);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    // Only the two bean properties are handled; any other name is ignored.
    if (propertyName.equals("productName"))
      prodNameLbl.setText((String)evt.getNewValue());
    else if (propertyName.equals("contactInfo"))
    {
      // New contact info can change the panel's preferred size. The panel is therefore invalidated
      // and this container validated, so the grid-bag layout runs again.
      contactInfoP.setContactInfo((ContactInfo)evt.getNewValue());
      contactInfoP.invalidate();
      validate();
    }
  }

}
