/*
 * Buckets a raise count: below 3 is FEW; 3 or more is MANY.
 */
package com.calnotra.poker.poker;

public enum ContextRaises {
    FEW, MANY;

    public static ContextRaises valueFor(long raises) {
        return raises < 3 ? FEW : MANY;
    }
}
