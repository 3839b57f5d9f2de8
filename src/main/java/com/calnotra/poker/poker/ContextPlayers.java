/*
 * Buckets a player count: fewer than three, such as 2, is FEW; otherwise MANY.
 */
package com.calnotra.poker.poker;

public enum ContextPlayers {
    FEW, MANY;

    public static ContextPlayers valueFor(long numberPlayers) {
        return numberPlayers < 3 ? FEW : MANY;
    }
}
