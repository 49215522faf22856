/*
 * Builds the error page: a title, an intro line, the product name, a wrapping message pane and a
 * hint to click Next. It listens to the bean it is given and updates the product name label and
 * the message pane as property changes arrive. The page therefore follows whatever the controller
 * writes into the shared bean.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.ui.WrappingTextPane;
import com.zerog.u2d.client.ui.UI;

import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ExecutingActionErrorCustomizer extends WizBeanCustomizer implements PropertyChangeListener
{

	// UI components
	private Label titleLbl;
	private Label infoLbl;
	private Label prodNameLbl;
	private WrappingTextPane messageWTP;
	private Label nextBttnLbl;
	
	public String getName() 
	{
		return ExecutingActionErrorCustomizer.class.getName();
	}

	// Logic code
	private ExecutingActionErrorBean executingActionErrorBean;
	
	public void setObject(Object o) 
	{
		// The guard makes setup run once, because a second run would register this listener twice
		// and add every component again.
		if (executingActionErrorBean == null) 
		{
			executingActionErrorBean = (ExecutingActionErrorBean) o;
			
			executingActionErrorBean.addPropertyChangeListener(this);
			
			createUI();
			majorLayout();
		}
	}
	
	public void setController(WizBeanController controller) { }
	
	
	// UI code
	private void createUI() 
	{
		// Create UI components
		titleLbl 		= new Label();
		infoLbl 		= new Label();
		// The label starts from the bean's product name at setup time. The message pane starts
		// empty and is filled only by a later message change.
		prodNameLbl		= new Label(executingActionErrorBean.getProductName(), Label.CENTER);
		messageWTP		= new WrappingTextPane("");
		nextBttnLbl 	= new Label();
		
		// Set their fonts
		titleLbl.setFont(UI.FONT_TITLE);
		infoLbl.setFont(UI.FONT_INFO);
		prodNameLbl.setFont(UI.FONT_PRODUCT);
		messageWTP.setFont(UI.FONT_INFO);

		// Set their text
		
		titleLbl.setText(UI.getResourceString(this, "titleLbl", "Update Error"));
		infoLbl.setText(UI.getResourceString(this, "infoLbl", "PowerUpdate could not update:"));
		nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To try updating again, click \"Next >\"."));
	}
	
	private void majorLayout()
	{
		// Layout the big picture
		add(titleLbl, 		0, 0, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(infoLbl, 		0, 1, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(prodNameLbl, 	0, 2, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(messageWTP, 	0, 3, 1, 1, BOTH, 0, 0, 0, 0, CENTER, 1.0, 1.0);
		add(nextBttnLbl,	0, 4, 1, 1, HORIZONTAL, 0, 0, 0, 0, SOUTH, 1.0, 0.0);
	}

	
	public void propertyChange(PropertyChangeEvent event)
	{

		// Property names are matched as literal strings, so they must equal the names the bean
		// fires.
		if (event.getPropertyName().equals("productName"))
		{
			prodNameLbl.setText((String) event.getNewValue());
		}
		else if (event.getPropertyName().equals("message"))
		{
			String msg = (String) event.getNewValue();
			
			// A null message leaves the earlier text in place rather than clearing the pane.
			if (msg != null)
				messageWTP.setText(msg);
		}
	}

}
