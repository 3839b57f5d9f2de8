package com.calnotra.poker.poker;

/**
 * What OpponentModeler gathers of one player's recorded contexts; it only names the type of its
 * map so far.
 */
public class ContextAggregate {
}
