package com.zerog.common;

/**
 * Checks the conditions that the code relies upon.
 */

public class Assertion {

    public static void assertNotNull(String message, Object object) {
        if (object == null) {
            throw new IllegalStateException(message);
        }
    }
}
