package com.zerog.common.java.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ZGCheckbox extends Component implements ItemSelectable
{

  // @serial
  String label;

  // @serial
  boolean state;

  // @serial
  boolean enabled = true;

  // @serial
  boolean mousePressed = false;

  // @serial
  boolean mouseInBounds = false;

  // @serial
  ZGCheckboxGroup group;

  static final int UI_HEIGHT = 21;

  boolean clearRect = false;

  transient ItemListener itemListener;

  transient MouseListener mouseListener;

  /**
   * Creates a checkbox with an empty string for a label. The state is set to
   * "off," and the checkbox is not part of a checkbox group.
   */
  public ZGCheckbox()
  {
    this( "", false, null );
  }

  /**
   * Creates a checkbox with the specified label. The state is set to "off," and
   * the checkbox is not part of a checkbox group.
   * 
   * @param label
   *          A string label for this checkbox, or <code>null</code> for no
   *          label.
   */
  public ZGCheckbox( String label )
  {
    this( label, false, null );
  }

  /**
   * Creates a checkbox with the specified label and sets the specified state.
   * The checkbox is not part of a checkbox group.
   * 
   * @param label
   *          a string label for this checkbox, or <code>null</code> for no
   *          label.
   * @param state
   *          the initial state of this checkbox.
   */
  public ZGCheckbox( String label, boolean state )
  {
    this( label, state, null );
  }

  /**
   * Constructs a checkbox with the specified label, set to the specified state,
   * and in the specified checkbox group.
   * 
   * @param label
   *          a string label for this checkbox, or <code>null</code> for no
   *          label.
   * @param state
   *          the initial state of this checkbox.
   * @param group
   *          a checkbox group for this checkbox, or <code>null</code> for no
   *          group.
   */
  public ZGCheckbox( String label, boolean state, ZGCheckboxGroup group )
  {
    this.label = label;
    this.state = state;
    this.group = group;
    if ( getParent() != null )
    {
      this.setFont( getParent().getFont() );
    }
    if ( state && (group != null) )
    {
      group.setSelectedCheckbox( this );
    }
    enableEvents( AWTEvent.MOUSE_EVENT_MASK );
    enableEvents( AWTEvent.MOUSE_MOTION_EVENT_MASK );
  }

  /**
   * Constructs a checkbox with the specified label, in the specified checkbox
   * group, and set to the specified state.
   * 
   * @param label
   *          a string label for this checkbox, or <code>null</code> for no
   *          label.
   * @param group
   *          a checkbox group for this checkbox, or <code>null</code> for no
   *          group.
   * @param state
   *          the initial state of this checkbox.
   */
  public ZGCheckbox( String label, ZGCheckboxGroup group, boolean state )
  {
    this( label, state, group );
  }

  /**
   * Gets the label of this checkbox.
   * 
   * @return the label of this check box, or <code>null</code> if no label
   *         exists.
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * Sets this check box's label to be the string argument.
   * 
   * @param label
   *          a string to set as the new label, or <code>null</code> for no
   *          label.
   */
  public synchronized void setLabel( String label )
  {
    this.label = label;
  }

  /**
   * Set the state of this check box. This method should be private for internal
   * use only.
   */
  synchronized void setStateInternal( boolean state )
  {
    this.state = state;
    if ( isVisible() != false )
    {
      repaint();
    }
  }

  /**
   * Determine whether the check box is in the "on" or "off" state. The boolean
   * value <code>true</code> corresponds to the "on" state.
   * 
   * @return the state of this check box, as a boolean value.
   */
  public boolean getState()
  {
    return state;
  }

  /**
   * Sets the state of this check box to the specified state. The boolean value
   * <code>true</code> indicates the "on" state.
   * 
   * @param state
   *          the boolean state of the checkbox.
   */
  public void setState( boolean state )
  {
    ZGCheckboxGroup group = this.group;
    if ( group != null )
    {
      if ( state )
      {
        group.setSelectedCheckbox( this );
      }
      else if ( group.getSelectedCheckbox() == this )
      {
        state = true;
      }
    }
    setStateInternal( state );
  }

  /**
   * Returns whether this checkbox is enabled.
   */
  public boolean getEnabled()
  {
    return enabled;
  }

  /**
   * Sets whether this checkbox is enabled and repaints it if visible.
   */
  public void setEnabled( boolean enabled )
  {
    this.enabled = enabled;
    if ( isVisible() )
    {
      clearRect = true;
      repaint();
    }
  }

  /**
   * Returns an array holding the label if the checkbox is checked, or
   * <code>null</code> if it is not checked.
   */
  public Object[] getSelectedObjects()
  {
    if ( state )
    {
      Object items[] = new Object[1];
      items[0] = label;
      return items;
    }
    return null;
  }

  /**
   * Gets the checkbox group of this check box.
   * 
   * @return the check box's group, or <code>null</code> if the check box is not
   *         part of a check box group.
   */
  public ZGCheckboxGroup getCheckboxGroup()
  {
    return group;
  }

  /**
   * Sets this check box's group to the specified check box group.
   * 
   * @param g
   *          the new check box group, or <code>null</code> for no group.
   */
  public void setCheckboxGroup( ZGCheckboxGroup g )
  {
    ZGCheckboxGroup group = this.group;
    if ( group != null && group.getSelectedCheckbox() == this )
    {
      group.setSelectedCheckbox( null );
    }
    synchronized ( this )
    {
      this.group = g;
    }
  }

  /**
   * Adds the specified item listener to this check box. This listener will
   * receive item events when the check box is selected or deselected.
   * 
   * @param l
   *          the item listener.
   * @see java.awt.event.ItemEvent
   */
  public void addItemListener( ItemListener l )
  {
    itemListener = AWTEventMulticaster.add( itemListener, l );
    enableEvents( AWTEvent.ITEM_EVENT_MASK );
  }

  /**
   * Removes the specified item listener from this check box. This method does
   * nothing if the listener is not currently set as an item listener for this
   * check box.
   * 
   * @param l
   *          the item listener.
   */
  public void removeItemListener( ItemListener l )
  {
    itemListener = AWTEventMulticaster.remove( itemListener, l );
  }

  /**
   * Processes events on this check box. If the event is an instance of
   * <code>ItemEvent</code>, it invokes the <code>processItemEvent</code>
   * method; if it is a <code>MouseEvent</code>, it invokes the
   * <code>processMouseEvent</code> method. Otherwise, it calls its
   * superclass's <code>processEvent</code> method.
   * 
   * @param e
   *          the event.
   * @see java.awt.event.ItemEvent
   * @see #processItemEvent
   */
  protected void processEvent( AWTEvent e )
  {
    if ( e instanceof ItemEvent )
    {
      processItemEvent( (ItemEvent) e );
      return;
    }
    else if ( e instanceof MouseEvent )
    {
      processMouseEvent( (MouseEvent) e );
      return;
    }
    super.processEvent( e );
  }

  protected void processMouseEvent( MouseEvent e )
  {
    switch ( e.getID() )
    {
      case MouseEvent.MOUSE_PRESSED:
        requestFocus();
        mousePressed = true;
        mouseInBounds( e );
        repaint();
        break;
      case MouseEvent.MOUSE_RELEASED:
        if ( mousePressed != false )
        {
          mousePressed = false;
          if ( ! mouseInBounds( e ) )
          {
            repaint();
            break;
          }
          if ( enabled == false )
          {
            break;
          }
          if ( mouseListener != null )
          {
            mouseListener.mouseClicked( e );
          }
          setState( ! state );
          if ( state )
          {
            processItemEvent( new ItemEvent( this,
                                             ItemEvent.ITEM_STATE_CHANGED, this,
                                             ItemEvent.SELECTED ) );
          }
          else
          {
            processItemEvent( new ItemEvent( this,
                                             ItemEvent.ITEM_STATE_CHANGED, this,
                                             ItemEvent.DESELECTED ) );
          }
          mouseInBounds( e );
          repaint();
        }
        break;
      case MouseEvent.MOUSE_DRAGGED:
        // compare the previous bounds state with the newly computed one
        if ( mouseInBounds != mouseInBounds( e ) )
        {
          repaint();
        }
        break;
    }
    super.processMouseEvent( e );
  }

  /**
   * Processes item events occurring on this check box by dispatching them to
   * any registered <code>ItemListener</code> objects.
   * 
   * @param e
   *          the item event.
   * @see java.awt.event.ItemEvent
   * @see java.awt.event.ItemListener
   */
  protected void processItemEvent( ItemEvent e )
  {
    if ( itemListener != null )
    {
      itemListener.itemStateChanged( e );
    }
  }

  /**
   * Returns the parameter string representing the state of this check box. This
   * string is useful for debugging.
   * 
   * @return the parameter string of this check box.
   */
  protected String paramString()
  {
    String str = super.paramString();
    String label = this.label;
    if ( label != null )
    {
      str += ",label=" + label;
    }
    return str + ",state=" + state;
  }

  protected boolean mouseInBounds( MouseEvent e )
  {
    mouseInBounds = e.getX() >= 0 && e.getX() <= this.getSize().width
      && e.getY() >= 0 && e.getY() <= this.getSize().height;
    return mouseInBounds;

  }

  public Dimension getPreferredSize()
  {
    Font f = this.getFont();
    Dimension d;
    if ( f != null )
    {
      FontMetrics fm = this.getFontMetrics( this.getFont() );
      d = new Dimension( fm.stringWidth( this.label == null ? "" : this.label ) + 30, UI_HEIGHT );
    }
    else
    {
      d = new Dimension( 100, UI_HEIGHT );
    }
    return d;
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paint( Graphics g )
  {
    Color berry = Color.white;
    Color peel = Color.lightGray;
    Color cheek = Color.gray;
    Color lipstick = Color.black;
    if ( clearRect == true )
    {
      g.clearRect( 0, 0, this.getSize().width - 1, this.getSize().height - 1 );
      clearRect = false;
    }
    if ( this.group == null )
    {
      //checkbox
      g.setColor( cheek );
      g.fillRect( 0, 2, 15, 1 );
      g.fillRect( 0, 2, 1, 15 );

      g.setColor( berry );
      g.fillRect( 0, 17, 16, 1 );
      g.fillRect( 15, 2, 1, 16 );

      g.setColor( lipstick );
      g.fillRect( 1, 3, 13, 1 );
      g.fillRect( 1, 3, 1, 13 );
      g.setColor( ( this.enabled ? peel : cheek ) );
      g.fillRect( 14, 3, 1, 14 );
      g.fillRect( 1, 16, 14, 1 );
      if ( (this.enabled && mousePressed == false)
        || (this.enabled && mousePressed && mouseInBounds == false) )
      {
        g.setColor( berry );
      }
      else
      {
        g.setColor( peel );
      }
      g.fillRect( 2, 4, 12, 12 );

      if ( this.state )
      {
        g.setColor( lipstick );
        g.fillRect( 5, 8, 1, 3 );
        g.fillRect( 6, 9, 1, 3 );
        g.fillRect( 7, 10, 1, 3 );
        g.fillRect( 8, 9, 1, 3 );
        g.fillRect( 9, 8, 1, 3 );
        g.fillRect( 10, 7, 1, 3 );
        g.fillRect( 11, 6, 1, 3 );
      }
    }
    else
    {
      //radio button
      g.setColor( cheek );

      g.fillRect( 3, 14, 1, 1 );
      g.fillRect( 2, 12, 1, 2 );
      g.fillRect( 1, 7, 1, 6 );
      g.fillRect( 2, 6, 1, 2 );
      g.fillRect( 3, 5, 1, 1 );
      g.fillRect( 4, 4, 2, 1 );
      g.fillRect( 5, 3, 6, 1 );
      g.fillRect( 10, 4, 2, 1 );
      g.fillRect( 12, 5, 1, 1 );

      g.setColor( peel );
      g.fillRect( 13, 6, 1, 2 );
      g.fillRect( 14, 7, 1, 6 );
      g.fillRect( 13, 12, 1, 2 );
      g.fillRect( 12, 14, 1, 1 );

      g.fillRect( 10, 15, 2, 1 );
      g.fillRect( 5, 16, 6, 1 );
      g.fillRect( 4, 15, 2, 1 );

      g.setColor( lipstick );
      g.fillRect( 3, 12, 1, 2 );
      g.fillRect( 2, 8, 1, 4 );
      g.fillRect( 3, 6, 1, 2 );
      g.fillRect( 4, 5, 2, 1 );

      g.fillRect( 6, 4, 4, 1 );
      g.fillRect( 10, 5, 2, 1 );

      g.setColor( cheek );
      g.fillRect( 12, 6, 1, 2 );
      g.fillRect( 13, 8, 1, 4 );
      g.fillRect( 12, 12, 1, 2 );
      g.fillRect( 10, 14, 2, 1 );

      g.fillRect( 6, 15, 4, 1 );
      g.fillRect( 4, 14, 2, 1 );

      if ( (this.enabled && mousePressed == false)
        || (this.enabled && mousePressed && mouseInBounds == false) )
      {
        g.setColor( berry );
      }
      else
      {
        g.setColor( peel );
      }
      g.fillRect( 6, 5, 4, 10 );
      g.fillRect( 3, 8, 3, 4 );
      g.fillRect( 10, 8, 3, 4 );
      g.fillRect( 4, 6, 2, 2 );
      g.fillRect( 10, 6, 2, 2 );
      g.fillRect( 4, 12, 2, 2 );
      g.fillRect( 10, 12, 2, 2 );

      if ( this.state )
      {
        g.setColor( lipstick );
        g.fillRect( 6, 7, 4, 6 );
        g.fillRect( 5, 8, 1, 4 );
        g.fillRect( 10, 8, 1, 4 );
      }
    }

    Font f = this.getFont();

    if ( f != null && label != null )
    {
      FontMetrics fm = this.getFontMetrics( f );
      g.setFont( f );
      if ( this.enabled )
      {
        g.setColor( this.getForeground() );
        g.drawString( label, 20, 14 );
      }
      else
      {
        g.setColor( berry );
        g.drawString( label, 21, 15 );
        g.setColor( cheek );
        g.drawString( label, 20, 14 );
      }
    }

  }
}
