/*
 * Buckets pot odds: above 0.2 is HIGH; 0.2 or less is LOW.
 */
package com.calnotra.poker.poker;

public enum ContextPotOdds {
    LOW, HIGH;

    public static ContextPotOdds valueFor(double potOdds) {
        return potOdds > 0.2 ? HIGH : LOW;
    }
}
