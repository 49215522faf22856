package com.zerog.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zerog.actions.UIMode;
import com.zerog.common.java.lang.ClassUtil;
import com.zerog.common.java.lang.StringUtil;
import com.zerog.common.java.util.PropertiesUtil;
import com.zerog.common.java.util.ZGVector;
import com.zerog.common.timer.TimeExpiredEvent;
import com.zerog.common.timer.TimeExpiredListener;
import com.zerog.common.timer.Timer;
import com.zerog.common.types.EnumType;
import com.zerog.common.types.UnknownEnumTypeException;
import com.zerog.common.types.UnknownEnumValueException;
import com.zerog.common.util.AppArgsParser;
import com.zerog.common.util.ItemNotDefinedException;
import com.zerog.common.util.ItemNotParsedException;
import com.zerog.common.util.MalformedAppArgsException;
import com.zerog.u2d.reporting.TaskType;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

/**
 * AppArgsParser, the string, class, vector and properties utilities, Timer and EnumType.
 */
public class UtilTest {

    @Test
    public void appArgsParserParsesDefinedCommandsAndRejectsMalformedInput() throws Exception {
        AppArgsParser parser = new AppArgsParser();
        parser.defineCommand("out", new String[] {"file", "mode"});
        parser.defineCommand("v", new String[] {});
        parser.parse(new String[] {"-out", "log.txt", "append", "-v"});
        assertTrue(parser.isCommandParsed("v"));
        assertEquals("append", parser.getCommandArgValue("out", "mode"));

        String[][] malformed = {{"out"}, {"-x"}, {"-out", "log.txt"}, {"-out", "log.txt", "-v"}, {" "}};
        for (String[] args : malformed) {
            try {
                parser.parse(args);
                fail("accepted " + java.util.Arrays.asList(args));
            } catch (MalformedAppArgsException expected) {
            }
        }
        parser.parse(new String[] {"-v"});
        assertFalse(parser.isCommandParsed("out"));
        try {
            parser.getCommandArgValue("out", "file");
            fail();
        } catch (ItemNotParsedException expected) {
        }
        try {
            parser.getCommandArgValue("out", "size");
            fail();
        } catch (ItemNotDefinedException expected) {
        }
    }

    @Test
    public void stringUtilEscapesAndTokenizes() {
        String escaped = StringUtil.convertToEscapedUnicode("a\\b\u00e9\n");
        assertEquals("a\\\\b\\u00e9\\u000a", escaped.toLowerCase());
        assertEquals("a\\b\u00e9\n", StringUtil.convertFromEscapedUnicode(escaped));
        assertArrayEquals(new String[] {"a", "b", "c"}, StringUtil.convertToTokens(" a  b\tc ", null));
        assertEquals("c:\\\\dir", StringUtil.escapeBackslashes("c:\\dir"));
        assertTrue(StringUtil.contains("a b", ' '));
    }

    @Test
    public void classUtilAndZGVectorFindTheCommonClass() {
        assertSame(Number.class, ClassUtil.closestCommonSuperclass(new Object[] {1, 2.0}));
        assertSame(Object.class, ClassUtil.closestCommonSuperclass(Integer.class, String.class));
        assertEquals("java.lang", ClassUtil.getPackageName(String.class));
        assertEquals("String", ClassUtil.getClassName(String.class));

        ZGVector vector = new ZGVector();
        vector.addElements(new Object[] {"a", "b"});
        Vector more = new Vector();
        more.addElement("c");
        vector.addElements(more);
        assertArrayEquals(new String[] {"a", "b", "c"}, (String[]) vector.toArray(String.class));
    }

    @Test
    public void propertiesUtilMergesLoadsAndConverts() throws Exception {
        Properties first = PropertiesUtil.convertStringToProperties("a=1\nb=2\n");
        Properties second = PropertiesUtil.convertStringToProperties("b=3\nc=4\n");
        Properties merged = PropertiesUtil.mergeProps(first, second);
        assertEquals("3", merged.getProperty("b"));
        assertEquals("1", merged.getProperty("a"));
        PropertiesUtil.mergeIntoProps(first, second);
        assertEquals("4", first.getProperty("c"));
        assertEquals(first, PropertiesUtil.convertStringToProperties(PropertiesUtil.convertPropertiesToString(first)));

        File file = File.createTempFile("props", ".lax");
        Files.write(file.toPath(), "x=y\n".getBytes());
        assertEquals("y", PropertiesUtil.loadProperties(file).getProperty("x"));
    }

    @Test
    public void timerFiresItsListenersOnceUnlessStopped() throws Exception {
        final Vector<TimeExpiredEvent> fired = new Vector<>();
        TimeExpiredListener listener = new TimeExpiredListener() {
            public void timeExpired(TimeExpiredEvent e) {
                fired.add(e);
            }
        };
        Timer timer = new Timer();
        timer.setTimeOut(100);
        timer.addTimeExpiredListener(listener);
        timer.start();
        Thread.sleep(600);
        assertEquals(1, fired.size());
        assertSame(timer, fired.get(0).getSource());
        assertFalse(timer.isActive());

        timer.setTimeOut(300);
        timer.start();
        timer.stop();
        Thread.sleep(600);
        assertEquals(1, fired.size());

        timer.addTimeExpiredListener(new TimeExpiredListener() {
            public void timeExpired(TimeExpiredEvent e) {
                if (fired.size() == 2) {
                    ((Timer) e.getSource()).restart();
                } else {
                    ((Timer) e.getSource()).stop();
                }
            }
        });
        timer.setTimeOut(100);
        timer.start();
        Thread.sleep(1000);
        assertEquals("restarted by its listener, then stopped by it", 3, fired.size());
        assertFalse(timer.isActive());
    }

    @Test
    public void enumTypesLookUpTheirValuesByName() {
        assertSame(UIMode.WHISPER, UIMode.valueOf("WHISPER"));
        assertSame(TaskType.UPDATE, TaskType.valueOf("Update"));
        assertFalse(UIMode.AWT.equals(TaskType.UPDATE));
        try {
            UIMode.valueOf("LOUD");
            fail();
        } catch (UnknownEnumValueException expected) {
        }
        try {
            EnumType.valueOf(String.class, "x");
            fail();
        } catch (UnknownEnumTypeException expected) {
        }
    }
}
