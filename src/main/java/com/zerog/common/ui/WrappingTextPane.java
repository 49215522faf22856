/*
 * Word-wraps a block of text inside an AWT canvas and reports sizes to layout managers so the text
 * fits either a minimum width or a target width-to-height ratio. setText splits the text at line
 * breaks only. The size getters search for a width by wrapping those lines with the current font
 * metrics, and painting wraps them again at the pane's real inner width. Three dirty flags guard
 * cached results and are set by setText, setFont and the setters. setBounds marks the size for
 * renegotiation, so the next public call re-validates the parent. The pane also listens to its own
 * resizes and to its top-level window, attaching on addNotify or paint and detaching on
 * removeNotify or window close.
 */
package com.zerog.common.ui;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.common.java.util.ZGVector;
import com.zerog.common.runtime.Platform;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

/**
   The WrappingTextPane allows a piece of text to be word-wrapped into a canvas
   of desirable (but flexible) dimensions.
*/

public class WrappingTextPane extends Canvas implements ComponentListener, WindowListener
{
  /**
   * A value of zero or less means no minimum: the getters only apply a minimum that is larger than
   * the computed size.
   */
  private int minWidth = -1, minHeight = -1;
  /**
   * -1 means no target ratio, and getPreferredSize then sizes from minWidth instead.
   */
  private double ratio = -1;
  /**
   * Text split only at line breaks, one entry per source line with an empty string for a blank
   * line; word wrapping to a width is applied later.
   */
  protected String[] lines;
  private String originalText;
  /**
   * Inner padding in pixels, 3 on the left and right and none above or below; every size
   * calculation adds or subtracts these totals.
   */
  private Insets margin = new Insets(0, 3, 0, 3);
  /**
   * Set whenever text, font, minimum width or ratio changes, and cleared once getSizeFromRatio
   * refreshes cachedRatioDimension.
   */
  private boolean dirtyRatioFlag = true;
  private Dimension cachedRatioDimension;  
  private boolean dirtyMinimumFlag = true;
  private Dimension cachedMinimumDimension;
  /**
   * Guards cachedWrappedText, the lines wrapped at the current inner width; setBounds, setText and
   * setFont mark it stale.
   */
  private boolean dirtyWrappedFlag = true;
  private String[] cachedWrappedText;
  public static final int LEFT_JUSTIFY = 0;
  public static final int CENTER_JUSTIFY = 1;
  public static final int RIGHT_JUSTIFY = 2;
  protected int justification = LEFT_JUSTIFY;
  /**
   * Set by setBounds and setFont so that the next call into negotiateSize re-validates the parent
   * once.
   */
  private boolean needToRenegotiateSize = false;
  /**
   * Above zero only while negotiateSize is validating the parent. The size getters then return the
   * current width with the height it needs, so the nested layout pass settles instead of starting
   * another negotiation.
   */
  private int negotiatingSize = 0;
  /**
   * When true, paint draws into offImage first and then copies it to the screen in one step.
   */
  boolean doubleBuffered = true;
  private Image offImage;
  private Dimension offDimension;
  private boolean inBackground = false;
  /**
   * Window this pane registered with as a WindowListener, or null when not registered.
   */
  private Window topWindow;
  
  /**
   * Re-runs the parent's layout once after the bounds or font changed. Raising negotiatingSize
   * first makes the size getters called inside parent.validate() return neutral values and stops
   * this method from recursing. The request is only cleared when a parent exists, so an unparented
   * pane keeps it pending until it is added.
   */
  private void negotiateSize()
  {
    if (needToRenegotiateSize && negotiatingSize < 1)
    {
      //Non-local recursion breaker.
      Component parent = getParent();
      if(parent != null)
      {
        negotiatingSize++;
        invalidate();
        parent.validate();
        negotiatingSize--;
        needToRenegotiateSize = false;
      }
    }
  }

  /**
     Creates a text pane with a width/height ratio of 2.5.
  */
  public WrappingTextPane(String t)
  {
    this(t, 2.5);
  }

  /**
   * With only a minimum width the ratio stays -1, so the preferred size is that width and whatever
   * height the text needs when wrapped to it.
   */
  public WrappingTextPane(String t, int minimumWidth)
  {
    setMinimumWidth(minimumWidth);
    setText(t);
  }

  public WrappingTextPane(String t, double widthToHeightRatio)
  {
    setWidthToHeightRatio(widthToHeightRatio);
    setText(t);
  }

  public WrappingTextPane(String t, int minimumWidth, double widthToHeightRatio)
  {
    setMinimumWidth(minimumWidth);
    setWidthToHeightRatio(widthToHeightRatio);
    setText(t);
  }
  
  public WrappingTextPane(String t, int minimumWidth, int minimumHeight, double widthToHeightRatio)
  {
    setMinimumWidth(minimumWidth);
    setMinimumHeight(minimumHeight);
    setWidthToHeightRatio(widthToHeightRatio);
    setText(t);
  }

  /**
   * Drawable text area: the current component size less the left/right and top/bottom margins.
   */
  private Dimension getInsetSize()
  {
    Dimension d = getSize();
    return new Dimension(d.width - getTotalInsetWidth(), d.height - getTotalInsetHeight());
  }

  private int getTotalInsetWidth()
  {
    return margin.left + margin.right;
  }

  private int getTotalInsetHeight()
  {
    return margin.top + margin.bottom;
  }

  /**
   * With a ratio set, the ratio search result is widened by the margins. Without one, the width is
   * minWidth and the height is what the lines need when wrapped to minWidth less the margins: with
   * minWidth 200 and the default margin, the text wraps at 194 pixels.
   */
  public Dimension getPreferredSize()
  {
    Dimension d;
    // During negotiation the current width is kept and only the height follows the wrapped text,
    // so the parent's layout converges on the bounds already set.
    if(negotiatingSize > 0)
    {
      //OK, we're just trying to give super a neutral value
      d = new Dimension(getSize().width, getNeededHeight(lines, getInsetSize().width) + getTotalInsetHeight());
    }
    else
    {
      if (ratio != -1)
      {
        d = getSizeFromRatio(lines, ratio);
        d.width += getTotalInsetWidth();
        d.height += getTotalInsetHeight();      
      }
      else
      {
        d = new Dimension(minWidth, getNeededHeight(lines, minWidth - getTotalInsetWidth()) + getTotalInsetHeight());
      }
  
      //Respect minWidth, minHeight
      if (minWidth > 0 && d.width < minWidth)
      {
        d.width = minWidth;
      }
      if (minHeight > 0 && d.height < minHeight)
      {
        d.height = minHeight;
      }
    }
    
    return d;
  }
  
  /**
     Even though we are really flexible, there exists a minimum area
     that we'd like for aesthetic purposes.
  */
  public Dimension getMinimumSize()
  {
    negotiateSize();
    Dimension d;
    
    if(negotiatingSize > 0)
    {
      //OK, we're just trying to give super a neutral value
      d = new Dimension(getSize().width, getNeededHeight(lines, getInsetSize().width) + getTotalInsetHeight());
    }
    else
    {
      // Starts from the size found by the ratio search at 1.0, widened by the margins.
      d = getMinimumSizeAndStillShowAllText();
      d.width += getTotalInsetWidth();
      d.height += getTotalInsetHeight();      
    }
  
    // A wider minWidth replaces the width, and the height is recomputed for wrapping at minWidth
    // less the side margins.
    if(minWidth > d.width)
    {
      d.width = minWidth;
      d.height = getNeededHeight(lines, minWidth - getTotalInsetWidth());
    }
    
    if(d.height < minHeight)
    {
      d.height = minHeight;
    }
    
    return d;
  }
  
  /**
   * Caches the result of the ratio search at 1.0 and hands out a copy, so callers can add margins
   * without changing the cache.
   */
  private Dimension getMinimumSizeAndStillShowAllText()
  {
    negotiateSize();
    if (dirtyMinimumFlag)
    {
      cachedMinimumDimension = getSizeFromRatio(lines, getFontMetrics(getFont()), 1.0);
      dirtyMinimumFlag = false;
    }
    return new Dimension(cachedMinimumDimension);
  }

  /**
     Determines the text justification.  This value can by one of
     <code>LEFT_JUSTIFY</code>, <code>CENTER_JUSTIFY</code>, and
     <code>RIGHT_JUSTIFY</code>.

     @param textJustification the new justification style
  */
  public synchronized void setJustification(int textJustification)
  {
    // Like every synchronized accessor here, this first flushes any pending size renegotiation.
    // Justification only affects painting, so no cache is marked stale.
    negotiateSize();
    justification = textJustification;
  }
  
  /**
     Returns the current justification style (this is LEFT_JUSTIFY by
     default).

     @return the current justification style
  */		
  public synchronized int getJustification()
  {
    negotiateSize();
    return justification;
  }

  /**
     Sets the minimum width for this WrappingTextPane.  If this value is
     greater than zero, a minimum width will be enforced.  This is -1 
     by default.

     @param minWidth the minimum width
  */
  public synchronized void setMinimumWidth(int minWidth)
  {
    negotiateSize();
    // The minimum width is the starting width of the ratio search, so the cached ratio and
    // minimum sizes become stale.
    dirtyRatioFlag = true;
    dirtyMinimumFlag = true;
    this.minWidth = minWidth;
  }

  /**
     Returns the current minimum width (this is equal to -1 by default).

     @return the curret minimum width
  */
  public synchronized int getMinimumWidth()
  {
    negotiateSize();
    return minWidth;
  }

  /**
     Sets the minimum height for this WrappingTextPane.  Useful if you want
     to set a fixed height for your WrappingTextPane.  Set this to 0 to allow
     your WrappingTextPane to change in height.
  */
  public synchronized void setMinimumHeight(int minHeight)
  {
    negotiateSize();
    // minHeight only clamps results in the getters, so no cache needs invalidating.
    this.minHeight = minHeight;
  }
  
  /**
     @return the curret minimum height
  */
  public synchronized int getMinimumHeight()
  {
    negotiateSize();
    return minHeight;
  }

  /**
     Sets the desired width/height ratio.  Whenever possible, the
     size of this WrappingTextPane will be fixed such that the width/height
     ratio is equal to or narrower than the parameter value passed
     to this method.  Set this to -1 to allow the width/height
     ratio to be a free value.  This is -1 by default.

     @param widthToHeightRatio the new width/height ratio
  */
  public synchronized void setWidthToHeightRatio(double widthToHeightRatio)
  {
    negotiateSize();
    dirtyRatioFlag = true;
    ratio = widthToHeightRatio;
  }

  /**
   * A font change alters every string width and line height. All three caches are marked stale and
   * the parent is re-validated at once rather than on the next accessor call.
   */
  public void setFont(Font f)
  {
    super.setFont(f);
    dirtyRatioFlag = true;
    dirtyWrappedFlag = true;
    dirtyMinimumFlag = true;
    needToRenegotiateSize = true;
    //This is utterly required since the font can change the needed size
    negotiateSize();
  }

  /**
     Returns the current desired width/height ratio (this is -1 by
     default).

     @return the newly set width/height ratio
  */
  public synchronized double getWidthToHeightRatio()
  {
    negotiateSize();
    return ratio;
  }

  /**
     Sets the actual content of this WrappingTextPane.  It is ok
     to put words that are longer than you intend for this
     WrappingTextPane in this method.  All text will be displayed
     according to the rules you set with the
     <code>setWidthToHeightRatio</code> method.  
     
     @param s the new content of this WrappingTextPane
  */
  public synchronized void setText(String s)
  {
    negotiateSize();
    dirtyRatioFlag = true;
    dirtyWrappedFlag = true;
    dirtyMinimumFlag = true;
    // Splitting here is only at line breaks; wrapping to a width happens later against the font
    // and bounds.
    lines = breakText(s);
    originalText = s;
  }

  /**

     @return the current content of this WrappingTextPane
  */
  public synchronized String getText()
  {
    negotiateSize();
	  return originalText;
  }

  /**
   * Runs the width search with the current font's metrics only while dirtyRatioFlag is set, and
   * otherwise reuses the cached size. A copy is returned so callers may add margins to it.
   */
  private Dimension getSizeFromRatio(String[] text, double ratio)
  {
    negotiateSize();
    if (dirtyRatioFlag)
    {
      cachedRatioDimension = getSizeFromRatio(text, getFontMetrics(getFont()), ratio);
      dirtyRatioFlag = false;
    }
    return new Dimension(cachedRatioDimension);
  }

  /**
   * Skips the default clear-to-background, so the double-buffered image is copied over the old
   * pixels without flicker.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

	/**
	 * Fills the background and then draws each line wrapped at the inner width, one font height
	 * apart. The first baseline is one font height below the top margin, so the ascent clears the
	 * top edge.
	 */
	public void paintSelf(Graphics g)
	{
    negotiateSize();
    
    // Repeated on every paint until topWindow is set, since no enclosing window may have been
    // found when addNotify ran.
    tryToRegisterAsWindowListener();
    
    //Background fill
    g.setColor(getBackground());
    g.fillRect(0, 0, getSize().width, getSize().height);
    
		String[] wrappedLines = wrapLines();
		g.setFont(getFont());
    g.setColor(getForeground());
		FontMetrics fm = getFontMetrics(getFont());
    int y = fm.getHeight() + margin.top;
    int x = margin.left;
		Dimension size = getSize();
		
		for (int i = 0; i < wrappedLines.length; i++) 
    {
      String currentString = wrappedLines[i];
			// Center and right justification measure against the full component width, while left
			// keeps x at the left margin. For a 200-pixel pane and a 60-pixel line, center gives x
			// = 70 and right gives x = 140.
			switch (justification) 
      {
        case CENTER_JUSTIFY:
          x = (size.width - fm.stringWidth(wrappedLines[i]))/2;
          break;
        case RIGHT_JUSTIFY:
          x = size.width - fm.stringWidth(wrappedLines[i]);
          break;
        default:
          break;
      }
      if(isEnabled())
      {
        if(!inBackground)
        {
          g.drawString(wrappedLines[i], x, y);
        }
        else
        {
          g.setColor(getForeground().brighter().brighter());
          g.drawString(wrappedLines[i], x, y);
        }
      }
      else
      {
        // Disabled text is drawn in a lighter background shade on Macintosh. Elsewhere it gets an
        // engraved look: a light copy offset by one pixel under a darker copy.
        if (Platform.MACINTOSH.isCurrent())
        {
          g.setColor(getBackground().brighter().brighter());
          g.drawString(wrappedLines[i], x, y);
        }
        else
        {
          g.setColor(getBackground().brighter());
          g.drawString(wrappedLines[i], x + 1, y + 1);
          g.setColor(getBackground().darker());
          g.drawString(wrappedLines[i], x, y);
        }
      }
			y += fm.getHeight();
		}
	}

  /**
   * New bounds change the wrap width, so the wrapped-line cache is dropped. The renegotiation flag
   * is set after super.setBounds, so the next accessor re-validates the parent against the new
   * size.
   */
  public void setBounds(int x, int y, int width, int height)
  {
    negotiateSize();
    dirtyWrappedFlag = true;
    super.setBounds(x, y, width, height);
    needToRenegotiateSize = true;
  }

  /**
   * Refines the width in passes with steps of 300, 100, 25, 3 and 1 pixels, each pass starting
   * from the width the previous one settled on. The search starts at minWidth when positive, else
   * 0. With target 2.5, if 600 is the first 300-step width to reach the ratio, the pass returns
   * 300. The next pass then walks 300, 400, 500 and returns 400 if 500 reaches it.
   */
  private Dimension getSizeFromRatio
    (String[] text, FontMetrics fm, double ratio)
  {
    int[] increments = {300, 100, 25, 3, 1};  
    Dimension lastDimension = new Dimension(0, 0);

    if (getMinimumWidth() > 0)
    {
      lastDimension.width = getMinimumWidth();
    }

    for (int i = 0; i < increments.length; i++)
    {
      lastDimension = getSizeFromRatio
        (text, fm, ratio, increments[i], lastDimension.width);
    }
    
    return lastDimension;
  }

  /**
     Unlike the first getSizeFromRatio, this method does not
     take minimum height and width into account.  You should make
     sure that whatever info you pass to this method is fully
     compensated.  This method assumes that the width you pass to
     it is the full width > 0.
  */
  private static Dimension getSizeFromRatio
    (String[] text, FontMetrics fm, double ratio, int increment, int startingWidth)
  {
    // The first iteration measures startingWidth itself and each later one widens by increment.
    // The loop stops at the first width whose width/height reaches ratio and returns the width and
    // height before it. If startingWidth already meets the target, or ratio is not positive, it
    // returns startingWidth with the unwrapped line-count height.
    int currentWidth = startingWidth;
    int neededHeight = getNeededHeight(text.length, fm);
    int lastWidth = currentWidth;
    int lastHeight = neededHeight;
    
    boolean firstTime = true;
    double currentRatio = 0.0;
    while (currentRatio < ratio)
    {
      lastWidth = currentWidth;
      lastHeight = neededHeight;
      if (firstTime)
      {
        firstTime = false;
      }
      else
      {
        currentWidth += increment;
      }
      neededHeight = getNeededHeight(text, fm, currentWidth);
      currentRatio = ((double)currentWidth)/neededHeight;
    }
    
    return new Dimension(lastWidth, lastHeight);
  }
  
  /**
   * One font height per line plus twice the maximum descent as padding: 3 lines at height 15 with
   * descent 4 give 45 + 8 = 53.
   */
  private static int getNeededHeight(int numTextLines, FontMetrics fm)
  {
    return numTextLines * fm.getHeight() + 2 * fm.getMaxDescent();
  }
  
  private static int getNeededHeight(String[] text, FontMetrics fm, long constrainedWidth)
  {
    String[] wrappedText = wrapLines(text, fm, constrainedWidth);
    return getNeededHeight(wrappedText.length, fm);
  }
  
  private int getNeededHeight(String[] text, long constrainedWidth)
  {
    return getNeededHeight(text, getFontMetrics(getFont()), constrainedWidth);
  }

  /**
   * Each source line is wrapped on its own and the pieces are concatenated in order, so source
   * line breaks are always kept.
   */
  private static String [] wrapLines(String[] text, FontMetrics fm, long constrainedWidth)
  {
    ZGVector v = new ZGVector(text.length);

    for (int i = 0; i < text.length; i++)
    {
      v.addElements(constrainLineToWidth(text[i], fm, constrainedWidth));
    }
    
    return (String[])v.toArray(String.class);
  }
  
  /**
   * Wraps at the current inner width and keeps the result until bounds, text or font change; the
   * returned array is the cached array itself.
   */
  private String [] wrapLines()
  {
    if (dirtyWrappedFlag)
    {
      cachedWrappedText = wrapLines(lines, getFontMetrics(getFont()), getInsetSize().width);
      dirtyWrappedFlag = false;
    }
    return cachedWrappedText;
  }
  
  /**
   * Greedy word wrap. Words split on spaces and tabs join the current line with single spaces, and
   * a word that pushes the width past constrainedWidth starts a new line after the earlier words
   * are emitted. A single word wider than the limit is never split and stays alone on its line. An
   * empty line yields one empty string; a line of only spaces or tabs yields no lines.
   */
  private static String[] constrainLineToWidth(String text, FontMetrics fm, 
    long constrainedWidth)
  {
    if (text.length() == 0)
    {
      return new String[] {text};
    }
    else
    {
      StringBuffer buffer = new StringBuffer(text.length());
      StringTokenizer st = new StringTokenizer(text, " \t");
      boolean firstElement = true;
      ZGVector resultV = new ZGVector();
      
      while(st.hasMoreElements())
      {
        String currentElement = (String)st.nextElement();
        // Snapshot taken before appending, so the line can be emitted without the word that
        // overflowed it.
        String lastString = buffer.toString();
        if (!firstElement)
        {
          buffer.append(" ");
        }
        buffer.append(currentElement);
        long lineWidth = fm.stringWidth(buffer.toString());
        if (lineWidth > constrainedWidth)
        {
          // The first word has nothing before it to emit, so it simply stays in the buffer even
          // when it is too wide.
          if (!firstElement)
          {
            resultV.addElement(lastString);
          }
          buffer.setLength(0);
          buffer.append(currentElement);
        }
        if (firstElement)
        {
          firstElement = false;
        }
      }

      //Washup
      if (buffer.length() > 0)
      {
        resultV.addElement(buffer.toString());
      }

      return (String[])resultV.toArray(String.class);
    }
  }
  
	/**
	 * Keeps the delimiters as tokens so consecutive breaks can be seen. A break directly following
	 * another break, or one at the very start, adds an empty line, so "a\n\nb" gives a, "", b. A
	 * trailing break adds nothing, and a line feed right after a carriage return is part of its break.
	 */
	private static String[] breakText(String s)
	{
		ZGVector v = new ZGVector();
    StringTokenizer st = new StringTokenizer(s, "\n\r", true);
    boolean justAddedLegitToken = false;
    String theNextToken, thePreviousToken = "";
    while (st.hasMoreTokens()) 
    {
      theNextToken = st.nextToken();
      if(!theNextToken.equals("\n") && !theNextToken.equals("\r"))
      {
        v.addElement(theNextToken);
        justAddedLegitToken = true;
      }
      else if (!theNextToken.equals("\n") || !thePreviousToken.equals("\r"))
      {
        //If a line break occurs right after another line break, then
        //we restore the void existing within a totally blank line.
        
        if (!justAddedLegitToken)
        { 
          v.addElement("");
        }
        justAddedLegitToken = false;
      }
      thePreviousToken = theNextToken;
    }
    return (String[])v.toArray(String.class);
  }

  public void addNotify()
  {
    // Its own resize events drive negotiateSize. Window registration is attempted after
    // super.addNotify, once the component has a peer and a place in the hierarchy.
    addComponentListener(this);
    super.addNotify();
    tryToRegisterAsWindowListener();
  }
    
  public void removeNotify()
  {
    removeComponentListener(this);
    super.removeNotify();
    unregisterAsWindowListener();
  }
    
  public void componentResized(ComponentEvent e)
  {
    negotiateSize();
  }
  
  public void componentMoved(ComponentEvent e)
  {
  }
  
  public void componentShown(ComponentEvent e)
  {
  }
  
  public void componentHidden(ComponentEvent e)
  {
  }
  
  /**
   * Subclasses change drawing through paintSelf, since this method is final. The off-screen image
   * is recreated only when the size changes, and paintSelf redraws all of it, background included,
   * every time.
   */
  public final void paint(Graphics g)
  {
    if (doubleBuffered)
    {
      Dimension d;
      Graphics offGraphics;

      d = getSize();
      if(offImage == null || !d.equals(offDimension))
      {
        offDimension = d;
        offImage = createImage(d.width, d.height);
      }
      offGraphics = offImage.getGraphics();
      paintSelf(offGraphics);
      offGraphics.dispose();
      g.drawImage(offImage, 0, 0, null);
    }
    else
    {
      paintSelf(g);
    }
  }
  
  public void setDoubleBuffered(boolean db)
  {
    doubleBuffered = db;
  }
  
  public boolean getDoubleBuffered()
  {
    return doubleBuffered;
  }
  
  public void setEnabled(boolean b)
  {
    super.setEnabled(b);
    // Repaints so the enabled or disabled text style shows straight away.
    repaint();
  }

  /**
   * Registers with the enclosing window at most once; when no window is found, the next paint or
   * addNotify tries again.
   */
  private void tryToRegisterAsWindowListener()
  {
    if(topWindow == null)
    {
      Window win = ComponentUtil.findParentWindow(this);
      if(win != null)
      {
        win.addWindowListener(this);
        topWindow = win;
      }
    }
  }
  
  private void unregisterAsWindowListener()
  {
    if(topWindow != null)
    {
      topWindow.removeWindowListener(this);
      topWindow = null;
    }
  }
  
  public void windowOpened(WindowEvent e)
  {
  }
  
  public void windowClosing(WindowEvent e)
  {
  }
  
  public void windowClosed(WindowEvent e)
  {
    // Drops the reference to the closed window, so a later paint or addNotify may register with a
    // window again.
    unregisterAsWindowListener();
  }
  
  public void windowIconified(WindowEvent e)
  {
  }
  
  public void windowDeiconified(WindowEvent e)
  {
  }
  
  public void windowActivated(WindowEvent e)
  {
  }
  
  public void windowDeactivated(WindowEvent e)
  {
  }
}
