/*
 * Builds AWT widgets, most of them inside a real Frame, and checks their values, sizes, layout and
 * painting. The frame field holds the window a test creates so that tearDown can dispose it after
 * each test, even after a failure. Components are added to a frame and addNotify is called before
 * anything is measured, because font metrics and preferred sizes need a native peer. Some checks
 * paint into a BufferedImage and then read its pixels.
 */
package com.zerog.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.common.java.awt.ContainerUtil;
import com.zerog.common.java.awt.WindowUtil;
import com.zerog.common.java.awt.ZGCheckbox;
import com.zerog.common.java.awt.ZGCheckboxGroup;
import com.zerog.common.ui.awt.BorderedPanel;
import com.zerog.common.ui.awt.ButtonMaxSize;
import com.zerog.common.ui.awt.CardLayoutPanel;
import com.zerog.common.ui.awt.GridBagFrame;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.common.ui.border.EtchedBorder;
import com.zerog.common.ui.border.TitledBorder;
import com.zerog.u2d.client.ui.wizard.awt.util.SizedCardLayoutPanel;

import org.junit.After;
import org.junit.Test;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;

/**
 * The AWT widgets, in a real frame (run under Xvfb).
 */
public class WidgetsTest {

    /**
     * Stays null unless a test creates a window; tearDown disposes it when set.
     */
    private Frame frame;

    @After
    public void tearDown() {
        if (frame != null) {
            frame.dispose();
        }
    }

    @Test(timeout = 20000)
    public void progressBarsKeepTheirValueWithinTheRange() {
        // The test expects setValue(150) to fall outside the default range and be ignored, so the
        // value stays 40. Raising the maximum to 200 must not change the value.
        ProgressBar bar = ProgressBar.createProgressBar();
        bar.setValue(40);
        bar.setValue(150);
        assertEquals(40, bar.getValue());
        bar.setMaxValue(200);
        assertEquals(40, bar.getValue());

        // The bar is created in UNKNOWN mode and switched to PERCENT; the value set afterwards
        // must be kept.
        MultiProgressBar multi = MultiProgressBar.createProgressBar(MultiProgressBar.UNKNOWN, false);
        multi.setMode(MultiProgressBar.PERCENT);
        multi.setValue(30);
        assertEquals(MultiProgressBar.PERCENT, multi.getMode());
        assertEquals(30, multi.getValue());

        UnknownProgressBar unknown = UnknownProgressBar.createProgressBar(true);
        assertTrue(unknown.getSelfAnimating());
        unknown.setSelfAnimating(false);
        // A ping on a bar whose self-animation is off must not turn it back on.
        unknown.ping();
        assertFalse(unknown.getSelfAnimating());

        // Painting needs a background colour and non-empty bounds. The call only checks that
        // painting into a 100x5 image completes without throwing.
        unknown.setBackground(Color.lightGray);
        unknown.setBounds(0, 0, 100, 5);
        unknown.paint(new BufferedImage(100, 5, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void checkboxGroupKeepsOneBoxSelected() {
        ZGCheckboxGroup group = new ZGCheckboxGroup();
        ZGCheckbox first = new ZGCheckbox("first", true, group);
        // The two constructors take the state and the group in different orders.
        ZGCheckbox second = new ZGCheckbox("second", group, false);
        // Selecting the second box must clear the first, as in a radio group.
        second.setState(true);
        assertFalse(first.getState());
        assertSame(second, group.getSelectedCheckbox());
        assertEquals("second", second.getSelectedObjects()[0]);

        // A box with a null label must still measure 30 pixels wide with a 12-point Dialog font,
        // and it must paint without failing.
        ZGCheckbox unlabelled = new ZGCheckbox(null);
        unlabelled.setFont(new Font("Dialog", Font.PLAIN, 12));
        assertEquals(30, unlabelled.getPreferredSize().width);
        unlabelled.paint(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void textWrapKeepsEveryWordWhenALongWordStartsANewLine() {
        frame = new Frame();
        ZGTextWrap wrap = new ZGTextWrap("hi WWWWWWWWWW end");
        wrap.setFont(new Font("Dialog", Font.PLAIN, 12));
        frame.add(wrap);
        // addNotify gives the frame and the wrap peers, so getFontMetrics returns real metrics.
        frame.addNotify();
        // The available width is one pixel more than the long word, so "hi " plus the word does
        // not fit. The word therefore starts its own line and "end" goes to a third line, with the
        // trailing space kept on "hi ".
        wrap.aWidth = wrap.getFontMetrics(wrap.getFont()).stringWidth("WWWWWWWWWW") + 1;
        wrap.parseText();
        assertEquals(Arrays.asList("hi ", "WWWWWWWWWW", "end"), wrap.textV);
        // parseText returns the text height. setVSpace(5) adds 5 for each of the two gaps between
        // three lines, so the height grows by 10.
        int threeLines = wrap.parseText();
        wrap.setVSpace(5);
        assertEquals("room for the spacing between the lines", threeLines + 10, wrap.parseText());

        ZGTextWrap shown = new ZGTextWrap("short");
        shown.setFont(wrap.getFont());
        frame.add(shown);
        frame.setSize(300, 300);
        frame.validate();
        // paint's validate waits for the tree lock, so no layout runs between the reads below
        synchronized (shown.getTreeLock()) {
            // One line of "short"; three lines must add exactly two line heights.
            int oneLine = shown.getPreferredSize().height;
            shown.setText("now\nthree\nlines");
            assertEquals(oneLine + 2 * shown.getFontMetrics(shown.getFont()).getHeight(), shown.getPreferredSize().height);

            // With 60 as the second argument, the preferred width must be at least 60, and the ten
            // words must wrap to more than two lines.
            WrappingTextPane pane = new WrappingTextPane("one two three four five six seven eight nine ten", 60);
            frame.add(pane);
            assertTrue(pane.getPreferredSize().width >= 60);
            assertTrue("wraps into several lines", pane.getPreferredSize().height > 2 * pane.getFontMetrics(pane.getFont()).getHeight());
            assertEquals("one two three four five six seven eight nine ten", pane.getText());
            // "\r\n" and "\n" must break the text the same way, so the two panes must have equal
            // preferred sizes.
            WrappingTextPane crlf = new WrappingTextPane("one\r\ntwo");
            WrappingTextPane lf = new WrappingTextPane("one\ntwo");
            frame.add(crlf);
            frame.add(lf);
            assertEquals(lf.getPreferredSize(), crlf.getPreferredSize());

            String text = "The update server could not be reached. Check the connection and try again.";
            // Two identical panes are measured in opposite orders, so a size that depends on
            // whichever call ran first would show up as a different minimum.
            WrappingTextPane minimumFirst = new WrappingTextPane(text, 2.5);
            WrappingTextPane preferredFirst = new WrappingTextPane(text, 2.5);
            frame.add(minimumFirst);
            frame.add(preferredFirst);
            Dimension minimum = minimumFirst.getMinimumSize();
            Dimension preferred = preferredFirst.getPreferredSize();
            assertEquals("minimum does not depend on the order of the calls", minimum, preferredFirst.getMinimumSize());
            assertFalse(minimum.equals(preferred));
        }
    }

    @Test
    public void layoutsPlaceTheirComponents() {
        // GridBagFrame and GridBagPanel take the grid position, span, fill, four insets, anchor
        // and weights in one add call.
        frame = new GridBagFrame();
        GridBagPanel panel = new GridBagPanel();
        Label label = new Label("label");
        panel.add(label, 0, 0, 1, 1, GridBagConstraints.BOTH, 5, 6, 7, 8, GridBagConstraints.CENTER, 1.0, 1.0);
        ((GridBagFrame) frame).add(panel, 0, 0, 1, 1, GridBagConstraints.BOTH, 10, 10, 10, 10, GridBagConstraints.CENTER, 1.0, 1.0);
        frame.setSize(300, 200);
        frame.addNotify();
        frame.validate();
        // The panel's left inset of 10 is counted from the frame's own insets, such as the window
        // border.
        assertEquals(frame.getInsets().left + 10, panel.getX());
        // The insets 5, 6, 7, 8 place the label at x=6, y=5, which matches the order top, left,
        // bottom, right.
        assertEquals(new Point(6, 5), label.getLocation());

        // showCard("b") must show only b, while the hidden card still gets the panel's full
        // bounds.
        CardLayoutPanel cards = new SizedCardLayoutPanel();
        Panel a = new Panel();
        Panel b = new Panel();
        cards.add(a, "a");
        cards.add(b, "b");
        frame.removeAll();
        frame.add(cards);
        frame.validate();
        cards.showCard("b");
        assertTrue(b.isVisible() && !a.isVisible());
        assertEquals("every card gets the panel's bounds", new Rectangle(0, 0, cards.getWidth(), cards.getHeight()), a.getBounds());

        // The button shows "OK" but is expected to size itself to the widest listed label,
        // matching a plain Button that carries the longest one.
        ButtonMaxSize ok = new ButtonMaxSize("OK", new String[] {"OK", "A much longer label"});
        Button longer = new Button("A much longer label");
        frame.add(ok);
        frame.add(longer);
        assertEquals(longer.getPreferredSize().width, ok.getPreferredSize().width);
    }

    @Test
    public void titledBorderLeavesRoomForItsTitleAndPaintsIt() {
        frame = new Frame();
        BorderedPanel panel = new BorderedPanel();
        frame.add(panel);
        frame.addNotify();
        TitledBorder border = new TitledBorder(new EtchedBorder(), "Support");
        border.setTitleFont(new Font("Dialog", Font.BOLD, 12));
        panel.setBorder(border);
        int titleHeight = panel.getFontMetrics(new Font("Dialog", Font.BOLD, 12)).getHeight();
        // The expected insets are 2 pixels on the left and, on top, the title font's line height
        // plus those 2.
        assertEquals(titleHeight + 2, panel.getInsets().top);
        assertEquals(2, panel.getInsets().left);

        // The image is filled with the panel's light gray background, so only the pixels the
        // border and the title draw differ from it.
        BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.lightGray);
        g.fillRect(0, 0, 200, 60);
        panel.setBackground(Color.lightGray);
        panel.setForeground(Color.black);
        border.paintBorder(panel, g, 0, 0, 200, 60);
        // Counts pure black pixels for x from 8 to 49 over the title's height. More than 20 means
        // the black title text was drawn there.
        int dark = 0;
        for (int x = 8; x < 50; x++) {
            for (int y = 0; y < titleHeight; y++) {
                dark += image.getRGB(x, y) == Color.black.getRGB() ? 1 : 0;
            }
        }
        assertTrue("the title is written", dark > 20);
        // At half the title height, x=100 is expected to lie past the title text, where the etched
        // line's gray must show.
        assertEquals("the etched line runs below the title", Color.gray.getRGB(), image.getRGB(100, titleHeight / 2));
    }

    @Test
    public void windowComponentAndContainerUtilities() {
        frame = new Frame();
        Panel outer = new Panel();
        Panel inner = new Panel();
        Button button = new Button("deep");
        inner.add(button);
        outer.add(inner);
        frame.add(outer);
        frame.setSize(200, 100);
        WindowUtil.centerWindowAbsolute(frame);
        // Centering on the whole screen puts x at (screen width - 200) / 2.
        assertEquals((Toolkit.getDefaultToolkit().getScreenSize().width - 200) / 2, frame.getX());

        // findParentFrame must climb through two panels, and contains must search nested
        // containers as well as direct children.
        assertSame(frame, ComponentUtil.findParentFrame(button));
        assertTrue(ContainerUtil.contains(outer, button));
        assertFalse(ContainerUtil.contains(outer, new Button()));

        KeyListener listener = new KeyAdapter() { };
        // The listener must reach components at every depth. Index 0 works because neither
        // component had a key listener before.
        ContainerUtil.addKeyListenerToAllComponents(frame, listener);
        assertSame(listener, button.getKeyListeners()[0]);
        assertSame(listener, inner.getKeyListeners()[0]);
    }
}
