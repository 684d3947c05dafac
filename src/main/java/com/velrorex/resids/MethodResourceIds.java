/*
 * Holds one int compile-time constant, copied into each class that reads it.
 */
package com.velrorex.resids;

public final class MethodResourceIds {
    public static final int ak_method = 2130968576;
}
