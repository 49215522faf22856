/*
 * Checks that runtime detection reports the machine the tests run on: Linux, a Unix platform, the
 * Motif look and feel, and a VM newer than 1.3.0. Also checks that VMChecker accepts the running
 * VM when it is listed for the running OS and refuses when only Windows is listed.
 */
package com.zerog.common.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Detection of the running OS, platform, look and feel and VM, and the VM check the client starts with.
 */
public class RuntimeTest {

    @Test
    public void detectsTheRunningSystem() {
        assertSame(OS.LINUX, OS.getCurrent());
        assertTrue(OS.LINUX.isCurrent() && !OS.MACOS_X.isCurrent());
        assertSame(Platform.UNIX, Platform.getCurrent());
        assertTrue(Platform.IS_UNIX && !Platform.IS_WINDOWS && !Platform.IS_MACINTOSH);
        assertSame(LookAndFeel.MOTIF, LookAndFeel.getCurrent());
        assertTrue(VM.Version.CURRENT.compareTo(VM.Version._1_3_0) > 0);
    }

    @Test
    public void vmCheckerPassesTheRunningVmAndRefusesAnUnlistedSystem() {
        VMChecker checker = new VMChecker();
        // Lists the running VM as the minimum for the running OS, so the check must pass and exit
        // stays allowed.
        checker.addMinVMSupported(OS.current, VM.CURRENT);
        assertTrue(checker.isCurrentVMSupported(true, false));
        assertTrue(checker.isExitAllowed());

        // The refusal is reported on System.out, which is captured and restored in finally. The
        // message must mention "Java VM".
        PrintStream savedOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            VMChecker windowsOnly = new VMChecker();
            windowsOnly.addMinVMSupported(Platform.WINDOWS, VM.SUN_1_3_0);
            assertFalse(windowsOnly.isCurrentVMSupported(true, false));
        } finally {
            System.setOut(savedOut);
        }
        assertTrue(out.toString(), out.toString().contains("Java VM"));
    }
}
